/*
 * Tests that status changes the stub server makes to the rider's orders start a popup activity and
 * are spoken through TextToSpeech. Each test prepares the rider with
 * OrderDetailJobsTest.riderWithOrderList, changes an order on the server, picks up the started
 * intent with startedFromApp and builds the activity from it with Robolectric to read its views.
 * The spoken helper idles the main looper, runs the speech engine's init callback with SUCCESS and
 * returns the last text spoken. Preferences and the rider's rest setting decide whether a change
 * pops up, is spoken, or both.
 */
package kr.co.galvazo.app.delivery;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;

import kr.co.galvazo.app.common.domain.DomainType.ProcessStatusCode;
import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.delivery.activity.OrderChangeActivity;
import kr.co.galvazo.app.delivery.activity.OrderChangeMessageActivity;
import kr.co.galvazo.app.delivery.activity.OrderDetailActivity;
import kr.co.galvazo.app.stub.OrderHandlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pushed changes of the rider's own orders pop up over the lock screen and are spoken. */
public class OrderPushPopupTest extends AppTestBase {

    @Test
    public void aBranchCancelOfTheRidersOrderPopsUpAndIsSpoken() {
        OrderDetailJobsTest.riderWithOrderList();
        OrderHandlers.changeOrder(server, 1004, ProcessStatusCode.CC, 0, null);

        Intent popup = startedFromApp(OrderChangeActivity.class);
        // The popup is rebuilt from the captured intent, so the title is read as the app would set
        // it from the extras.
        OrderChangeActivity activity = Robolectric.buildActivity(OrderChangeActivity.class, popup).setup().get();
        assertEquals("지사취소", ((TextView) activity.findViewById(R.id.text_title)).getText().toString());
        // The spoken sentence is the title followed by the shop name of order 1004.
        assertEquals("지사취소, 강남치킨", spoken());
    }

    @Test
    public void onlyTheRidersOwnOrdersPopUpEachTitledByWhatHappened() {
        OrderDetailJobsTest.riderWithOrderList();
        // Each row gives the order number, the process status, the staff number, the assign type
        // (empty for none) and the expected title.
        String[][] changes = {{"1004", "SR", "0", "", "매장취소"}, {"1001", "CO", "11", "", "지사배정"}, {"1003", "DA", "11", "A", "매장우선배정"}};
        for (String[] change : changes) {
            // another rider's assignment comes first: it does not pop up here
            OrderHandlers.changeOrder(server, 1002, ProcessStatusCode.CO, 12, null);
            OrderHandlers.changeOrder(server, 1002, ProcessStatusCode.DR, 0, null);
            // An empty assign-type cell is passed as null.
            OrderHandlers.changeOrder(server, Long.parseLong(change[0]), ProcessStatusCode.valueOf(change[1]), Integer.parseInt(change[2]),
                    change[3].isEmpty() ? null : DomainType.AssignTypeCode.valueOf(change[3]));
            Intent popup = startedFromApp(OrderChangeActivity.class);
            // The popup carries the changed order under EXTRA_ORDER. Matching its number shows the
            // popup came from this change, not from 1002's.
            assertEquals(Long.parseLong(change[0]), ((OrderSummaryDto) popup.getSerializableExtra("EXTRA_ORDER")).getNo());
            OrderChangeActivity activity = Robolectric.buildActivity(OrderChangeActivity.class, popup).setup().get();
            assertEquals(change[4], ((TextView) activity.findViewById(R.id.text_title)).getText().toString());
        }
    }

    @Test
    public void withThePopUpSettingOffAChangeIsOnlySpoken() {
        OrderDetailJobsTest.riderWithOrderList();
        // With the popup setting off, only speech should follow the cancel.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).setPopupShow(false);
        OrderHandlers.changeOrder(server, 1004, ProcessStatusCode.CC, 0, null);

        // Polled in 100 ms steps of looper time, because the speech starts after a delay.
        waitUntil("spoken (half a second after the change)", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ShadowTextToSpeech.getLastTextToSpeechInstance() != null;
        });
        assertEquals("지사취소, 강남치킨", spoken());
        // Drains every started intent and checks that none targets OrderChangeActivity.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(OrderChangeActivity.class.getName(), intent.getComponent().getClassName());
        }
    }

    @Test
    public void aRestingRiderGetsThePopUpButNoVoice() {
        // Set on the server's copy of rider1 before the setup, so the app gets it at login.
        server.rider("rider1").staff.getSetting().setRestYn(true);
        OrderDetailJobsTest.riderWithOrderList();
        OrderHandlers.changeOrder(server, 1004, ProcessStatusCode.CC, 0, null);

        startedFromApp(OrderChangeActivity.class);
        // A full second is more than the half-second speech delay seen above, so a missing engine
        // means nothing was spoken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    @Test
    public void aShopDelayOfTheRidersOrderPopsUpAndMoveOpensTheOrder() {
        OrderDetailJobsTest.riderWithOrderList();
        // Order 1004 is delayed by 10, and the shop's delay uses the message popup, not the title
        // popup.
        OrderHandlers.delayOrder(server, 1004, 10);

        Intent popup = startedFromApp(OrderChangeMessageActivity.class);
        OrderChangeMessageActivity message = Robolectric.buildActivity(OrderChangeMessageActivity.class, popup).setup().get();
        // Only the start of the message is checked: the shop name, then a line about the pickup
        // time.
        assertTrue(((TextView) message.findViewById(R.id.text_content)).getText().toString().startsWith("강남치킨 주문\n픽업시간이 "));

        // Pressing move closes the popup and starts OrderDetailActivity for the same order.
        message.findViewById(R.id.button_order_move).performClick();
        assertTrue(message.isFinishing());
        Intent open = startedActivity(message, OrderDetailActivity.class);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        // The detail screen loads the order after it starts, so the test polls until customer 4's
        // name shows.
        waitUntil("the delayed order", () -> "고객4".contentEquals(((TextView) detail.findViewById(R.id.text_delivery_name)).getText()));
    }

    /** The device's speech engine gets ready (the host's part) and the last sentence the app spoke. */
    static String spoken() {
        // One second of looper time lets the app create its TextToSpeech instance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The init listener is called by hand with SUCCESS, so speech queued by the app can
        // complete.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return shadowOf(tts).getLastSpokenText();
    }
}
