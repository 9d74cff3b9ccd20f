/*
 * Exercises the main screen after login: the side radio buttons that swap menu and content
 * fragments, the double back press, the colour legend dialog, the notice marquee and pushed notice
 * popup, and the app notice shown once per login. Fragments are found by tag through content, side
 * and profile, and dialogs by class name through waitForDialog. Server answers are posted to the
 * main looper from other threads, so tests poll with waitUntil and idle the looper with real
 * sleeps in settle and waitForPushSession. loginToMain and logoutAndLogin drive whole lifecycles
 * through ActivityController, so several logins can follow one another in one test.
 */
package kr.co.galvazo.app.delivery;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.delivery.activity.ConfirmActivity;
import kr.co.galvazo.app.delivery.activity.LoginActivity;
import kr.co.galvazo.app.delivery.activity.MainActivity;
import kr.co.galvazo.app.delivery.fragment.DepositStatsFragment;
import kr.co.galvazo.app.delivery.fragment.MessageListFragment;
import kr.co.galvazo.app.delivery.fragment.OrderListFragment;
import kr.co.galvazo.app.delivery.fragment.SettingFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.ConfirmDialogFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.NoticeDialogFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.OrderColorHelpDialogFragment;
import kr.co.galvazo.app.delivery.fragment.side.SideDepositFragment;
import kr.co.galvazo.app.delivery.fragment.side.SideEmptyFragment;
import kr.co.galvazo.app.delivery.fragment.side.SideMessageFragment;
import kr.co.galvazo.app.delivery.fragment.side.SideOrderFragment;
import kr.co.galvazo.app.delivery.fragment.side.SideProfileFragment;
import kr.co.galvazo.app.stub.BranchHandlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The main screen's side menus, the company delivery notice, the app notice popup, the colour legend. */
public class MainMenuJobsTest extends AppTestBase {

    @Test
    public void sideProfileMenusSwitchTheSectionMenuAndTheContent() {
        MainActivity main = openOrders();

        click(main, R.id.radio_message);
        waitUntil("messages", () -> side(main) instanceof SideMessageFragment && content(main) instanceof MessageListFragment);

        // The payment radio replaces only the side menu. The content changes to deposit statistics
        // only after radio_info is chosen in that menu.
        click(main, R.id.radio_payment);
        waitUntil("deposit menu", () -> side(main) instanceof SideDepositFragment);
        click(main, R.id.radio_info);
        waitUntil("deposit statistics", () -> content(main) instanceof DepositStatsFragment);

        click(main, R.id.button_setting);
        // Settings has no section menu, so the side slot holds SideEmptyFragment.
        waitUntil("settings", () -> side(main) instanceof SideEmptyFragment && content(main) instanceof SettingFragment);

        click(main, R.id.radio_order);
        waitUntil("orders again", () -> side(main) instanceof SideOrderFragment && content(main) instanceof OrderListFragment);
    }

    @Test
    public void backTwiceFinishesTheMainScreen() {
        MainActivity main = openOrders();

        // The first press only shows the "press again" toast and leaves the activity open. The
        // second press, made right after, finishes it.
        main.onBackPressed();
        assertEquals(main.getString(R.string.message_more_back), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void colourHelpRadioShowsTheLegendAndKeepsTheOrderList() throws Exception {
        MainActivity main = openOrders();

        click(main, R.id.radio_color_help);
        DialogFragment legend = waitForDialog(main.getSupportFragmentManager(), OrderColorHelpDialogFragment.class);
        // The legend opens as a dialog, and the order list underneath stays as the content
        // fragment.
        assertTrue(content(main) instanceof OrderListFragment);
        String page = loadedPage(legend.getDialog().findViewById(R.id.wv));
        for (String colour : new String[]{"보라: 계좌이체", "초록: 외상", "노랑: 카드", "보라: 선결제", "파랑: 출발", "갈색: 픽업", "빨강"}) {
            // Each entry is passed as the assertion message, so a failure names the missing
            // colour.
            assertTrue(colour, page.contains(colour));
        }

        legend.getDialog().findViewById(R.id.btn_close).performClick();
        // Closing removes the dialog fragment, so isAdded turns false.
        waitUntil("legend closed", () -> !legend.isAdded());
    }

    @Test
    public void noticeMarqueeOpensTheNoticeAndAChangedNoticeIsPushedAsAPopup() {
        MainActivity main = openOrders();
        TextView marquee = main.findViewById(R.id.text_notice);
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        waitUntil("notice marquee", () -> "안전운전 하세요.".contentEquals(marquee.getText()) && marquee.isShown());

        marquee.performClick();
        // The notice dialog is hosted by the side profile's child fragment manager, not the
        // activity's.
        DialogFragment dialog = waitForDialog(profile(main).getChildFragmentManager(), ConfirmDialogFragment.class);
        assertEquals("안전운전 하세요.", ((TextView) dialog.getDialog().findViewById(R.id.text_message)).getText().toString());

        // the branch edits its notice: the push raises ConfirmActivity (over the lock screen) and the marquee follows
        BranchHandlers.editCompanyStatus(server, 1, setting -> setting.setDeliverNotice("오후 3시부터 비 예보가 있습니다."));
        // Robolectric only records started activities, so the popup intent is taken here and built
        // into a ConfirmActivity by hand on the next line.
        Intent popup = startedActivity(main, ConfirmActivity.class);
        ConfirmActivity confirm = Robolectric.buildActivity(ConfirmActivity.class, popup).setup().get();
        assertEquals("오후 3시부터 비 예보가 있습니다.", ((TextView) confirm.findViewById(R.id.text_content)).getText().toString());
        waitUntil("marquee follows", () -> "오후 3시부터 비 예보가 있습니다.".contentEquals(marquee.getText()));

        confirm.findViewById(R.id.button_ok).performClick();
        // OK finishes the popup in the same click.
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void appNoticePopsUpOncePerLoginUntilClosed() {
        // This test logs in through loginToMain rather than openOrders. The controllers it returns
        // let each screen be destroyed before the next login.
        prepareDevice("device-a");
        allowLocation();
        startDeliveryService();
        ActivityController<MainActivity> first = loginToMain();
        MainActivity main = first.get();
        // The app notice is hosted by the order list's child fragment manager.
        DialogFragment notice = waitForDialog(content(main).getChildFragmentManager(), NoticeDialogFragment.class);
        assertTrue(((TextView) notice.getDialog().findViewById(R.id.text_memo)).getText().toString().startsWith("서비스 점검 안내"));
        notice.getDialog().findViewById(R.id.button_ok).performClick();

        // the same login: the order list made again does not ask again
        click(main, R.id.radio_message);
        waitUntil("messages", () -> content(main) instanceof MessageListFragment);
        click(main, R.id.radio_order);
        waitUntil("orders", () -> content(main) instanceof OrderListFragment && content(main).isResumed());
        // settle lets any notice check already on its way arrive. Checking for the dialog right
        // after the list resumes could pass before that answer lands.
        settle();
        assertNull(content(main).getChildFragmentManager().findFragmentByTag(NoticeDialogFragment.class.getName()));

        // OK only dismissed it: the next login shows it again; closing it keeps it away after that
        ActivityController<MainActivity> second = logoutAndLogin(first);
        waitForDialog(content(second.get()).getChildFragmentManager(), NoticeDialogFragment.class)
                .getDialog().findViewById(R.id.button_close).performClick();
        // Close, unlike OK, stores the notice's number (1 here) as the rider's seen notice.
        // longValue unboxes the stored Long so assertEquals compares two longs.
        assertEquals(1L, PreferenceHelper.getInstance(main).getMyNoticeNo().longValue());

        MainActivity third = logoutAndLogin(second).get();
        // Waiting for the notice check to be recorded shows the notices were really asked for. The
        // dialog's absence afterwards is then a real result, not an early one.
        waitUntil("notices asked", () -> PreferenceHelper.getInstance(third).isMyNoticeNoCheck());
        settle();
        assertNull(content(third).getChildFragmentManager().findFragmentByTag(NoticeDialogFragment.class.getName()));
    }

    /**
     * Logs rider1 in from the launcher activity; the host pauses and destroys the login screen once it has finished.
     * The main screen opens once the push session is up (its session broadcasts have gone out).
     */
    private static ActivityController<MainActivity> loginToMain() {
        // setup runs create, start and resume. Robolectric never tears down a finished activity
        // itself, so the login screen's lifecycle is closed by hand below.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login(login.get(), "rider1", "pass1234");
        Intent intent = startedActivity(login.get(), MainActivity.class);
        assertTrue(login.get().isFinishing());
        login.pause().stop().destroy();
        waitForPushSession();
        // The captured intent is built into a real MainActivity because Robolectric only records
        // it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        waitUntil("order section", () -> content(main.get()) instanceof OrderListFragment);
        return main;
    }

    /** Waits for rider1's push session on the server, the clock running (a dropped socket is connected again after 10 s). */
    private static void waitForPushSession() {
        // The limit is 30 s of real time. Each round idles the main looper for 500 ms of shadow
        // clock, so a 10 s reconnect delay is passed after about 20 rounds.
        long end = System.currentTimeMillis() + 30000;
        while (server.pushConnectionCount(11) == 0) {
            assertTrue("push session", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException ex) {
                // Restoring the interrupt flag lets the caller still see the interruption; the
                // loop keeps waiting.
                Thread.currentThread().interrupt();
            }
        }
        settle();
    }

    /** Logs out from the side profile (confirmed; the host destroys the finished screen) and logs rider1 in again. */
    private static ActivityController<MainActivity> logoutAndLogin(ActivityController<MainActivity> main) {
        // Logout asks for confirmation in a dialog on the side profile, and only yes finishes the
        // main screen.
        click(main.get(), R.id.button_logout);
        waitForDialog(profile(main.get()).getChildFragmentManager(), ConfirmDialogFragment.class)
                .getDialog().findViewById(R.id.button_yes).performClick();
        assertTrue(main.get().isFinishing());
        main.pause().stop().destroy();
        return loginToMain();
    }

    // ----------------------------------------------------------------------------------------------

    /** Logs rider1 in and waits for the order section: the side order menu and the order list. */
    static MainActivity openOrders() {
        MainActivity main = openMain("rider1", "pass1234");
        // Side and content are replaced separately, so both tags are checked.
        waitUntil("order section", () -> side(main) instanceof SideOrderFragment && content(main) instanceof OrderListFragment);
        return main;
    }

    static Fragment content(MainActivity main) {
        // The tag must match the one the main screen uses when it adds the content. Until then
        // this returns null, which fails the instanceof checks rather than throwing.
        return main.getSupportFragmentManager().findFragmentByTag("TAG_CONTENT_FRAGMENT");
    }

    static Fragment side(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("TAG_SIDE_CONTENT_FRAGMENT");
    }

    static SideProfileFragment profile(MainActivity main) {
        // Returns null when the profile fragment has not been added yet.
        return (SideProfileFragment) main.getSupportFragmentManager().findFragmentByTag("TAG_SIDE_PROFILE_FRAGMENT");
    }

    static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
    }

    /** Waits for a dialog fragment of the class, shown under its class name in the fragment manager. */
    static <T extends DialogFragment> T waitForDialog(FragmentManager manager, Class<T> type) {
        waitUntil(type.getSimpleName(), () -> {
            // A dialog counts only once it is added under its class name and its Dialog is
            // showing. A fragment that is added but not yet shown keeps the wait going.
            Fragment found = manager.findFragmentByTag(type.getName());
            return type.isInstance(found) && ((DialogFragment) found).getDialog() != null && ((DialogFragment) found).getDialog().isShowing();
        });
        return type.cast(manager.findFragmentByTag(type.getName()));
    }

    /** Lets answers already on their way arrive (server threads post to the main looper). */
    static void settle() {
        // There is no signal that no more answers are coming, so settle always spends the full 1.5
        // s of real time idling the main looper every 20 ms.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
