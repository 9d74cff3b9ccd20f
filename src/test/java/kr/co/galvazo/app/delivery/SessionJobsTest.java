/*
 * Logs a rider in, or opens the main screen through the AppTestBase helpers, then checks what the
 * session left behind: the fake server's push connection count for 11, the rider's pings and
 * agreement dates, the stored session and the text of DeliveryService's foreground notification.
 * The push test idles the paused main looper by the reconnect delay so the scheduled reconnect
 * runs at once. The logout and terms tests go through dialogs found with the Dialogs helper, then
 * poll until MainActivity finishes and the session is cleared.
 */
package kr.co.galvazo.app.delivery;

import android.app.Notification;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.delivery.activity.LoginActivity;
import kr.co.galvazo.app.delivery.activity.MainActivity;
import kr.co.galvazo.app.delivery.fragment.dialog.AgreementDialogFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.ConfirmDialogFragment;
import kr.co.galvazo.app.delivery.service.DeliveryService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The background service and its push connection, terms agreement and logout: what follows a login. */
public class SessionJobsTest extends AppTestBase {

    // background service and push connection

    @Test
    public void pushSocketConnectsPingsAndReconnectsAfterTheServerDropsIt() {
        prepareDevice("device-a");
        // The service is started before login so the test holds the instance whose foreground
        // notification notificationText reads later.
        DeliveryService service = startDeliveryService();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(activity, "rider1", "pass1234");

        // Exactly 1 is required, so a second, duplicate connection would keep this waiting until
        // it fails.
        waitUntil("session refreshed over the push socket", () -> server.pushConnectionCount(11) == 1);
        waitUntil("notification: connected", () -> "연결됨".equals(notificationText(service, R.id.text_state)));
        assertEquals("김배달님 로그인 중", notificationText(service, R.id.text_message));
        waitUntil("a ping", () -> server.rider("rider1").getPings() > 0);

        // The drop comes from the server side, so the client must notice it by itself; the
        // notification and the server count are both checked for it.
        server.dropPushConnections();
        waitUntil("notification: disconnected", () -> "연결 끊김".equals(notificationText(service, R.id.text_state)));
        assertEquals(0, server.pushConnectionCount(11));
        // NetManager waits 10 s before it reconnects
        waitUntil("reconnect scheduled", () -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
        // The main looper's clock is moved on 10 s, which runs the delayed reconnect task now;
        // without this the task stays queued and the wait below never ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitUntil("reconnected", () -> server.pushConnectionCount(11) == 1);
        waitUntil("notification: connected again", () -> "연결됨".equals(notificationText(service, R.id.text_state)));
    }

    // logout

    @Test
    public void sideProfileLogoutClearsTheSessionClosesThePushSocketAndFinishes() {
        // openMain logs in and reaches MainActivity; the logout needs an open push connection to
        // close.
        MainActivity main = openMain("rider1", "pass1234");
        waitUntil("push connected", () -> server.pushConnectionCount(11) == 1);

        main.findViewById(R.id.button_logout).performClick();
        // Clicking logout only asks for confirmation; nothing is cleared until button_yes is
        // clicked.
        ConfirmDialogFragment confirm = Dialogs.shown(main, ConfirmDialogFragment.class);
        Dialogs.click(confirm, R.id.button_yes);

        // Finishing, the cleared session and the closed socket are each polled on their own, so
        // they may arrive in any order.
        waitUntil("main finished", main::isFinishing);
        waitUntil("session cleared", () -> PreferenceHelper.getInstance(main).getSession() == null);
        waitUntil("push socket closed", () -> server.pushConnectionCount(11) == 0);
    }

    // terms agreement

    @Test
    public void riderWithoutConsentMustTickAllThreeTermsAndOkRecordsIt() {
        // rider2 is used because the agreement dialog shows for this rider and not for rider1,
        // whose tests never meet it.
        MainActivity main = openMain("rider2", "pass5678");
        AgreementDialogFragment dialog = Dialogs.shown(main, AgreementDialogFragment.class);

        Dialogs.click(dialog, R.id.check_agreement_one);
        Dialogs.click(dialog, R.id.check_agreement_two);
        Dialogs.click(dialog, R.id.button_ok);
        // Asserted without waiting, so the refusal for a missing third tick must happen on the
        // click itself, before anything reaches the server.
        assertEquals("모든 약관에 동의해 주세요.", ShadowToast.getTextOfLatestToast());
        assertNull(server.rider("rider2").staff.getAgree1Dt());

        Dialogs.click(dialog, R.id.check_agreement_three);
        Dialogs.click(dialog, R.id.button_ok);
        // Recording goes through the server, so it is polled; once set, the third term's date is
        // expected too.
        waitUntil("consent recorded", () -> server.rider("rider2").staff.getAgree1Dt() != null);
        assertNotNull(server.rider("rider2").staff.getAgree3Dt());
        waitUntil("dialog closed", () -> Dialogs.find(main.getSupportFragmentManager(), AgreementDialogFragment.class) == null);
        // Agreeing only dismisses the dialog; the main screen stays open, unlike closing it.
        assertFalse(main.isFinishing());
    }

    @Test
    public void closingTheTermsLogsOutAndFinishes() {
        MainActivity main = openMain("rider2", "pass5678");
        // Close is clicked with no box ticked; it counts as refusing the terms.
        Dialogs.click(Dialogs.shown(main, AgreementDialogFragment.class), R.id.button_close);

        waitUntil("main finished", main::isFinishing);
        waitUntil("session cleared", () -> PreferenceHelper.getInstance(main).getSession() == null);
        assertNull(server.rider("rider2").staff.getAgree1Dt());
    }

    /** A text of the service's foreground notification, as the status bar shows it. */
    private static String notificationText(DeliveryService service, int id) {
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // Null is returned while no foreground notification with custom views exists yet, so
        // waitUntil just keeps polling.
        if (notification == null || notification.contentView == null) {
            return null;
        }
        android.content.Context context = RuntimeEnvironment.getApplication();
        // apply inflates the notification's RemoteViews into a real view tree, the only way to
        // read the texts it shows.
        android.view.View view = notification.contentView.apply(context, new FrameLayout(context));
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
