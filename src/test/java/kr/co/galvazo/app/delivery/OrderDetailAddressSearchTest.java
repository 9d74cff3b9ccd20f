/*
 * Drives the address search behind the order detail's delivery editor on order 1004. A district
 * row is picked, then a detail entry, then select, which can open the address-find dialog. The
 * pick flows back into the editor's detail field and reaches the stored order only after the
 * editor's OK. Every test starts with openSearch and uses the base class's tap, tapRow and dialog
 * helpers, which wait for views and pace taps.
 */
package kr.co.galvazo.app.delivery;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.delivery.fragment.dialog.AddressFindDialogFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.OrderDeliverySearchDialogFragment;

import static org.junit.Assert.assertEquals;

/** The address search behind the delivery and pickup editors. */
public class OrderDetailAddressSearchTest extends OrderDetailActionsTestBase {

    /** The rider opens the delivery editor of order 1004 and its address search. */
    private OrderDeliverySearchDialogFragment openSearch() {
        // The address button sits inside the delivery editor include, so the view is looked up
        // through that layout.
        openDetail(1004, DomainType.ProcessStatusCode.DA);
        tap(view(R.id.button_delivery_edit));
        tap(view(R.id.layout_edit_delivery, R.id.button_edit_delivery_address));
        return dialog(detail, OrderDeliverySearchDialogFragment.class);
    }

    private String editorDetail() {
        return ((EditText) view(R.id.layout_edit_delivery, R.id.edit_edit_delivery_address_detail)).getText().toString();
    }

    @Test
    public void severalLocationsForTheLotOpenTheAddressFindToPickOne() {
        OrderDeliverySearchDialogFragment search = openSearch();
        tapRow(in(search, R.id.list_dong), "삼성동", R.id.view_all);
        tapRow(in(search, R.id.list_detail), "코엑스", R.id.view_all);
        // The picked entry's lot has several locations, so select opens the find dialog already
        // filled with that lot's address.
        tap(in(search, R.id.btn_select));

        AddressFindDialogFragment find = dialog(detail, AddressFindDialogFragment.class);
        assertEquals("삼성동 159", ((EditText) in(find, R.id.edit_address)).getText().toString());
        tap(in(find, R.id.button_search));
        // Tapping the row's check view chooses that search hit.
        tapRow(in(find, R.id.list_address), "코엑스 아티움", R.id.check);
        tap(in(find, R.id.button_select));

        // Choosing a hit closes both dialogs and fills the editor. Only the editor's OK saves it
        // to the stub server. The latitude is compared with a tolerance of 1e-9 because it is a
        // double.
        waitUntil("both dialogs closed", () -> !find.isAdded() && !search.isAdded());
        assertEquals("코엑스 아티움", editorDetail());
        tap(view(R.id.layout_edit_delivery, R.id.button_edit_delivery_ok));
        waitUntil("saved", () -> "코엑스 아티움".equals(stored(1004).getDeliveryAddressBuilding()));
        assertEquals(37.512, stored(1004).getDeliveryLat(), 1e-9);
    }

    @Test
    public void theAddressFindStillHandsBackItsPickAfterTheScreenTurns() {
        OrderDeliverySearchDialogFragment search = openSearch();
        tapRow(in(search, R.id.list_dong), "삼성동", R.id.view_all);
        tapRow(in(search, R.id.list_detail), "코엑스", R.id.view_all);
        tap(in(search, R.id.btn_select));
        dialog(detail, AddressFindDialogFragment.class);

        // The find dialog is open when the screen turns. The restored dialog must still hand its
        // pick back and close both dialogs, so the closing is checked through the current fragment
        // manager.
        recreateDetail();
        AddressFindDialogFragment find = dialog(detail, AddressFindDialogFragment.class);
        tap(in(find, R.id.button_search));
        tapRow(in(find, R.id.list_address), "코엑스 아티움", R.id.check);
        tap(in(find, R.id.button_select));
        waitUntil("both dialogs closed", () -> dialogs(detail.getSupportFragmentManager()).stream()
                .noneMatch(d -> d instanceof AddressFindDialogFragment || d instanceof OrderDeliverySearchDialogFragment));
    }

    @Test
    public void selectWithoutALotOpensTheFreeTextFindWhichSaysWhenNothingIsFound() {
        OrderDeliverySearchDialogFragment search = openSearch();
        // Select with no entry picked opens the find dialog with an empty address. A search with
        // no hits shows a toast and keeps the dialog open. A search with exactly one hit takes it
        // at once and closes both dialogs.
        tap(in(search, R.id.btn_select));

        AddressFindDialogFragment find = dialog(detail, AddressFindDialogFragment.class);
        EditText text = in(find, R.id.edit_address);
        assertEquals("", text.getText().toString());
        text.setText("없는동 999");
        tap(in(find, R.id.button_search));
        waitUntil("empty toast", () -> "검색된 주소가 없습니다.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(true, find.isAdded());

        text.setText("역삼자이");
        tap(in(find, R.id.button_search));
        waitUntil("the one hit is taken", () -> !find.isAdded() && !search.isAdded());
        assertEquals("역삼자이", editorDetail());
    }

    @Test
    public void hangulInitialsFilterTheAddressBookEntries() {
        OrderDeliverySearchDialogFragment search = openSearch();
        tapRow(in(search, R.id.list_dong), "역삼동", R.id.view_all);
        RecyclerView details = in(search, R.id.list_detail);
        waitUntil("entries of 역삼동", () -> details.getAdapter() != null && details.getAdapter().getItemCount() == 3);

        ((EditText) in(search, R.id.et_detail)).setText("ㅇㅅㅈ");
        assertEquals(1, details.getAdapter().getItemCount());
        tapRow(details, "역삼자이", R.id.view_all);
        ((EditText) in(search, R.id.et_detail)).setText("");
        assertEquals(3, details.getAdapter().getItemCount());
    }

    @Test
    public void aSecondTapWithin600msIsIgnored() {
        OrderDeliverySearchDialogFragment search = openSearch();
        // The first wait puts the first tap outside the guard window. The second tap 300 ms later
        // falls within 600 ms and is dropped, so only one find dialog opens.
        idle(1000);
        in(search, R.id.btn_address_find).performClick();
        idle(300);
        in(search, R.id.btn_address_find).performClick();
        dialog(detail, AddressFindDialogFragment.class);
        idle(1000);
        long finds = dialogs(detail.getSupportFragmentManager()).stream().filter(d -> d instanceof AddressFindDialogFragment).count();
        assertEquals(1, finds);
    }
}
