package kr.co.galvazo.app.delivery;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import kr.co.galvazo.app.common.domain.DomainType.ProcessStatusCode;
import kr.co.galvazo.app.delivery.activity.MainActivity;
import kr.co.galvazo.app.delivery.activity.OrderDetailActivity;
import kr.co.galvazo.app.delivery.fragment.OrderDetailV2Fragment;
import kr.co.galvazo.app.delivery.fragment.dialog.ConfirmDialogFragment;
import kr.co.galvazo.app.stub.BackOffice;
import kr.co.galvazo.app.stub.OrderHandlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 18-22: the order detail a rider opens from the order list, and the status changes made from it. */
public class OrderDetailJobsTest extends AppTestBase {

    private static final int READY = 0, ACCEPT = 1;

    @Test
    public void tappingAnAcceptedOrderOpensItsDetailWithTheButtonsItsStatusAllows() {
        OrderDetailActivity detail = openDetail(openMain("rider1", "pass1234"), ACCEPT, "논현로 508");

        assertEquals("고객4", text(detail, R.id.text_delivery_name));
        assertEquals("포장 확인 후 출발", text(detail, R.id.text_shop_staff_memo)); // the shop's staff memo (SHOP_INFO)
        assertEquals("02-000-0001", text(detail, R.id.text_company_tel));        // the branch's phone (company setting)
        assertShown(detail, true, R.id.button_accept_cancel, R.id.button_before_pickup, R.id.button_pickup);
        assertShown(detail, false, R.id.button_accept, R.id.button_pickup_cancel, R.id.button_before_cook, R.id.button_complete);
    }

    @Test
    public void acceptingAWaitingOrderReservesItUntilTheBranchDelayConfirmsIt() {
        // company 1 accepts with a delay (0 < assign cancel seconds < assign delay seconds): shortened for the test
        BackOffice.companySetting(server, 1).setDeliverAssignDelaySeconds(2);
        BackOffice.companySetting(server, 1).setDeliverAssignCancelSeconds(1);
        OrderDetailActivity detail = openDetail(openMain("rider1", "pass1234"), READY, "101동 1001호");

        click(detail, R.id.button_accept);
        waitUntil("reserved for the rider", () -> "가배정".equals(text(detail, R.id.text_status)));
        assertEquals(Integer.valueOf(11), OrderHandlers.getOrder(server, 1001).getStaffNo());
        waitUntil("confirmed after the delay", () -> "수락".equals(text(detail, R.id.text_status)));
        assertEquals(ProcessStatusCode.DA, status(1001));
        assertShown(detail, true, R.id.button_before_pickup, R.id.button_accept_cancel);
    }

    // ----------------------------------------------------------------------------------------------

    /** Selects the list tab, taps the row showing the text and opens the OrderDetailActivity it starts, loaded. */
    static OrderDetailActivity openDetail(MainActivity main, int tab, String rowText) {
        TabLayout tabs = main.findViewById(R.id.home_tab_layout);
        tabs.getTabAt(tab).select();
        waitUntil("row " + rowText, () -> find(main.findViewById(R.id.pager), rowText) != null);
        View row = find(main.findViewById(R.id.pager), rowText);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent intent = startedActivity(main, OrderDetailActivity.class);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitUntil("order and shop loaded", () -> detail.findViewById(R.id.layout_content).getVisibility() == View.VISIBLE
                && !text(detail, R.id.text_shop_name).isEmpty());
        return detail;
    }

    /** Clicks a view the way a rider does: not within the screen's double-tap guard (500 ms) of the last touch. */
    static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View view = activity.findViewById(id);
        assertEquals("shown: " + activity.getResources().getResourceEntryName(id), View.VISIBLE, view.getVisibility());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the confirm dialog the detail shows. */
    static void confirm(OrderDetailActivity detail, boolean yes) {
        Fragment content = detail.getSupportFragmentManager().findFragmentByTag("TAG_CONTENT_FRAGMENT");
        DialogFragment dialog = (DialogFragment) content.getChildFragmentManager().findFragmentByTag(ConfirmDialogFragment.class.getName());
        dialog.getDialog().findViewById(yes ? R.id.button_yes : R.id.button_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ProcessStatusCode status(long orderNo) {
        return OrderHandlers.getOrder(server, orderNo).getProcessStatusCode();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void assertShown(Activity activity, boolean shown, int... ids) {
        for (int id : ids) {
            assertEquals(activity.getResources().getResourceEntryName(id), shown, activity.findViewById(id).getVisibility() == View.VISIBLE);
        }
    }

    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
