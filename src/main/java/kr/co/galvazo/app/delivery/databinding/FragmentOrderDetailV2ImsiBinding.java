/*
 * Binds an order-detail screen's views to three inputs: a fragment, an order summary and a shop
 * summary. It also drives eight nested bindings for included sub-layouts. The constructor pulls
 * every view out of the 94-slot array that mapBindings returns: bound views sit in slots 0–51,
 * included bindings in 52–59 and id-only views in 60–93. Each setter stores its input, raises one
 * dirty bit and requests a rebind. executeBindings later copies and clears those bits under the
 * object lock and refreshes only the view groups whose mask matches. Clicks go through small
 * cached listener objects that forward to the fragment, and every pass ends by executing the
 * nested bindings.
 */
package kr.co.galvazo.app.delivery.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import kr.co.galvazo.app.delivery.R;

/**
 * Each public final view field is assigned exactly once in the constructor. The mutable state is
 * the three private inputs, the nine cached listeners and mDirtyFlags, and executeBindings is the
 * only method that turns that state into view changes.
 */
public class FragmentOrderDetailV2ImsiBinding extends android.databinding.ViewDataBinding  {

    /**
     * Describes which sub-layouts are included and where their bindings go in the mapBindings
     * array; it is built once in the static block and shared by every instance.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to array slots for views that have an id but no binding expression,
     * so mapBindings can still place them in the array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 94 slots that the constructor passes to mapBindings; the two numbers
        // must agree or the slot indices used in the constructor would not line up.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(94);
        // The three arrays are parallel: the i-th tag, slot and layout resource belong together.
        // For example, include_order_payment_v2_imsi lands in slot 52 and
        // include_order_edit_shop_memo_v2_imsi in slot 59, both under the root at slot 0.
        // Reordering one array without the others would make the constructor cast the wrong
        // binding type.
        sIncludes.setIncludes(0, 
            new String[] {"include_order_payment_v2_imsi", "include_order_complete_v2_imsi", "include_order_edit_delivery_v2_imsi", "include_order_edit_amount_v2_imsi", "include_order_edit_manual_fee_v2_imsi", "include_order_edit_pickup_v2_imsi", "include_order_edit_pickup_delay_dt_v2_imsi", "include_order_edit_shop_memo_v2_imsi"},
            new int[] {52, 53, 54, 55, 56, 57, 58, 59},
            new int[] {R.layout.include_order_payment_v2_imsi, R.layout.include_order_complete_v2_imsi,
                R.layout.include_order_edit_delivery_v2_imsi, R.layout.include_order_edit_amount_v2_imsi,
                R.layout.include_order_edit_manual_fee_v2_imsi, R.layout.include_order_edit_pickup_v2_imsi,
                R.layout.include_order_edit_pickup_delay_dt_v2_imsi, R.layout.include_order_edit_shop_memo_v2_imsi});
        // Slots 60 through 93 cover the id-only views. In the constructor these skip setTag(null),
        // and executeBindings never writes them, so their text, listeners and adapters must come
        // from elsewhere.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_bottom, 60);
        sViewsWithIds.put(R.id.layout_company_tel, 61);
        sViewsWithIds.put(R.id.header_company_tel, 62);
        sViewsWithIds.put(R.id.text_company_tel, 63);
        sViewsWithIds.put(R.id.layout_service, 64);
        sViewsWithIds.put(R.id.header_order_no, 65);
        sViewsWithIds.put(R.id.text_order_no, 66);
        sViewsWithIds.put(R.id.header_delivery_no, 67);
        sViewsWithIds.put(R.id.text_delivery_no, 68);
        sViewsWithIds.put(R.id.button_shop_code, 69);
        sViewsWithIds.put(R.id.text_shop_code, 70);
        sViewsWithIds.put(R.id.header_delivery, 71);
        sViewsWithIds.put(R.id.layout_group_delivery_name, 72);
        sViewsWithIds.put(R.id.header_delivery_name, 73);
        sViewsWithIds.put(R.id.header_delivery_tel, 74);
        sViewsWithIds.put(R.id.header_delivery_address, 75);
        sViewsWithIds.put(R.id.layout_group_delivery_request_dt, 76);
        sViewsWithIds.put(R.id.header_delivery_request_dt, 77);
        sViewsWithIds.put(R.id.header_amount, 78);
        sViewsWithIds.put(R.id.layout_memo, 79);
        sViewsWithIds.put(R.id.layout_card, 80);
        sViewsWithIds.put(R.id.list_card, 81);
        sViewsWithIds.put(R.id.header_pickup, 82);
        sViewsWithIds.put(R.id.layout_group_shop_name, 83);
        sViewsWithIds.put(R.id.header_shop_name, 84);
        sViewsWithIds.put(R.id.header_shop_tel, 85);
        sViewsWithIds.put(R.id.layout_group_shop_phone, 86);
        sViewsWithIds.put(R.id.header_shop_phone, 87);
        sViewsWithIds.put(R.id.header_shop_address, 88);
        sViewsWithIds.put(R.id.header_pickup_request_dt, 89);
        sViewsWithIds.put(R.id.layout_shop_memo, 90);
        sViewsWithIds.put(R.id.header_shop_memo, 91);
        sViewsWithIds.put(R.id.layout_item, 92);
        sViewsWithIds.put(R.id.list_item, 93);
    }
    // views
    public final android.widget.LinearLayout appbarBottom;
    /**
     * Apart from buttonShopCode, which sits in the id-only slot range, every button field is wired
     * in executeBindings to the same onClickView listener. The fragment must therefore tell the
     * buttons apart by the View handed to onClick.
     */
    public final android.widget.Button buttonAccept;
    public final android.widget.Button buttonAcceptCancel;
    public final android.widget.Button buttonAcceptMiddle;
    public final android.widget.ImageButton buttonAmountEdit;
    public final android.widget.Button buttonAssignCancel;
    public final android.widget.Button buttonBeforeCook;
    public final android.widget.Button buttonBeforeCookMiddle;
    public final android.widget.Button buttonBeforePickup;
    public final android.widget.Button buttonBeforePickupMiddle;
    public final android.widget.ImageButton buttonCompanyTel;
    public final android.widget.Button buttonComplete;
    public final android.widget.ImageButton buttonDeliveryEdit;
    public final android.widget.ImageButton buttonDeliveryMap;
    public final android.widget.ImageButton buttonDeliveryNavi;
    public final android.widget.ImageButton buttonDeliverySms;
    public final android.widget.ImageButton buttonDeliveryTel;
    public final android.widget.ImageButton buttonManualfeeEdit;
    public final android.widget.Button buttonOrderDelayEditBaeminRider;
    public final android.widget.Button buttonPayment;
    public final android.widget.Button buttonPickup;
    public final android.widget.Button buttonPickupCancel;
    public final android.widget.ImageButton buttonPickupDelayDt;
    public final android.widget.ImageButton buttonPickupDepositMove;
    public final android.widget.ImageButton buttonPickupEdit;
    public final android.widget.Button buttonPickupMiddle;
    public final android.widget.ImageButton buttonShopCell;
    /**
     * Slot 69 is in the id-only range, so this button gets no listener from executeBindings.
     */
    public final android.widget.ImageButton buttonShopCode;
    public final android.widget.ImageButton buttonShopMap;
    public final android.widget.ImageButton buttonShopMemo;
    public final android.widget.ImageButton buttonShopMessage;
    public final android.widget.ImageButton buttonShopNavi;
    public final android.widget.ImageButton buttonShopTel;
    /**
     * All header text views live in id-only slots 62–91 and are never written by this binding.
     */
    public final android.widget.TextView headerAmount;
    public final android.widget.TextView headerCompanyTel;
    public final android.widget.TextView headerDelivery;
    public final android.widget.TextView headerDeliveryAddress;
    public final android.widget.TextView headerDeliveryName;
    public final android.widget.TextView headerDeliveryNo;
    public final android.widget.TextView headerDeliveryRequestDt;
    public final android.widget.TextView headerDeliveryTel;
    public final android.widget.TextView headerOrderNo;
    public final android.widget.TextView headerPickup;
    public final android.widget.TextView headerPickupRequestDt;
    public final android.widget.TextView headerShopAddress;
    public final android.widget.TextView headerShopMemo;
    public final android.widget.TextView headerShopName;
    public final android.widget.TextView headerShopPhone;
    public final android.widget.TextView headerShopTel;
    public final android.widget.LinearLayout layoutCard;
    public final android.widget.RelativeLayout layoutCompanyTel;
    /**
     * Nested binding for an included sub-layout. It gets its own click hook via setOnClickView and
     * is invalidated, checked for pending work and executed together with this binding.
     */
    public final kr.co.galvazo.app.delivery.databinding.IncludeOrderCompleteV2ImsiBinding layoutComplete;
    public final android.widget.RelativeLayout layoutContent;
    public final kr.co.galvazo.app.delivery.databinding.IncludeOrderEditAmountV2ImsiBinding layoutEditAmount;
    public final kr.co.galvazo.app.delivery.databinding.IncludeOrderEditDeliveryV2ImsiBinding layoutEditDelivery;
    public final kr.co.galvazo.app.delivery.databinding.IncludeOrderEditManualFeeV2ImsiBinding layoutEditManualFee;
    public final kr.co.galvazo.app.delivery.databinding.IncludeOrderEditPickupV2ImsiBinding layoutEditPickup;
    public final kr.co.galvazo.app.delivery.databinding.IncludeOrderEditPickupDelayDtV2ImsiBinding layoutEditPickupDelayDt;
    public final kr.co.galvazo.app.delivery.databinding.IncludeOrderEditShopMemoV2ImsiBinding layoutEditShopMemo;
    public final android.widget.RelativeLayout layoutGroupDeliveryName;
    public final android.widget.LinearLayout layoutGroupDeliveryRequestDt;
    public final android.widget.RelativeLayout layoutGroupShopName;
    public final android.widget.RelativeLayout layoutGroupShopPhone;
    public final android.widget.LinearLayout layoutItem;
    public final android.widget.LinearLayout layoutMemo;
    public final kr.co.galvazo.app.delivery.databinding.IncludeOrderPaymentV2ImsiBinding layoutPayment;
    public final android.widget.LinearLayout layoutService;
    public final android.widget.LinearLayout layoutShopMemo;
    /**
     * Both lists come from id-only slots, so neither their adapters nor their layout managers are
     * set here.
     */
    public final android.support.v7.widget.RecyclerView listCard;
    public final android.support.v7.widget.RecyclerView listItem;
    /**
     * Most text fields are filled from orderSummaryView. textShopCell and textShopName come from
     * shopSummaryView. textCompanyTel, textDeliveryNo, textOrderNo and textShopCode sit in id-only
     * slots and are not written here.
     */
    public final android.widget.TextView textAmount;
    public final android.widget.TextView textCompanyTel;
    public final android.widget.TextView textCompletePayment;
    public final android.widget.TextView textCustomerMemo;
    public final android.widget.TextView textDeliveryAddress;
    public final android.widget.TextView textDeliveryCompleteDt;
    public final android.widget.TextView textDeliveryFee;
    public final android.widget.TextView textDeliveryName;
    public final android.widget.TextView textDeliveryNo;
    public final android.widget.TextView textDeliveryRequestDt;
    public final android.widget.TextView textDeliveryTel;
    public final android.widget.TextView textDistance;
    public final android.widget.TextView textFeeType;
    public final android.widget.TextView textOrderNo;
    public final android.widget.TextView textPickupCompleteDt;
    public final android.widget.TextView textPickupDelayDt;
    public final android.widget.TextView textRequestPayment;
    public final android.widget.TextView textShopAddress;
    public final android.widget.TextView textShopCell;
    public final android.widget.TextView textShopCode;
    public final android.widget.TextView textShopMemo;
    public final android.widget.TextView textShopName;
    public final android.widget.TextView textShopTel;
    public final android.widget.TextView textStatus;
    // variables
    private kr.co.galvazo.app.common.databinding.view.ShopSummaryView mShopSummaryView;
    /**
     * Every click listener forwards to this object. When it is null, executeBindings installs null
     * listeners throughout instead of wrappers.
     */
    private kr.co.galvazo.app.delivery.fragment.OrderDetailV2Fragment mFragment;
    /**
     * Source of most displayed texts. When it is null, all eighteen order-summary strings stay
     * null for that pass.
     */
    private kr.co.galvazo.app.common.databinding.view.OrderSummaryView mOrderSummaryView;
    /**
     * The listener wrappers are created lazily the first time a non-null fragment is bound. After
     * that they are reused and only re-pointed through setValue, so rebinding the same fragment
     * allocates nothing.
     */
    private OnClickListenerImpl mFragmentOnClickLayoutEditPickupAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mFragmentOnClickLayoutEditPickupDelayDtAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mFragmentOnClickLayoutEditDeliveryAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mFragmentOnClickLayoutCompleteAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mFragmentOnClickLayoutEditAmountAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mFragmentOnClickLayoutPaymentAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mFragmentOnClickLayoutEditManualFeeAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mFragmentOnClickViewAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mFragmentOnClickLayoutEditShopMemoAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Expects a view inflated from fragment_order_detail_v2_imsi. The bind method checks the root
     * tag before calling this.
     */
    public FragmentOrderDetailV2ImsiBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 8 is the number of local field ids that onFieldChange can dispatch, one for each
        // included binding (cases 0–7).
        super(bindingComponent, root, 8);
        // Returns one entry per slot: views for slots 0–51 and 60–93, nested binding objects for
        // slots 52–59. Each field below casts the entry at its fixed slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 94, sIncludes, sViewsWithIds);
        this.appbarBottom = (android.widget.LinearLayout) bindings[60];
        this.buttonAccept = (android.widget.Button) bindings[4];
        // Bound views have their tag cleared after mapping; views taken from sViewsWithIds, such
        // as appbarBottom above, keep theirs.
        this.buttonAccept.setTag(null);
        this.buttonAcceptCancel = (android.widget.Button) bindings[2];
        this.buttonAcceptCancel.setTag(null);
        this.buttonAcceptMiddle = (android.widget.Button) bindings[22];
        this.buttonAcceptMiddle.setTag(null);
        this.buttonAmountEdit = (android.widget.ImageButton) bindings[29];
        this.buttonAmountEdit.setTag(null);
        this.buttonAssignCancel = (android.widget.Button) bindings[1];
        this.buttonAssignCancel.setTag(null);
        this.buttonBeforeCook = (android.widget.Button) bindings[5];
        this.buttonBeforeCook.setTag(null);
        this.buttonBeforeCookMiddle = (android.widget.Button) bindings[23];
        this.buttonBeforeCookMiddle.setTag(null);
        this.buttonBeforePickup = (android.widget.Button) bindings[6];
        this.buttonBeforePickup.setTag(null);
        this.buttonBeforePickupMiddle = (android.widget.Button) bindings[24];
        this.buttonBeforePickupMiddle.setTag(null);
        this.buttonCompanyTel = (android.widget.ImageButton) bindings[10];
        this.buttonCompanyTel.setTag(null);
        this.buttonComplete = (android.widget.Button) bindings[9];
        this.buttonComplete.setTag(null);
        this.buttonDeliveryEdit = (android.widget.ImageButton) bindings[11];
        this.buttonDeliveryEdit.setTag(null);
        this.buttonDeliveryMap = (android.widget.ImageButton) bindings[16];
        this.buttonDeliveryMap.setTag(null);
        this.buttonDeliveryNavi = (android.widget.ImageButton) bindings[21];
        this.buttonDeliveryNavi.setTag(null);
        this.buttonDeliverySms = (android.widget.ImageButton) bindings[12];
        this.buttonDeliverySms.setTag(null);
        this.buttonDeliveryTel = (android.widget.ImageButton) bindings[14];
        this.buttonDeliveryTel.setTag(null);
        this.buttonManualfeeEdit = (android.widget.ImageButton) bindings[31];
        this.buttonManualfeeEdit.setTag(null);
        this.buttonOrderDelayEditBaeminRider = (android.widget.Button) bindings[20];
        this.buttonOrderDelayEditBaeminRider.setTag(null);
        this.buttonPayment = (android.widget.Button) bindings[8];
        this.buttonPayment.setTag(null);
        this.buttonPickup = (android.widget.Button) bindings[7];
        this.buttonPickup.setTag(null);
        this.buttonPickupCancel = (android.widget.Button) bindings[3];
        this.buttonPickupCancel.setTag(null);
        this.buttonPickupDelayDt = (android.widget.ImageButton) bindings[48];
        this.buttonPickupDelayDt.setTag(null);
        this.buttonPickupDepositMove = (android.widget.ImageButton) bindings[37];
        this.buttonPickupDepositMove.setTag(null);
        this.buttonPickupEdit = (android.widget.ImageButton) bindings[36];
        this.buttonPickupEdit.setTag(null);
        this.buttonPickupMiddle = (android.widget.Button) bindings[25];
        this.buttonPickupMiddle.setTag(null);
        this.buttonShopCell = (android.widget.ImageButton) bindings[42];
        this.buttonShopCell.setTag(null);
        // Unlike its neighbours, this button is not followed by setTag(null) because it comes from
        // the id-only slot range.
        this.buttonShopCode = (android.widget.ImageButton) bindings[69];
        this.buttonShopMap = (android.widget.ImageButton) bindings[44];
        this.buttonShopMap.setTag(null);
        this.buttonShopMemo = (android.widget.ImageButton) bindings[51];
        this.buttonShopMemo.setTag(null);
        this.buttonShopMessage = (android.widget.ImageButton) bindings[38];
        this.buttonShopMessage.setTag(null);
        this.buttonShopNavi = (android.widget.ImageButton) bindings[49];
        this.buttonShopNavi.setTag(null);
        this.buttonShopTel = (android.widget.ImageButton) bindings[40];
        this.buttonShopTel.setTag(null);
        this.headerAmount = (android.widget.TextView) bindings[78];
        this.headerCompanyTel = (android.widget.TextView) bindings[62];
        this.headerDelivery = (android.widget.TextView) bindings[71];
        this.headerDeliveryAddress = (android.widget.TextView) bindings[75];
        this.headerDeliveryName = (android.widget.TextView) bindings[73];
        this.headerDeliveryNo = (android.widget.TextView) bindings[67];
        this.headerDeliveryRequestDt = (android.widget.TextView) bindings[77];
        this.headerDeliveryTel = (android.widget.TextView) bindings[74];
        this.headerOrderNo = (android.widget.TextView) bindings[65];
        this.headerPickup = (android.widget.TextView) bindings[82];
        this.headerPickupRequestDt = (android.widget.TextView) bindings[89];
        this.headerShopAddress = (android.widget.TextView) bindings[88];
        this.headerShopMemo = (android.widget.TextView) bindings[91];
        this.headerShopName = (android.widget.TextView) bindings[84];
        this.headerShopPhone = (android.widget.TextView) bindings[87];
        this.headerShopTel = (android.widget.TextView) bindings[85];
        this.layoutCard = (android.widget.LinearLayout) bindings[80];
        this.layoutCompanyTel = (android.widget.RelativeLayout) bindings[61];
        this.layoutComplete = (kr.co.galvazo.app.delivery.databinding.IncludeOrderCompleteV2ImsiBinding) bindings[53];
        // Links the nested binding to this one as its container. All eight included bindings get
        // the same call right after their cast.
        setContainedBinding(this.layoutComplete);
        // Slot 0 is the root view that holds the eight includes registered in sIncludes.
        this.layoutContent = (android.widget.RelativeLayout) bindings[0];
        this.layoutContent.setTag(null);
        this.layoutEditAmount = (kr.co.galvazo.app.delivery.databinding.IncludeOrderEditAmountV2ImsiBinding) bindings[55];
        setContainedBinding(this.layoutEditAmount);
        this.layoutEditDelivery = (kr.co.galvazo.app.delivery.databinding.IncludeOrderEditDeliveryV2ImsiBinding) bindings[54];
        setContainedBinding(this.layoutEditDelivery);
        this.layoutEditManualFee = (kr.co.galvazo.app.delivery.databinding.IncludeOrderEditManualFeeV2ImsiBinding) bindings[56];
        setContainedBinding(this.layoutEditManualFee);
        this.layoutEditPickup = (kr.co.galvazo.app.delivery.databinding.IncludeOrderEditPickupV2ImsiBinding) bindings[57];
        setContainedBinding(this.layoutEditPickup);
        this.layoutEditPickupDelayDt = (kr.co.galvazo.app.delivery.databinding.IncludeOrderEditPickupDelayDtV2ImsiBinding) bindings[58];
        setContainedBinding(this.layoutEditPickupDelayDt);
        this.layoutEditShopMemo = (kr.co.galvazo.app.delivery.databinding.IncludeOrderEditShopMemoV2ImsiBinding) bindings[59];
        setContainedBinding(this.layoutEditShopMemo);
        this.layoutGroupDeliveryName = (android.widget.RelativeLayout) bindings[72];
        this.layoutGroupDeliveryRequestDt = (android.widget.LinearLayout) bindings[76];
        this.layoutGroupShopName = (android.widget.RelativeLayout) bindings[83];
        this.layoutGroupShopPhone = (android.widget.RelativeLayout) bindings[86];
        this.layoutItem = (android.widget.LinearLayout) bindings[92];
        this.layoutMemo = (android.widget.LinearLayout) bindings[79];
        this.layoutPayment = (kr.co.galvazo.app.delivery.databinding.IncludeOrderPaymentV2ImsiBinding) bindings[52];
        setContainedBinding(this.layoutPayment);
        this.layoutService = (android.widget.LinearLayout) bindings[64];
        this.layoutShopMemo = (android.widget.LinearLayout) bindings[90];
        this.listCard = (android.support.v7.widget.RecyclerView) bindings[81];
        this.listItem = (android.support.v7.widget.RecyclerView) bindings[93];
        this.textAmount = (android.widget.TextView) bindings[28];
        this.textAmount.setTag(null);
        this.textCompanyTel = (android.widget.TextView) bindings[63];
        this.textCompletePayment = (android.widget.TextView) bindings[34];
        this.textCompletePayment.setTag(null);
        this.textCustomerMemo = (android.widget.TextView) bindings[35];
        this.textCustomerMemo.setTag(null);
        this.textDeliveryAddress = (android.widget.TextView) bindings[17];
        this.textDeliveryAddress.setTag(null);
        this.textDeliveryCompleteDt = (android.widget.TextView) bindings[19];
        this.textDeliveryCompleteDt.setTag(null);
        this.textDeliveryFee = (android.widget.TextView) bindings[30];
        this.textDeliveryFee.setTag(null);
        this.textDeliveryName = (android.widget.TextView) bindings[13];
        this.textDeliveryName.setTag(null);
        this.textDeliveryNo = (android.widget.TextView) bindings[68];
        this.textDeliveryRequestDt = (android.widget.TextView) bindings[18];
        this.textDeliveryRequestDt.setTag(null);
        this.textDeliveryTel = (android.widget.TextView) bindings[15];
        this.textDeliveryTel.setTag(null);
        this.textDistance = (android.widget.TextView) bindings[32];
        this.textDistance.setTag(null);
        this.textFeeType = (android.widget.TextView) bindings[27];
        this.textFeeType.setTag(null);
        this.textOrderNo = (android.widget.TextView) bindings[66];
        this.textPickupCompleteDt = (android.widget.TextView) bindings[47];
        this.textPickupCompleteDt.setTag(null);
        this.textPickupDelayDt = (android.widget.TextView) bindings[46];
        this.textPickupDelayDt.setTag(null);
        this.textRequestPayment = (android.widget.TextView) bindings[33];
        this.textRequestPayment.setTag(null);
        this.textShopAddress = (android.widget.TextView) bindings[45];
        this.textShopAddress.setTag(null);
        this.textShopCell = (android.widget.TextView) bindings[43];
        this.textShopCell.setTag(null);
        this.textShopCode = (android.widget.TextView) bindings[70];
        this.textShopMemo = (android.widget.TextView) bindings[50];
        this.textShopMemo.setTag(null);
        this.textShopName = (android.widget.TextView) bindings[39];
        this.textShopName.setTag(null);
        this.textShopTel = (android.widget.TextView) bindings[41];
        this.textShopTel.setTag(null);
        this.textStatus = (android.widget.TextView) bindings[26];
        this.textStatus.setTag(null);
        // Associates this binding with the root view so it can be looked up from the view later.
        setRootTag(root);
        // Must come after every field is assigned, because invalidateAll dereferences the eight
        // nested binding fields and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough: bit 0x800 alone matches all three
                // masks in executeBindings (0x900, 0xa00, 0xc00), so every group is refreshed
                // anyway.
                mDirtyFlags = 0x800L;
        }
        layoutPayment.invalidateAll();
        layoutComplete.invalidateAll();
        layoutEditDelivery.invalidateAll();
        layoutEditAmount.invalidateAll();
        layoutEditManualFee.invalidateAll();
        layoutEditPickup.invalidateAll();
        layoutEditPickupDelayDt.invalidateAll();
        layoutEditShopMemo.invalidateAll();
        // Called after the children are invalidated, so the scheduled pass sees both this
        // binding's flag and the children's pending work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 10 :
                setShopSummaryView((kr.co.galvazo.app.common.databinding.view.ShopSummaryView) variable);
                break;
            case 4 :
                setFragment((kr.co.galvazo.app.delivery.fragment.OrderDetailV2Fragment) variable);
                break;
            case 8 :
                setOrderSummaryView((kr.co.galvazo.app.common.databinding.view.OrderSummaryView) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            // False for any other id, telling the caller this layout has no such variable; no
            // state changes in that case.
            return variableSet;
    }

    /**
     * Replaces the shop summary and marks bit 0x100. Only the shop name and cell text views depend
     * on it, via mask 0x900.
     */
    public void setShopSummaryView(kr.co.galvazo.app.common.databinding.view.ShopSummaryView ShopSummaryView) {
        this.mShopSummaryView = ShopSummaryView;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Uses the same id, 10, that setVariable maps to this setter, so observers of this binding
        // are told the variable changed.
        notifyPropertyChanged(10);
        // Schedules executeBindings instead of updating views now. Several setter calls before the
        // pass therefore merge into one refresh with their bits ORed together.
        super.requestRebind();
    }
    public kr.co.galvazo.app.common.databinding.view.ShopSummaryView getShopSummaryView() {
        return mShopSummaryView;
    }
    /**
     * Marks bit 0x200. Example: after only this call the flags are 0x200. 0x900 & 0x200 and 0xc00
     * & 0x200 are zero, while 0xa00 & 0x200 is not, so the next pass rewires click listeners and
     * leaves all text untouched.
     */
    public void setFragment(kr.co.galvazo.app.delivery.fragment.OrderDetailV2Fragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public kr.co.galvazo.app.delivery.fragment.OrderDetailV2Fragment getFragment() {
        return mFragment;
    }
    /**
     * Marks bit 0x400, which with mask 0xc00 refreshes all eighteen order-summary text views in
     * one pass.
     */
    public void setOrderSummaryView(kr.co.galvazo.app.common.databinding.view.OrderSummaryView OrderSummaryView) {
        this.mOrderSummaryView = OrderSummaryView;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public kr.co.galvazo.app.common.databinding.view.OrderSummaryView getOrderSummaryView() {
        return mOrderSummaryView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEditPickupDelayDt((kr.co.galvazo.app.delivery.databinding.IncludeOrderEditPickupDelayDtV2ImsiBinding) object, fieldId);
            case 1 :
                return onChangeLayoutEditPickup((kr.co.galvazo.app.delivery.databinding.IncludeOrderEditPickupV2ImsiBinding) object, fieldId);
            case 2 :
                return onChangeLayoutEditAmount((kr.co.galvazo.app.delivery.databinding.IncludeOrderEditAmountV2ImsiBinding) object, fieldId);
            case 3 :
                return onChangeLayoutEditShopMemo((kr.co.galvazo.app.delivery.databinding.IncludeOrderEditShopMemoV2ImsiBinding) object, fieldId);
            case 4 :
                return onChangeLayoutComplete((kr.co.galvazo.app.delivery.databinding.IncludeOrderCompleteV2ImsiBinding) object, fieldId);
            case 5 :
                return onChangeLayoutEditDelivery((kr.co.galvazo.app.delivery.databinding.IncludeOrderEditDeliveryV2ImsiBinding) object, fieldId);
            case 6 :
                return onChangeLayoutEditManualFee((kr.co.galvazo.app.delivery.databinding.IncludeOrderEditManualFeeV2ImsiBinding) object, fieldId);
            case 7 :
                return onChangeLayoutPayment((kr.co.galvazo.app.delivery.databinding.IncludeOrderPaymentV2ImsiBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change. It sets bit 0x1, which is 1 << 0 for local field id 0;
     * every other fieldId returns false and leaves the flags alone.
     */
    private boolean onChangeLayoutEditPickupDelayDt(kr.co.galvazo.app.delivery.databinding.IncludeOrderEditPickupDelayDtV2ImsiBinding LayoutEditPickupDelayDt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule as above for local field id 1, giving bit 0x2.
     */
    private boolean onChangeLayoutEditPickup(kr.co.galvazo.app.delivery.databinding.IncludeOrderEditPickupV2ImsiBinding LayoutEditPickup, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field id 2, bit 0x4.
     */
    private boolean onChangeLayoutEditAmount(kr.co.galvazo.app.delivery.databinding.IncludeOrderEditAmountV2ImsiBinding LayoutEditAmount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field id 3, bit 0x8.
     */
    private boolean onChangeLayoutEditShopMemo(kr.co.galvazo.app.delivery.databinding.IncludeOrderEditShopMemoV2ImsiBinding LayoutEditShopMemo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field id 4, bit 0x10.
     */
    private boolean onChangeLayoutComplete(kr.co.galvazo.app.delivery.databinding.IncludeOrderCompleteV2ImsiBinding LayoutComplete, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field id 5, bit 0x20.
     */
    private boolean onChangeLayoutEditDelivery(kr.co.galvazo.app.delivery.databinding.IncludeOrderEditDeliveryV2ImsiBinding LayoutEditDelivery, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field id 6, bit 0x40.
     */
    private boolean onChangeLayoutEditManualFee(kr.co.galvazo.app.delivery.databinding.IncludeOrderEditManualFeeV2ImsiBinding LayoutEditManualFee, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field id 7, bit 0x80, the highest of the eight include bits and just below the shop
     * summary bit 0x100.
     */
    private boolean onChangeLayoutPayment(kr.co.galvazo.app.delivery.databinding.IncludeOrderPaymentV2ImsiBinding LayoutPayment, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset happen together under the lock. A setter that runs after this
            // point ORs its bit into the fresh zero value, so its change is picked up by the next
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shopSummaryViewCellNo = null;
        java.lang.String shopSummaryViewName = null;
        // Each input is read once into a local, so every view in this pass sees the same object
        // even if a setter runs concurrently.
        kr.co.galvazo.app.common.databinding.view.ShopSummaryView shopSummaryView = mShopSummaryView;
        java.lang.CharSequence orderSummaryViewPickupShortAddress = null;
        java.lang.CharSequence orderSummaryViewCompletePaymentCodes = null;
        java.lang.String orderSummaryViewDeliveryName = null;
        kr.co.galvazo.app.delivery.fragment.OrderDetailV2Fragment fragment = mFragment;
        java.lang.CharSequence orderSummaryViewProcessStatusCode = null;
        java.lang.String orderSummaryViewDeliveryFee = null;
        java.lang.String orderSummaryViewDeliveryCompleteDt = null;
        java.lang.String orderSummaryViewDistance = null;
        java.lang.String orderSummaryViewPickupCompleteDt = null;
        java.lang.CharSequence orderSummaryViewRequestPaymentCodes = null;
        java.lang.String orderSummaryViewCustomerMemo = null;
        java.lang.String orderSummaryViewDeliveryTelNo = null;
        kr.co.galvazo.app.common.databinding.view.OrderSummaryView orderSummaryView = mOrderSummaryView;
        java.lang.String orderSummaryViewPickupDelayDt = null;
        java.lang.String orderSummaryViewAmount = null;
        java.lang.String orderSummaryViewPickupTelNo = null;
        java.lang.CharSequence orderSummaryViewDeliveryShortAddress = null;
        java.lang.CharSequence orderSummaryViewFeeTypeCode = null;
        java.lang.String orderSummaryViewShopMemo = null;
        java.lang.String orderSummaryViewDeliveryRequestDt = null;
        android.view.View.OnClickListener fragmentOnClickLayoutEditPickupAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnClickLayoutEditPickupDelayDtAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnClickLayoutEditDeliveryAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnClickLayoutCompleteAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnClickLayoutEditAmountAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnClickLayoutPaymentAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnClickLayoutEditManualFeeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnClickViewAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnClickLayoutEditShopMemoAndroidViewViewOnClickListener = null;

        // 0x900 combines the rebind-all bit 0x800 with the shop summary bit 0x100. For example,
        // flags 0x100 or 0x800 enter this block, while 0x400 does not.
        if ((dirtyFlags & 0x900L) != 0) {



                // When the shop summary is null, both strings stay null and are passed as-is to
                // setText below.
                if (shopSummaryView != null) {
                    // read shopSummaryView.name
                    shopSummaryViewName = shopSummaryView.getName();
                    // read shopSummaryView.cellNo
                    shopSummaryViewCellNo = shopSummaryView.getCellNo();
                }
        }
        // 0xa00 combines 0x800 with the fragment bit 0x200. Each of the nine listeners is either
        // null, when the fragment is null, or its cached wrapper re-pointed at the current
        // fragment.
        if ((dirtyFlags & 0xa00L) != 0) {


                // read fragment == null ? @null : fragment::onClickLayoutEditPickup
                fragmentOnClickLayoutEditPickupAndroidViewViewOnClickListener = (((fragment == null) ? (android.view.View.OnClickListener)null : (((mFragmentOnClickLayoutEditPickupAndroidViewViewOnClickListener == null) ? (mFragmentOnClickLayoutEditPickupAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickLayoutEditPickupAndroidViewViewOnClickListener).setValue(fragment))));
                // read fragment == null ? @null : fragment::onClickLayoutEditPickupDelayDt
                fragmentOnClickLayoutEditPickupDelayDtAndroidViewViewOnClickListener = (((fragment == null) ? (android.view.View.OnClickListener)null : (((mFragmentOnClickLayoutEditPickupDelayDtAndroidViewViewOnClickListener == null) ? (mFragmentOnClickLayoutEditPickupDelayDtAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentOnClickLayoutEditPickupDelayDtAndroidViewViewOnClickListener).setValue(fragment))));
                // read fragment == null ? @null : fragment::onClickLayoutEditDelivery
                fragmentOnClickLayoutEditDeliveryAndroidViewViewOnClickListener = (((fragment == null) ? (android.view.View.OnClickListener)null : (((mFragmentOnClickLayoutEditDeliveryAndroidViewViewOnClickListener == null) ? (mFragmentOnClickLayoutEditDeliveryAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mFragmentOnClickLayoutEditDeliveryAndroidViewViewOnClickListener).setValue(fragment))));
                // read fragment == null ? @null : fragment::onClickLayoutComplete
                fragmentOnClickLayoutCompleteAndroidViewViewOnClickListener = (((fragment == null) ? (android.view.View.OnClickListener)null : (((mFragmentOnClickLayoutCompleteAndroidViewViewOnClickListener == null) ? (mFragmentOnClickLayoutCompleteAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mFragmentOnClickLayoutCompleteAndroidViewViewOnClickListener).setValue(fragment))));
                // read fragment == null ? @null : fragment::onClickLayoutEditAmount
                fragmentOnClickLayoutEditAmountAndroidViewViewOnClickListener = (((fragment == null) ? (android.view.View.OnClickListener)null : (((mFragmentOnClickLayoutEditAmountAndroidViewViewOnClickListener == null) ? (mFragmentOnClickLayoutEditAmountAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mFragmentOnClickLayoutEditAmountAndroidViewViewOnClickListener).setValue(fragment))));
                // read fragment == null ? @null : fragment::onClickLayoutPayment
                fragmentOnClickLayoutPaymentAndroidViewViewOnClickListener = (((fragment == null) ? (android.view.View.OnClickListener)null : (((mFragmentOnClickLayoutPaymentAndroidViewViewOnClickListener == null) ? (mFragmentOnClickLayoutPaymentAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mFragmentOnClickLayoutPaymentAndroidViewViewOnClickListener).setValue(fragment))));
                // read fragment == null ? @null : fragment::onClickLayoutEditManualFee
                fragmentOnClickLayoutEditManualFeeAndroidViewViewOnClickListener = (((fragment == null) ? (android.view.View.OnClickListener)null : (((mFragmentOnClickLayoutEditManualFeeAndroidViewViewOnClickListener == null) ? (mFragmentOnClickLayoutEditManualFeeAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mFragmentOnClickLayoutEditManualFeeAndroidViewViewOnClickListener).setValue(fragment))));
                // read fragment == null ? @null : fragment::onClickView
                fragmentOnClickViewAndroidViewViewOnClickListener = (((fragment == null) ? (android.view.View.OnClickListener)null : (((mFragmentOnClickViewAndroidViewViewOnClickListener == null) ? (mFragmentOnClickViewAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mFragmentOnClickViewAndroidViewViewOnClickListener).setValue(fragment))));
                // read fragment == null ? @null : fragment::onClickLayoutEditShopMemo
                fragmentOnClickLayoutEditShopMemoAndroidViewViewOnClickListener = (((fragment == null) ? (android.view.View.OnClickListener)null : (((mFragmentOnClickLayoutEditShopMemoAndroidViewViewOnClickListener == null) ? (mFragmentOnClickLayoutEditShopMemoAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mFragmentOnClickLayoutEditShopMemoAndroidViewViewOnClickListener).setValue(fragment))));
        }
        // 0xc00 combines 0x800 with the order summary bit 0x400.
        if ((dirtyFlags & 0xc00L) != 0) {



                // All eighteen values are read together. A null order summary leaves every one of
                // them null for this pass.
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
                    // read orderSummaryView.distance
                    orderSummaryViewDistance = orderSummaryView.getDistance();
                    // read orderSummaryView.pickupCompleteDt
                    orderSummaryViewPickupCompleteDt = orderSummaryView.getPickupCompleteDt();
                    // read orderSummaryView.requestPaymentCodes
                    orderSummaryViewRequestPaymentCodes = orderSummaryView.getRequestPaymentCodes();
                    // read orderSummaryView.customerMemo
                    orderSummaryViewCustomerMemo = orderSummaryView.getCustomerMemo();
                    // read orderSummaryView.deliveryTelNo
                    orderSummaryViewDeliveryTelNo = orderSummaryView.getDeliveryTelNo();
                    // read orderSummaryView.pickupDelayDt
                    orderSummaryViewPickupDelayDt = orderSummaryView.getPickupDelayDt();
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
        // Uses the same mask as the computation block above, so listeners are applied only in the
        // passes that computed them; otherwise all locals would still be null and would wipe
        // existing listeners.
        if ((dirtyFlags & 0xa00L) != 0) {

            // All thirty-one buttons below share one listener, which forwards to the fragment's
            // onClickView.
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
            this.buttonManualfeeEdit.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonOrderDelayEditBaeminRider.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonPayment.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonPickup.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonPickupCancel.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonPickupDelayDt.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonPickupDepositMove.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonPickupEdit.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonPickupMiddle.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonShopCell.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonShopMap.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonShopMemo.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonShopMessage.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonShopNavi.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            this.buttonShopTel.setOnClickListener(fragmentOnClickViewAndroidViewViewOnClickListener);
            // Each included binding gets its own listener, forwarding to a matching fragment
            // method, instead of the shared onClickView one.
            this.layoutComplete.setOnClickView(fragmentOnClickLayoutCompleteAndroidViewViewOnClickListener);
            this.layoutEditAmount.setOnClickView(fragmentOnClickLayoutEditAmountAndroidViewViewOnClickListener);
            this.layoutEditDelivery.setOnClickView(fragmentOnClickLayoutEditDeliveryAndroidViewViewOnClickListener);
            this.layoutEditManualFee.setOnClickView(fragmentOnClickLayoutEditManualFeeAndroidViewViewOnClickListener);
            this.layoutEditPickup.setOnClickView(fragmentOnClickLayoutEditPickupAndroidViewViewOnClickListener);
            this.layoutEditPickupDelayDt.setOnClickView(fragmentOnClickLayoutEditPickupDelayDtAndroidViewViewOnClickListener);
            this.layoutEditShopMemo.setOnClickView(fragmentOnClickLayoutEditShopMemoAndroidViewViewOnClickListener);
            this.layoutPayment.setOnClickView(fragmentOnClickLayoutPaymentAndroidViewViewOnClickListener);
        }
        // Applies the order-summary texts only when bit 0x400 or 0x800 was set, so a pass caused
        // only by setFragment leaves the text as it was.
        if ((dirtyFlags & 0xc00L) != 0) {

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
            // The shop address and shop phone text views are filled from the order summary's
            // pickup fields, not from the shop summary.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textShopAddress, orderSummaryViewPickupShortAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textShopMemo, orderSummaryViewShopMemo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textShopTel, orderSummaryViewPickupTelNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textStatus, orderSummaryViewProcessStatusCode);
        }
        // Only the shop cell and shop name views depend on the shop summary.
        if ((dirtyFlags & 0x900L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textShopCell, shopSummaryViewCellNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textShopName, shopSummaryViewName);
        }
        // The nested bindings run after this binding's own views are updated, in the fixed order
        // payment, complete, edit delivery, edit amount, manual fee, pickup, pickup delay and shop
        // memo.
        executeBindingsOn(layoutPayment);
        executeBindingsOn(layoutComplete);
        executeBindingsOn(layoutEditDelivery);
        executeBindingsOn(layoutEditAmount);
        executeBindingsOn(layoutEditManualFee);
        executeBindingsOn(layoutEditPickup);
        executeBindingsOn(layoutEditPickupDelayDt);
        executeBindingsOn(layoutEditShopMemo);
    }

    /**
     * Convenience overload that uses the process-wide default binding component.
     */
    public static FragmentOrderDetailV2ImsiBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates fragment_order_detail_v2_imsi through DataBindingUtil, which builds the binding.
     * The result is cast to this class, so the layout resource must match it.
     */
    public static FragmentOrderDetailV2ImsiBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentOrderDetailV2ImsiBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_order_detail_v2_imsi, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, using the default binding component.
     */
    public static FragmentOrderDetailV2ImsiBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, then passes the new root view to bind, which
     * checks its tag.
     */
    public static FragmentOrderDetailV2ImsiBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_order_detail_v2_imsi, null, false), bindingComponent);
    }
    /**
     * Binds an already inflated view, using the default binding component.
     */
    public static FragmentOrderDetailV2ImsiBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a root view whose tag matches this layout's marker.
     */
    public static FragmentOrderDetailV2ImsiBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one with no tag, fails the check. For a missing
        // tag the exception message ends in "null".
        if (!"layout/fragment_order_detail_v2_imsi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding object; nothing here checks whether the view already has
        // one.
        return new FragmentOrderDetailV2ImsiBinding(bindingComponent, view);
    }
    /**
     * Listener wrapper used by layoutEditShopMemo. setValue returns the wrapper itself for a
     * non-null fragment and null otherwise, so the caller installs either a working listener or
     * none at all.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private kr.co.galvazo.app.delivery.fragment.OrderDetailV2Fragment value;
        public OnClickListenerImpl8 setValue(kr.co.galvazo.app.delivery.fragment.OrderDetailV2Fragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view. The wrapper relies on value having been set non-null,
            // which executeBindings guarantees by installing no listener when the fragment is
            // null.
            this.value.onClickLayoutEditShopMemo(arg0); 
        }
    }
    /**
     * The shared wrapper installed on every bound button of this layout; the fragment method
     * receives the clicked button.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private kr.co.galvazo.app.delivery.fragment.OrderDetailV2Fragment value;
        public OnClickListenerImpl7 setValue(kr.co.galvazo.app.delivery.fragment.OrderDetailV2Fragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickView(arg0); 
        }
    }
    /**
     * Wrapper set on layoutEditManualFee through setOnClickView.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private kr.co.galvazo.app.delivery.fragment.OrderDetailV2Fragment value;
        public OnClickListenerImpl6 setValue(kr.co.galvazo.app.delivery.fragment.OrderDetailV2Fragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLayoutEditManualFee(arg0); 
        }
    }
    /**
     * Wrapper set on layoutPayment through setOnClickView.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private kr.co.galvazo.app.delivery.fragment.OrderDetailV2Fragment value;
        public OnClickListenerImpl5 setValue(kr.co.galvazo.app.delivery.fragment.OrderDetailV2Fragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLayoutPayment(arg0); 
        }
    }
    /**
     * Wrapper set on layoutEditAmount through setOnClickView.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private kr.co.galvazo.app.delivery.fragment.OrderDetailV2Fragment value;
        public OnClickListenerImpl4 setValue(kr.co.galvazo.app.delivery.fragment.OrderDetailV2Fragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLayoutEditAmount(arg0); 
        }
    }
    /**
     * Wrapper set on layoutComplete through setOnClickView.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private kr.co.galvazo.app.delivery.fragment.OrderDetailV2Fragment value;
        public OnClickListenerImpl3 setValue(kr.co.galvazo.app.delivery.fragment.OrderDetailV2Fragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLayoutComplete(arg0); 
        }
    }
    /**
     * Wrapper set on layoutEditDelivery through setOnClickView.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private kr.co.galvazo.app.delivery.fragment.OrderDetailV2Fragment value;
        public OnClickListenerImpl2 setValue(kr.co.galvazo.app.delivery.fragment.OrderDetailV2Fragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLayoutEditDelivery(arg0); 
        }
    }
    /**
     * Wrapper set on layoutEditPickupDelayDt through setOnClickView.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private kr.co.galvazo.app.delivery.fragment.OrderDetailV2Fragment value;
        public OnClickListenerImpl1 setValue(kr.co.galvazo.app.delivery.fragment.OrderDetailV2Fragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLayoutEditPickupDelayDt(arg0); 
        }
    }
    /**
     * Wrapper set on layoutEditPickup through setOnClickView; like the others, it is reused across
     * rebinds and re-pointed by setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private kr.co.galvazo.app.delivery.fragment.OrderDetailV2Fragment value;
        public OnClickListenerImpl setValue(kr.co.galvazo.app.delivery.fragment.OrderDetailV2Fragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLayoutEditPickup(arg0); 
        }
    }
}
