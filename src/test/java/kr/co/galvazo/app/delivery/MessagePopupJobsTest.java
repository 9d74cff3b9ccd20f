/*
 * Tests for the MessageActivity popup that a message pushed to the rider starts. The reply must go
 * to the shop or branch that sent the message, and the server's answer must finish the popup.
 * Blocked messages must not start a popup, branch-wide messages are read aloud through
 * TextToSpeech, clicks on shop tab rows open a popup only for rows that came from a shop, and
 * other messages must leave an open popup alone. Robolectric records started intents rather than
 * launching them, so the tests read them from MainActivity's shadow and build each popup by hand.
 */
package kr.co.galvazo.app.delivery;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kr.co.galvazo.app.common.model.dto.MessageLogDto;
import kr.co.galvazo.app.delivery.activity.MainActivity;
import kr.co.galvazo.app.delivery.activity.MessageActivity;
import kr.co.galvazo.app.delivery.app.AppConstants.MessageMenu;
import kr.co.galvazo.app.delivery.fragment.MessageListFragment;
import kr.co.galvazo.app.delivery.fragment.MessageListPageFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A message pushed to this rider pops up MessageActivity; the reply goes to its sender and closes it. */
public class MessagePopupJobsTest extends MessageTestBase {

    @Test
    public void shopMessagePopsUpAndTheReplyGoesToTheShopAndClosesIt() {
        MainActivity main = openMain("rider1", "pass1234");
        MessageListFragment list = openMessages(main);
        RecyclerView shop = list(page(list, MessageMenu.Shop));
        waitForRows(shop, SHOP_SEED);
        waitForPush();

        server.sendMessage(fromShop(202, 11, "피자 나왔습니다."));
        MessageActivity popup = popup(main);
        waitForRows(popup.findViewById(R.id.list_message), "피자 나왔습니다.");
        View send = popup.findViewById(R.id.button_send);
        assertFalse("nothing typed", send.isEnabled());

        reply(popup, "바로 가겠습니다.");

        waitUntil("the answer closes the popup", popup::isFinishing);
        waitForRows(shop, plus("바로 가겠습니다.", plus("피자 나왔습니다.", SHOP_SEED)));
    }

    @Test
    public void branchMessageReplyGoesToTheBranch() {
        MainActivity main = openMain("rider1", "pass1234");
        MessageListFragment list = openMessages(main);
        selectTab(main, MessageMenu.Company);
        RecyclerView company = list(page(list, MessageMenu.Company));
        waitForRows(company, COMPANY_SEED);
        waitForPush();

        server.sendMessage(fromBranch(11, "사무실로 와주세요."));
        MessageActivity popup = popup(main);
        reply(popup, "알겠습니다.");

        waitUntil("the answer closes the popup", popup::isFinishing);
        waitForRows(company, plus("알겠습니다.", plus("사무실로 와주세요.", COMPANY_SEED)));
    }

    @Test
    public void onlyUnblockedMessagesToThisRiderPopUpAndBranchWideOnesAreReadAloud() {
        MainActivity main = openMain("rider1", "pass1234");
        waitForPush();

        server.sendMessage(fromBranch(0, "오늘 회식 있습니다."));
        waitUntil("speech requested", () -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // the alert speaks after half a second
            return ShadowTextToSpeech.getLastTextToSpeechInstance() != null;
        });
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);   // the device's speech engine is ready
        assertEquals("갈바조 강남지사 메세지, 오늘 회식 있습니다.", shadowOf(tts).getLastSpokenText());

        MessageLogDto blocked = fromShop(201, 11, "차단된 매장의 메시지");
        blocked.setBlockYn(true);
        server.sendMessage(blocked);
        server.sendMessage(fromShop(203, 11, "떡볶이 나왔습니다."));

        assertEquals(java.util.Collections.singletonList("떡볶이 나왔습니다."), popupsUntil(main, "떡볶이 나왔습니다."));
    }

    @Test
    public void shopTabRowOfAShopOpensThePopupButTheRidersOwnRowDoesNot() {
        MainActivity main = openMain("rider1", "pass1234");
        MessageListPageFragment shop = page(openMessages(main), MessageMenu.Shop);
        waitForRows(list(shop), SHOP_SEED);
        // Each call removes one recorded intent, so the empty loop discards every start so far and
        // the later checks see only the starts caused by row clicks.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the starts so far (login's MainActivity) are passed over
        }

        // Clicking the rider's own row must start nothing.
        clickRow(list(shop), 0);   // "5분 후 도착합니다." sent by this rider
        assertNull(shadowOf(main).getNextStartedActivity());

        clickRow(list(shop), 1);   // from 강남치킨
        // The shop row's click starts MessageActivity with that row's MessageLogDto as
        // EXTRA_FROM_MESSAGE, carrying shop 201 and the row's text.
        Intent intent = startedActivity(main, MessageActivity.class);
        MessageLogDto message = (MessageLogDto) intent.getSerializableExtra(MessageActivity.EXTRA_FROM_MESSAGE);
        assertEquals(201, message.getFromShopNo());
        assertEquals(SHOP_SEED[1], message.getMessage());
    }

    @Test
    public void otherMessagesLeaveThePopupOpen() {
        MainActivity main = openMain("rider1", "pass1234");
        waitForPush();
        server.sendMessage(fromShop(201, 11, "치킨 나왔습니다."));
        MessageActivity popup = popup(main);

        server.sendMessage(fromBranch(11, "지사 공지"));              // the branch
        server.sendMessage(fromShop(203, 11, "떡볶이 나왔습니다."));   // another shop
        popupsUntil(main, "떡볶이 나왔습니다.");
        assertFalse(popup.isFinishing());
        assertEquals(java.util.Collections.singletonList("치킨 나왔습니다."), rows(popup.findViewById(R.id.list_message)));

        reply(popup, "가는 중입니다.");
        waitUntil("the answer closes the popup", popup::isFinishing);
    }

    /** The pop-up the delivery service starts, shown (the last one started). */
    private static MessageActivity popup(MainActivity main) {
        // startedActivity takes the MessageActivity intent, and setup() builds the popup from it.
        // The wait ends when the edit box is enabled, which marks the popup session as ready for
        // reply.
        Intent intent = startedActivity(main, MessageActivity.class);
        MessageActivity popup = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        waitUntil("popup session", () -> popup.findViewById(R.id.edit_message).isEnabled());
        return popup;
    }

    /** The messages of the pop-ups started until the one with the given text. */
    private static List<String> popupsUntil(MainActivity main, String text) {
        // The list sits outside the lambda, so texts gathered in earlier polls are kept. Each poll
        // drains all recorded intents and skips any that do not target MessageActivity. The result
        // includes the target text and every popup started before it.
        List<String> popups = new ArrayList<>();
        waitUntil("pop-up of " + text, () -> {
            for (Intent intent; (intent = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(MessageActivity.class.getName())) {
                    popups.add(((MessageLogDto) intent.getSerializableExtra(MessageActivity.EXTRA_FROM_MESSAGE)).getMessage());
                }
            }
            return popups.contains(text);
        });
        return popups;
    }

    private static void reply(MessageActivity popup, String text) {
        ((EditText) popup.findViewById(R.id.edit_message)).setText(text);
        View send = popup.findViewById(R.id.button_send);
        assertTrue(send.isEnabled());
        send.performClick();
    }

    private static void clickRow(RecyclerView list, int position) {
        // The row must already be laid out, because findViewHolderForAdapterPosition returns null
        // for a row with no holder. The click goes to the message text view.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.text_message).performClick();
    }
}
