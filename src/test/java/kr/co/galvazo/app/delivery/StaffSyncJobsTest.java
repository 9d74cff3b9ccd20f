/*
 * Robolectric tests that log a rider into MainActivity, change the stub server's staff, group and
 * company records through BranchHandlers, and wait until the screen, AppController or started
 * activities show the change. recordSounds and OrderFeed are created before openMain, so they see
 * every media player and every order broadcast from app start. Tests on rest mode and group delay
 * snapshot the refresh counter before the change. They then call newOrderAfterRefresh, so the new
 * order is judged only after the app has reloaded its waiting orders under the new setting.
 */
package kr.co.galvazo.app.delivery;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.common.SoundHelper;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.OrderDetailDto;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.delivery.activity.ConfirmActivity;
import kr.co.galvazo.app.delivery.activity.MainActivity;
import kr.co.galvazo.app.delivery.app.AppConstants;
import kr.co.galvazo.app.delivery.app.AppController;
import kr.co.galvazo.app.stub.BackOffice;
import kr.co.galvazo.app.stub.BranchHandlers;
import kr.co.galvazo.app.stub.OrderHandlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rest on and off, and staff and company setting sync by push, seen from MainActivity's side profile. */
public class StaffSyncJobsTest extends AppTestBase {

    @Test
    public void restOnAndOffFromTheSideProfileMutesTheOrderSoundsWhileResting() {
        // In this test an empty sound list means no order sound played; it is read through the
        // live view that recordSounds returns.
        List<Integer> sounds = recordSounds();
        OrderFeed feed = new OrderFeed();
        MainActivity main = openMain("rider1", "pass1234");
        SettingJobsTest.openSettings(main); // the rider stays on the settings screen while orders come in
        waitUntil("working", () -> visible(main, R.id.button_rest_n) && !visible(main, R.id.button_rest_y));

        // rest: asked for confirmation, then the server's STAFF_STATUS_EDIT_CALLBACK switches the buttons
        int refreshes = feed.refreshes.get();
        // Working to resting goes through the side profile's confirmation dialog, so confirm must
        // answer yes before the state changes.
        main.findViewById(R.id.button_rest_n).performClick();
        confirm(main);
        waitUntil("resting", () -> visible(main, R.id.button_rest_y) && !visible(main, R.id.button_rest_n));
        // The server-side record must also hold rest, not only the buttons on screen.
        assertTrue(server.rider("rider1").staff.getSetting().isRestYn());

        // Waiting for a refresh beyond the count taken before the click makes the order arrive
        // after the app knows it is resting; otherwise it could still ring under the old state.
        long quiet = feed.newOrderAfterRefresh(refreshes);
        // "Ready" means the order was broadcast with the Ready menu, so it is listed, yet no sound
        // was played.
        waitUntil("order while resting", () -> "Ready".equals(feed.changes.get(quiet)));
        assertTrue(sounds.isEmpty());

        // back to work: no confirmation, and new orders ring again
        int refreshesResting = feed.refreshes.get();
        // Resting to working has no confirmation step, unlike the opposite direction.
        main.findViewById(R.id.button_rest_y).performClick();
        waitUntil("working again", () -> visible(main, R.id.button_rest_n) && !visible(main, R.id.button_rest_y));
        assertFalse(server.rider("rider1").staff.getSetting().isRestYn());
        long loud = feed.newOrderAfterRefresh(refreshesResting);
        waitUntil("order sound", () -> "Ready".equals(feed.changes.get(loud)) && !sounds.isEmpty());
        // Exactly one player was made, and it used the first order sound resource.
        assertEquals(List.of(SoundHelper.ORDER_SOUND_RESOURCES[0]), sounds);
    }

    @Test
    public void companySettingPushUpdatesTheNoticeInTheSideProfile() {
        MainActivity main = openMain("rider1", "pass1234");
        waitUntil("seed notice", () -> "안전운전 하세요.".equals(text(main, R.id.text_notice)));

        // The notice must be both updated and visible; the next step checks that an empty notice
        // hides the view rather than showing blank text.
        BranchHandlers.editCompanySetting(server, 1, setting -> setting.setDeliverNotice("오늘은 빗길 조심하세요."));
        waitUntil("new notice", () -> "오늘은 빗길 조심하세요.".equals(text(main, R.id.text_notice)) && visible(main, R.id.text_notice));

        BranchHandlers.editCompanySetting(server, 1, setting -> setting.setDeliverNotice(""));
        waitUntil("no notice", () -> !visible(main, R.id.text_notice));
    }

    @Test
    public void companyStatusPushWithANewNoticeShowsItInAPopUp() {
        MainActivity main = openMain("rider1", "pass1234");
        waitUntil("seed notice", () -> "안전운전 하세요.".equals(text(main, R.id.text_notice)));

        // A company status edit that carries a notice opens ConfirmActivity with the notice title
        // and text, and it also updates the side profile.
        BranchHandlers.editCompanyStatus(server, 1, setting -> setting.setDeliverNotice("배달 구역이 변경되었습니다."));
        Intent popUp = startedFromApp(ConfirmActivity.class);
        assertEquals("공지사항", popUp.getStringExtra(ConfirmActivity.EXTRA_TITLE));
        assertEquals("배달 구역이 변경되었습니다.", popUp.getStringExtra(ConfirmActivity.EXTRA_CONTENT));
        waitUntil("new notice", () -> "배달 구역이 변경되었습니다.".equals(text(main, R.id.text_notice)));
    }

    @Test
    public void companyStatusPushWithoutANoticeRaisesNoPopUp() {
        // The notice is cleared before openMain, so the seeded branch starts with none.
        BackOffice.companySetting(server, 1).setDeliverNotice(null); // a branch that has no notice
        openMain("rider1", "pass1234");

        BranchHandlers.editCompanyStatus(server, 1, setting -> setting.setDeliverAssignDelaySeconds(3));
        // Waiting until the delay of 3 reaches AppController proves the status change was applied
        // before the started activities are checked.
        waitUntil("status applied", () -> AppController.getInstance().getCompanySetting().getDeliverAssignDelaySeconds() == 3);
        // Drains every queued started-activity intent until getNextStartedActivity returns null,
        // and fails on any intent aimed at ConfirmActivity.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse("no notice pop-up", started.getComponent() != null
                    && ConfirmActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }

    @Test
    public void staffEditPushIsMergedIntoTheRiderShown() {
        MainActivity main = openMain("rider1", "pass1234");
        waitUntil("rider", () -> "김배달".equals(text(main, R.id.text_staff_name)));

        // Staff 11's new name appears as the logged-in rider's, and the checks below show the rest
        // of the shown record survives the merge.
        BranchHandlers.editStaff(server, 11, staff -> staff.setName("김배달(강남)"));
        waitUntil("new name", () -> "김배달(강남)".equals(text(main, R.id.text_staff_name)));
        // the rest of the record is kept: the deposit shown, and the setting only the detail record holds
        assertEquals("50,000 원", text(main, R.id.text_deposit_price));
        assertTrue(visible(main, R.id.button_rest_n));
        assertEquals(DomainType.DeviceKindCode.S1, AppController.getInstance().getStaff().getSetting().getDeviceKindCode());
    }

    @Test
    public void staffGroupPushAppliesTheGroupsExposeDelayToNewOrders() {
        List<Integer> sounds = recordSounds();
        OrderFeed feed = new OrderFeed();
        MainActivity main = openMain("rider1", "pass1234");
        SettingJobsTest.openSettings(main);

        int refreshes = feed.refreshes.get();
        // The 600 passed here is the value checked below as the group's expose delay, that is 600
        // s = 10 minutes.
        BranchHandlers.editStaffGroup(server, 7, "신입 그룹", 600, 11);
        waitUntil("rider group", () -> AppController.getInstance().getStaff().getGroup() != null
                && AppController.getInstance().getStaff().getGroup().getExposeDelaySeconds() == 600);

        // a new order is held back from this rider for the group's 10 minutes: not listed, not rung
        long held = feed.newOrderAfterRefresh(refreshes);
        // The test waits for any broadcast about the held order, then requires it to be "hidden",
        // meaning it carried no menu.
        waitUntil("order seen", () -> feed.changes.containsKey(held));
        assertEquals("hidden", feed.changes.get(held));
        assertTrue(sounds.isEmpty());
    }

    @Test
    public void blockedStaffStatusFinishesTheApp() {
        MainActivity main = openMain("rider1", "pass1234");

        BranchHandlers.editStaff(server, 11, staff -> staff.setStatusCode(DomainType.StaffStatus.P));
        // A staff status of P finishes the activity, shows the blocked-account toast, and then
        // clears the saved session.
        waitUntil("app finished", () -> main.isFinishing());
        assertEquals("사용이 정지된 계정입니다. 앱을 종료합니다.", ShadowToast.getTextOfLatestToast());
        waitUntil("logged out", () -> PreferenceHelper.getInstance(main).getSession() == null);
    }

    // ----------------------------------------------------------------------------------------------

    /** The raw sounds the app plays (the device's media player records them). */
    static List<Integer> recordSounds() {
        // A copy-on-write list lets the listener add players while the view below is read or
        // iterated.
        List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
        // The create listener is static, so each call replaces the previous recorder, and only
        // players created afterwards are recorded.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // The returned list is a live view: get and size read players at call time, so a check
        // made after waiting sees sounds played later, and AbstractList equality lets assertEquals
        // compare it with List.of.
        return new java.util.AbstractList<Integer>() {
            @Override
            public Integer get(int index) {
                return players.get(index).getSourceResId();
            }

            @Override
            public int size() {
                return players.size();
            }
        };
    }

    /**
     * What the service hands the screens about orders: each order change (ACTION_ORDER_CHANGED: order no → the list it goes to,
     * "hidden" for none) and each refresh of the waiting orders (ACTION_ORDERS_CHANGED, after a staff or company change).
     */
    static class OrderFeed extends BroadcastReceiver {
        /**
         * Order no to menu name; a later broadcast for the same order overwrites, so the last menu
         * wins.
         */
        final Map<Long, String> changes = new ConcurrentHashMap<>();
        /**
         * Only grows; callers snapshot it and wait for it to exceed the snapshot.
         */
        final java.util.concurrent.atomic.AtomicInteger refreshes = new java.util.concurrent.atomic.AtomicInteger();

        OrderFeed() {
            IntentFilter filter = new IntentFilter("kr.co.galvazo.app.delivery.ACTION_ORDER_CHANGED");
            filter.addAction("kr.co.galvazo.app.delivery.ACTION_ORDERS_CHANGED");
            LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(this, filter);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the plural action ends with "ACTION_ORDERS_CHANGED", because
            // "ACTION_ORDER_CHANGED" lacks the S, so this test separates refreshes from single
            // order changes.
            if (intent.getAction().endsWith("ACTION_ORDERS_CHANGED")) {
                refreshes.incrementAndGet();
                return;
            }
            AppConstants.OrderMenu menu = (AppConstants.OrderMenu) intent.getSerializableExtra("EXTRA_ORDER_MENU");
            OrderSummaryDto order = (OrderSummaryDto) intent.getSerializableExtra("EXTRA_ORDER");
            // A missing menu extra is stored as "hidden".
            changes.put(order.getNo(), menu == null ? "hidden" : menu.name());
        }

        /** A shop calls a rider (a new waiting order like seed order 1001) once the app has refreshed its waiting orders after the last change. */
        long newOrderAfterRefresh(int refreshesBefore) {
            waitUntil("waiting orders refreshed", () -> refreshes.get() > refreshesBefore);
            // Seed order 1001 is used as a template: its number and request time are cleared
            // before it is sent as a new request, and requestOrder's returned number is the key
            // then looked up in changes.
            OrderDetailDto order = OrderHandlers.getOrder(server, 1001);
            order.setNo(0);
            order.setRequestDt(null);
            return OrderHandlers.requestOrder(server, order).getNo();
        }
    }

    static Fragment profile(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.layout_side_header);
    }

    static boolean visible(MainActivity main, int view) {
        View found = main.findViewById(view);
        // A view that is missing counts as not visible, so waits keep polling instead of throwing
        // before the layout exists.
        return found != null && found.getVisibility() == View.VISIBLE;
    }

    static String text(MainActivity main, int view) {
        TextView found = main.findViewById(view);
        return found == null ? null : found.getText().toString();
    }

    /** Answers yes to the side profile's confirmation dialog. */
    static void confirm(MainActivity main) {
        // A one-element array lets the polling lambda hand the found dialog back to this method.
        Dialog[] dialog = new Dialog[1];
        waitUntil("confirmation", () -> {
            // The side profile's child fragments are rescanned on every poll; when several dialog
            // fragments have dialogs, the last one found is used.
            for (Fragment fragment : profile(main).getChildFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                    dialog[0] = ((DialogFragment) fragment).getDialog();
                }
            }
            return dialog[0] != null && dialog[0].isShowing();
        });
        dialog[0].findViewById(R.id.button_yes).performClick();
    }
}
