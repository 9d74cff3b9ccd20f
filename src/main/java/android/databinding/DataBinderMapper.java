/*
 * Turns data-bound layouts into their binding objects through three lookups that share only the
 * R.layout and BR constants. getDataBinder switches on a layout id and calls that binding class's
 * static bind(view, component). getLayoutId turns a root view's tag string into the same layout
 * id. convertBrIdToString reads a name table built the first time it is used. A layout handled in
 * one switch therefore needs a matching case in the other, or its tag resolves to an id that never
 * binds.
 */
package android.databinding;

import android.view.View;

import kr.co.galvazo.app.delivery.BR;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.databinding.ActivityOrderChangeMessageBinding;
import kr.co.galvazo.app.delivery.databinding.DialogOrderGroupsSelectedBinding;
import kr.co.galvazo.app.delivery.databinding.DialogOrderOtherDeliverViewBinding;
import kr.co.galvazo.app.delivery.databinding.FragmentOrderDetailV2Binding;
import kr.co.galvazo.app.delivery.databinding.FragmentOrderDetailV2ImsiBinding;
import kr.co.galvazo.app.delivery.databinding.IncludeOrderCompleteV2ImsiBinding;
import kr.co.galvazo.app.delivery.databinding.IncludeOrderEditAmountV2ImsiBinding;
import kr.co.galvazo.app.delivery.databinding.IncludeOrderEditDeliveryV2ImsiBinding;
import kr.co.galvazo.app.delivery.databinding.IncludeOrderEditKidariDeliveryDelayDtV2Binding;
import kr.co.galvazo.app.delivery.databinding.IncludeOrderEditManualFeeV2ImsiBinding;
import kr.co.galvazo.app.delivery.databinding.IncludeOrderEditPickupDelayDtV2ImsiBinding;
import kr.co.galvazo.app.delivery.databinding.IncludeOrderEditPickupV2ImsiBinding;
import kr.co.galvazo.app.delivery.databinding.IncludeOrderEditShopMemoV2ImsiBinding;
import kr.co.galvazo.app.delivery.databinding.IncludeOrderPaymentV2ImsiBinding;
import kr.co.galvazo.app.delivery.databinding.IncludeOrderSettingV2Binding;
import kr.co.galvazo.app.delivery.databinding.ItemCardLogV2Binding;
import kr.co.galvazo.app.delivery.databinding.ItemOrderGroupSelectedBinding;
import kr.co.galvazo.app.delivery.databinding.ItemOrderItemV2Binding;
import kr.co.galvazo.app.delivery.databinding.ItemOrderOrderDragBinding;
import kr.co.galvazo.app.delivery.databinding.ItemOrderOtherDeliverViewBinding;

/**
 * Stands in for the class the data-binding 1.3.x compiler generates: DataBindingUtil does
 * {@code new DataBinderMapper()} and maps each data-bound layout id to its binding class,
 * each root tag "layout/&lt;name&gt;_0" to its layout id, and BR ids to their names.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    /**
     * Holds no state, so every instance answers the same way and one can be created whenever
     * needed.
     */
    public DataBinderMapper() {
    }

    /**
     * Picks the binding by exact layout id and passes the view and component through unchanged.
     * For example, R.layout.item_card_log_v2 yields ItemCardLogV2Binding.bind(view,
     * bindingComponent). Any id without a case falls through to the null return below.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels must be compile-time constants, so this switch compiles only while the
        // R.layout fields are final.
        switch (layoutId) {
            case R.layout.activity_order_change_message:
                return ActivityOrderChangeMessageBinding.bind(view, bindingComponent);
            case R.layout.dialog_order_groups_selected:
                return DialogOrderGroupsSelectedBinding.bind(view, bindingComponent);
            case R.layout.dialog_order_other_deliver_view:
                return DialogOrderOtherDeliverViewBinding.bind(view, bindingComponent);
            case R.layout.fragment_order_detail_v2:
                return FragmentOrderDetailV2Binding.bind(view, bindingComponent);
            case R.layout.fragment_order_detail_v2_imsi:
                return FragmentOrderDetailV2ImsiBinding.bind(view, bindingComponent);
            case R.layout.include_order_complete_v2_imsi:
                return IncludeOrderCompleteV2ImsiBinding.bind(view, bindingComponent);
            case R.layout.include_order_edit_amount_v2_imsi:
                return IncludeOrderEditAmountV2ImsiBinding.bind(view, bindingComponent);
            case R.layout.include_order_edit_delivery_v2_imsi:
                return IncludeOrderEditDeliveryV2ImsiBinding.bind(view, bindingComponent);
            case R.layout.include_order_edit_kidari_delivery_delay_dt_v2:
                return IncludeOrderEditKidariDeliveryDelayDtV2Binding.bind(view, bindingComponent);
            case R.layout.include_order_edit_manual_fee_v2_imsi:
                return IncludeOrderEditManualFeeV2ImsiBinding.bind(view, bindingComponent);
            case R.layout.include_order_edit_pickup_delay_dt_v2_imsi:
                return IncludeOrderEditPickupDelayDtV2ImsiBinding.bind(view, bindingComponent);
            case R.layout.include_order_edit_pickup_v2_imsi:
                return IncludeOrderEditPickupV2ImsiBinding.bind(view, bindingComponent);
            case R.layout.include_order_edit_shop_memo_v2_imsi:
                return IncludeOrderEditShopMemoV2ImsiBinding.bind(view, bindingComponent);
            case R.layout.include_order_payment_v2_imsi:
                return IncludeOrderPaymentV2ImsiBinding.bind(view, bindingComponent);
            case R.layout.include_order_setting_v2:
                return IncludeOrderSettingV2Binding.bind(view, bindingComponent);
            case R.layout.item_card_log_v2:
                return ItemCardLogV2Binding.bind(view, bindingComponent);
            case R.layout.item_order_group_selected:
                return ItemOrderGroupSelectedBinding.bind(view, bindingComponent);
            case R.layout.item_order_item_v2:
                return ItemOrderItemV2Binding.bind(view, bindingComponent);
            case R.layout.item_order_order_drag:
                return ItemOrderOrderDragBinding.bind(view, bindingComponent);
            case R.layout.item_order_other_deliver_view:
                return ItemOrderOtherDeliverViewBinding.bind(view, bindingComponent);
        }
        // Unknown layouts report null rather than throwing, so callers must check the result
        // before using it.
        return null;
    }

    /**
     * Ignores both the views array and layoutId and always returns null, for single-root and
     * multi-root layouts alike.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // merge 루트를 가진 바인딩 레이아웃은 없다
        return null;
    }

    /**
     * Expects the exact tag "layout/<name>_0". For example, "layout/item_order_item_v2_0" gives
     * R.layout.item_order_item_v2. A tag with another suffix such as "_1", or one differing only
     * in letter case, matches nothing and gives 0.
     */
    int getLayoutId(String tag) {
        // The guard is needed because a Java switch on a null String throws NullPointerException;
        // returning 0 makes a missing tag look the same as an unknown one.
        if (tag == null) {
            return 0;
        }
        // A String switch compares hash codes and then calls equals, so only
        // character-for-character matches reach a case.
        switch (tag) {
            case "layout/activity_order_change_message_0":
                return R.layout.activity_order_change_message;
            case "layout/dialog_order_groups_selected_0":
                return R.layout.dialog_order_groups_selected;
            case "layout/dialog_order_other_deliver_view_0":
                return R.layout.dialog_order_other_deliver_view;
            case "layout/fragment_order_detail_v2_0":
                return R.layout.fragment_order_detail_v2;
            case "layout/fragment_order_detail_v2_imsi_0":
                return R.layout.fragment_order_detail_v2_imsi;
            case "layout/include_order_complete_v2_imsi_0":
                return R.layout.include_order_complete_v2_imsi;
            case "layout/include_order_edit_amount_v2_imsi_0":
                return R.layout.include_order_edit_amount_v2_imsi;
            case "layout/include_order_edit_delivery_v2_imsi_0":
                return R.layout.include_order_edit_delivery_v2_imsi;
            case "layout/include_order_edit_kidari_delivery_delay_dt_v2_0":
                return R.layout.include_order_edit_kidari_delivery_delay_dt_v2;
            case "layout/include_order_edit_manual_fee_v2_imsi_0":
                return R.layout.include_order_edit_manual_fee_v2_imsi;
            case "layout/include_order_edit_pickup_delay_dt_v2_imsi_0":
                return R.layout.include_order_edit_pickup_delay_dt_v2_imsi;
            case "layout/include_order_edit_pickup_v2_imsi_0":
                return R.layout.include_order_edit_pickup_v2_imsi;
            case "layout/include_order_edit_shop_memo_v2_imsi_0":
                return R.layout.include_order_edit_shop_memo_v2_imsi;
            case "layout/include_order_payment_v2_imsi_0":
                return R.layout.include_order_payment_v2_imsi;
            case "layout/include_order_setting_v2_0":
                return R.layout.include_order_setting_v2;
            case "layout/item_card_log_v2_0":
                return R.layout.item_card_log_v2;
            case "layout/item_order_group_selected_0":
                return R.layout.item_order_group_selected;
            case "layout/item_order_item_v2_0":
                return R.layout.item_order_item_v2;
            case "layout/item_order_order_drag_0":
                return R.layout.item_order_order_drag;
            case "layout/item_order_other_deliver_view_0":
                return R.layout.item_order_other_deliver_view;
        }
        // 0 is the shared "no layout" answer for both unknown and null tags.
        return 0;
    }

    /**
     * Rejects out-of-range ids before indexing, so -1 or any id at or past the array length
     * returns null instead of throwing ArrayIndexOutOfBoundsException. An in-range id that the
     * static block never filled also returns null, since that is the slot's default value.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * A nested holder, so the JVM builds the array only when sKeys is first read and builds it
     * once.
     */
    private static class InnerBrLookup {
        /**
         * The length assumes no id assigned below is larger than BR.shopSummaryView. If a BR id
         * were larger, its assignment would throw during class initialization and every later
         * lookup would fail.
         */
        static final String[] sKeys = new String[BR.shopSummaryView + 1];

        static {
            // Each slot holds the BR field's own name; for example, the index BR._all maps to the
            // string "_all".
            sKeys[BR._all] = "_all";
            sKeys[BR.activity] = "activity";
            sKeys[BR.cardLogView] = "cardLogView";
            sKeys[BR.dialog] = "dialog";
            sKeys[BR.fragment] = "fragment";
            sKeys[BR.holder] = "holder";
            sKeys[BR.onClickView] = "onClickView";
            sKeys[BR.orderItemView] = "orderItemView";
            sKeys[BR.orderSummaryView] = "orderSummaryView";
            sKeys[BR.shopSettingView] = "shopSettingView";
            sKeys[BR.shopSummaryView] = "shopSummaryView";
        }
    }
}
