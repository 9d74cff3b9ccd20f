/*
 * Binds the order-detail screen layout to four nullable data sources (a shop summary, a fragment,
 * a shop setting and an order summary) and to ten nested include bindings. The constructor finds
 * 116 views and includes once through mapBindings, then marks everything dirty so the first pass
 * fills the screen. Each setter stores its value, ORs one bit into mDirtyFlags and asks for a
 * rebind. executeBindings copies and clears those bits under the lock, reads only the sources
 * whose bits are set, writes texts and click listeners, and then runs the pending bindings of each
 * include. Clicks reach OrderDetailV2Fragment through small cached listener objects, each of which
 * forwards to a single fragment method.
 */
package kr.co.galvazo.app.delivery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kr.co.galvazo.app.delivery.fragment.OrderDetailV2Fragment;

/**
 * The view fields are final and are set once in the constructor. After that, only the four
 * variables, the cached listeners and the flag word change. Every view and include is reached
 * through the slot numbers shared by sIncludes, sViewsWithIds and the constructor.
 */
public class FragmentOrderDetailV2Binding extends android.databinding.ViewDataBinding  {

    /**
     * Describes the ten include tags nested in the view at slot 0. This lets mapBindings build a
     * child binding object for each include instead of returning a plain view.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views that have an id but no bound expression. These take slots
     * 72 to 115, after the tagged views (0 to 61) and the includes (62 to 71).
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 116 is the total number of binding slots, indexes 0 through 115. It must match the
        // count passed to mapBindings in the constructor and cover the highest slot used, which is
        // listItem at 115.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(116);
        // The three arrays are parallel: the k-th layout name, k-th slot and k-th layout resource
        // describe one include. So include_order_payment_v2_imsi lands in slot 62 (layoutPayment)
        // and include_order_setting_v2 in slot 71 (layoutOrderSetting). Reordering one array
        // without the others would make the constructor cast the wrong binding type.
        sIncludes.setIncludes(0,
                new String[] {"include_order_payment_v2_imsi", "include_order_complete_v2_imsi", "include_order_edit_delivery_v2_imsi", "include_order_edit_amount_v2_imsi", "include_order_edit_manual_fee_v2_imsi", "include_order_edit_pickup_v2_imsi", "include_order_edit_pickup_delay_dt_v2_imsi", "include_order_edit_shop_memo_v2_imsi", "include_order_edit_kidari_delivery_delay_dt_v2", "include_order_setting_v2"},
                new int[] {62, 63, 64, 65, 66, 67, 68, 69, 70, 71},
                new int[] {kr.co.galvazo.app.delivery.R.layout.include_order_payment_v2_imsi,
                        kr.co.galvazo.app.delivery.R.layout.include_order_complete_v2_imsi,
                        kr.co.galvazo.app.delivery.R.layout.include_order_edit_delivery_v2_imsi,
                        kr.co.galvazo.app.delivery.R.layout.include_order_edit_amount_v2_imsi,
                        kr.co.galvazo.app.delivery.R.layout.include_order_edit_manual_fee_v2_imsi,
                        kr.co.galvazo.app.delivery.R.layout.include_order_edit_pickup_v2_imsi,
                        kr.co.galvazo.app.delivery.R.layout.include_order_edit_pickup_delay_dt_v2_imsi,
                        kr.co.galvazo.app.delivery.R.layout.include_order_edit_shop_memo_v2_imsi,
                        kr.co.galvazo.app.delivery.R.layout.include_order_edit_kidari_delivery_delay_dt_v2,
                        kr.co.galvazo.app.delivery.R.layout.include_order_setting_v2});
        // Each put pairs an R.id with the bindings index the constructor reads back. A view found
        // this way is matched by id, not by tag, which is why the constructor never clears its
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // The order of entries does not matter. layout_top_button is listed first yet goes to slot
        // 85, and the constructor reads bindings[85] for layoutTopButton.
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.layout_top_button, 85);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.header_order_no, 74);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.text_order_no, 75);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.header_delivery_no, 76);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.text_delivery_no, 77);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.text_shop_code, 78);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.layout_manual_recovery, 80);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.layout_company, 81);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.layout_company_tel, 82);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.header_company_tel, 83);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.text_company_tel, 84);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.layout_middle_button, 95);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.layout_order_info, 96);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.layout_delivery, 86);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.header_delivery, 87);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.layout_group_delivery_name, 88);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.header_delivery_name, 89);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.header_delivery_tel, 90);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.layout_delivery_sms_tel, 91);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.layout_group_delivery_request_dt, 92);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.header_delivery_request_dt, 93);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.header_delivery_address, 94);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.header_amount, 97);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.layout_customer_memo, 98);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.layout_card, 99);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.list_card, 100);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.layout_pickup, 101);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.header_pickup, 102);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.layout_group_shop_name, 103);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.header_shop_name, 104);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.header_shop_tel, 105);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.layout_group_shop_cell, 106);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.header_shop_cell, 107);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.layout_shop_memo, 108);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.header_shop_memo, 109);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.layout_shop_staff_memo, 110);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.header_shop_staff_memo, 111);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.header_pickup_request_dt, 112);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.header_shop_address, 113);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.layout_item, 114);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.list_item, 115);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.layout_service, 73);
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.view_default, 79);
        // appbar_bottom takes the lowest id slot, 72, which the constructor reads first as
        // appbarBottom.
        sViewsWithIds.put(kr.co.galvazo.app.delivery.R.id.appbar_bottom, 72);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout appbarBottom;
    /**
     * Buttons come from the tagged slots 1 to 61. buttonAccept sits in slot 4 and is one of the
     * forty buttons that executeBindings wires to the fragment's onClickView.
     */
    @NonNull
    public final android.widget.Button buttonAccept;
    @NonNull
    public final android.widget.Button buttonAcceptCancel;
    @NonNull
    public final android.widget.Button buttonAcceptMiddle;
    @NonNull
    public final android.widget.ImageButton buttonAmountEdit;
    @NonNull
    public final android.widget.Button buttonAssignCancel;
    @NonNull
    public final android.widget.Button buttonBeforeCook;
    @NonNull
    public final android.widget.Button buttonBeforeCookMiddle;
    @NonNull
    public final android.widget.Button buttonBeforePickup;
    @NonNull
    public final android.widget.Button buttonBeforePickupMiddle;
    @NonNull
    public final android.widget.ImageButton buttonCompanyTel;
    @NonNull
    public final android.widget.Button buttonComplete;
    @NonNull
    public final android.widget.ImageButton buttonDeliveryEdit;
    @NonNull
    public final android.widget.ImageButton buttonDeliveryMap;
    @NonNull
    public final android.widget.ImageButton buttonDeliveryNavi;
    @NonNull
    public final android.widget.ImageButton buttonDeliverySms;
    @NonNull
    public final android.widget.ImageButton buttonDeliveryTel;
    @NonNull
    public final android.widget.Button buttonManualRecovery;
    @NonNull
    public final android.widget.ImageButton buttonManualfeeEdit;
    @NonNull
    public final android.widget.ImageButton buttonOrderDelayEditBaeminRider;
    @NonNull
    public final android.widget.Button buttonPayment;
    @NonNull
    public final android.widget.ImageButton buttonPaymentCancel;
    @NonNull
    public final android.widget.Button buttonPickup;
    @NonNull
    public final android.widget.Button buttonPickupCancel;
    @NonNull
    public final android.widget.ImageButton buttonPickupDelayDt;
    @NonNull
    public final android.widget.ImageButton buttonPickupDepositMove;
    @NonNull
    public final android.widget.ImageButton buttonPickupEdit;
    @NonNull
    public final android.widget.Button buttonPickupMiddle;
    @NonNull
    public final android.widget.ImageButton buttonShopCell;
    @NonNull
    public final android.widget.ImageButton buttonShopCode;
    @NonNull
    public final android.widget.ImageButton buttonShopMap;
    @NonNull
    public final android.widget.ImageButton buttonShopMemo;
    @NonNull
    public final android.widget.ImageButton buttonShopMessage;
    @NonNull
    public final android.widget.ImageButton buttonShopNavi;
    @NonNull
    public final android.widget.ImageButton buttonShopTel;
    @NonNull
    public final android.widget.Button buttonTopDeliveryMap;
    @NonNull
    public final android.widget.Button buttonTopDeliverySms;
    @NonNull
    public final android.widget.Button buttonTopDeliveryTel;
    @NonNull
    public final android.widget.Button buttonTopShopMap;
    @NonNull
    public final android.widget.Button buttonTopShopMessage;
    @NonNull
    public final android.widget.Button buttonTopShopTel;
    /**
     * Header TextViews are found by id only. This class never writes text to them, so they keep
     * what the layout gives them.
     */
    @NonNull
    public final android.widget.TextView headerAmount;
    @NonNull
    public final android.widget.TextView headerCompanyTel;
    @NonNull
    public final android.widget.TextView headerDelivery;
    @NonNull
    public final android.widget.TextView headerDeliveryAddress;
    @NonNull
    public final android.widget.TextView headerDeliveryName;
    @NonNull
    public final android.widget.TextView headerDeliveryNo;
    @NonNull
    public final android.widget.TextView headerDeliveryRequestDt;
    @NonNull
    public final android.widget.TextView headerDeliveryTel;
    @NonNull
    public final android.widget.TextView headerOrderNo;
    @NonNull
    public final android.widget.TextView headerPickup;
    @NonNull
    public final android.widget.TextView headerPickupRequestDt;
    @NonNull
    public final android.widget.TextView headerShopAddress;
    @NonNull
    public final android.widget.TextView headerShopCell;
    @NonNull
    public final android.widget.TextView headerShopMemo;
    @NonNull
    public final android.widget.TextView headerShopName;
    @NonNull
    public final android.widget.TextView headerShopStaffMemo;
    @NonNull
    public final android.widget.TextView headerShopTel;
    @NonNull
    public final android.widget.RelativeLayout layoutCard;
    @NonNull
    public final android.widget.RelativeLayout layoutCompany;
    @NonNull
    public final android.widget.RelativeLayout layoutCompanyTel;
    /**
     * Unlike the plain view fields, this holds a child binding object for an include. Its inner
     * views belong to that child, and the constructor links it with setContainedBinding.
     */
    @NonNull
    public final IncludeOrderCompleteV2ImsiBinding layoutComplete;
    @NonNull
    public final android.widget.RelativeLayout layoutContent;
    @NonNull
    public final android.widget.LinearLayout layoutCustomerMemo;
    @NonNull
    public final android.widget.RelativeLayout layoutDelivery;
    @NonNull
    public final android.widget.LinearLayout layoutDeliverySmsTel;
    @NonNull
    public final IncludeOrderEditAmountV2ImsiBinding layoutEditAmount;
    @NonNull
    public final IncludeOrderEditDeliveryV2ImsiBinding layoutEditDelivery;
    @NonNull
    public final IncludeOrderEditKidariDeliveryDelayDtV2Binding layoutEditKidariDeliveryDelayDt;
    @NonNull
    public final IncludeOrderEditManualFeeV2ImsiBinding layoutEditManualFee;
    @NonNull
    public final IncludeOrderEditPickupV2ImsiBinding layoutEditPickup;
    @NonNull
    public final IncludeOrderEditPickupDelayDtV2ImsiBinding layoutEditPickupDelayDt;
    @NonNull
    public final IncludeOrderEditShopMemoV2ImsiBinding layoutEditShopMemo;
    @NonNull
    public final android.widget.RelativeLayout layoutGroupDeliveryName;
    @NonNull
    public final android.widget.LinearLayout layoutGroupDeliveryRequestDt;
    @NonNull
    public final android.widget.RelativeLayout layoutGroupShopCell;
    @NonNull
    public final android.widget.RelativeLayout layoutGroupShopName;
    @NonNull
    public final android.widget.RelativeLayout layoutItem;
    @NonNull
    public final android.widget.LinearLayout layoutManualRecovery;
    @NonNull
    public final android.widget.RelativeLayout layoutMiddleButton;
    @NonNull
    public final android.widget.RelativeLayout layoutOrderInfo;
    @NonNull
    public final IncludeOrderSettingV2Binding layoutOrderSetting;
    @NonNull
    public final IncludeOrderPaymentV2ImsiBinding layoutPayment;
    @NonNull
    public final android.widget.RelativeLayout layoutPickup;
    @NonNull
    public final android.widget.RelativeLayout layoutService;
    @NonNull
    public final android.widget.LinearLayout layoutShopMemo;
    @NonNull
    public final android.widget.LinearLayout layoutShopStaffMemo;
    @NonNull
    public final android.widget.RelativeLayout layoutTopButton;
    /**
     * Found by id only. Nothing in this class sets an adapter or layout manager on it, or on
     * listItem.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView listCard;
    @NonNull
    public final android.support.v7.widget.RecyclerView listItem;
    /**
     * Text views in slots 20 to 59 get their text from the order, shop or shop-setting sources in
     * executeBindings. textDeliveryNo, textOrderNo, textShopCode and textCompanyTel are id-only
     * slots and are never written here.
     */
    @NonNull
    public final android.widget.TextView textAmount;
    @NonNull
    public final android.widget.TextView textCompanyTel;
    @NonNull
    public final android.widget.TextView textCompletePayment;
    @NonNull
    public final android.widget.TextView textCustomerMemo;
    @NonNull
    public final android.widget.TextView textDeliveryAddress;
    @NonNull
    public final android.widget.TextView textDeliveryCompleteDt;
    @NonNull
    public final android.widget.TextView textDeliveryFee;
    @NonNull
    public final android.widget.TextView textDeliveryName;
    @NonNull
    public final android.widget.TextView textDeliveryNo;
    @NonNull
    public final android.widget.TextView textDeliveryRequestDt;
    @NonNull
    public final android.widget.TextView textDeliveryTel;
    @NonNull
    public final android.widget.TextView textDistance;
    @NonNull
    public final android.widget.TextView textFeeType;
    @NonNull
    public final android.widget.TextView textOrderNo;
    @NonNull
    public final android.widget.TextView textPickupCompleteDt;
    @NonNull
    public final android.widget.TextView textPickupDelayDt;
    @NonNull
    public final android.widget.TextView textRequestPayment;
    @NonNull
    public final android.widget.TextView textShopAddress;
    @NonNull
    public final android.widget.TextView textShopCell;
    @NonNull
    public final android.widget.TextView textShopCode;
    @NonNull
    public final android.widget.TextView textShopMemo;
    @NonNull
    public final android.widget.TextView textShopName;
    @NonNull
    public final android.widget.TextView textShopStaffMemo;
    @NonNull
    public final android.widget.TextView textShopTel;
    @NonNull
    public final android.widget.TextView textStatus;
    @NonNull
    public final android.widget.LinearLayout viewDefault;
    // variables
    @Nullable
    private kr.co.galvazo.app.common.databinding.view.ShopSummaryView mShopSummaryView;
    /**
     * Target of every click listener. While it is null, executeBindings installs null listeners on
     * all buttons and includes, so clicks do nothing.
     */
    @Nullable
    private kr.co.galvazo.app.delivery.fragment.OrderDetailV2Fragment mFragment;
    /**
     * Supplies only staffMemo, which is shown in textShopStaffMemo.
     */
    @Nullable
    private kr.co.galvazo.app.common.databinding.view.ShopSettingView mShopSettingView;
    /**
     * Supplies eighteen of the bound texts. Its shop address and phone come from the pickup
     * fields, while shop name and cell number come from mShopSummaryView.
     */
    @Nullable
    private kr.co.galvazo.app.common.databinding.view.OrderSummaryView mOrderSummaryView;
    // listeners
    private OnClickListenerImpl mFragmentOnClickLayoutEditPickupAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on the first pass that has a non-null fragment and is then
     * reused. Later passes only change the fragment it points to through setValue.
     */
    private OnClickListenerImpl1 mFragmentOnClickLayoutEditPickupDelayDtAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mFragmentOnClickLayoutEditDeliveryAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mFragmentOnClickLayoutCompleteAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mFragmentOnClickLayoutEditAmountAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mFragmentOnClickLayoutPaymentAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mFragmentOnClickLayoutEditManualFeeAndroidViewViewOnClickListener;
    /**
     * One object shared by forty buttons. The fragment's onClickView can only tell them apart by
     * the view it receives.
     */
    private OnClickListenerImpl7 mFragmentOnClickViewAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mFragmentOnClickLayoutEditShopMemoAndroidViewViewOnClickListener;
    /**
     * The Stting spelling has to match the fragment method this listener calls,
     * onClickLayoutOrderStting.
     */
    private OnClickListenerImpl9 mFragmentOnClickLayoutOrderSttingAndroidViewViewOnClickListener;
    private OnClickListenerImpl10 mFragmentOnClickLayoutEditKidariDeliveryDelayDtAndroidViewViewOnClickListener;

    /**
     * Expects the root of an inflated fragment_order_detail_v2 layout; bind checks the root tag
     * before calling this constructor.
     */
    public FragmentOrderDetailV2Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the number of local observable slots, one per include. It matches the cases 0
        // to 9 in onFieldChange and the low ten bits of the flag mapping.
        super(bindingComponent, root, 10);
        // mapBindings walks the view tree once and returns an array indexed by slot. Tagged views
        // go in by their tag number, id-only views through sViewsWithIds, and includes become
        // child bindings through sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 116, sIncludes, sViewsWithIds);
        this.appbarBottom = (android.widget.LinearLayout) bindings[72];
        this.buttonAccept = (android.widget.Button) bindings[4];
        // Clearing the tag after lookup removes the marker that was used to find the view. Every
        // tagged slot from 0 to 61 gets this call; id-only slots do not.
        this.buttonAccept.setTag(null);
        this.buttonAcceptCancel = (android.widget.Button) bindings[2];
        this.buttonAcceptCancel.setTag(null);
        this.buttonAcceptMiddle = (android.widget.Button) bindings[30];
        this.buttonAcceptMiddle.setTag(null);
        this.buttonAmountEdit = (android.widget.ImageButton) bindings[37];
        this.buttonAmountEdit.setTag(null);
        this.buttonAssignCancel = (android.widget.Button) bindings[1];
        this.buttonAssignCancel.setTag(null);
        this.buttonBeforeCook = (android.widget.Button) bindings[5];
        this.buttonBeforeCook.setTag(null);
        this.buttonBeforeCookMiddle = (android.widget.Button) bindings[31];
        this.buttonBeforeCookMiddle.setTag(null);
        this.buttonBeforePickup = (android.widget.Button) bindings[6];
        this.buttonBeforePickup.setTag(null);
        this.buttonBeforePickupMiddle = (android.widget.Button) bindings[32];
        this.buttonBeforePickupMiddle.setTag(null);
        this.buttonCompanyTel = (android.widget.ImageButton) bindings[12];
        this.buttonCompanyTel.setTag(null);
        this.buttonComplete = (android.widget.Button) bindings[9];
        this.buttonComplete.setTag(null);
        this.buttonDeliveryEdit = (android.widget.ImageButton) bindings[19];
        this.buttonDeliveryEdit.setTag(null);
        this.buttonDeliveryMap = (android.widget.ImageButton) bindings[28];
        this.buttonDeliveryMap.setTag(null);
        this.buttonDeliveryNavi = (android.widget.ImageButton) bindings[29];
        this.buttonDeliveryNavi.setTag(null);
        this.buttonDeliverySms = (android.widget.ImageButton) bindings[21];
        this.buttonDeliverySms.setTag(null);
        this.buttonDeliveryTel = (android.widget.ImageButton) bindings[22];
        this.buttonDeliveryTel.setTag(null);
        this.buttonManualRecovery = (android.widget.Button) bindings[11];
        this.buttonManualRecovery.setTag(null);
        this.buttonManualfeeEdit = (android.widget.ImageButton) bindings[39];
        this.buttonManualfeeEdit.setTag(null);
        this.buttonOrderDelayEditBaeminRider = (android.widget.ImageButton) bindings[26];
        this.buttonOrderDelayEditBaeminRider.setTag(null);
        this.buttonPayment = (android.widget.Button) bindings[8];
        this.buttonPayment.setTag(null);
        this.buttonPaymentCancel = (android.widget.ImageButton) bindings[44];
        this.buttonPaymentCancel.setTag(null);
        this.buttonPickup = (android.widget.Button) bindings[7];
        this.buttonPickup.setTag(null);
        this.buttonPickupCancel = (android.widget.Button) bindings[3];
        this.buttonPickupCancel.setTag(null);
        this.buttonPickupDelayDt = (android.widget.ImageButton) bindings[58];
        this.buttonPickupDelayDt.setTag(null);
        this.buttonPickupDepositMove = (android.widget.ImageButton) bindings[46];
        this.buttonPickupDepositMove.setTag(null);
        this.buttonPickupEdit = (android.widget.ImageButton) bindings[45];
        this.buttonPickupEdit.setTag(null);
        this.buttonPickupMiddle = (android.widget.Button) bindings[33];
        this.buttonPickupMiddle.setTag(null);
        this.buttonShopCell = (android.widget.ImageButton) bindings[51];
        this.buttonShopCell.setTag(null);
        this.buttonShopCode = (android.widget.ImageButton) bindings[10];
        this.buttonShopCode.setTag(null);
        this.buttonShopMap = (android.widget.ImageButton) bindings[60];
        this.buttonShopMap.setTag(null);
        this.buttonShopMemo = (android.widget.ImageButton) bindings[54];
        this.buttonShopMemo.setTag(null);
        this.buttonShopMessage = (android.widget.ImageButton) bindings[47];
        this.buttonShopMessage.setTag(null);
        this.buttonShopNavi = (android.widget.ImageButton) bindings[61];
        this.buttonShopNavi.setTag(null);
        this.buttonShopTel = (android.widget.ImageButton) bindings[49];
        this.buttonShopTel.setTag(null);
        this.buttonTopDeliveryMap = (android.widget.Button) bindings[18];
        this.buttonTopDeliveryMap.setTag(null);
        this.buttonTopDeliverySms = (android.widget.Button) bindings[15];
        this.buttonTopDeliverySms.setTag(null);
        this.buttonTopDeliveryTel = (android.widget.Button) bindings[16];
        this.buttonTopDeliveryTel.setTag(null);
        this.buttonTopShopMap = (android.widget.Button) bindings[17];
        this.buttonTopShopMap.setTag(null);
        this.buttonTopShopMessage = (android.widget.Button) bindings[13];
        this.buttonTopShopMessage.setTag(null);
        this.buttonTopShopTel = (android.widget.Button) bindings[14];
        this.buttonTopShopTel.setTag(null);
        this.headerAmount = (android.widget.TextView) bindings[97];
        this.headerCompanyTel = (android.widget.TextView) bindings[83];
        this.headerDelivery = (android.widget.TextView) bindings[87];
        this.headerDeliveryAddress = (android.widget.TextView) bindings[94];
        this.headerDeliveryName = (android.widget.TextView) bindings[89];
        this.headerDeliveryNo = (android.widget.TextView) bindings[76];
        this.headerDeliveryRequestDt = (android.widget.TextView) bindings[93];
        this.headerDeliveryTel = (android.widget.TextView) bindings[90];
        this.headerOrderNo = (android.widget.TextView) bindings[74];
        this.headerPickup = (android.widget.TextView) bindings[102];
        this.headerPickupRequestDt = (android.widget.TextView) bindings[112];
        this.headerShopAddress = (android.widget.TextView) bindings[113];
        this.headerShopCell = (android.widget.TextView) bindings[107];
        this.headerShopMemo = (android.widget.TextView) bindings[109];
        this.headerShopName = (android.widget.TextView) bindings[104];
        this.headerShopStaffMemo = (android.widget.TextView) bindings[111];
        this.headerShopTel = (android.widget.TextView) bindings[105];
        this.layoutCard = (android.widget.RelativeLayout) bindings[99];
        this.layoutCompany = (android.widget.RelativeLayout) bindings[81];
        this.layoutCompanyTel = (android.widget.RelativeLayout) bindings[82];
        // setContainedBinding makes this binding the container of the child. Each of the ten
        // includes gets this call right after its cast.
        this.layoutComplete = (IncludeOrderCompleteV2ImsiBinding) bindings[63];
        setContainedBinding(this.layoutComplete);
        // Slot 0 is the top tagged view, the one inside which sIncludes places all ten includes.
        this.layoutContent = (android.widget.RelativeLayout) bindings[0];
        this.layoutContent.setTag(null);
        this.layoutCustomerMemo = (android.widget.LinearLayout) bindings[98];
        this.layoutDelivery = (android.widget.RelativeLayout) bindings[86];
        this.layoutDeliverySmsTel = (android.widget.LinearLayout) bindings[91];
        this.layoutEditAmount = (IncludeOrderEditAmountV2ImsiBinding) bindings[65];
        setContainedBinding(this.layoutEditAmount);
        this.layoutEditDelivery = (IncludeOrderEditDeliveryV2ImsiBinding) bindings[64];
        setContainedBinding(this.layoutEditDelivery);
        this.layoutEditKidariDeliveryDelayDt = (IncludeOrderEditKidariDeliveryDelayDtV2Binding) bindings[70];
        setContainedBinding(this.layoutEditKidariDeliveryDelayDt);
        this.layoutEditManualFee = (IncludeOrderEditManualFeeV2ImsiBinding) bindings[66];
        setContainedBinding(this.layoutEditManualFee);
        this.layoutEditPickup = (IncludeOrderEditPickupV2ImsiBinding) bindings[67];
        setContainedBinding(this.layoutEditPickup);
        this.layoutEditPickupDelayDt = (IncludeOrderEditPickupDelayDtV2ImsiBinding) bindings[68];
        setContainedBinding(this.layoutEditPickupDelayDt);
        this.layoutEditShopMemo = (IncludeOrderEditShopMemoV2ImsiBinding) bindings[69];
        setContainedBinding(this.layoutEditShopMemo);
        this.layoutGroupDeliveryName = (android.widget.RelativeLayout) bindings[88];
        this.layoutGroupDeliveryRequestDt = (android.widget.LinearLayout) bindings[92];
        this.layoutGroupShopCell = (android.widget.RelativeLayout) bindings[106];
        this.layoutGroupShopName = (android.widget.RelativeLayout) bindings[103];
        this.layoutItem = (android.widget.RelativeLayout) bindings[114];
        this.layoutManualRecovery = (android.widget.LinearLayout) bindings[80];
        this.layoutMiddleButton = (android.widget.RelativeLayout) bindings[95];
        this.layoutOrderInfo = (android.widget.RelativeLayout) bindings[96];
        this.layoutOrderSetting = (IncludeOrderSettingV2Binding) bindings[71];
        setContainedBinding(this.layoutOrderSetting);
        this.layoutPayment = (IncludeOrderPaymentV2ImsiBinding) bindings[62];
        setContainedBinding(this.layoutPayment);
        this.layoutPickup = (android.widget.RelativeLayout) bindings[101];
        this.layoutService = (android.widget.RelativeLayout) bindings[73];
        this.layoutShopMemo = (android.widget.LinearLayout) bindings[108];
        this.layoutShopStaffMemo = (android.widget.LinearLayout) bindings[110];
        this.layoutTopButton = (android.widget.RelativeLayout) bindings[85];
        this.listCard = (android.support.v7.widget.RecyclerView) bindings[100];
        this.listItem = (android.support.v7.widget.RecyclerView) bindings[115];
        this.textAmount = (android.widget.TextView) bindings[36];
        this.textAmount.setTag(null);
        this.textCompanyTel = (android.widget.TextView) bindings[84];
        this.textCompletePayment = (android.widget.TextView) bindings[42];
        this.textCompletePayment.setTag(null);
        this.textCustomerMemo = (android.widget.TextView) bindings[43];
        this.textCustomerMemo.setTag(null);
        this.textDeliveryAddress = (android.widget.TextView) bindings[27];
        this.textDeliveryAddress.setTag(null);
        this.textDeliveryCompleteDt = (android.widget.TextView) bindings[25];
        this.textDeliveryCompleteDt.setTag(null);
        this.textDeliveryFee = (android.widget.TextView) bindings[38];
        this.textDeliveryFee.setTag(null);
        this.textDeliveryName = (android.widget.TextView) bindings[20];
        this.textDeliveryName.setTag(null);
        this.textDeliveryNo = (android.widget.TextView) bindings[77];
        this.textDeliveryRequestDt = (android.widget.TextView) bindings[24];
        this.textDeliveryRequestDt.setTag(null);
        this.textDeliveryTel = (android.widget.TextView) bindings[23];
        this.textDeliveryTel.setTag(null);
        this.textDistance = (android.widget.TextView) bindings[40];
        this.textDistance.setTag(null);
        this.textFeeType = (android.widget.TextView) bindings[35];
        this.textFeeType.setTag(null);
        this.textOrderNo = (android.widget.TextView) bindings[75];
        this.textPickupCompleteDt = (android.widget.TextView) bindings[57];
        this.textPickupCompleteDt.setTag(null);
        this.textPickupDelayDt = (android.widget.TextView) bindings[56];
        this.textPickupDelayDt.setTag(null);
        this.textRequestPayment = (android.widget.TextView) bindings[41];
        this.textRequestPayment.setTag(null);
        this.textShopAddress = (android.widget.TextView) bindings[59];
        this.textShopAddress.setTag(null);
        this.textShopCell = (android.widget.TextView) bindings[52];
        this.textShopCell.setTag(null);
        this.textShopCode = (android.widget.TextView) bindings[78];
        this.textShopMemo = (android.widget.TextView) bindings[53];
        this.textShopMemo.setTag(null);
        this.textShopName = (android.widget.TextView) bindings[48];
        this.textShopName.setTag(null);
        this.textShopStaffMemo = (android.widget.TextView) bindings[55];
        this.textShopStaffMemo.setTag(null);
        this.textShopTel = (android.widget.TextView) bindings[50];
        this.textShopTel.setTag(null);
        this.textStatus = (android.widget.TextView) bindings[34];
        this.textStatus.setTag(null);
        this.viewDefault = (android.widget.LinearLayout) bindings[79];
        // Stores this binding as the root view's tag, which is how DataBindingUtil can find the
        // binding again from the view.
        setRootTag(root);
        // The mDirtyFlags field starts with every bit set. invalidateAll replaces that with only
        // the invalidate-all bit 0x4000 and schedules the first pass, so every bound view is
        // filled before any setter is called.
        invalidateAll();
    }

    /**
     * Forces a full refresh of this binding and every include. Nothing is drawn until the
     * scheduled pass runs executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are replaced by 0x4000. That value
                // is part of every mask in executeBindings (0x4400, 0x4800, 0x5000, 0x6000), so
                // one pass re-reads all four sources.
                mDirtyFlags = 0x4000L;
        }
        // Each include is invalidated as well, so its own views are rebuilt when executeBindingsOn
        // reaches it at the end of the parent pass.
        layoutPayment.invalidateAll();
        layoutComplete.invalidateAll();
        layoutEditDelivery.invalidateAll();
        layoutEditAmount.invalidateAll();
        layoutEditManualFee.invalidateAll();
        layoutEditPickup.invalidateAll();
        layoutEditPickupDelayDt.invalidateAll();
        layoutEditShopMemo.invalidateAll();
        layoutEditKidariDeliveryDelayDt.invalidateAll();
        layoutOrderSetting.invalidateAll();
        // A single rebind request follows all ten child invalidations. requestRebind only
        // schedules the pass; it does not run it here.
        requestRebind();
    }

    /**
     * True when this binding or any include still has work waiting. Callers use it to decide
     * whether a pass is needed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag word is read under the same lock that the setters use, so a bit just set by
            // another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Includes are checked in order and the first one with work ends the search. Ten false
        // answers give false.
        if (layoutPayment.hasPendingBindings()) {
            return true;
        }
        if (layoutComplete.hasPendingBindings()) {
            return true;
        }
        if (layoutEditDelivery.hasPendingBindings()) {
            return true;
        }
        if (layoutEditAmount.hasPendingBindings()) {
            return true;
        }
        if (layoutEditManualFee.hasPendingBindings()) {
            return true;
        }
        if (layoutEditPickup.hasPendingBindings()) {
            return true;
        }
        if (layoutEditPickupDelayDt.hasPendingBindings()) {
            return true;
        }
        if (layoutEditShopMemo.hasPendingBindings()) {
            return true;
        }
        if (layoutEditKidariDeliveryDelayDt.hasPendingBindings()) {
            return true;
        }
        if (layoutOrderSetting.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Entry point for callers that know only the variable id. The ids match those each setter
     * passes to notifyPropertyChanged, for example 4 for the fragment and 8 for the order summary.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 10 :
                // The cast throws ClassCastException if an object of another type is passed under
                // a known id. Null passes the cast and clears the variable.
                setShopSummaryView((kr.co.galvazo.app.common.databinding.view.ShopSummaryView) variable);
                break;
            case 4 :
                setFragment((kr.co.galvazo.app.delivery.fragment.OrderDetailV2Fragment) variable);
                break;
            case 9 :
                setShopSettingView((kr.co.galvazo.app.common.databinding.view.ShopSettingView) variable);
                break;
            case 8 :
                setOrderSummaryView((kr.co.galvazo.app.common.databinding.view.OrderSummaryView) variable);
                break;
            // An unknown id changes no state and returns false, so the caller can tell this layout
            // has no such variable.
            default:
                variableSet = false;
            break;
        }
        return variableSet;
    }

    /**
     * Null is accepted; the next pass then blanks textShopName and textShopCell.
     */
    public void setShopSummaryView(@Nullable kr.co.galvazo.app.common.databinding.view.ShopSummaryView ShopSummaryView) {
        this.mShopSummaryView = ShopSummaryView;
        synchronized(this) {
            // Bit 0x400 makes executeBindings re-read name and cellNo. A lone call leaves
            // dirtyFlags at 0x400, which matches 0x4400 but none of 0x4800, 0x5000 or 0x6000, so
            // only those two texts are rewritten.
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that variable 10 changed. The value is already stored by
        // the time they hear it.
        notifyPropertyChanged(10);
        // requestRebind batches the work: several setters called in a row lead to one pass that
        // sees all their bits together.
        super.requestRebind();
    }
    @Nullable
    public kr.co.galvazo.app.common.databinding.view.ShopSummaryView getShopSummaryView() {
        return mShopSummaryView;
    }
    /**
     * Changing the fragment points every cached listener at the new one on the next pass. Passing
     * null detaches all click listeners instead.
     */
    public void setFragment(@Nullable kr.co.galvazo.app.delivery.fragment.OrderDetailV2Fragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x800 selects the listener block in executeBindings. For example, 0x800 & 0x4800 is
            // not zero, while 0x800 & 0x6000 is zero, so texts stay as they are.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public kr.co.galvazo.app.delivery.fragment.OrderDetailV2Fragment getFragment() {
        return mFragment;
    }
    /**
     * Only staffMemo is read from this object. Null blanks textShopStaffMemo on the next pass.
     */
    public void setShopSettingView(@Nullable kr.co.galvazo.app.common.databinding.view.ShopSettingView ShopSettingView) {
        this.mShopSettingView = ShopSettingView;
        synchronized(this) {
            // 0x1000 matches the mask 0x5000 and no other mask.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public kr.co.galvazo.app.common.databinding.view.ShopSettingView getShopSettingView() {
        return mShopSettingView;
    }
    /**
     * Null blanks all eighteen order texts on the next pass.
     */
    public void setOrderSummaryView(@Nullable kr.co.galvazo.app.common.databinding.view.OrderSummaryView OrderSummaryView) {
        this.mOrderSummaryView = OrderSummaryView;
        synchronized(this) {
            // 0x2000 matches the mask 0x6000, which drives both the eighteen getter calls and the
            // eighteen setText calls.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public kr.co.galvazo.app.common.databinding.view.OrderSummaryView getOrderSummaryView() {
        return mOrderSummaryView;
    }

    /**
     * Called by the base class when an observed child changes. localFieldId is the slot of one of
     * the ten includes and fieldId is the property that changed; returning true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the low flag bits: slot 0 is layoutEditPickupDelayDt with bit 0x1, and slot
        // 9 is layoutPayment with bit 0x200, as in the flag mapping.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEditPickupDelayDt((IncludeOrderEditPickupDelayDtV2ImsiBinding) object, fieldId);
            case 1 :
                return onChangeLayoutEditPickup((IncludeOrderEditPickupV2ImsiBinding) object, fieldId);
            case 2 :
                return onChangeLayoutEditAmount((IncludeOrderEditAmountV2ImsiBinding) object, fieldId);
            case 3 :
                return onChangeLayoutEditShopMemo((IncludeOrderEditShopMemoV2ImsiBinding) object, fieldId);
            case 4 :
                return onChangeLayoutComplete((IncludeOrderCompleteV2ImsiBinding) object, fieldId);
            case 5 :
                return onChangeLayoutOrderSetting((IncludeOrderSettingV2Binding) object, fieldId);
            case 6 :
                return onChangeLayoutEditDelivery((IncludeOrderEditDeliveryV2ImsiBinding) object, fieldId);
            case 7 :
                return onChangeLayoutEditKidariDeliveryDelayDt((IncludeOrderEditKidariDeliveryDelayDtV2Binding) object, fieldId);
            case 8 :
                return onChangeLayoutEditManualFee((IncludeOrderEditManualFeeV2ImsiBinding) object, fieldId);
            case 9 :
                return onChangeLayoutPayment((IncludeOrderPaymentV2ImsiBinding) object, fieldId);
        }
        // Any slot outside 0 to 9 is ignored and reported as not handled.
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole child, is handled. Any other property id returns false
     * and leaves the flags unchanged.
     */
    private boolean onChangeLayoutEditPickupDelayDt(IncludeOrderEditPickupDelayDtV2ImsiBinding LayoutEditPickupDelayDt, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // Sets bit 0x1 under the lock; returning true then reports the change as
                    // relevant.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Same rule for slot 1, which sets bit 0x2.
     */
    private boolean onChangeLayoutEditPickup(IncludeOrderEditPickupV2ImsiBinding LayoutEditPickup, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeLayoutEditAmount(IncludeOrderEditAmountV2ImsiBinding LayoutEditAmount, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeLayoutEditShopMemo(IncludeOrderEditShopMemoV2ImsiBinding LayoutEditShopMemo, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeLayoutComplete(IncludeOrderCompleteV2ImsiBinding LayoutComplete, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    /**
     * Slot 5, layoutOrderSetting, sets bit 0x20.
     */
    private boolean onChangeLayoutOrderSetting(IncludeOrderSettingV2Binding LayoutOrderSetting, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeLayoutEditDelivery(IncludeOrderEditDeliveryV2ImsiBinding LayoutEditDelivery, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeLayoutEditKidariDeliveryDelayDt(IncludeOrderEditKidariDeliveryDelayDtV2Binding LayoutEditKidariDeliveryDelayDt, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeLayoutEditManualFee(IncludeOrderEditManualFeeV2ImsiBinding LayoutEditManualFee, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }
    /**
     * Slot 9, the last slot, sets bit 0x200.
     */
    private boolean onChangeLayoutPayment(IncludeOrderPaymentV2ImsiBinding LayoutPayment, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }

    /**
     * Runs one rebinding pass. Each of four blocks first reads one source when its bit or the
     * invalidate-all bit is set, then writes the matching views; the includes run last.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags in one locked step keeps any bit a setter sets during
            // this pass for the next pass, instead of clearing it here.
            mDirtyFlags = 0;
        }
        // Each source field is read once into a local, so the whole pass works with one value even
        // if a setter runs in the middle.
        kr.co.galvazo.app.common.databinding.view.ShopSummaryView shopSummaryView = mShopSummaryView;
        // Every value starts as null. A skipped block, or a null source, leaves it null, which
        // later clears the text or removes the listener.
        android.view.View.OnClickListener fragmentOnClickLayoutEditPickupAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnClickLayoutEditPickupDelayDtAndroidViewViewOnClickListener = null;
        java.lang.CharSequence orderSummaryViewPickupShortAddress = null;
        java.lang.CharSequence orderSummaryViewCompletePaymentCodes = null;
        android.view.View.OnClickListener fragmentOnClickLayoutEditDeliveryAndroidViewViewOnClickListener = null;
        java.lang.String orderSummaryViewDeliveryName = null;
        kr.co.galvazo.app.delivery.fragment.OrderDetailV2Fragment fragment = mFragment;
        java.lang.String shopSummaryViewName = null;
        java.lang.CharSequence orderSummaryViewProcessStatusCode = null;
        java.lang.String orderSummaryViewDeliveryFee = null;
        kr.co.galvazo.app.common.databinding.view.ShopSettingView shopSettingView = mShopSettingView;
        java.lang.String orderSummaryViewDeliveryCompleteDt = null;
        java.lang.CharSequence orderSummaryViewRequestPaymentCodes = null;
        android.view.View.OnClickListener fragmentOnClickLayoutCompleteAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnClickLayoutEditAmountAndroidViewViewOnClickListener = null;
        java.lang.String orderSummaryViewCustomerMemo = null;
        java.lang.String orderSummaryViewDeliveryTelNo = null;
        kr.co.galvazo.app.common.databinding.view.OrderSummaryView orderSummaryView = mOrderSummaryView;
        java.lang.String orderSummaryViewDistance = null;
        android.view.View.OnClickListener fragmentOnClickLayoutPaymentAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnClickLayoutEditManualFeeAndroidViewViewOnClickListener = null;
        java.lang.String orderSummaryViewPickupDelayDt = null;
        java.lang.String orderSummaryViewPickupCompleteDt = null;
        java.lang.String shopSummaryViewCellNo = null;
        java.lang.String orderSummaryViewAmount = null;
        android.view.View.OnClickListener fragmentOnClickViewAndroidViewViewOnClickListener = null;
        java.lang.String orderSummaryViewPickupTelNo = null;
        android.view.View.OnClickListener fragmentOnClickLayoutEditShopMemoAndroidViewViewOnClickListener = null;
        java.lang.CharSequence orderSummaryViewDeliveryShortAddress = null;
        java.lang.String shopSettingViewStaffMemo = null;
        java.lang.String orderSummaryViewDeliveryRequestDt = null;
        android.view.View.OnClickListener fragmentOnClickLayoutEditKidariDeliveryDelayDtAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnClickLayoutOrderSttingAndroidViewViewOnClickListener = null;
        java.lang.CharSequence orderSummaryViewFeeTypeCode = null;
        java.lang.String orderSummaryViewShopMemo = null;

        // 0x4400 is the shopSummaryView bit 0x400 plus the invalidate-all bit 0x4000.
        if ((dirtyFlags & 0x4400L) != 0) {



                // A null shop summary leaves name and cellNo null.
                if (shopSummaryView != null) {
                    // read shopSummaryView.name
                    shopSummaryViewName = shopSummaryView.getName();
                    // read shopSummaryView.cellNo
                    shopSummaryViewCellNo = shopSummaryView.getCellNo();
                }
        }
        // 0x4800 is the fragment bit 0x800 plus 0x4000.
        if ((dirtyFlags & 0x4800L) != 0) {



                // With a null fragment, all eleven listener locals stay null and the write block
                // below detaches every click listener.
                if (fragment != null) {
                    // read fragment::onClickLayoutEditPickup
                    android.view.View.OnClickListener FragmentOnClickLayoutEditPickupAndroidViewViewOnClickListenerGet = (((mFragmentOnClickLayoutEditPickupAndroidViewViewOnClickListener == null) ? (mFragmentOnClickLayoutEditPickupAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickLayoutEditPickupAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onClickLayoutEditPickupDelayDt
                    android.view.View.OnClickListener FragmentOnClickLayoutEditPickupDelayDtAndroidViewViewOnClickListenerGet = (((mFragmentOnClickLayoutEditPickupDelayDtAndroidViewViewOnClickListener == null) ? (mFragmentOnClickLayoutEditPickupDelayDtAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentOnClickLayoutEditPickupDelayDtAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onClickLayoutEditDelivery
                    android.view.View.OnClickListener FragmentOnClickLayoutEditDeliveryAndroidViewViewOnClickListenerGet = (((mFragmentOnClickLayoutEditDeliveryAndroidViewViewOnClickListener == null) ? (mFragmentOnClickLayoutEditDeliveryAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mFragmentOnClickLayoutEditDeliveryAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onClickLayoutComplete
                    android.view.View.OnClickListener FragmentOnClickLayoutCompleteAndroidViewViewOnClickListenerGet = (((mFragmentOnClickLayoutCompleteAndroidViewViewOnClickListener == null) ? (mFragmentOnClickLayoutCompleteAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mFragmentOnClickLayoutCompleteAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onClickLayoutEditAmount
                    android.view.View.OnClickListener FragmentOnClickLayoutEditAmountAndroidViewViewOnClickListenerGet = (((mFragmentOnClickLayoutEditAmountAndroidViewViewOnClickListener == null) ? (mFragmentOnClickLayoutEditAmountAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mFragmentOnClickLayoutEditAmountAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onClickLayoutPayment
                    android.view.View.OnClickListener FragmentOnClickLayoutPaymentAndroidViewViewOnClickListenerGet = (((mFragmentOnClickLayoutPaymentAndroidViewViewOnClickListener == null) ? (mFragmentOnClickLayoutPaymentAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mFragmentOnClickLayoutPaymentAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onClickLayoutEditManualFee
                    android.view.View.OnClickListener FragmentOnClickLayoutEditManualFeeAndroidViewViewOnClickListenerGet = (((mFragmentOnClickLayoutEditManualFeeAndroidViewViewOnClickListener == null) ? (mFragmentOnClickLayoutEditManualFeeAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mFragmentOnClickLayoutEditManualFeeAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onClickView
                    android.view.View.OnClickListener FragmentOnClickViewAndroidViewViewOnClickListenerGet = (((mFragmentOnClickViewAndroidViewViewOnClickListener == null) ? (mFragmentOnClickViewAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mFragmentOnClickViewAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onClickLayoutEditShopMemo
                    android.view.View.OnClickListener FragmentOnClickLayoutEditShopMemoAndroidViewViewOnClickListenerGet = (((mFragmentOnClickLayoutEditShopMemoAndroidViewViewOnClickListener == null) ? (mFragmentOnClickLayoutEditShopMemoAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mFragmentOnClickLayoutEditShopMemoAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onClickLayoutOrderStting
                    android.view.View.OnClickListener FragmentOnClickLayoutOrderSttingAndroidViewViewOnClickListenerGet = (((mFragmentOnClickLayoutOrderSttingAndroidViewViewOnClickListener == null) ? (mFragmentOnClickLayoutOrderSttingAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mFragmentOnClickLayoutOrderSttingAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onClickLayoutEditKidariDeliveryDelayDt
                    android.view.View.OnClickListener FragmentOnClickLayoutEditKidariDeliveryDelayDtAndroidViewViewOnClickListenerGet = (((mFragmentOnClickLayoutEditKidariDeliveryDelayDtAndroidViewViewOnClickListener == null) ? (mFragmentOnClickLayoutEditKidariDeliveryDelayDtAndroidViewViewOnClickListener = new OnClickListenerImpl10()) : mFragmentOnClickLayoutEditKidariDeliveryDelayDtAndroidViewViewOnClickListener).setValue(fragment));
                    // Because fragment is non-null here, each setValue returned its own object. A
                    // null fragment would have made setValue return null.
                    fragmentOnClickLayoutEditPickupAndroidViewViewOnClickListener = FragmentOnClickLayoutEditPickupAndroidViewViewOnClickListenerGet;
                    fragmentOnClickLayoutEditPickupDelayDtAndroidViewViewOnClickListener = FragmentOnClickLayoutEditPickupDelayDtAndroidViewViewOnClickListenerGet;
                    fragmentOnClickLayoutEditDeliveryAndroidViewViewOnClickListener = FragmentOnClickLayoutEditDeliveryAndroidViewViewOnClickListenerGet;
                    fragmentOnClickLayoutCompleteAndroidViewViewOnClickListener = FragmentOnClickLayoutCompleteAndroidViewViewOnClickListenerGet;
                    fragmentOnClickLayoutEditAmountAndroidViewViewOnClickListener = FragmentOnClickLayoutEditAmountAndroidViewViewOnClickListenerGet;
                    fragmentOnClickLayoutPaymentAndroidViewViewOnClickListener = FragmentOnClickLayoutPaymentAndroidViewViewOnClickListenerGet;
                    fragmentOnClickLayoutEditManualFeeAndroidViewViewOnClickListener = FragmentOnClickLayoutEditManualFeeAndroidViewViewOnClickListenerGet;
                    fragmentOnClickViewAndroidViewViewOnClickListener = FragmentOnClickViewAndroidViewViewOnClickListenerGet;
                    fragmentOnClickLayoutEditShopMemoAndroidViewViewOnClickListener = FragmentOnClickLayoutEditShopMemoAndroidViewViewOnClickListenerGet;
                    fragmentOnClickLayoutOrderSttingAndroidViewViewOnClickListener = FragmentOnClickLayoutOrderSttingAndroidViewViewOnClickListenerGet;
                    fragmentOnClickLayoutEditKidariDeliveryDelayDtAndroidViewViewOnClickListener = FragmentOnClickLayoutEditKidariDeliveryDelayDtAndroidViewViewOnClickListenerGet;
                }
        }
        // 0x5000 is the shopSettingView bit 0x1000 plus 0x4000.
        if ((dirtyFlags & 0x5000L) != 0) {



                if (shopSettingView != null) {
                    // read shopSettingView.staffMemo
                    shopSettingViewStaffMemo = shopSettingView.getStaffMemo();
                }
        }
        // 0x6000 is the orderSummaryView bit 0x2000 plus 0x4000. After only setOrderSummaryView,
        // dirtyFlags is 0x2000, so this block runs while the other three are skipped.
        if ((dirtyFlags & 0x6000L) != 0) {



                // All eighteen getters run whenever this source is dirty, even if only one of its
                // values changed.
                if (orderSummaryView != null) {
                    // read orderSummaryView.pickupShortAddress
                    orderSummaryViewPickupShortAddress = orderSummaryView.getPickupShortAddress();
                    // read orderSummaryView.completePaymentCodes
                    orderSummaryViewCompletePaymentCodes = orderSummaryView.getCompletePaymentCodes();
                    // read orderSummaryView.deliveryName
                    orderSummaryViewDeliveryName = orderSummaryView.getDeliveryName();
                    // read orderSummaryView.processStatusCode
                    orderSummaryViewProcessStatusCode = orderSummaryView.getProcessStatusCode();
                    // read orderSummaryView.deliveryFee
                    orderSummaryViewDeliveryFee = orderSummaryView.getDeliveryFee();
                    // read orderSummaryView.deliveryCompleteDt
                    orderSummaryViewDeliveryCompleteDt = orderSummaryView.getDeliveryCompleteDt();
                    // read orderSummaryView.requestPaymentCodes
                    orderSummaryViewRequestPaymentCodes = orderSummaryView.getRequestPaymentCodes();
                    // read orderSummaryView.customerMemo
                    orderSummaryViewCustomerMemo = orderSummaryView.getCustomerMemo();
                    // read orderSummaryView.deliveryTelNo
                    orderSummaryViewDeliveryTelNo = orderSummaryView.getDeliveryTelNo();
                    // read orderSummaryView.distance
                    orderSummaryViewDistance = orderSummaryView.getDistance();
                    // read orderSummaryView.pickupDelayDt
                    orderSummaryViewPickupDelayDt = orderSummaryView.getPickupDelayDt();
                    // read orderSummaryView.pickupCompleteDt
                    orderSummaryViewPickupCompleteDt = orderSummaryView.getPickupCompleteDt();
                    // read orderSummaryView.amount
                    orderSummaryViewAmount = orderSummaryView.getAmount();
                    // read orderSummaryView.pickupTelNo
                    orderSummaryViewPickupTelNo = orderSummaryView.getPickupTelNo();
                    // read orderSummaryView.deliveryShortAddress
                    orderSummaryViewDeliveryShortAddress = orderSummaryView.getDeliveryShortAddress();
                    // read orderSummaryView.feeTypeCode
                    orderSummaryViewFeeTypeCode = orderSummaryView.getFeeTypeCode();
                    // read orderSummaryView.shopMemo
                    orderSummaryViewShopMemo = orderSummaryView.getShopMemo();
                    // read orderSummaryView.deliveryRequestDt
                    orderSummaryViewDeliveryRequestDt = orderSummaryView.getDeliveryRequestDt();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4800L) != 0) {

            // Uses the same mask as the read block, so listeners are written exactly when they
            // were read. One listener object serves all forty buttons.
            this.buttonAccept.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonAcceptCancel.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonAcceptMiddle.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonAmountEdit.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonAssignCancel.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonBeforeCook.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonBeforeCookMiddle.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonBeforePickup.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonBeforePickupMiddle.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonCompanyTel.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonComplete.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonDeliveryEdit.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonDeliveryMap.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonDeliveryNavi.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonDeliverySms.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonDeliveryTel.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonManualRecovery.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonManualfeeEdit.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonOrderDelayEditBaeminRider.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonPayment.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonPaymentCancel.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonPickup.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonPickupCancel.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonPickupDelayDt.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonPickupDepositMove.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonPickupEdit.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonPickupMiddle.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonShopCell.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonShopCode.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonShopMap.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonShopMemo.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonShopMessage.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonShopNavi.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonShopTel.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonTopDeliveryMap.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonTopDeliverySms.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonTopDeliveryTel.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonTopShopMap.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonTopShopMessage.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonTopShopTel.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            // Each include gets its own listener through its setOnClickView variable, and that
            // listener calls a fragment method for that include rather than onClickView.
            this.layoutComplete.setOnClickView(fragmentOnClickLayoutCompleteAndroidViewViewOnClickListener);
            this.layoutEditAmount.setOnClickView(fragmentOnClickLayoutEditAmountAndroidViewViewOnClickListener);
            this.layoutEditDelivery.setOnClickView(fragmentOnClickLayoutEditDeliveryAndroidViewViewOnClickListener);
            this.layoutEditKidariDeliveryDelayDt.setOnClickView(fragmentOnClickLayoutEditKidariDeliveryDelayDtAndroidViewViewOnClickListener);
            this.layoutEditManualFee.setOnClickView(fragmentOnClickLayoutEditManualFeeAndroidViewViewOnClickListener);
            this.layoutEditPickup.setOnClickView(fragmentOnClickLayoutEditPickupAndroidViewViewOnClickListener);
            this.layoutEditPickupDelayDt.setOnClickView(fragmentOnClickLayoutEditPickupDelayDtAndroidViewViewOnClickListener);
            this.layoutEditShopMemo.setOnClickView(fragmentOnClickLayoutEditShopMemoAndroidViewViewOnClickListener);
            this.layoutOrderSetting.setOnClickView(fragmentOnClickLayoutOrderSttingAndroidViewViewOnClickListener);
            this.layoutPayment.setOnClickView(fragmentOnClickLayoutPaymentAndroidViewViewOnClickListener);
        }
        // Texts are written only when the order summary or invalidate-all bit is set, so a
        // fragment-only change leaves them unchanged.
        if ((dirtyFlags & 0x6000L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text matches the
            // current one. A null value shows an empty field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textAmount, orderSummaryViewAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textCompletePayment, orderSummaryViewCompletePaymentCodes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textCustomerMemo, orderSummaryViewCustomerMemo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textDeliveryAddress, orderSummaryViewDeliveryShortAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textDeliveryCompleteDt, orderSummaryViewDeliveryCompleteDt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textDeliveryFee, orderSummaryViewDeliveryFee);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textDeliveryName, orderSummaryViewDeliveryName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textDeliveryRequestDt, orderSummaryViewDeliveryRequestDt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textDeliveryTel, orderSummaryViewDeliveryTelNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textDistance, orderSummaryViewDistance);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textFeeType, orderSummaryViewFeeTypeCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textPickupCompleteDt, orderSummaryViewPickupCompleteDt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textPickupDelayDt, orderSummaryViewPickupDelayDt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textRequestPayment, orderSummaryViewRequestPaymentCodes);
            // The shop address and shop phone views take the order summary's pickup values, not
            // values from shopSummaryView.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textShopAddress, orderSummaryViewPickupShortAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textShopMemo, orderSummaryViewShopMemo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textShopTel, orderSummaryViewPickupTelNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textStatus, orderSummaryViewProcessStatusCode);
        }
        // Only the shop's cell number and name come from shopSummaryView.
        if ((dirtyFlags & 0x4400L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textShopCell, shopSummaryViewCellNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textShopName, shopSummaryViewName);
        }
        // Staff memo is the only value from the shop setting.
        if ((dirtyFlags & 0x5000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textShopStaffMemo, shopSettingViewStaffMemo);
        }
        // Includes run after the parent has written their onClickView values above, so they apply
        // the new listeners in this same pass.
        executeBindingsOn(layoutPayment);
        executeBindingsOn(layoutComplete);
        executeBindingsOn(layoutEditDelivery);
        executeBindingsOn(layoutEditAmount);
        executeBindingsOn(layoutEditManualFee);
        executeBindingsOn(layoutEditPickup);
        executeBindingsOn(layoutEditPickupDelayDt);
        executeBindingsOn(layoutEditShopMemo);
        executeBindingsOn(layoutEditKidariDeliveryDelayDt);
        executeBindingsOn(layoutOrderSetting);
    }

    /**
     * Uses the default DataBindingComponent.
     */
    @NonNull
    public static FragmentOrderDetailV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderDetailV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_order_detail_v2 and builds this binding. With
        // attachToRoot false, root only supplies layout parameters.
        return DataBindingUtil.<FragmentOrderDetailV2Binding>inflate(inflater, kr.co.galvazo.app.delivery.R.layout.fragment_order_detail_v2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOrderDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderDetailV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout parameters from a container. It then
        // goes through the tag check in bind.
        return bind(inflater.inflate(kr.co.galvazo.app.delivery.R.layout.fragment_order_detail_v2, null, false), bindingComponent);
    }
    /**
     * Binds an existing view using the default DataBindingComponent.
     */
    @NonNull
    public static FragmentOrderDetailV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderDetailV2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag this layout gives its top view. A view from another layout,
        // or one with no tag (equals on null is false), raises a RuntimeException naming the tag
        // it found.
        if (!"layout/fragment_order_detail_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderDetailV2Binding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Installed on layoutEditPickup through setOnClickView. value is the fragment it forwards
         * to and is replaced on each pass.
         */
        private OrderDetailV2Fragment value;
        /**
         * Returning null for a null fragment makes the caller install no listener at all, rather
         * than one that would call through null.
         */
        public OnClickListenerImpl setValue(OrderDetailV2Fragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only attached while value is non-null. The clicked view is passed on unchanged.
            this.value.onClickLayoutEditPickup(arg0); 
        }
    }
    /**
     * Installed on layoutEditPickupDelayDt through setOnClickView.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private OrderDetailV2Fragment value;
        public OnClickListenerImpl1 setValue(OrderDetailV2Fragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLayoutEditPickupDelayDt(arg0); 
        }
    }
    /**
     * Installed on layoutEditDelivery through setOnClickView.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private OrderDetailV2Fragment value;
        public OnClickListenerImpl2 setValue(OrderDetailV2Fragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLayoutEditDelivery(arg0); 
        }
    }
    /**
     * Installed on layoutComplete through setOnClickView.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private OrderDetailV2Fragment value;
        public OnClickListenerImpl3 setValue(OrderDetailV2Fragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLayoutComplete(arg0); 
        }
    }
    /**
     * Installed on layoutEditAmount through setOnClickView.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private OrderDetailV2Fragment value;
        public OnClickListenerImpl4 setValue(OrderDetailV2Fragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLayoutEditAmount(arg0); 
        }
    }
    /**
     * Installed on layoutPayment through setOnClickView.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private OrderDetailV2Fragment value;
        public OnClickListenerImpl5 setValue(OrderDetailV2Fragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLayoutPayment(arg0); 
        }
    }
    /**
     * Installed on layoutEditManualFee through setOnClickView.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private OrderDetailV2Fragment value;
        public OnClickListenerImpl6 setValue(OrderDetailV2Fragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLayoutEditManualFee(arg0); 
        }
    }
    /**
     * The one listener set on all forty buttons. The fragment tells the buttons apart by the view
     * passed to onClickView.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private OrderDetailV2Fragment value;
        public OnClickListenerImpl7 setValue(OrderDetailV2Fragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickView(arg0); 
        }
    }
    /**
     * Installed on layoutEditShopMemo through setOnClickView.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private OrderDetailV2Fragment value;
        public OnClickListenerImpl8 setValue(OrderDetailV2Fragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLayoutEditShopMemo(arg0); 
        }
    }
    /**
     * Installed on layoutOrderSetting through setOnClickView.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private OrderDetailV2Fragment value;
        public OnClickListenerImpl9 setValue(OrderDetailV2Fragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLayoutOrderStting(arg0); 
        }
    }
    /**
     * Installed on layoutEditKidariDeliveryDelayDt through setOnClickView.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private OrderDetailV2Fragment value;
        public OnClickListenerImpl10 setValue(OrderDetailV2Fragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLayoutEditKidariDeliveryDelayDt(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutEditPickupDelayDt
        flag 1 (0x2L): layoutEditPickup
        flag 2 (0x4L): layoutEditAmount
        flag 3 (0x8L): layoutEditShopMemo
        flag 4 (0x10L): layoutComplete
        flag 5 (0x20L): layoutOrderSetting
        flag 6 (0x40L): layoutEditDelivery
        flag 7 (0x80L): layoutEditKidariDeliveryDelayDt
        flag 8 (0x100L): layoutEditManualFee
        flag 9 (0x200L): layoutPayment
        flag 10 (0x400L): shopSummaryView
        flag 11 (0x800L): fragment
        flag 12 (0x1000L): shopSettingView
        flag 13 (0x2000L): orderSummaryView
        flag 14 (0x4000L): invalidateAll
    flag mapping end*/
}
