/*
 * Robolectric tests of the delivery app's login flow, run against the stub server and helpers from
 * AppTestBase. Each test sets the server's state first: the version bounds, or the password-change
 * flag on a rider. It then prepares the device, starts DeliveryService, builds LoginActivity and
 * drives its views. Server replies arrive asynchronously, so results are awaited with waitUntil or
 * the Dialogs helpers rather than asserted right after a click. The tests cover failed and
 * successful login, the side profile, the version dialogs, saved passwords across service
 * restarts, session resume and refresh, and the forced password change dialog.
 */
package kr.co.galvazo.app.delivery;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.service.GalvazoService;
import kr.co.galvazo.app.common.service.SessionManager;
import kr.co.galvazo.app.delivery.activity.LoginActivity;
import kr.co.galvazo.app.delivery.activity.MainActivity;
import kr.co.galvazo.app.delivery.fragment.dialog.ConfirmDialogFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.ModifyPasswordDialogFragment;
import kr.co.galvazo.app.delivery.service.DeliveryService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginJobsTest extends AppTestBase {

    @Test
    public void wrongPasswordStaysThenRightPasswordOpensMain() {
        // The same activity is used for both attempts: a failed login must leave the login screen
        // open and usable.
        prepareDevice("device-a");
        startDeliveryService();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        login(activity, "rider1", "wrong");
        // The error toast appears only after the server answers, so the test waits for it instead
        // of reading the toast at once.
        waitUntil("error toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("아이디 또는 비밀번호가 일치하지 않습니다.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        login(activity, "rider1", "pass1234");
        // startedActivity checks that the next intent the activity started opens MainActivity.
        startedActivity(activity, MainActivity.class);
    }

    @Test
    public void mainShowsTheRiderCompanyAndDepositInTheSideProfile() {
        MainActivity main = openMain("rider1", "pass1234");
        // The name view may not exist yet, or may still be empty, when main first appears, so both
        // checks sit in one polled condition. contentEquals is used because getText returns a
        // CharSequence.
        waitUntil("side profile", () -> main.findViewById(R.id.text_staff_name) != null
                && "김배달".contentEquals(((android.widget.TextView) main.findViewById(R.id.text_staff_name)).getText()));
    }

    // app start and version check

    @Test
    public void newerVersionOffersUpgradeAndLaterShowsTheLoginForm() {
        // A maximum version code above the app's own offers an optional upgrade. The login form
        // stays hidden while the dialog is up.
        server.version().setMaxVersionCode(2);
        LoginActivity activity = startLogin();

        ConfirmDialogFragment dialog = Dialogs.shown(activity, ConfirmDialogFragment.class);
        assertEquals("나중에", buttonText(dialog, R.id.button_no));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_login).getVisibility());
        // Choosing "later" dismisses the dialog, and only then does the login form become visible.
        Dialogs.click(dialog, R.id.button_no);
        waitUntil("login form", () -> activity.findViewById(R.id.layout_login).getVisibility() == View.VISIBLE);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void versionBelowTheMinimumOffersQuitWhichFinishes() {
        // A minimum version code above the app's own makes the same dialog's no button quit.
        // Quitting finishes the activity, starts no other screen and never shows the form.
        server.version().setMaxVersionCode(3);
        server.version().setMinVersionCode(2);
        LoginActivity activity = startLogin();

        ConfirmDialogFragment dialog = Dialogs.shown(activity, ConfirmDialogFragment.class);
        assertEquals("종료", buttonText(dialog, R.id.button_no));
        Dialogs.click(dialog, R.id.button_no);
        waitUntil("finished", activity::isFinishing);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_login).getVisibility());
    }

    @Test
    public void upgradeNowOpensTheUpgradeUrlAndFinishes() {
        server.version().setMaxVersionCode(2);
        LoginActivity activity = startLogin();

        // The yes button starts a VIEW intent for the app's store page and finishes the login
        // screen.
        Dialogs.click(Dialogs.shown(activity, ConfirmDialogFragment.class), R.id.button_yes);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("market://details?id=kr.co.galvazo.app.delivery", browser.getDataString());
        assertTrue(activity.isFinishing());
    }

    // save password

    @Test
    public void savedPasswordIsFilledInAtTheNextStartUntilSavingIsTurnedOff() {
        DeliveryService service = startDeliveryServiceOnDevice();
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitUntil("login form", () -> first.findViewById(R.id.layout_login).getVisibility() == View.VISIBLE);
        // Saving is off on a fresh device. The tap goes to the surrounding row, which toggles the
        // checkbox.
        assertFalse(((CheckBox) first.findViewById(R.id.check_password_save)).isChecked());
        first.findViewById(R.id.layout_password_save).performClick();
        login(first, "rider1", "pass1234");
        startedActivity(first, MainActivity.class);

        // the app starts again in a new process: no session, the saved login is filled in
        service = restartService(service);
        LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("rider1", text(second, R.id.edit_id));
        assertEquals("pass1234", text(second, R.id.edit_pwd));
        assertTrue(((CheckBox) second.findViewById(R.id.check_password_save)).isChecked());
        // Turning saving off is enough to drop the saved password, with no new login needed. The
        // third start still fills in the id but leaves the password empty.
        second.findViewById(R.id.layout_password_save).performClick();
        assertFalse(((CheckBox) second.findViewById(R.id.check_password_save)).isChecked());

        // The returned service is not needed, because the third screen only reads preferences.
        restartService(service);
        LoginActivity third = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("rider1", text(third, R.id.edit_id));
        assertEquals("", text(third, R.id.edit_pwd));
    }

    // session resume and refresh

    @Test
    public void liveSessionGoesStraightToMainAndIsRefreshedAfterSixHours() throws Exception {
        DeliveryService service = startDeliveryServiceOnDevice();
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(first, "rider1", "pass1234");
        startedActivity(first, MainActivity.class);

        // the rider taps the service's notification: the login screen opens and goes on to the main screen by itself
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).setAction("kr.co.galvazo.app.delivery.ACTION_MAIN");
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, tap).setup().get();
        startedActivity(again, MainActivity.class);

        // six hours on, the session manager's periodic check refreshes the session with the server
        PreferenceHelper prefs = PreferenceHelper.getInstance(service);
        // The session is read before the clock moves, so the refreshed login time can be compared
        // with it.
        TokenInfo before = prefs.getSession();
        // Just over six hours on Robolectric's clock, so the periodic check finds the session due
        // for a refresh.
        ShadowSystemClock.advanceBy(Duration.ofHours(6).plusMinutes(3));
        // checkSession is called directly on the service's manager rather than waiting for its
        // timer.
        assertTrue(sessionManager(service).checkSession());
        // The refresh finishes asynchronously. It must raise the login time and keep the same
        // token.
        waitUntil("session refreshed", () -> prefs.getSession() != null && prefs.getSession().getLoginTime() > before.getLoginTime());
        assertEquals(before.getToken(), prefs.getSession().getToken());
    }

    // forced password change

    @Test
    public void passwordChangeAtLoginRefusesAMismatchAndResetsThePassword() {
        // With this flag set on the stub rider, a correct login opens the password-change dialog
        // instead of main.
        server.rider("rider1").passwordChangeRequired = true;
        startDeliveryServiceOnDevice();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(activity, "rider1", "pass1234");

        ModifyPasswordDialogFragment dialog = Dialogs.shown(activity, ModifyPasswordDialogFragment.class);
        assertTrue(PreferenceHelper.getInstance(activity).isPwdChange());
        Dialogs.type(dialog, R.id.edit_pwd, "pass1234");
        Dialogs.type(dialog, R.id.edit_reset_pwd, "newpass1");
        // When the two new passwords differ, the dialog shows a toast and sends nothing, so the
        // stored password on the server is unchanged.
        Dialogs.type(dialog, R.id.edit_reset_pwd_confirm, "newpass2");
        Dialogs.click(dialog, R.id.button_reset);
        assertEquals("새 비밀번호가 일치하지 않습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("pass1234", server.rider("rider1").pwd);

        // Only the confirm field is retyped; the other two fields keep their earlier text.
        Dialogs.type(dialog, R.id.edit_reset_pwd_confirm, "newpass1");
        Dialogs.click(dialog, R.id.button_reset);
        waitUntil("password changed", () -> "비밀번호가 변경되었습니다.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("newpass1", server.rider("rider1").pwd);
        // After the change, the flag is cleared and the dialog closes, but main does not open. The
        // rider must log in again with the new password.
        assertFalse(PreferenceHelper.getInstance(activity).isPwdChange());
        waitUntil("dialog closed", () -> Dialogs.find(activity.getSupportFragmentManager(), ModifyPasswordDialogFragment.class) == null);

        login(activity, "rider1", "newpass1");
        startedActivity(activity, MainActivity.class);
    }

    @Test
    public void passwordChangeContinueNeedsTheCurrentPasswordThenOpensMain() {
        server.rider("rider1").passwordChangeRequired = true;
        startDeliveryServiceOnDevice();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(activity, "rider1", "pass1234");

        ModifyPasswordDialogFragment dialog = Dialogs.shown(activity, ModifyPasswordDialogFragment.class);
        // Continue with an empty current-password field is refused with a toast before any
        // request.
        Dialogs.click(dialog, R.id.button_continue);
        assertEquals("현재 비밀번호를 입력하세요.", ShadowToast.getTextOfLatestToast());

        Dialogs.type(dialog, R.id.edit_pwd, "pass1234");
        Dialogs.click(dialog, R.id.button_continue);
        startedActivity(activity, MainActivity.class);
        // Continuing clears the change flag on the device and on the server, but leaves the
        // password as it was.
        assertFalse(PreferenceHelper.getInstance(activity).isPwdChange());
        assertFalse(server.rider("rider1").passwordChangeRequired);
        assertEquals("pass1234", server.rider("rider1").pwd);
    }

    @Test
    public void passwordChangeContinueStillOpensMainAfterTheScreenTurns() {
        server.rider("rider1").passwordChangeRequired = true;
        startDeliveryServiceOnDevice();
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        login(screen.get(), "rider1", "pass1234");
        Dialogs.shown(screen.get(), ModifyPasswordDialogFragment.class);

        // The dialog is restored by the fragment manager after recreation. Its continue button
        // must still reach main through the new activity instance.
        screen.recreate();
        ModifyPasswordDialogFragment dialog = Dialogs.shown(screen.get(), ModifyPasswordDialogFragment.class);
        Dialogs.type(dialog, R.id.edit_pwd, "pass1234");
        Dialogs.click(dialog, R.id.button_continue);
        startedActivity(screen.get(), MainActivity.class);
    }

    // helpers

    private static LoginActivity startLogin() {
        startDeliveryServiceOnDevice();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static DeliveryService startDeliveryServiceOnDevice() {
        prepareDevice("device-a");
        return startDeliveryService();
    }

    /** The app's process ends (the service is destroyed) and a new one starts its service. */
    private static DeliveryService restartService(DeliveryService service) {
        service.onDestroy();
        return startDeliveryService();
    }

    /**
     * The field is declared on GalvazoService, so it is looked up there rather than on
     * DeliveryService. If the field is renamed, getDeclaredField throws NoSuchFieldException.
     */
    private static SessionManager sessionManager(DeliveryService service) throws Exception {
        java.lang.reflect.Field field = GalvazoService.class.getDeclaredField("sessionManager");
        field.setAccessible(true);
        return (SessionManager) field.get(service);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /**
     * A dialog's buttons live in its own Dialog window, not in the activity's view tree.
     */
    private static String buttonText(ConfirmDialogFragment dialog, int id) {
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }
}
