package kr.co.galvazo.app.delivery;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;

import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.OrderDetailDto;
import kr.co.galvazo.app.delivery.fragment.dialog.OrderDeliverySearchDialogFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Jobs 24-28: the rider corrects an order from its detail. */
public class OrderDetailEditJobsTest extends OrderDetailActionsTestBase {

    @Test
    public void deliveryEditPicksAnAddressFromTheCompanyBookAndSavesIt() {
        openDetail(1004, DomainType.ProcessStatusCode.DA);
        tap(view(R.id.button_delivery_edit));
        int edit = R.id.layout_edit_delivery;
        assertEquals("고객4", ((EditText) view(edit, R.id.edit_edit_delivery_name)).getText().toString());
        ((EditText) view(edit, R.id.edit_edit_delivery_name)).setText("고객4 본인");
        ((EditText) view(edit, R.id.edit_edit_delivery_tel)).setText("01077776666");

        tap(view(edit, R.id.button_edit_delivery_address));
        OrderDeliverySearchDialogFragment search = dialog(detail, OrderDeliverySearchDialogFragment.class);
        tapRow(in(search, R.id.list_dong), "역삼동", R.id.view_all);
        tapRow(in(search, R.id.list_detail), "강남파이낸스센터", R.id.view_all);
        tap(in(search, R.id.btn_select));
        waitUntil("address chosen", () -> !search.isAdded());
        waitUntil("address in the editor", () -> text(R.id.text_edit_delivery_address).contains("737"));

        tap(view(edit, R.id.button_edit_delivery_ok));
        waitUntil("saved", () -> "고객4 본인".equals(stored(1004).getDeliveryName()));
        OrderDetailDto saved = stored(1004);
        assertEquals("01077776666", saved.getDeliveryTelNo());
        assertEquals("737", saved.getDeliveryAddressBunji());
        assertEquals("서울특별시 강남구 테헤란로 152", saved.getDeliveryAddressStreet());
        assertEquals(37.5, saved.getDeliveryLat(), 1e-9);
        assertEquals("강남파이낸스센터", saved.getDeliveryAddressDetail());
        waitUntil("editor closed", () -> !shown(view(edit)));
        waitUntil("detail shows the new customer", () -> text(R.id.text_delivery_name).contains("고객4 본인"));
    }
}
