/*
 * Tests for the canned-message dialog, opened either from the company message page's send bar or
 * from the order detail screen. Each test logs in as rider1, opens the dialog and waits until a
 * tab's list holds exactly the expected texts. It then ticks rows and presses select, add, remove
 * or send, and checks the send bar, the lists after reopening, the message list, or the SMS intent
 * that was started. The helpers find a tab's page through the dialog's child fragment manager and
 * its ARG_MESSAGE_COMMON_MENU argument. They read row texts by binding fresh view holders, and
 * they poll with waitUntil because the lists fill asynchronously.
 */
package kr.co.galvazo.app.delivery;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.delivery.activity.MainActivity;
import kr.co.galvazo.app.delivery.activity.OrderDetailActivity;
import kr.co.galvazo.app.delivery.app.AppConstants.MessageCommonMenu;
import kr.co.galvazo.app.delivery.app.AppConstants.MessageMenu;
import kr.co.galvazo.app.delivery.fragment.MessageCommonListPageFragment;
import kr.co.galvazo.app.delivery.fragment.MessageListFragment;
import kr.co.galvazo.app.delivery.fragment.MessageListPageFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.ConfirmDialogFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.EditDialogFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.MessageCommonDialogFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Canned messages (shop / staff / common tabs): select into the send bar, add, remove, send. */
public class MessageCannedJobsTest extends MessageTestBase {
    /**
     * The expected rows of the shop, staff and common tabs, in list order. waitForCanned compares
     * them with List.equals, so order and count must match exactly, and the tests also index into
     * them, for example COMMON_CANNED[1].
     */
    static final String[] SHOP_CANNED = {"포장 완료 후 연락 부탁드립니다.", "픽업이 조금 지연됩니다. 양해 부탁드립니다.", "고객 부재중입니다. 연락 부탁드립니다."};
    static final String[] STAFF_CANNED = {"5분 후 도착합니다.", "지금 출발합니다."};
    static final String[] COMMON_CANNED = {"확인했습니다.", "잠시 후 연락드리겠습니다."};

    /**
     * Opened from the send bar, the dialog shows select and hides send. All three tabs are awaited
     * before any click. Ticking the common tab's second row and pressing select must close the
     * dialog, copy that text into the page's edit box and enable the page's send button.
     */
    @Test
    public void cannedMessageIsSelectedIntoTheSendBar() {
        MessageListPageFragment company = companyPage(openMain("rider1", "pass1234"));
        MessageCommonDialogFragment dialog = openCanned(company);
        assertTrue(visible(view(dialog, R.id.button_select)));
        assertFalse(visible(view(dialog, R.id.button_send)));
        waitForCanned(dialog, MessageCommonMenu.Shop, SHOP_CANNED);
        waitForCanned(dialog, MessageCommonMenu.Staff, STAFF_CANNED);
        waitForCanned(dialog, MessageCommonMenu.Common, COMMON_CANNED);

        selectTab(dialog, MessageCommonMenu.Common);
        check(dialog, MessageCommonMenu.Common, 1);
        view(dialog, R.id.button_select).performClick();

        // The dialog is dismissed asynchronously, so isAdded is polled rather than asserted right
        // after the click.
        waitUntil("dialog closed", () -> !dialog.isAdded());
        assertEquals("잠시 후 연락드리겠습니다.", ((EditText) company.getView().findViewById(R.id.edit_message)).getText().toString());
        assertTrue(company.getView().findViewById(R.id.button_send).isEnabled());
    }

    /**
     * Add on the staff tab opens an EditDialogFragment inside the dialog's own child fragment
     * manager, and yes appends the typed text as the last row. Closing the dialog and seeing the
     * same three rows in a new dialog shows that the text was stored, not only held in the old
     * adapter.
     */
    @Test
    public void addedStaffMessageIsSaved() {
        MessageListPageFragment company = companyPage(openMain("rider1", "pass1234"));
        MessageCommonDialogFragment dialog = openCanned(company);
        waitForCanned(dialog, MessageCommonMenu.Staff, STAFF_CANNED);
        selectTab(dialog, MessageCommonMenu.Staff);
        assertTrue(visible(view(dialog, R.id.button_add)));

        view(dialog, R.id.button_add).performClick();
        EditDialogFragment edit = shown(dialog.getChildFragmentManager(), EditDialogFragment.class);
        ((EditText) edit.getDialog().findViewById(R.id.edit_message)).setText("도착했습니다.");
        edit.getDialog().findViewById(R.id.button_yes).performClick();
        waitForCanned(dialog, MessageCommonMenu.Staff, plus(STAFF_CANNED[0], STAFF_CANNED[1], "도착했습니다."));

        view(dialog, R.id.button_close).performClick();
        waitForCanned(openCanned(company), MessageCommonMenu.Staff, plus(STAFF_CANNED[0], STAFF_CANNED[1], "도착했습니다."));
    }

    /**
     * The remove button is hidden while a common row is ticked and while the staff tab has nothing
     * ticked. It appears only after a staff row is ticked. Answering no to the confirm and then
     * removing again with yes drops the ticked second row, leaving only STAFF_CANNED[0], in this
     * dialog and in a reopened one.
     */
    @Test
    public void onlyASelectedStaffMessageCanBeRemovedAndOnlyOnConfirm() {
        MessageListPageFragment company = companyPage(openMain("rider1", "pass1234"));
        MessageCommonDialogFragment dialog = openCanned(company);
        waitForCanned(dialog, MessageCommonMenu.Common, COMMON_CANNED);
        selectTab(dialog, MessageCommonMenu.Common);
        check(dialog, MessageCommonMenu.Common, 0);
        assertFalse("the branch's messages are not mine to remove", visible(view(dialog, R.id.button_remove)));

        selectTab(dialog, MessageCommonMenu.Staff);
        assertFalse("nothing selected", visible(view(dialog, R.id.button_remove)));
        check(dialog, MessageCommonMenu.Staff, 1);
        assertTrue(visible(view(dialog, R.id.button_remove)));

        view(dialog, R.id.button_remove).performClick();
        ConfirmDialogFragment confirm = shown(dialog.getChildFragmentManager(), ConfirmDialogFragment.class);
        confirm.getDialog().findViewById(R.id.button_no).performClick();
        // The earlier confirm was dismissed by no, so a second remove click must show a new
        // ConfirmDialogFragment; that is why confirm is looked up again.
        view(dialog, R.id.button_remove).performClick();
        confirm = shown(dialog.getChildFragmentManager(), ConfirmDialogFragment.class);
        confirm.getDialog().findViewById(R.id.button_yes).performClick();
        waitForCanned(dialog, MessageCommonMenu.Staff, STAFF_CANNED[0]);

        view(dialog, R.id.button_close).performClick();
        waitForCanned(openCanned(company), MessageCommonMenu.Staff, STAFF_CANNED[0]);
    }

    /**
     * From order detail, the dialog is hosted by the activity's first fragment and shows send
     * instead of select, with the shop tab at position 0 preselected. Send with nothing ticked
     * leaves the dialog open. Ticking row 0 copies its text into the dialog's own edit box, and a
     * second send closes the dialog and puts the text above SHOP_SEED in the message list's shop
     * tab.
     */
    @Test
    public void orderDetailSendsACannedMessageToTheOrdersShop() {
        MainActivity main = openMain("rider1", "pass1234");
        waitForPush();
        OrderDetailActivity detail = openOrderDetail(main);

        detail.findViewById(R.id.button_shop_message).performClick();
        MessageCommonDialogFragment dialog = shown(detail.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager(), MessageCommonDialogFragment.class);
        assertFalse(visible(view(dialog, R.id.button_select)));
        waitForCanned(dialog, MessageCommonMenu.Shop, SHOP_CANNED);
        assertEquals("the shop tab first", 0, ((TabLayout) view(dialog, R.id.layout_tab)).getSelectedTabPosition());

        view(dialog, R.id.button_send).performClick();
        assertTrue("nothing to send yet", dialog.isAdded());
        check(dialog, MessageCommonMenu.Shop, 0);
        assertEquals(SHOP_CANNED[0], ((EditText) view(dialog, R.id.edit_message)).getText().toString());
        view(dialog, R.id.button_send).performClick();
        waitUntil("dialog closed", () -> !dialog.isAdded());

        MessageListFragment list = openMessages(main);
        waitForRows(list(page(list, MessageMenu.Shop)), plus(SHOP_CANNED[0], SHOP_SEED));
    }

    /**
     * The customer SMS button preselects position 2, the common tab. Sending the second common row
     * starts an ACTION_SENDTO intent with an smsto: URI for the order's customer number and the
     * text as the sms_body extra, and then closes the dialog.
     */
    @Test
    public void customerMessageGoesToTheSmsApp() {
        MainActivity main = openMain("rider1", "pass1234");
        OrderDetailActivity detail = openOrderDetail(main);

        detail.findViewById(R.id.button_delivery_sms).performClick();
        MessageCommonDialogFragment dialog = shown(detail.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager(), MessageCommonDialogFragment.class);
        waitForCanned(dialog, MessageCommonMenu.Common, COMMON_CANNED);
        assertEquals("the common tab first", 2, ((TabLayout) view(dialog, R.id.layout_tab)).getSelectedTabPosition());
        check(dialog, MessageCommonMenu.Common, 1);
        view(dialog, R.id.button_send).performClick();

        // Robolectric records the intent instead of launching an SMS app, so the test reads it
        // back from the activity's shadow.
        Intent sms = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:01050001004", sms.getDataString());
        assertEquals(COMMON_CANNED[1], sms.getStringExtra("sms_body"));
        waitUntil("dialog closed", () -> !dialog.isAdded());
    }

    /** Order 1004 of 강남치킨, accepted by this rider, opened the way the order list opens an order. */
    private static OrderDetailActivity openOrderDetail(MainActivity main) {
        Intent intent = new Intent(main, OrderDetailActivity.class);
        intent.putExtra("EXTRA_ORDER_NO", 1004L);
        intent.putExtra("EXTRA_PROCESS_STATUS_CODE", DomainType.ProcessStatusCode.DA);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitUntil("order detail", () -> detail.findViewById(R.id.button_shop_message) != null && detail.findViewById(R.id.button_shop_message).isShown());
        return detail;
    }

    /**
     * The company tab is selected through MainActivity and its rows are awaited, so the page's
     * send bar and canned button are ready when the page is returned.
     */
    private static MessageListPageFragment companyPage(MainActivity main) {
        MessageListFragment list = openMessages(main);
        selectTab(main, MessageMenu.Company);
        MessageListPageFragment company = page(list, MessageMenu.Company);
        waitForRows(list(company), COMPANY_SEED);
        return company;
    }

    /** The send bar's canned-message button. */
    private static MessageCommonDialogFragment openCanned(MessageListPageFragment page) {
        // The dialog is added to the page's child fragment manager, so shown looks it up there and
        // not in the activity's manager.
        page.getView().findViewById(R.id.button_custom).performClick();
        return shown(page.getChildFragmentManager(), MessageCommonDialogFragment.class);
    }

    private static View view(MessageCommonDialogFragment dialog, int id) {
        return dialog.getView().findViewById(id);
    }

    /**
     * The tab index is the enum ordinal, so the tab order must follow MessageCommonMenu: shop at 0
     * and common at 2, as the assertions in the order detail tests expect.
     */
    private static void selectTab(MessageCommonDialogFragment dialog, MessageCommonMenu menu) {
        ((TabLayout) view(dialog, R.id.layout_tab)).getTabAt(menu.ordinal()).select();
    }

    /** The list of the dialog's page for that tab (the pager keeps all three). */
    private static RecyclerView cannedList(MessageCommonDialogFragment dialog, MessageCommonMenu menu) {
        // Pages without a view are skipped. The menu argument is compared with ==, which works
        // because enum constants are single instances. A null result means the page is not built
        // yet, and waitForCanned treats that as not ready.
        for (Fragment page : dialog.getChildFragmentManager().getFragments()) {
            if (page instanceof MessageCommonListPageFragment && page.getView() != null
                    && page.getArguments().getSerializable("ARG_MESSAGE_COMMON_MENU") == menu) {
                return page.getView().findViewById(R.id.recycler);
            }
        }
        return null;
    }

    /**
     * Every adapter position is bound into a newly created holder of view type 0 and its checkbox
     * label is read, so rows that are off screen or not yet laid out are still counted. No
     * adapter, or an adapter with no items, gives an empty list.
     */
    private static List<String> canned(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        if (list.getAdapter() != null) {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
                list.getAdapter().bindViewHolder(holder, i);
                texts.add(((CheckBox) holder.itemView.findViewById(R.id.check)).getText().toString());
            }
        }
        return texts;
    }

    private static void waitForCanned(MessageCommonDialogFragment dialog, MessageCommonMenu menu, String... messages) {
        // Polls until the dialog view, the tab's page and exactly the expected texts are all
        // present. The menu and the expected list go into the description so that a timeout names
        // them.
        waitUntil(menu + " canned " + Arrays.asList(messages), () -> dialog.getView() != null
                && cannedList(dialog, menu) != null && canned(cannedList(dialog, menu)).equals(Arrays.asList(messages)));
    }

    /**
     * Unlike canned, this needs a real laid-out row, so it waits for a holder at that adapter
     * position and clicks that row's own checkbox, letting the adapter's listener see the tick.
     */
    private static void check(MessageCommonDialogFragment dialog, MessageCommonMenu menu, int position) {
        RecyclerView list = cannedList(dialog, menu);
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.check).performClick();
    }
}
