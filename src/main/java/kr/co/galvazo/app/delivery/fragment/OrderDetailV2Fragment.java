/*
 * Shows one delivery order to a staff member and drives its status changes, card payment and
 * cancellation, completion, field edits and section ordering. onFragmentSession calls
 * requestOrderInfo; the response is stored in order and rendered by responseOrderInfo, which sets
 * button visibility and then fetches shop and company data. Taps reach onClickView or an
 * onClickLayout handler, which either switches the overlay panel through setEditMode or goes,
 * often through a confirm dialog, to requestOrderChange, requestOrderEdit or a VanUtils payment
 * call. Nearly every method reads the shared order, shop, staff, companySetting and editMode
 * fields, and the fragment reposts itself on its Handler to count down the accept buttons.
 */
package kr.co.galvazo.app.delivery.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.CompanyService;
import kr.co.galvazo.app.common.api.service.MessageService;
import kr.co.galvazo.app.common.api.service.OrderService;
import kr.co.galvazo.app.common.api.service.ShopService;
import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.common.EnvironmentUtils;
import kr.co.galvazo.app.common.common.OrderUtils;
import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.common.ShopOptionValuesUtils;
import kr.co.galvazo.app.common.common.VanUtils;
import kr.co.galvazo.app.common.common.utils.DateUtils;
import kr.co.galvazo.app.common.common.utils.FormatUtils;
import kr.co.galvazo.app.common.common.utils.LinkUtils;
import kr.co.galvazo.app.common.common.utils.NumberFormatWatcher;
import kr.co.galvazo.app.common.common.utils.PhoneUtils;
import kr.co.galvazo.app.common.common.utils.UiUtils;
import kr.co.galvazo.app.common.databinding.converter.OrderSummaryViewConverter;
import kr.co.galvazo.app.common.databinding.converter.ShopSettingViewConverter;
import kr.co.galvazo.app.common.databinding.converter.ShopSummaryViewConverter;
import kr.co.galvazo.app.common.databinding.view.CardLogView;
import kr.co.galvazo.app.common.databinding.view.OrderSummaryView;
import kr.co.galvazo.app.common.databinding.view.ShopSettingView;
import kr.co.galvazo.app.common.databinding.view.ShopSummaryView;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.AddressDto;
import kr.co.galvazo.app.common.model.dto.CardLogDto;
import kr.co.galvazo.app.common.model.dto.CompanyDetailDto;
import kr.co.galvazo.app.common.model.dto.CompanySettingDetailDto;
import kr.co.galvazo.app.common.model.dto.CompanySettingDto;
import kr.co.galvazo.app.common.model.dto.DepositDto;
import kr.co.galvazo.app.common.model.dto.OrderDelayDto;
import kr.co.galvazo.app.common.model.dto.OrderDetailDto;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.model.dto.ShopDetailDto;
import kr.co.galvazo.app.common.model.dto.StaffDetailDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.packet.request.CardPaymentRequest;
import kr.co.galvazo.app.common.packet.request.CompanyInfoRequest;
import kr.co.galvazo.app.common.packet.request.MessageSendRequest;
import kr.co.galvazo.app.common.packet.request.OrderChangeRequest;
import kr.co.galvazo.app.common.packet.request.OrderCouponRecoveryRequest;
import kr.co.galvazo.app.common.packet.request.OrderDelayEditRequest;
import kr.co.galvazo.app.common.packet.request.OrderEditRequest;
import kr.co.galvazo.app.common.packet.request.OrderInfoRequest;
import kr.co.galvazo.app.common.packet.request.ShopInfoRequest;
import kr.co.galvazo.app.common.packet.response.CompanyInfoResponse;
import kr.co.galvazo.app.common.packet.response.MessageSendResponse;
import kr.co.galvazo.app.common.packet.response.OrderChangeResponse;
import kr.co.galvazo.app.common.packet.response.OrderCouponRecoveryResponse;
import kr.co.galvazo.app.common.packet.response.OrderDelayEditResponse;
import kr.co.galvazo.app.common.packet.response.OrderEditResponse;
import kr.co.galvazo.app.common.packet.response.OrderInfoResponse;
import kr.co.galvazo.app.common.packet.response.ShopInfoResponse;
import kr.co.galvazo.app.common.service.base.BaseOrderStatus;
import kr.co.galvazo.app.common.service.base.BasePartnerCode;
import kr.co.galvazo.app.common.service.base.Payment;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.adapter.recycler.CardLogV2RecyclerAdapter;
import kr.co.galvazo.app.delivery.adapter.recycler.OrderItemV2RecyclerAdapter;
import kr.co.galvazo.app.delivery.adapter.recycler.OrderTitleDargRecyclerAdapter;
import kr.co.galvazo.app.delivery.app.AppConstants;
import kr.co.galvazo.app.delivery.app.AppController;
import kr.co.galvazo.app.delivery.base.BaseFragment;
import kr.co.galvazo.app.delivery.base.OnBaseFragmentListener;
import kr.co.galvazo.app.delivery.common.ControlUtils;
import kr.co.galvazo.app.delivery.common.MapViewUtils;
import kr.co.galvazo.app.delivery.common.widget.DragItemTouchHelperCallback;
import kr.co.galvazo.app.delivery.databinding.FragmentOrderDetailV2Binding;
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
import kr.co.galvazo.app.delivery.fragment.dialog.ConfirmDialogFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.DepositMoveDialogFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.ExistOrderDialog;
import kr.co.galvazo.app.delivery.fragment.dialog.MessageCommonDialogFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.OrderDelayEditBaeminRiderDialogFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.OrderDeliverySearchDialogFragment;
import kr.co.galvazo.app.delivery.holder.OrderTitleDargRecyclerHolder;

import retrofit2.Call;

/**
 * The fragment is registered as its own listener for several things. Its Runnable run method
 * drives the accept countdown. The TextWatcher and checked-change callbacks recompute the
 * completion panel when the cash field or the coupon box changes. The dialog and adapter
 * interfaces bring results back from the confirm, deposit-move, address-search, card-log and drag
 * views.
 */
public class OrderDetailV2Fragment extends BaseFragment
        implements Runnable, TextWatcher, CompoundButton.OnCheckedChangeListener, ConfirmDialogFragment.ConfirmDialogListener,
        DepositMoveDialogFragment.DepositMoveDialogListener,
        OrderDeliverySearchDialogFragment.OrderDeliverySearchListener,
        CardLogV2RecyclerAdapter.CardLogV2RecyclerListener, OrderTitleDargRecyclerAdapter.OrderTitleDargRecyclerAdapterListener {
    /**
     * Argument keys written by newInstance. The order number under ARG_ORDER_NO is read again on
     * every order request and in responseOrderInfo, where any response whose number differs is
     * ignored.
     */
    public static final String ARG_PROCESS_STATUS_CODE = "ARG_PROCESS_STATUS_CODE";
    private static final String ARG_ORDER_NO = "ARG_ORDER_NO";
    private static final String ARG_EDIT_MODE = "ARG_EDIT_MODE";

    /**
     * isClickInterval treats a tap that comes within 500 ms of the last accepted tap as a
     * duplicate; it guards the accept and pickup buttons.
     */
    private static final long MIN_CLICK_INTERVAL = 500;
    /**
     * Tick length of the accept countdown. Each run() subtracts this from
     * deliverAssignCancelMillis and reposts itself after the same delay, so a 30-second setting
     * takes 60 ticks.
     */
    private static final long DELIVER_ASSIGN_CANCEL_INTERVAL = 500;
    /**
     * Stop marker for the countdown, written by requestOrderChange. A delayed automatic DR request
     * sees it and does nothing. updateDeliverAssignCancel sees a non-positive value and restores
     * the plain label. responseCompanySetting only starts a countdown from 0, so it does not start
     * another one.
     */
    private static final long DELIVER_ASSING_CANCEL_STOP = -99999999;

    /**
     * Bundle keys for the staff, shop and order kept across recreation; company, company setting,
     * edit mode and the countdown are not saved.
     */
    private static final String KEY_STAFF = "KEY_STAFF";
    private static final String KEY_SHOP = "KEY_SHOP";
    private static final String KEY_ORDER = "KEY_ORDER";

    /**
     * isOrderCompleteMinimumFeeCheck refuses payment and completion for orders of the partner code
     * it tests while their manual fee is below this value, and opens the manual-fee panel instead.
     */
    private final int KIDARI_MINUMUM_MANUAL_FEE = 4000;

    private FragmentOrderDetailV2Binding binding;

    private Context context;
    /**
     * Created in onCreateView on the thread that inflates the view, so countdown ticks and the
     * delayed DR request run on that thread and may update views.
     */
    private Handler handler;

    private PreferenceHelper pref;
    /**
     * Handle to the local Realm named "Payment", opened in onCreateView and read by
     * provalTotalPriceCheck to add locally stored card approvals into the payment sums.
     */
    private Realm realm;

    private OrderService orderService;
    private ShopService shopService;
    private CompanyService companyService;
    private MessageService messageService;

    /**
     * Current staff, replaced by responseStaff only when the number matches the session;
     * staffAcceptCheck, paymentCashCheck and the payment calls read it.
     */
    private StaffDetailDto staff;
    /**
     * Filled by requestShopInfo and null before that call returns or when the order has shop
     * number 0. Several checks change result on null: distanceCal falls back to order coordinates,
     * paymentCardCheck lets the payment through, and isDeliverGetOrder refuses the status change.
     */
    private ShopDetailDto shop;
    private ShopSummaryView shopView;

    private ShopSettingView shopSettingView;

    /**
     * Fetched only for orders whose partner code is in COMPANY_VAN_PARTNER_CODES; passed to the
     * VanUtils payment, cancel and receipt calls.
     */
    private CompanyDetailDto company;
    /**
     * Setting of the order's company, taken from the shared settings list in
     * responseCompanySetting, or from AppController when requestPaymentCheck finds it null.
     */
    private CompanySettingDto companySetting;
    private OrderSummaryDto order;
    /**
     * Last address returned by the search dialog. Only onOrderDeliverySearchData assigns it, so a
     * pick made in one edit panel stays set for later ones and feeds both distanceCal and
     * requestOrderEdit.
     */
    private AddressDto address;
    /**
     * Meters between pickup and delivery from distanceCal; requestOrderEdit truncates it to int,
     * so 1234.9 is sent as 1234.
     */
    private double distance;

    private OrderSummaryView orderView;
    private OrderItemV2RecyclerAdapter itemAdapter;
    /**
     * Two adapters over the same card logs. This one sits in the payment panel, and its selection
     * decides cancel and receipt; cardAdapter below is the plain list in the main screen.
     */
    private CardLogV2RecyclerAdapter paymentCardAdapter;
    private CardLogV2RecyclerAdapter cardAdapter;
    private OrderTitleDargRecyclerAdapter orderTitleDragAdapter;

    private IncludeOrderPaymentV2ImsiBinding layoutPayment;
    private IncludeOrderCompleteV2ImsiBinding layoutComplete;

    private IncludeOrderEditDeliveryV2ImsiBinding layoutEditDelivery;
    private IncludeOrderEditAmountV2ImsiBinding layoutEditAmount;
    private IncludeOrderEditManualFeeV2ImsiBinding layoutEditManualFee;

    private IncludeOrderEditPickupV2ImsiBinding layoutEditPickup;
    private IncludeOrderEditPickupDelayDtV2ImsiBinding layoutEditPickupDelayDt;
    private IncludeOrderEditShopMemoV2ImsiBinding layoutEditShopMemo;
    private IncludeOrderEditKidariDeliveryDelayDtV2Binding layoutEditKidariDeliveryDelayDt;
    private IncludeOrderSettingV2Binding layoutOrderSetting;

    /**
     * Section order built by getLayoutOrderMap. A LinkedHashMap keeps insertion order, which
     * setLayoutChange relies on to stack each section under the previous one, with Default first.
     */
    private Map<DomainType.OrderLayoutCode, View> layoutOrderMap;

    private OrderDetailV2Listener listener;
    /**
     * Passed to the view converters for the order, the shop and the shop settings.
     */
    private DomainType.ActorType actorType = DomainType.ActorType.F;

    /**
     * Which overlay panel is open. It is null until the first setEditMode call, and setEditMode
     * only changes it while an order is loaded.
     */
    private EditMode editMode;

    private ItemTouchHelper itemTouchHelper;

    /**
     * Uptime of the last tap accepted by isClickInterval; it starts at 0 so the first tap passes.
     */
    private long lastClickTime;
    /**
     * Remaining countdown in ms. A positive value means counting. 0 means no countdown is running,
     * which lets responseCompanySetting start one. DELIVER_ASSING_CANCEL_STOP marks that a status
     * change was sent.
     */
    long deliverAssignCancelMillis = 0;

    public OrderDetailV2Fragment() {
    }

    /**
     * Stores the order number, edit mode and status in the arguments bundle, which the framework
     * keeps across recreation, unlike the fields.
     */
    public static OrderDetailV2Fragment newInstance(long orderNo, DomainType.ProcessStatusCode processStatusCode, EditMode editMode) {
        OrderDetailV2Fragment fragment = new OrderDetailV2Fragment();
        Bundle arguments = new Bundle();
        arguments.putLong(ARG_ORDER_NO, orderNo);
        arguments.putSerializable(ARG_EDIT_MODE, editMode);
        arguments.putSerializable(ARG_PROCESS_STATUS_CODE, processStatusCode);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The host activity has to implement OrderDetailV2Listener. Otherwise attaching fails at once
     * with a ClassCastException naming the activity, rather than later when a callback is needed.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (OrderDetailV2Listener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement " + OrderDetailV2Listener.class.getSimpleName());
        }
    }

    /**
     * Setup order matters here. Services and the Realm are ready before any request. The included
     * panel bindings are copied into fields before setRecyclerView and rootView read them. A saved
     * section order is applied last, so its views already exist.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_detail_v2, container, false);
        binding.setFragment(this);

        context = getContext();
        handler = new Handler();

        pref = PreferenceHelper.getInstance(context);
        ServiceUtils serviceUtils = ServiceUtils.getInstance();
        orderService = serviceUtils.getService(OrderService.class);
        shopService = serviceUtils.getService(ShopService.class);
        companyService = serviceUtils.getService(CompanyService.class);
        messageService = serviceUtils.getService(MessageService.class);

        setTitle(R.string.order_detial);

        // Payment
        Realm.init(context);
        // deleteRealmIfMigrationNeeded means a change to the stored Payment model drops the whole
        // file, with any locally kept approvals, instead of failing to open.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("Payment")
                .deleteRealmIfMigrationNeeded()
                .build();
        realm = Realm.getInstance(config);

        // Restores the three objects saved by onSaveInstanceState; onActivityCreated then renders
        // the restored order.
        if (savedInstanceState != null) {
            staff = (StaffDetailDto) savedInstanceState.getSerializable(KEY_STAFF);
            shop = (ShopDetailDto) savedInstanceState.getSerializable(KEY_SHOP);
            order = (OrderSummaryDto) savedInstanceState.getSerializable(KEY_ORDER);

            updateControls();
        }

        layoutPayment = binding.layoutPayment;
        layoutComplete = binding.layoutComplete;

        layoutEditDelivery = binding.layoutEditDelivery;
        layoutEditAmount = binding.layoutEditAmount;
        layoutEditManualFee = binding.layoutEditManualFee;

        layoutEditPickup = binding.layoutEditPickup;
        layoutEditPickupDelayDt = binding.layoutEditPickupDelayDt;
        layoutEditShopMemo = binding.layoutEditShopMemo;
        layoutEditKidariDeliveryDelayDt = binding.layoutEditKidariDeliveryDelayDt;

        layoutOrderSetting = binding.layoutOrderSetting;

        setRecyclerView();
        rootView();
        // Null when the user never saved a custom order; the XML order is kept then.
        List<DomainType.OrderLayoutCode> orderLayoutCodes = pref.getOrderLayoutCodes();
        if (orderLayoutCodes != null) {
            getLayoutOrderMap(orderLayoutCodes);
        }

        // Pan mode moves the window to keep the focused field visible when the keyboard opens,
        // instead of resizing the layout under the overlay panels.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        return binding.getRoot();
    }

    @Override
    public void afterCreateView(View rootView) {
        // With no order loaded, updateControls hides layoutContent until the first response is
        // rendered.
        updateControls();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable(KEY_STAFF, staff);
        outState.putSerializable(KEY_SHOP, shop);
        outState.putSerializable(KEY_ORDER, order);
    }

    /**
     * On recreation the order from the bundle is rendered at once, without waiting for the session
     * callback; responseOrderInfo ignores a null order.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            responseOrderInfo(order);
        }
    }

    // 결제용 함수
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // VanUtils.smartroActivityResult turns the activity result into a Payment or null. The log
        // line sits in its own try block, so any exception while building it is printed and
        // swallowed, and the null check below still runs.
        Payment payment = VanUtils.smartroActivityResult(getActivity(), staff, shop, company, order, requestCode, resultCode, data);
        try {
            CodeUtils.setPaymentLogs(context, order.getNo(), "OrderDetailFragment.onActivityResult : Payment : orderNo : " +
                    payment.getOrderNo() + " tranNo : " + payment.getTranNo() + " provalNo : " + payment.getProvalNo()
                    + " provalDt : " + payment.getProvalDt() + " provalCompany : " + payment.getProvalCompany() + " provalPrice : "
                    + payment.getProvalPrice() + " cancelDt : " + payment.getCancelDt());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Only a non-null Payment is passed on to requestCard, which closes the panel and hands
        // the form to the host.
        if (payment != null) {
            requestCard(payment);
        }
    }

    @Override
    public OnBaseFragmentListener.HeaderType onFragmentHeaderType() {
        return OnBaseFragmentListener.HeaderType.Normal;
    }

    @Override
    public OnBaseFragmentListener.TitleType onFragmentTitleType() {
        return OnBaseFragmentListener.TitleType.Text;
    }

    @Override
    public void onFragmentSession(TokenInfo session) {
        // Each session callback refreshes staff from AppController and reloads the order, so the
        // screen is rebuilt from the server rather than from saved state.
        responseStaff(AppController.getInstance().getStaff());
        requestOrderInfo();
    }

    @Override
    public boolean onFragmentBackPressed() {
        // Back is consumed in two cases. An order in DO gets a DR change request; otherwise any
        // open panel is closed. With no order, or in Normal mode, it returns false so the host
        // handles back.
        boolean result = false;
        if (order != null) {
            if (order.getProcessStatusCode() == DomainType.ProcessStatusCode.DO) {
                requestOrderChange(DomainType.ProcessStatusCode.DR);
                result = true;
            } else if (editMode != EditMode.Normal) {
                setEditMode(EditMode.Normal);
                result = true;
            }
        }
        return result;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.order_detail_v2, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item opens the section-order panel; super still runs so the host sees the
        // selection too.
        if (item.getItemId() == R.id.action_setting) setEditMode(EditMode.Setting);
        return super.onOptionsItemSelected(item);
    }

    public void onClickView(View v) {
        // Single click handler bound from the layout. It compares the tapped view by identity with
        // the binding fields, and top or middle copies of a button share one branch. The three
        // cancel buttons pass their own label so the confirm dialog can use it as title.
        if (v == binding.buttonAssignCancel) {
            String processStatus = getString(R.string.order_assign_cancel);
            confirmOrderChange(DomainType.ProcessStatusCode.DR, processStatus);
        } else if (v == binding.buttonAcceptCancel) {
            String processStatus = getString(R.string.order_accept_cancel);
            confirmOrderChange(DomainType.ProcessStatusCode.DR, processStatus);
        } else if (v == binding.buttonPickupCancel) {
            String processStatus = getString(R.string.order_pickup_cancel);
            confirmOrderChange(DomainType.ProcessStatusCode.DA, processStatus);
        } else if (v == binding.buttonAccept || v == binding.buttonAcceptMiddle) { // 수락
            // isClickInterval drops repeated taps. staffAcceptCheck may then block the accept for
            // lack of staff deposit, and twoTouchCheck picks the status to send.
            if (isClickInterval() && order != null) {
                if (staffAcceptCheck()) {
                    // 지연 수락 설정이면 DO로 업데이트
                    DomainType.ProcessStatusCode statusCode = twoTouchCheck(order) ? DomainType.ProcessStatusCode.DO : DomainType.ProcessStatusCode.DA;
                    confirmOrderChange(statusCode, null);
                }
            }
        } else if (v == binding.buttonBeforeCook || v == binding.buttonBeforeCookMiddle) {
            confirmOrderChange(DomainType.ProcessStatusCode.DC, null);
        } else if (v == binding.buttonBeforePickup || v == binding.buttonBeforePickupMiddle) { // 출발전
            // For the partner code tested here, the before-pickup button first opens the delivery
            // request time panel; the DB change is requested from requestOrderEdit once that edit
            // succeeds.
            if (order != null) {
                if ("KIDARI".equals(order.getPartnerCode())) {
                    setEditMode(EditMode.EditKidariDeliveryRequestDt);
                } else {
                    confirmOrderChange(DomainType.ProcessStatusCode.DB, null);
                }
            }
        } else if (v == binding.buttonPickup || v == binding.buttonPickupMiddle) { // 픽업
            if (isClickInterval()) {
                confirmOrderChange(DomainType.ProcessStatusCode.DP, null);
            }
        } else if (v == binding.buttonPayment) { // 결제
            // Payment opens only after the manual-fee minimum and the shop deposit checks pass;
            // openPayment then reloads the order before showing the panel.
            if (isOrderCompleteMinimumFeeCheck()) {
                if (paymentCardCheck()) openPayment(EditMode.Payment);
            }
        } else if (v == binding.buttonComplete) { // 배달완료
            // paymentCashCheck returns false both when it blocks and when it has already opened
            // the payment panel or a duplicate-payment dialog, so the completion panel opens only
            // on true.
            if (paymentCashCheck()) {
                setEditMode(EditMode.Complete);
            }
        } else if (v == binding.buttonManualRecovery) {
            confirmCouponRecoveryCheck();
        } else if (v == binding.buttonCompanyTel) { // 회사전화
            LinkUtils.call(context, companyTel());
        } else if (v == binding.buttonShopCode) { // 가맹점 코드 복사
            CodeUtils.setClipBoardCopy(context, binding.textShopCode.getText().toString());
        } else if (v == binding.buttonDeliveryEdit) { // 배달주소수정
            setEditMode(EditMode.EditDelivery);
        } else if (v == binding.buttonDeliverySms || v == binding.buttonTopDeliverySms) { // 배달메세지
            // DeliveryAnsimNo is used when non-empty, otherwise DeliveryTelNo; the call button
            // below follows the same rule.
            showMessageCommonDialog(0, TextUtils.isEmpty(order.getDeliveryAnsimNo()) ? order.getDeliveryTelNo() : order.getDeliveryAnsimNo(), AppConstants.MessageCommonMenu.Common);
        } else if (v == binding.buttonDeliveryTel || v == binding.buttonTopDeliveryTel) { // 배달전화
            String deliverytel = TextUtils.isEmpty(order.getDeliveryAnsimNo()) ? order.getDeliveryTelNo() : order.getDeliveryAnsimNo();
            LinkUtils.call(context, deliverytel);
        } else if (v == binding.buttonTopDeliveryMap || v == binding.buttonDeliveryMap) { // 배달위치
            MapViewUtils.map(context, order, false);
        } else if (v == binding.buttonOrderDelayEditBaeminRider) {
            showOrderDelayEditDialog();
        } else if (v == binding.buttonDeliveryNavi) {
            navi(false);
        } else if (v == binding.buttonAmountEdit) { // 금액수정
            setEditMode(EditMode.EditAmount);
        } else if (v == binding.buttonManualfeeEdit) {
            setEditMode(EditMode.EditManualFee);
        } else if (v == binding.buttonPaymentCancel) { // 결제취소
            if (paymentCardCheck()) openPayment(EditMode.PaymentCancel);
        } else if (v == binding.buttonPickupEdit) { // 픽업주소수정
            setEditMode(EditMode.EditPickup);
        } else if (v == binding.buttonPickupDepositMove) {
            showDepositMoveDialog();
        } else if (v == binding.buttonShopMessage || v == binding.buttonTopShopMessage) { // 픽업메세지
            showMessageCommonDialog(order.getShopNo(), null, AppConstants.MessageCommonMenu.Shop);
        } else if (v == binding.buttonShopTel || v == binding.buttonTopShopTel) { // 픽업전화
            LinkUtils.call(context, order.getPickupTelNo());
        } else if (v == binding.buttonShopCell) { // 픽업 핸드폰
            LinkUtils.call(context, shop.getCellNo());
        } else if (v == binding.buttonTopShopMap || v == binding.buttonShopMap) { // 픽업위치
            MapViewUtils.map(context, order, true);
        } else if (v == binding.buttonPickupDelayDt) { // 픽업예정시간수정
            setEditMode(EditMode.EditPickupDelayDt);
        } else if (v == binding.buttonShopNavi) {
            navi(true);
        } else if (v == binding.buttonShopMemo) { // 픽업메모수정
            setEditMode(EditMode.EditShopMemo);
        }
    }

    public void onClickLayoutPayment(View v) { // 결제팝업
        if (v == layoutPayment.buttonPaymentClose) { // 닫기
            setEditMode(EditMode.Normal);
        } else if (v == layoutPayment.buttonPaymentCancel) { // 결제취소
            requestPaymentCancel();
        } else if (v == layoutPayment.buttonPaymentReceipt) { // 영수증
            if (order != null) {
                CardLogDto cardLog = paymentCardAdapter.getSelectedCardLog(order.getCardLogs());
                if (cardLog != null) {
                    VanUtils.smatroReceipt(this, staff, shop, company, cardLog);
                }
            }
        } else if (v == layoutPayment.buttonPaymentOk) {  // 결제요청
            requestPayment();
        } else if (v == layoutPayment.buttonPaymentCheck) {
            // The check button resumes a payment saved in preferences. For a pending cancel it
            // reselects the saved card log in the adapter and cancels only if that log is found;
            // otherwise it retries the payment.
            if (pref.isPaymentCancel()) {
                if (paymentCardAdapter.setSelectedCardLog(pref.getCardLog())) {
                    requestPaymentCancel();
                }
            } else {
                requestPayment();
            }
        }
    }

    public void onClickLayoutComplete(View v) { // 배달완료 팝업
        if (v == layoutComplete.buttonCompleteClose) { // 닫기
            setEditMode(EditMode.Normal);
        } else if (v == layoutComplete.buttonCompleteOk) { // 확인
            // Completion goes through the manual-fee minimum check and confirmOrderChange before
            // the DD change is sent.
            completeOkButtonClick();
        }
    }

    public void onClickLayoutEditDelivery(View v) { // 배달정보수정 팝업
        if (v == layoutEditDelivery.buttonEditDeliveryAddress) {
            requestAddressFind();
        } else if (v == layoutEditDelivery.buttonEditDeliveryCancel) {
            setEditMode(EditMode.Normal);
        } else if (v == layoutEditDelivery.buttonEditDeliveryOk) {
            // OK first recomputes distance for the new address, and distanceCal then calls
            // requestOrderEdit, so the edit carries the new distance.
            distanceCal(EditMode.EditDelivery);
        }
    }

    public void onClickLayoutEditAmount(View v) { // 금액수정 팝업
        if (v == layoutEditAmount.buttonEditAmountCancel) { // 닫기
            setEditMode(EditMode.Normal);
        } else if (v == layoutEditAmount.buttonEditAmountOk) { // 확인
            requestOrderEdit();
        }
    }

    public void onClickLayoutEditManualFee(View v) {
        if (v == layoutEditManualFee.buttonEditManualFeeCancel) {
            setEditMode(EditMode.Normal);
        } else if (v == layoutEditManualFee.buttonEditManualFeeOk) {
            requestOrderEdit();
        }
    }

    public void onClickLayoutEditPickup(View v) { // 픽업정보수정 팝업
        if (v == layoutEditPickup.buttonEditPickupAddress) { // 주소찾기
            requestAddressFind();
        } else if (v == layoutEditPickup.buttonEditPickupCancel) { // 닫기
            setEditMode(EditMode.Normal);
        } else if (v == layoutEditPickup.buttonEditPickupOk) { // 확인
            distanceCal(EditMode.EditPickup);
        }
    }

    public void onClickLayoutEditPickupDelayDt(View v) { // 픽업예정시간 수정 팝업
        if (v == layoutEditPickupDelayDt.buttonEditPickupDealyDtCancel) { // 닫기
            setEditMode(EditMode.Normal);
        } else if (v == layoutEditPickupDelayDt.buttonEditPickupDealyDtOk) { // 확인
            requestOrderDelayEdit();
        }
    }

    public void onClickLayoutEditShopMemo(View v) { // 픽업 메모 수정
        if (v == layoutEditShopMemo.buttonEditPickupDealyDtCancel) { // 닫기
            setEditMode(EditMode.Normal);
        } else if (v == layoutEditShopMemo.buttonEditPickupDealyDtOk) { // 확인
            requestOrderEdit();
        }
    }

    public void onClickLayoutEditKidariDeliveryDelayDt(View v) { // KIDARI 배달출발예정시간 수정 팝업
        if (v == layoutEditKidariDeliveryDelayDt.buttonEditDeliveryDealyDtCancel) { // 닫기
            setEditMode(EditMode.Normal);
        } else if (v == layoutEditKidariDeliveryDelayDt.buttonEditDeliveryDealyDtOk) { // 확인
            // OK saves the delivery request time; requestOrderEdit then asks for the DB change
            // because the edit was made from this panel.
            requestOrderEdit();
        }
    }

    public void onClickLayoutOrderStting(View v) { // 화면구성변경
        // Reset and OK both go through setOrderLayoutCodes, which prepends the fixed Default
        // section, stores the order and closes the panel.
        if (v == layoutOrderSetting.buttonSettingCancel) {
            setEditMode(EditMode.Normal);
        } else if (v == layoutOrderSetting.buttonSettingDefault) {
            List<DomainType.OrderLayoutCode> orderLayoutCodes = getAcceptLayoutOrderMap();
            setOrderLayoutCodes(orderLayoutCodes);
        } else if (v == layoutOrderSetting.buttonSettingOk) {
            List<DomainType.OrderLayoutCode> orderLayoutCodes = orderTitleDragAdapter.getItems();
            setOrderLayoutCodes(orderLayoutCodes);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Every edit of the completion panel's cash field recomputes whether its OK button shows;
        // the other two TextWatcher methods are empty.
        updateControls();
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        // Only the coupon box on the completion panel is handled; it changes both the OK button
        // rule and the box label.
        if (v == binding.layoutComplete.checkCompleteCoupon) {
            updateControls();
        }
    }

    @Override
    public void onConfirmDialogCallback(boolean isOk, String data) {
        // data is the "command|argument" string built by the confirm helpers, split on an escaped
        // pipe because TextUtils.split takes a regex. "order_change|DR" sends a status request,
        // "payment_dup|42" replaces the page with order 42, "ready_payment_dup|42" first assigns
        // order 42 to this staff, and "order_coupon_recovery|" runs the recovery. The "null|" data
        // of confirmPaymentCheck matches nothing, and a negative answer does nothing.
        if (isOk) {
            String[] arr = TextUtils.split(data, "\\|");
            String cmd = arr[0];

            if ("order_change".equals(cmd)) {
                DomainType.ProcessStatusCode processStatusCode = DomainType.ProcessStatusCode.valueOf(arr[1]);
                requestOrderChange(processStatusCode);
            } else if ("payment_dup".equals(cmd)) {
                long orderNo = Long.parseLong(arr[1]);
                listener.onOrderDetailReplace(orderNo, null);
            } else if ("ready_payment_dup".equals(cmd)) {
                long orderNo = Long.parseLong(arr[1]);
                requestAssign(orderNo);
            } else if ("order_coupon_recovery".equals(cmd)) {
                requestOrderCouponRecovery();
            }
        }
    }

    @Override
    public StaffDetailDto onDepositMoveDialogRequestStaff() {
        // Lets the deposit-move dialog read the current staff, which may still be null before
        // responseStaff runs.
        return staff;
    }

    @Override
    public void onOrderDeliverySearchData(AddressDto address) {
        // Keeps the picked address for distanceCal and requestOrderEdit, and shows it as two lines
        // joined by an HTML line break: address plus AddressBunji, then street plus building. The
        // text fields are only filled in the delivery panel; a pickup pick is stored but not
        // displayed here.
        this.address = address;

        String address1 = String.format("%s %s", address.getAddress(), address.getAddressBunji());
        String address2 = String.format("%s %s", address.getAddressStreet(), address.getAddressBuilding());
        Spanned totalAddress = Html.fromHtml(String.format("%s<br/>%s", address1, address2));
        String detailAddress = address.getAddressDetail();

        if (editMode == EditMode.EditDelivery) {
            layoutEditDelivery.textEditDeliveryAddress.setText(totalAddress);
            layoutEditDelivery.editEditDeliveryAddressDetail.setText(detailAddress);
        }
    }

    @Override
    public void onCardLogV2RecyclerCheck(CardLogView cardLogView) {
        // A check change in the payment card list recomputes the cancel and receipt buttons.
        updateControls();
    }

    @Override
    public void onStartDrag(OrderTitleDargRecyclerHolder holder) {
        // Forwards a drag handle press to the ItemTouchHelper built in
        // setOrderTitleDragRecyclerView.
        itemTouchHelper.startDrag(holder);
    }

    private void requestOrderInfo() {
        // Loads the order named in the arguments. The response is stored and rendered first,
        // because requestShopInfo and requestCompanyInfo read its shop and company numbers.
        TokenInfo session = getSession();
        if (session != null) {
            String token = session.getToken();
            long orderNo = getArguments().getLong(ARG_ORDER_NO);

            OrderInfoRequest.Form form = new OrderInfoRequest.Form();
            form.setNo(orderNo);

            OrderInfoRequest request = new OrderInfoRequest(token, form);
            Call<OrderInfoResponse> call = orderService.info(request);
            call.enqueue(new ServiceCallback<OrderInfoResponse>(context, getBaseActivity()) {
                @Override
                public void onSuccess(OrderInfoResponse response) {
                    order = response.getBody();
                    responseOrderInfo(order);
                    requestShopInfo(order);
                    requestCompanyInfo(order);
                }
            });
        }
    }

    public void requestOrderInfo(final Runnable after) {
        // Variant used by openPayment. It renders the fresh order and reloads the shop, but not
        // the company, and runs after from onSuccess, so after sees button visibility computed
        // from the new state. Nothing happens without a session.
        TokenInfo session = getSession();
        if (session != null) {
            String token = session.getToken();
            long orderNo = getArguments().getLong(ARG_ORDER_NO);

            OrderInfoRequest.Form form = new OrderInfoRequest.Form();
            form.setNo(orderNo);

            OrderInfoRequest request = new OrderInfoRequest(token, form);
            Call<OrderInfoResponse> call = orderService.info(request);
            call.enqueue(new ServiceCallback<OrderInfoResponse>(context, getBaseActivity()) {
                @Override
                public void onSuccess(OrderInfoResponse response) {
                    responseOrderInfo(response.getBody());
                    requestShopInfo(response.getBody());

                    if (after != null) after.run();
                }
            });
        }
    }

    private void requestOrderInfoOrderCheck(final OrderSummaryDto existOrder) {
        // Called when VanUtils reports another order holding a pending payment, and that order's
        // status decides. A ready order offers to take it. An assigned, accepted or DD order of
        // another staff shows ExistOrderDialog, and one of this staff offers to move there. Any
        // other status clears the saved pending payment and retries this payment.
        TokenInfo session = getSession();
        if (session != null) {
            String token = session.getToken();
            final int staffNo = session.getNo();
            long orderNo = existOrder.getNo();

            OrderInfoRequest.Form form = new OrderInfoRequest.Form();
            form.setNo(orderNo);

            OrderInfoRequest request = new OrderInfoRequest(token, form);
            Call<OrderInfoResponse> call = orderService.info(request);
            call.enqueue(new ServiceCallback<OrderInfoResponse>(context, getBaseActivity()) {
                @Override
                public void onSuccess(OrderInfoResponse response) {
                    OrderSummaryDto orderSummaryDto = response.getBody();

                    boolean isReady = BaseOrderStatus.READY_PROCESS_CODES.contains(orderSummaryDto.getProcessStatusCode());
                    boolean isAssignCode = BaseOrderStatus.ASSIGN_PROCESS_CODES.contains(orderSummaryDto.getProcessStatusCode());
                    boolean isAccept = BaseOrderStatus.ACCEPT_PROCESS_CODES.contains(orderSummaryDto.getProcessStatusCode());
                    boolean isComplete = orderSummaryDto.getProcessStatusCode() == DomainType.ProcessStatusCode.DD ? true : false;

                    if (isReady) {
                        confirmReadyPaymentDup(existOrder);
                    } else if (isAssignCode || isAccept || isComplete) {// 완료 상태라면 결제하면 안됨
                        if (orderSummaryDto.getStaffNo().intValue() != staffNo) {// 다른 기사라면
                            ExistOrderDialog dialog = ExistOrderDialog.newInstance(orderSummaryDto);
                            dialog.show(getFragmentManager(), ExistOrderDialog.class.getName());
                        } else { // 내 콜이라면
                            confirmPaymentDup(existOrder);
                        }
                    } else {
                        // Clears all five saved pending-payment values before calling
                        // requestPayment again.
                        pref.setPaymentTranNo(null);
                        pref.setPaymentOrder(null);
                        pref.setPaymentPrice(0);
                        pref.setPaymentInstallment(0);
                        pref.setCardLog(null);

                        requestPayment();
                    }
                }
            });
        }
    }

    private void requestAssign(long orderNo) {
        // Sets the given order to DO with this session's staff number, then asks the host to show
        // the order the server returned.
        TokenInfo session = getSession();
        if (session != null) {
            String token = session.getToken();
            int staffNo = session.getNo();

            OrderChangeRequest.Form form = new OrderChangeRequest.Form();
            form.setNo(orderNo);
            form.setStaffNo(staffNo);
            form.setProcessStatusCode(DomainType.ProcessStatusCode.DO);

            OrderChangeRequest request = new OrderChangeRequest(token, form);
            Call<OrderChangeResponse> call = orderService.change(request);
            call.enqueue(new ServiceCallback<OrderChangeResponse>(context, getBaseActivity()) {
                @Override
                public void onSuccess(OrderChangeResponse response) {
                    OrderDetailDto order = response.getBody();
                    listener.onOrderDetailReplace(order.getNo(), null);
                }
            });
        }
    }

    private void requestShopInfo(final OrderSummaryDto order) {
        // Skipped for shop number 0. The summary view is bound even when the body is null, while
        // the settings view is only rebuilt for a non-null shop, so a null body leaves the earlier
        // settings view bound. responseShopInfo then redraws the shop-dependent buttons.
        TokenInfo session = getSession();
        if (session != null) {
            String token = session.getToken();
            if (order != null && order.getShopNo() != 0) {
                ShopInfoRequest.Form form = new ShopInfoRequest.Form();
                form.setNo(order.getShopNo());

                ShopInfoRequest request = new ShopInfoRequest(token, form);
                Call<ShopInfoResponse> call = shopService.info(request);
                call.enqueue(new ServiceCallback<ShopInfoResponse>(context, getBaseActivity()) {
                    @Override
                    public void onSuccess(ShopInfoResponse response) {
                        shop = response.getBody();
                        shopView = ShopSummaryViewConverter.getShopSummaryView(shop, actorType);
                        binding.setShopSummaryView(shopView);

                        if (shop != null) {
                            shopSettingView = ShopSettingViewConverter.getShopSettingViewConverter(shop.getSetting(), actorType);
                        }

                        binding.setShopSettingView(shopSettingView);
                        responseShopInfo();
                    }
                });
            }
        }

    }

    private void requestCompanyInfo(final OrderSummaryDto order) {
        // The company is only read by the VanUtils calls, so it is fetched only for a nonzero
        // company number with a partner code in COMPANY_VAN_PARTNER_CODES; nothing is redrawn when
        // it arrives.
        TokenInfo session = getSession();
        if (session != null) {
            String token = session.getToken();
            if (order != null && order.getCompanyNo() != 0 && BasePartnerCode.COMPANY_VAN_PARTNER_CODES.contains(order.getPartnerCode())) {
                CompanyInfoRequest.Form form = new CompanyInfoRequest.Form();
                form.setNo(order.getCompanyNo());

                CompanyInfoRequest request = new CompanyInfoRequest(token, form);
                Call<CompanyInfoResponse> call = companyService.info(request);
                call.enqueue(new ServiceCallback<CompanyInfoResponse>(context, getBaseActivity()) {
                    @Override
                    public void onSuccess(CompanyInfoResponse response) {
                        company = response.getBody();
                    }
                });
            }

        }
    }

    private void requestOrderChange(DomainType.ProcessStatusCode processStatusCode) {
        // Writing the stop marker first ends any running accept countdown and disarms a pending
        // automatic DR request, whatever status is sent. Cash and the coupon flag always come from
        // the completion panel, and the order number from the arguments rather than the loaded
        // order.
        deliverAssignCancelMillis = DELIVER_ASSING_CANCEL_STOP;
        TokenInfo session = getSession();
        if (session != null) {
            String token = session.getToken();
            long orderNo = getArguments().getLong(ARG_ORDER_NO);

            int staffNo = session.getNo();
            double cash = FormatUtils.string2double(layoutComplete.editCompleteCash.getText().toString());
            boolean isCoupon = layoutComplete.checkCompleteCoupon.isChecked();

            OrderChangeRequest.Form form = new OrderChangeRequest.Form();
            form.setNo(orderNo);
            form.setProcessStatusCode(processStatusCode);
            form.setStaffNo(staffNo);
            form.setCashPrice(cash);
            form.setCouponYn(isCoupon);

            OrderChangeRequest request = new OrderChangeRequest(token, form);
            Call<OrderChangeResponse> call = orderService.change(request);

            call.enqueue(new ServiceCallback<OrderChangeResponse>(context, getBaseActivity()) {
                @Override
                public void onSuccess(OrderChangeResponse response) {
                    // The response is rendered, then onOrderDetailReplace(0, null) is called in
                    // four cases: the new status is a back code, the status is DA, the status is
                    // DB or DP with the pickup-close preference on, or the complete status is no
                    // longer P.
                    responseOrderInfo(response.getBody());

                    OrderDetailDto changedOrder = response.getBody();
                    boolean isBack = BaseOrderStatus.BACK_PROCESS_CODES.contains(changedOrder.getProcessStatusCode());
                    boolean isAssign = DomainType.ProcessStatusCode.DA == changedOrder.getProcessStatusCode();
                    boolean isPickupClose = ((DomainType.ProcessStatusCode.DB == changedOrder.getProcessStatusCode())
                            || (DomainType.ProcessStatusCode.DP == changedOrder.getProcessStatusCode()))
                            && pref.isPickupClose();
                    boolean isNotComplete = DomainType.CompleteStatusCode.P != changedOrder.getCompleteStatusCode();

                    if (isBack || isAssign || isPickupClose || isNotComplete) {
                        listener.onOrderDetailReplace(0, null);
                    }
                }
            });
        }
    }

    private void requestOrderEdit() {
        // Builds one edit form from the panel named by editMode, and only that panel's fields are
        // set. It reads the loaded order's number and amount, so an order must be present.
        TokenInfo session = getSession();
        if (session != null) {
            String token = session.getToken();

            final OrderEditRequest.Form form = new OrderEditRequest.Form();
            form.setNo(order.getNo());

            if (editMode == EditMode.EditDelivery) {
                form.setDeliveryName(layoutEditDelivery.editEditDeliveryName.getText().toString());
                String telNo = layoutEditDelivery.editEditDeliveryTel.getText().toString();
                // An empty field leaves the telephone unchanged. If the field still holds the
                // ansim number or the stored number, the stored DeliveryTelNo is sent, so the
                // ansim number is never saved as DeliveryTelNo.
                if (!TextUtils.isEmpty(telNo)) {
                    if (telNo.equals(order.getDeliveryAnsimNo()) || telNo.equals(order.getDeliveryTelNo())) {
                        form.setDeliveryTelNo(order.getDeliveryTelNo());
                    } else {
                        form.setDeliveryTelNo(telNo);
                    }
                }

                // The two detail fields are joined with no separator: "Apt 3" and "B" give "Apt
                // 3B".
                String addressDetail = layoutEditDelivery.editEditDeliveryAddressDetail.getText().toString() + layoutEditDelivery.editEditDeliveryAddressDetail2.getText().toString();
                form.setDeliveryAddressDetail(addressDetail);

                // Coordinates, distance, amount and partner delivery fee are sent only when a new
                // address was picked; otherwise only name, telephone and detail change.
                if (address != null) {
                    form.setDeliveryAddress(address.getAddress());
                    form.setDeliveryAddressBunji(address.getAddressBunji());
                    form.setDeliveryAddressStreet(address.getAddressStreet());
                    form.setDeliveryAddressBuilding(address.getAddressBuilding());
                    form.setDeliveryLng(address.getLng());
                    form.setDeliveryLat(address.getLat());
                    form.setDeliveryX(address.getX());
                    form.setDeliveryY(address.getY());
                    form.setDistance((int) distance);
                    form.setAmount(order.getAmount());
                    form.setPartnerDeliveryFee(order.getPartnerDeliveryFee());

                    // When OrderUtils.isLocationCheck is true for the new delivery point and the
                    // pickup point, the distance from distanceCal is replaced by 0.
                    if (OrderUtils.isLocationCheck(address.getLat(), address.getLng(), order.getPickupLat(), order.getPickupLng())) {
                        form.setDistance(0);
                    }
                }
            } else if (editMode == EditMode.EditAmount) {
                form.setAmount(FormatUtils.string2double(layoutEditAmount.editEditAmount.getText().toString()));
            } else if (editMode == EditMode.EditManualFee) {
                form.setManualFee(FormatUtils.string2double(layoutEditManualFee.editEditManualFee.getText().toString()));
            } else if (editMode == EditMode.EditPickup) {
                form.setPickupName(layoutEditPickup.editEditPickupName.getText().toString());
                String telNo = layoutEditPickup.editEditPickupTel.getText().toString();
                if (!TextUtils.isEmpty(telNo)) {
                    form.setPickupTelNo(telNo);
                }

                String addressDetail = layoutEditPickup.editEditPickupAddressDetail.getText().toString();
                form.setPickupAddressDetail(addressDetail);

                if (address != null) {
                    form.setPickupAddress(address.getAddress());
                    form.setPickupAddressBunji(address.getAddressBunji());
                    form.setPickupAddressStreet(address.getAddressStreet());
                    form.setPickupAddressBuilding(address.getAddressBuilding());
                    form.setPickupLng(address.getLng());
                    form.setPickupLat(address.getLat());
                    form.setPickupX(address.getX());
                    form.setPickupY(address.getY());
                    form.setDistance((int) distance);
                    form.setAmount(order.getAmount());
                    form.setPartnerDeliveryFee(order.getPartnerDeliveryFee());

                    if (OrderUtils.isLocationCheck(order.getDeliveryLat(), order.getDeliveryLng(), address.getLat(), address.getLng())) {
                        form.setDistance(0);
                    }
                }
            } else if (editMode == EditMode.EditShopMemo) {
                form.setShopMemo(layoutEditShopMemo.editEditPickupDelayDt.getText().toString());
            } else if (editMode == EditMode.EditKidariDeliveryRequestDt) {
                long pickupRequest = order.getPickupRequestDt().getTime();
                // The field holds minutes added to the pickup request time: "15" gives 15 * 60 *
                // 1000 = 900000 ms, so the delivery request time is fifteen minutes after the
                // pickup request time.
                long period = (FormatUtils.string2int(layoutEditKidariDeliveryDelayDt.editDeliveryRequestDt.getText().toString()) * 60) * 1000; // 분 단위임
                Date d = new Date(pickupRequest + period);
                form.setDeliveryRequestDt(d);
            }

            // Captured before the call so the response amount can be compared with it.
            final double oldAmount = order.getAmount();
            final EditMode requestEditMode = editMode; // the push of this edit may close the editor before the answer comes
            String deviceId = EnvironmentUtils.getDeviceId(context);
            form.setDeviceId(deviceId);

            OrderEditRequest request = new OrderEditRequest(token, form);
            Call<OrderEditResponse> call = orderService.edit(request);
            call.enqueue(new ServiceCallback<OrderEditResponse>(context, getBaseActivity()) {
                @Override
                public void onSuccess(OrderEditResponse response) {
                    // Exact double comparison. When the server's amount differs, the shop gets a
                    // message built from the short dong of the delivery address, the pickup delay
                    // time, and the old and new prices.
                    double amount = response.getBody().getAmount();
                    if (amount != oldAmount) {

                        String deliveryAddress = order.getDeliveryAddress();
                        CharSequence shortDong = TextUtils.isEmpty(deliveryAddress) ? "" : CodeUtils.getShortDong(deliveryAddress);

                        String deliverTime = DateUtils.formatSimpleDateTime(order.getPickupDelayDt());
                        String amountChange = String.format("(%s %s %s)", new Object[]{shortDong, deliverTime, "픽업"});
                        String newPrice = CodeUtils.price(response.getBody().getAmount());
                        String oldPrice = CodeUtils.price(oldAmount);
                        String message = amountChange + " 주문금액이 " + oldPrice + "에서 " + newPrice + "으로 변경되었습니다.";
                        requestMessageSend(message);
                    }

                    // Because the mode was captured, the DB change is chained after a successful
                    // delivery request time edit, through the fee checks and dialog rule of
                    // confirmOrderChange; the panel then closes.
                    if (requestEditMode == EditMode.EditKidariDeliveryRequestDt) {
                        confirmOrderChange(DomainType.ProcessStatusCode.DB, null);
                    }

                    setEditMode(EditMode.Normal);
                }
            });
        }
    }

    private void requestOrderDelayEdit() {
        // Acts only from the pickup delay panel. The field holds minutes turned into seconds, e.g.
        // "10" gives 600, sent as a one-item list; on success the panel closes without reloading
        // the order.
        if (editMode == EditMode.EditPickupDelayDt) {
            TokenInfo session = getSession();
            if (session != null) {
                String token = session.getToken();

                List<OrderDelayEditRequest.Form.DelayForm> list = new ArrayList<>();

                int delaySeconds = FormatUtils.string2int(layoutEditPickupDelayDt.editEditPickupDelayDt.getText().toString()) * 60;

                OrderDelayEditRequest.Form.DelayForm delayForm = new OrderDelayEditRequest.Form.DelayForm();
                delayForm.setNo(order.getNo());
                delayForm.setDelaySeconds(delaySeconds);
                list.add(delayForm);

                OrderDelayEditRequest.Form form = new OrderDelayEditRequest.Form();
                form.setOrders(list);

                OrderDelayEditRequest request = new OrderDelayEditRequest(token, form);
                Call<OrderDelayEditResponse> call = orderService.editDelay(request);
                call.enqueue(new ServiceCallback<OrderDelayEditResponse>(context, getBaseActivity()) {
                    @Override
                    public void onSuccess(OrderDelayEditResponse data) {
                        setEditMode(EditMode.Normal);
                    }
                });
            }
        }
    }

    private void requestPayment() {
        // isPaymentPartnerCheck returns true when required data is missing, so the body runs only
        // with staff, order and shop or company setting. The card entry is checked against what is
        // still owed, total minus advance minus coupon, first with recorded card payments and then
        // also with local approvals. Total 20000, coupon 2000, recorded card 5000 and entry 13000
        // pass at 18000; a 1000 local approval makes 19000 and shows the approval error.
        if (!isPaymentPartnerCheck()) {
            final double amount = order.getTotalPrice();
            final double advance = order.getAdvancePrice();
            final double coupon = order.getCouponPrice();
            final double cardTotal = order.getCardPrice();
            final double card = FormatUtils.string2double(layoutPayment.editPaymentCard.getText().toString());
            double provalTotalPrice = provalTotalPriceCheck();

            if (cardTotal + card > amount - advance - coupon) {
                toastShow(context.getString(R.string.order_payment_amount_error));
            } else if (provalTotalPrice + cardTotal + card > amount - advance - coupon) {
                toastShow(context.getString(R.string.order_payment_amount_proval_error));
            } else {
                // The entry is rounded to an int. An empty entry becomes 0 and falls back to the
                // saved pending payment price, and the result must then be positive and at least
                // 100.
                int cardPrice = (int) Math.round(card);

                if (cardPrice == 0) {
                    cardPrice = pref.getPaymentPrice();
                }

                if (cardPrice <= 0) {
                    toastShow(context.getString(R.string.order_payment_zero_error));
                } else if (cardPrice < 100) {
                    toastShow(context.getString(R.string.order_payment_minimum_price));
                } else {
                    // Spinner position is zero-based, so position 0 is sent as installment 1.
                    int installment = layoutPayment.spinPaymentCardInstallment.getSelectedItemPosition() + 1;

                    // A non-null result is another order holding a pending payment, whose status
                    // requestOrderInfoOrderCheck then checks; null closes the panel.
                    OrderSummaryDto existOrder = VanUtils.smartroPayment(this, staff, shop, company, order, cardPrice, installment);
                    if (existOrder != null) {
                        requestOrderInfoOrderCheck(existOrder);
                    } else {
                        setEditMode(EditMode.Normal);
                    }
                }
            }
        }
    }

    private void requestPaymentCancel() {
        // Works on the card log selected in the payment panel and does nothing with none selected.
        // A log CodeUtils.canCardCancel refuses only refreshes the buttons. Otherwise the current
        // time is stamped on the log as yyyyMMddHHmmss before VanUtils sees it, and a non-null
        // result offers to move to the order holding the pending payment.
        CardLogDto cardLog = paymentCardAdapter.getSelectedCardLog(order.getCardLogs());
        if (cardLog != null) {
            boolean canCardCancel = CodeUtils.canCardCancel(cardLog);
            if (!canCardCancel) {
                updateControls();
            } else if (!isPaymentPartnerCheck()) {
                String cancelDt = FormatUtils.date2string(DateUtils.currentDate(0), "yyyyMMddHHmmss");
                cardLog.setCancelDt(cancelDt);

                OrderSummaryDto existOrder = VanUtils.smartroPaymentCancel(this, staff, shop, company, order, cardLog);
                if (existOrder != null) {
                    confirmPaymentDup(existOrder);
                } else {
                    setEditMode(EditMode.Normal);
                }
            }
        }
    }

    private void requestCard(final Payment payment) {
        // Closes the panel first, then builds the form. An empty cancel date means an approval
        // with transaction and approval details; otherwise it is a cancellation with only approval
        // number and cancel date. The form goes to the host through onOrderDetailPayment, and this
        // fragment sends nothing to the server itself.
        setEditMode(EditMode.Normal);

        final CardPaymentRequest.Form form = new CardPaymentRequest.Form();

        if (TextUtils.isEmpty(payment.getCancelDt())) {
            form.setNo(payment.getOrderNo());
            form.setTranNo(payment.getTranNo());
            form.setProvalNo(payment.getProvalNo());
            form.setProvalDt(payment.getProvalDt());
            form.setProvalCompany(payment.getProvalCompany());
            form.setProvalPrice(payment.getProvalPrice());
        } else {
            form.setNo(payment.getOrderNo());
            form.setProvalNo(payment.getProvalNo());
            form.setCancelDt(payment.getCancelDt());
        }

        try {
            CodeUtils.setPaymentLogs(context, order.getNo(), "OrderDetailFragment.requestCard : CardPaymentRequest.Form : " + form.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        listener.onOrderDetailPayment(form);

    }

    private void requestAddressFind() {
        // Opens the search dialog prefilled from the pickup or the delivery address, depending on
        // the open panel; the pick comes back through onOrderDeliverySearchData because this
        // fragment is passed as listener and target.
        TokenInfo session = getSession();
        if (session != null) {
            String address = editMode == EditMode.EditPickup ? order.getPickupAddress() : order.getDeliveryAddress();
            String addressBunji = editMode == EditMode.EditPickup ? order.getPickupAddressBunji() : order.getDeliveryAddressBunji();
            OrderDeliverySearchDialogFragment dialog = OrderDeliverySearchDialogFragment.newInstance(this, address, addressBunji, editMode == EditMode.EditPickup ? order.getPickupAddressDetail() : order.getDeliveryAddressDetail());
            dialog.setTargetFragment(this, 0);
            dialog.show(getFragmentManager(), OrderDeliverySearchDialogFragment.class.getName());
            UiUtils.hideKeyboard(getBaseActivity());
        }
    }

    private void requestMessageSend(String message) {
        // Sends the message to the order's shop only; an empty message is skipped and the response
        // is ignored.
        TokenInfo session = getSession();
        if (session != null) {
            String token = session.getToken();

            if (!TextUtils.isEmpty(message)) {
                int shopNo = order.getShopNo();

                MessageSendRequest.Form form = new MessageSendRequest.Form();
                form.setMessage(message);
                form.setShopNos(new int[]{shopNo});

                MessageSendRequest request = new MessageSendRequest(token, form);
                Call<MessageSendResponse> call = messageService.send(request);
                call.enqueue(new ServiceCallback<MessageSendResponse>(context, getBaseActivity()) {
                    @Override
                    public void onSuccess(MessageSendResponse response) {

                    }
                });
            }
        }
    }

    private void requestOrderCouponRecovery() {
        // Needs both shop and order loaded. On success the host is asked to show this order again
        // with EditCoupoinRecovery as the mode.
        TokenInfo session = getSession();
        if (session != null) {
            String token = session.getToken();

            if (shop != null && order != null) {
                OrderCouponRecoveryRequest.Form form = new OrderCouponRecoveryRequest.Form();
                form.setNo(order.getNo());
                form.setManualRecovery(true);

                OrderCouponRecoveryRequest request = new OrderCouponRecoveryRequest(token, form);
                Call<OrderCouponRecoveryResponse> call = orderService.recoveryCoupon(request);
                call.enqueue(new ServiceCallback<OrderCouponRecoveryResponse>(context, getBaseActivity()) {
                    @Override
                    public void onSuccess(OrderCouponRecoveryResponse data) {

                        listener.onOrderDetailReplace(order.getNo(), EditMode.EditCoupoinRecovery);
                    }
                });
            }
        }

    }

    private boolean isPaymentPartnerCheck() {
        // Returns true when payment must not go on, after a toast. Company-van partner codes need
        // companySetting, the others need shop, and all of them need staff and order.
        boolean result = false;
        String partnerCode = order.getPartnerCode();
        boolean isCompanyVan = BasePartnerCode.COMPANY_VAN_PARTNER_CODES.contains(partnerCode);
        boolean error = (isCompanyVan && companySetting == null)
                || (!isCompanyVan && shop == null);

        if (staff == null || error || order == null) {
            toastShow(context.getString(R.string.order_payment_info_error));
            result = true;
        }

        return result;
    }

    private void distanceCal(EditMode editMode) {
        // Straight-line meters from Location.distanceTo. A pickup edit measures from the new
        // pickup point, or the shop when nothing was picked, to the current delivery point. A
        // delivery edit measures from the shop, or the order's pickup point without a shop, to the
        // new delivery point or the current one. The edit is sent right after.
        if (editMode == EditMode.EditPickup) {
            Location shopLocation = new Location("shop");
            shopLocation.setLatitude(address == null ? shop.getLat() : address.getLat());
            shopLocation.setLongitude(address == null ? shop.getLng() : address.getLng());

            Location deliveryLocation = new Location("delivery");
            deliveryLocation.setLatitude(order.getDeliveryLat());
            deliveryLocation.setLongitude(order.getDeliveryLng());
            distance = shopLocation.distanceTo(deliveryLocation);
        } else if (editMode == EditMode.EditDelivery) {
            Location shopLocation = new Location("shop");
            if (shop == null) {
                shopLocation.setLatitude(order.getPickupLat());
                shopLocation.setLongitude(order.getPickupLng());
            } else {
                shopLocation.setLatitude(shop.getLat());
                shopLocation.setLongitude(shop.getLng());
            }

            Location deliveryLocation = new Location("delivery");
            deliveryLocation.setLatitude(address == null ? order.getDeliveryLat() : address.getLat());
            deliveryLocation.setLongitude(address == null ? order.getDeliveryLng() : address.getLng());
            distance = shopLocation.distanceTo(deliveryLocation);
        }

        requestOrderEdit();
    }

    public void responseOrderInfo(OrderSummaryDto order) {
        // Central render; responses for other order numbers are ignored. onOrderDetailReplace(0,
        // null) and an early return happen in three cases: a ready order without two-touch accept,
        // a two-touch order assigned to another staff, and an order that was in progress before
        // this update and no longer is. Otherwise button visibility is set from status, partner
        // code and order data.
        if (order != null) {
            long orderNo = getArguments().getLong(ARG_ORDER_NO);

            if (order.getNo() == orderNo) {
                // Must be read before this.order is replaced, since it holds the previous complete
                // status to compare with the new one.
                boolean prevProcess = this.order != null && this.order.getCompleteStatusCode() == DomainType.CompleteStatusCode.P ? true : false;

                this.order = order;
                this.orderView = OrderSummaryViewConverter.getOrderSummaryView(order, context, actorType);

                binding.setOrderSummaryView(orderView);
                itemAdapter.updateItems(orderView.getItems());
                cardAdapter.updateItems(orderView.getCardLogs());

                layoutPayment.setOrderSummaryView(orderView);
                paymentCardAdapter.updateItems(orderView.getCardLogs());
                layoutComplete.setOrderSummaryView(orderView);
                layoutEditDelivery.setOrderSummaryView(orderView);

                // May start the accept countdown if the matching company setting has cancel
                // seconds and no countdown is running.
                responseCompanySetting(AppController.getInstance().getShareCompanySettings(), this.order);

                DomainType.ProcessStatusCode processStatusCode = order.getProcessStatusCode();
                boolean isProcess = order.getCompleteStatusCode() == DomainType.CompleteStatusCode.P ? true : false;

                // -1. ready 주문인지 확인.
                boolean isReady = BaseOrderStatus.READY_PROCESS_CODES.contains(processStatusCode);

                if (isReady) {
                    if (!twoTouchCheck(order)) {
                        listener.onOrderDetailReplace(0, null);
                        return;
                    }
                } else if (order != null && staff != null) {
                    // A null staff number becomes 0, so the comparison with the staff's own number
                    // does not unbox null and counts as another staff's order.
                    Integer staffNo = order.getStaffNo();
                    if (staffNo == null) staffNo = 0;

                    // 바로 수락 시나리오가 아니고 배차된 콜이 내 콜이 아닌 경우
                    if (twoTouchCheck(order) && staffNo != staff.getNo()) {
                        listener.onOrderDetailReplace(0, null);
                        return;
                    }
                }

                // 0. 이전에 진행 중이던 주문이 더 이상 진행 중이 아니면 리스트 갱신.
                if (prevProcess && !isProcess) {
                    listener.onOrderDetailReplace(0, null);
                    return;
                }

                // 1. 각 상태를 판단
                boolean isAssign = BaseOrderStatus.ASSIGN_PROCESS_CODES.contains(processStatusCode);
                boolean isAccept = processStatusCode == DomainType.ProcessStatusCode.DA;
                boolean isCookBefore = processStatusCode == DomainType.ProcessStatusCode.DC;
                boolean isPickupBefore = processStatusCode == DomainType.ProcessStatusCode.DB;
                boolean isPickup = processStatusCode == DomainType.ProcessStatusCode.DP;
                boolean isCompleteSuccess = order.getCompleteStatusCode() == DomainType.CompleteStatusCode.Y;
                boolean isNextReady = !isReady && !isAssign;

                // 2. 버튼 표시 활성화
                boolean canReject = BaseOrderStatus.CAN_CHANGE_STATUS.get(DomainType.ProcessStatusCode.DR).contains(processStatusCode);
                // The three cancel buttons share one permission, whether DR may follow the current
                // status. They are split by status: assign cancel for assign codes, accept cancel
                // for DA, and pickup cancel for DC, DB and DP.
                boolean canAssignCancel = canReject && isAssign;
                boolean canAcceptCancel = canReject && isAccept;
                boolean canPickupCancel = canReject && (isCookBefore || isPickupBefore || isPickup);

                // Accept shows for assign codes, or for a ready order when two-touch accept is on.
                boolean canAccept = isAssign || (twoTouchCheck(order) && isReady);
                boolean canBeforeCook = BaseOrderStatus.CAN_CHANGE_STATUS.get(DomainType.ProcessStatusCode.DC).contains(processStatusCode)
                        && BasePartnerCode.CAN_USE_BEFORE_COOK.contains(order.getPartnerCode());
                boolean canBeforePickup = BaseOrderStatus.CAN_CHANGE_STATUS.get(DomainType.ProcessStatusCode.DB).contains(processStatusCode);
                boolean canPickup = BaseOrderStatus.CAN_CHANGE_STATUS.get(DomainType.ProcessStatusCode.DP).contains(processStatusCode);
                // Payment shows after DP or after a successful completion, unless payment code A
                // was requested.
                boolean canPayment = (isPickup || isCompleteSuccess) && !order.getRequestPaymentCodes().contains(DomainType.PaymentCode.A);
                boolean canComplete = BaseOrderStatus.CAN_CHANGE_STATUS.get(DomainType.ProcessStatusCode.DD).contains(processStatusCode);
                String deliveryTel = PhoneUtils.number2phone(TextUtils.isEmpty(order.getDeliveryAnsimNo()) ? order.getDeliveryTelNo() : order.getDeliveryAnsimNo()); // 우선순위 1. 안심번호
                CharSequence deliveryAddress = CodeUtils.getNewShortAddress(order.getDeliveryAddress(), order.getDeliveryAddressBunji(), order.getDeliveryAddressDetail(), order.getDeliveryAddressStreet(), order.getDeliveryAddressBuilding());
                String pickupTel = PhoneUtils.number2phone(order.getPickupTelNo());
                CharSequence pickupAddress = CodeUtils.getNewShortAddress(order.getPickupAddress(), order.getPickupAddressBunji(), order.getPickupAddressDetail(), order.getPickupAddressStreet(), order.getPickupAddressBuilding());

                // Manual coupon recovery needs cash type M, T requested, C completed and no
                // earlier manual recovery.
                boolean isManualRecovery = order.getPaymentCashTypeCode() == DomainType.PaymentCashTypeCode.M
                        && order.getRequestPaymentCodes().contains(DomainType.PaymentCode.T)
                        && order.getCompletePaymentCodes().contains(DomainType.PaymentCode.C)
                        && !order.isManualRecovery();

                // The accept codes gate most edit and contact buttons: editing, SMS to cell
                // numbers only, pickup call and company call.
                boolean isDeliverEdit = BaseOrderStatus.ACCEPT_PROCESS_CODES.contains(processStatusCode);
                boolean isDeliverySms = isDeliverEdit && PhoneUtils.isCell(order.getDeliveryTelNo());
                boolean isDeliveryMap = !TextUtils.isEmpty(deliveryAddress);
                boolean isDeliveryTel = isNextReady && !TextUtils.isEmpty(deliveryTel);
                // With no company setting loaded, amount editing is allowed.
                boolean isDeliverEditPriceYn = companySetting == null || companySetting.isDeliverEditPriceYn();
                boolean isPickupTel = isDeliverEdit && !TextUtils.isEmpty(pickupTel);
                boolean isPickupMap = isProcess && !TextUtils.isEmpty(pickupAddress);
                // 3. 버튼 표시

                // 상단 버튼 영역
                setVisivilityView(binding.buttonAssignCancel, canAssignCancel);
                setVisivilityView(binding.buttonAcceptCancel, canAcceptCancel);
                setVisivilityView(binding.buttonPickupCancel, canPickupCancel);

                setVisivilityView(binding.buttonAccept, canAccept);
                setVisivilityView(binding.buttonAcceptMiddle, canAccept);

                setVisivilityView(binding.buttonBeforeCook, canBeforeCook);
                setVisivilityView(binding.buttonBeforeCookMiddle, canBeforeCook);

                setVisivilityView(binding.buttonBeforePickup, canBeforePickup);
                setVisivilityView(binding.buttonBeforePickupMiddle, canBeforePickup);
                setVisivilityView(binding.buttonPickup, canPickup);
                setVisivilityView(binding.buttonPickupMiddle, canPickup);

                setVisivilityView(binding.buttonPayment, canPayment);
                setVisivilityView(binding.buttonComplete, canComplete);

                // 배달 정보 영역
                binding.buttonDeliveryEdit.setVisibility(isDeliverEdit ? View.VISIBLE : View.INVISIBLE);

                // 배달 버튼 영역
                setVisivilityView(binding.buttonTopDeliverySms, isDeliverySms);
                setVisivilityView(binding.buttonDeliverySms, isDeliverySms);
                setVisivilityView(binding.buttonTopDeliveryTel, isDeliveryTel);
                setVisivilityView(binding.buttonDeliveryTel, isDeliveryTel);
                setVisivilityView(binding.buttonTopDeliveryMap, isDeliveryMap);
                setVisivilityView(binding.buttonDeliveryMap, isDeliveryMap);

                setVisivilityView(binding.buttonDeliveryNavi, isDeliveryMap); // navi
                setVisivilityView(binding.buttonOrderDelayEditBaeminRider, false);
                setVisivilityView(binding.buttonAmountEdit, isDeliverEdit && isDeliverEditPriceYn);
                setVisivilityView(binding.buttonManualfeeEdit, false);

                // 픽업 정보 영역
                setVisivilityView(binding.buttonTopShopTel, isPickupTel);
                setVisivilityView(binding.buttonShopTel, isPickupTel);
                setVisivilityView(binding.buttonTopShopMap, isPickupMap);
                setVisivilityView(binding.buttonShopMap, isPickupMap);
                setVisivilityView(binding.buttonShopNavi, isPickupMap); // navi

                // extra 영역
                setVisivilityView(binding.layoutManualRecovery, isManualRecovery);
                setVisivilityView(binding.layoutCompanyTel, isDeliverEdit);

                setVisivilityView(binding.layoutCustomerMemo, !TextUtils.isEmpty(order.getCustomerMemo()));
                setVisivilityView(binding.layoutShopMemo, !TextUtils.isEmpty(order.getShopMemo()));
                boolean hasItem = !order.getItems().isEmpty();
                boolean hasPayment = !order.getCardLogs().isEmpty();
                setVisivilityView(binding.layoutItem, hasItem);
                setVisivilityView(binding.layoutCard, hasPayment);

                setVisivilityView(layoutPayment.layoutPaymentCard, hasPayment);

                ControlUtils.setPickupNameAndIcon(binding.textShopName, order, getSession());
                boolean isPickupEdit = isDeliverEdit && order.getKindCode() != DomainType.KindCode.F;
                // INVISIBLE rather than GONE keeps the button's space, so the row does not shift.
                // Pickup editing also needs a kind code other than F.
                binding.buttonPickupEdit.setVisibility(isPickupEdit ? View.VISIBLE : View.INVISIBLE);
                setVisivilityView(binding.buttonPickupDelayDt, isPickupEdit);

                String companyTel = companyTel();
                if (TextUtils.isEmpty(companyTel)) {
                    companyTel = "";
                } else {
                    companyTel = PhoneUtils.number2phone(companyTel);
                }
                binding.textCompanyTel.setText(companyTel);

                // Adapters are refreshed again after updateControls. setEditMode then keeps the
                // payment panel only while a pending payment is saved and closes every other
                // panel, so any refresh closes an open editor.
                updateControls();

                cardAdapter.updateItems(orderView.getCardLogs());
                paymentCardAdapter.updateItems(orderView.getCardLogs());

                if (editMode == EditMode.Payment && pref.getPaymentOrder() != null) setEditMode(editMode);
                else setEditMode(EditMode.Normal);

                // Runs after the generic rules, so its partner-specific texts and visibility
                // override them.
                partnerCodeCheck();

                if (order.getCompleteStatusCode() == DomainType.CompleteStatusCode.Y) {
                    // 완료 후 3시간 동안만 배달 정보 표시
                    long maximumDeliveryData = 1000 * 60 * 60 * 3;
                    // The window is 1000 * 60 * 60 * 3 = 10800000 ms. An order completed three
                    // hours and one minute ago hides the delivery phone, address, map and
                    // navigation views, while one completed two hours ago keeps them.
                    long nowTime = DateUtils.currentDate(0).getTime();
                    long completeTime = order.getDeliveryCompleteDt().getTime();

                    boolean isDeliveryDataShow = completeTime + maximumDeliveryData > nowTime ? true : false;
                    binding.buttonTopDeliveryTel.setVisibility(isDeliveryDataShow ? View.VISIBLE : View.GONE);
                    binding.buttonTopDeliveryMap.setVisibility(isDeliveryDataShow ? View.VISIBLE : View.GONE);

                    binding.textDeliveryTel.setVisibility(isDeliveryDataShow ? View.VISIBLE : View.GONE);
                    binding.buttonDeliveryTel.setVisibility(isDeliveryDataShow ? View.VISIBLE : View.GONE);
                    binding.textDeliveryAddress.setVisibility(isDeliveryDataShow ? View.VISIBLE : View.GONE);
                    binding.buttonDeliveryNavi.setVisibility(isDeliveryDataShow ? View.VISIBLE : View.GONE);
                    binding.buttonDeliveryMap.setVisibility(isDeliveryDataShow ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    private void responseShopInfo() {
        // Redraws the shop-dependent buttons; called when shop info arrives and from
        // partnerCodeCheck. Shop message needs an accepted or successfully completed order with
        // the shop loaded. Deposit move also needs staff and the order's company to be the staff's
        // own. The shop cell row needs an accepted order and a cell number.
        if (order != null) {
            DomainType.ProcessStatusCode processStatusCode = order.getProcessStatusCode();
            boolean isAccept = BaseOrderStatus.ACCEPT_PROCESS_CODES.contains(processStatusCode);
            boolean isCompleteSuccess = order.getCompleteStatusCode() == DomainType.CompleteStatusCode.Y;

            boolean isShopDeliverEdit = (isAccept || isCompleteSuccess) && shop != null;
            boolean isPickupDepositMove = isShopDeliverEdit || isCompleteSuccess;
            isPickupDepositMove = isPickupDepositMove && staff != null && isMyCompanyNo(order.getCompanyNo()) && shop != null;
            setVisivilityView(binding.buttonPickupDepositMove, isPickupDepositMove);

            setVisivilityView(binding.buttonTopShopMessage, isShopDeliverEdit);
            setVisivilityView(binding.buttonShopMessage, isShopDeliverEdit);
            boolean isShopCell = isAccept && shop != null && !TextUtils.isEmpty(shop.getCellNo());

            setVisivilityView(binding.layoutGroupShopCell, isShopCell);
            boolean isStaffMemo = shop != null && shop.getSetting() != null && !TextUtils.isEmpty(shop.getSetting().getStaffMemo());
            setVisivilityView(binding.layoutShopStaffMemo, isStaffMemo);
        }
    }

    public void delayOrderChanged(List<OrderDelayDto> orderDelayList) {
        // Updates the request time label from the delay item matching this order; with no order
        // loaded it returns at the first item.
        if (orderDelayList != null) {
            for (OrderDelayDto delay : orderDelayList) {
                if (order != null) {
                    if (delay.getNo() == order.getNo()) {
                        if ("BAEMINRIDE".equals(order.getPartnerCode())) {
                            String deliveryRequestDt = DateUtils.formatDatetime(delay.getPickupDelayDt());
                            if (!TextUtils.isEmpty(deliveryRequestDt)) {
                                binding.textDeliveryRequestDt.setText(deliveryRequestDt);
                            }
                        }
                        binding.textDeliveryRequestDt.setText(DateUtils.formatDatetime(delay.getPickupDelayDt()));
                    }
                } else {
                    return;
                }
            }
        }
    }

    public void responseDeposit(DepositDto deposit) {
        // A deposit update is applied only when it belongs to the logged-in staff and staff is
        // already loaded.
        boolean isMe = deposit != null && isMyStaffNo(deposit.getStaffNo());

        if (isMe) {
            if (staff != null) staff.setDeposit(deposit);
        }
    }

    public void responseStaff(StaffDetailDto staff) {
        // Keeps a staff object only if its number matches the session; a null one makes the host
        // fetch staff again through onOrderDetailRequestStaff.
        boolean isMe = staff != null && isMyStaffNo(staff.getNo());

        if (isMe) {
            this.staff = staff;
        }

        if (staff == null) {
            listener.onOrderDetailRequestStaff(false);
        }
    }

    public void responseCompanySetting(List<CompanySettingDetailDto> shareCompanySettings, OrderSummaryDto order) {
        // Picks the setting of the order's company. The countdown starts only when that setting
        // has nonzero cancel seconds and deliverAssignCancelMillis is 0: 30 seconds gives 30000 ms
        // and a first tick after 500 ms. Because requestOrderChange writes the stop marker, a
        // later status change does not restart it.
        if (shareCompanySettings != null && order != null) {
            for (CompanySettingDto companySetting : shareCompanySettings) {
                if (order.getCompanyNo() == companySetting.getCompanyNo()) {
                    this.companySetting = companySetting;

                    int deliverAssignCancelSeconds = companySetting.getDeliverAssignCancelSeconds();
                    if (deliverAssignCancelSeconds != 0 && deliverAssignCancelMillis == 0) {
                        deliverAssignCancelMillis = (deliverAssignCancelSeconds * 1000);
                        handler.postDelayed(this, DELIVER_ASSIGN_CANCEL_INTERVAL);
                    }
                }
            }
        }
    }

    private void updateControls() {
        // Recomputes the parts that depend on typed values or selections: the payment panel
        // buttons and installments, and the completion OK button. Without an order the whole
        // content area is hidden.
        if (order != null) {
            setVisivilityView(binding.layoutContent, true);

            if (editMode == EditMode.Payment || editMode == EditMode.PaymentCancel) {
                setVisivilityView(layoutPayment.layoutPaymentContent, editMode == EditMode.Payment);
                setVisivilityView(layoutPayment.buttonPaymentOk, editMode == EditMode.Payment);
                setVisivilityView(layoutPayment.buttonPaymentCheck, editMode == EditMode.Payment);

                // Below 50000 in the card field, the installment spinner is forced to position 0,
                // disabled and hidden.
                boolean isMinPrice = FormatUtils.string2double(layoutPayment.editPaymentCard.getText().toString()) < 50000;
                if (isMinPrice) {
                    layoutPayment.spinPaymentCardInstallment.setSelection(0, false);
                    layoutPayment.spinPaymentCardInstallment.setEnabled(false);
                } else {
                    layoutPayment.spinPaymentCardInstallment.setEnabled(true);
                }
                setVisivilityView(layoutPayment.spinPaymentCardInstallment, !isMinPrice);

                CardLogDto selectedCardLog = paymentCardAdapter.getSelectedCardLog(order.getCardLogs());
                if (selectedCardLog != null) {
                    boolean canCardCancel = CodeUtils.canCardCancel(selectedCardLog);
                    setVisivilityView(layoutPayment.buttonPaymentCancel, canCardCancel);
                } else {
                    setVisivilityView(layoutPayment.buttonPaymentCancel, false);
                }

                // A pending payment saved for this very order switches the panel to resume mode:
                // the explanation shows, close is hidden unless the order is complete Y, receipt
                // is hidden, and the check button replaces OK.
                boolean isPaymentOk = pref.getPaymentOrder() != null && pref.getPaymentOrder().getNo() == order.getNo();
                boolean isCompleteY = order.getCompleteStatusCode() == DomainType.CompleteStatusCode.Y;
                setVisivilityView(layoutPayment.textPaymentExplain, isPaymentOk);
                setVisivilityView(layoutPayment.buttonPaymentClose, !isPaymentOk || isCompleteY);
                setVisivilityView(layoutPayment.buttonPaymentReceipt, selectedCardLog != null && !isPaymentOk);
                setVisivilityView(layoutPayment.buttonPaymentOk, (selectedCardLog == null && (!isPaymentOk || isCompleteY)) && editMode == EditMode.Payment);
                setVisivilityView(layoutPayment.buttonPaymentCheck, isPaymentOk && editMode == EditMode.Payment);
            } else if (editMode == EditMode.Complete) {
                double amount;
                // Two partner codes compare against the total price, the others against the
                // amount. The sum adds recorded card, advance, typed cash and local approvals.
                // With amount 15000 and card 5000, cash 10000 shows OK, cash 8000 shows it only
                // with the coupon box checked, and cash 16000 hides it.
                if ("ANYCOOKDAY".equals(order.getPartnerCode()) || "KIDARI".equals(order.getPartnerCode())) {
                    amount = order.getTotalPrice();
                } else {
                    amount = order.getAmount();
                }
                double cardTotal = order.getCardPrice();
                double advance = order.getAdvancePrice();
                double cash = FormatUtils.string2double(binding.layoutComplete.editCompleteCash.getText().toString());
                double provalTotalPrice = provalTotalPriceCheck();
                double moneyTotal = cardTotal + advance + cash + provalTotalPrice;

                boolean isCoupon = binding.layoutComplete.checkCompleteCoupon.isChecked() && moneyTotal < amount;
                boolean isEqualPrice = isCoupon || moneyTotal == amount;

                binding.layoutComplete.buttonCompleteOk.setVisibility(isEqualPrice ? View.VISIBLE : View.GONE);

                binding.layoutComplete.checkCompleteCoupon.setText(binding.layoutComplete.checkCompleteCoupon.isChecked() ? R.string.order_coupon_use_y : R.string.order_coupon_use_n);
            }
        } else {
            setVisivilityView(binding.layoutContent, false);
        }
    }

    private void setEditMode(EditMode editMode) {
        // Does nothing without an order. Switching modes prefills the target panel from the order
        // and shows only its root. The amount still owed is cast to int: amount 20000 with 5000
        // recorded card and a 3000 local approval leaves 12000, which prefills the payment field;
        // 0 leaves the field empty.
        if (order != null) {
            this.editMode = editMode;

            if (editMode == EditMode.Normal) {
                UiUtils.hideKeyboard(getBaseActivity());
            }

            double provalTotalPrice = provalTotalPriceCheck();
            double paymentPrice = order.getAdvancePrice() + order.getCardPrice() + order.getCashPrice() + order.getCouponPrice();
            int remainderPrice; // 남은 결제 금액

            if ("ANYCOOKDAY".equals(order.getPartnerCode()) || "KIDARI".equals(order.getPartnerCode())) {
                remainderPrice = (int) (order.getTotalPrice() - paymentPrice - provalTotalPrice);
            } else {
                remainderPrice = (int) (order.getAmount() - paymentPrice - provalTotalPrice);
            }

            if (editMode == EditMode.Payment || editMode == EditMode.PaymentCancel) {
                layoutPayment.textTitle.setText(editMode == EditMode.PaymentCancel ? context.getString(R.string.order_payment_cancel) : context.getString(R.string.order_payment));

                // message
                setVisivilityView(layoutPayment.layoutPaymentMessage, pref.getPaymentOrder() != null);
                if (pref.getPaymentOrder() != null) layoutPayment.textPaymentMessage.setText(context.getString(R.string.order_payment_dup_error));
                if (pref.getPaymentOrder() != null) layoutPayment.textPaymentExplain.setText(context.getString(R.string.order_payment_dup_explain));

                layoutPayment.textPaymentCard.setText(CodeUtils.price(order.getCardPrice() + provalTotalPrice));
                layoutPayment.editPaymentCard.setText(remainderPrice == 0 ? "" : String.valueOf(remainderPrice));
            }

            if (editMode == EditMode.Complete) {
                // Completion first checks that payment code A, or T when A was not requested, is
                // allowed. If not, it calls itself with Normal and returns, so the completion
                // panel does not open.
                DomainType.PaymentCode paymentCode = order.getRequestPaymentCodes().contains(DomainType.PaymentCode.A) ? DomainType.PaymentCode.A : DomainType.PaymentCode.T;

                if (requestPaymentCheck(paymentCode)) {
                    layoutComplete.textCompleteDeliveryFee.setText(orderView.getDeliveryFee());
                    layoutComplete.textCompleteCard.setText(CodeUtils.price(order.getCardPrice() + provalTotalPrice));

                    Set<DomainType.PaymentCode> paymentCodes = order.getRequestPaymentCodes();
                    // With a single requested payment code the panel is reset. T then prefills the
                    // cash field with the amount still owed and N checks the coupon box; any other
                    // single code leaves both empty.
                    if (paymentCodes.size() == 1) {
                        layoutComplete.editCompleteCash.setText(String.valueOf(""));
                        layoutComplete.checkCompleteCoupon.setChecked(false);

                        if (paymentCodes.contains(DomainType.PaymentCode.T))
                            layoutComplete.editCompleteCash.setText(String.valueOf(remainderPrice));
                        else if (paymentCodes.contains(DomainType.PaymentCode.N))
                            layoutComplete.checkCompleteCoupon.setChecked(true);
                    }
                } else {
                    setEditMode(EditMode.Normal);
                    return;
                }
            }

            if (editMode == EditMode.EditDelivery) {
                layoutEditDelivery.editEditDeliveryName.setText(order.getDeliveryName());
                layoutEditDelivery.editEditDeliveryTel.setText(TextUtils.isEmpty(order.getDeliveryAnsimNo()) ? order.getDeliveryTelNo() : order.getDeliveryAnsimNo());
                layoutEditDelivery.editEditDeliveryTel.setHint(order.getDeliveryAnsimNo() == null ? "" : order.getDeliveryAnsimNo());
                layoutEditDelivery.editEditDeliveryAddressDetail.setText(order.getDeliveryAddressDetail());
            }

            if (editMode == EditMode.EditAmount) {
                int amount = (int) order.getAmount();
                layoutEditAmount.editEditAmount.setText(amount == 0 ? "" : String.valueOf(amount));
            }

            if (editMode == EditMode.EditManualFee) {
                int manualFee = (int) order.getManualFee();
                layoutEditManualFee.editEditManualFee.setText(manualFee == 0 ? "" : String.valueOf(manualFee));
            }

            if (editMode == EditMode.EditPickup) {
                layoutEditPickup.editEditPickupName.setText(order.getPickupName());
                layoutEditPickup.editEditPickupTel.setText(order.getPickupTelNo());
                layoutEditPickup.editEditPickupAddressDetail.setText(order.getPickupAddressDetail());
            }

            if (editMode == EditMode.EditPickupDelayDt) {
                String pickupDelaytDt = DateUtils.formatDatetime(order.getPickupDelayDt());
                layoutEditPickupDelayDt.textPickupDelayDt.setText(pickupDelaytDt);
            }

            if (editMode == EditMode.EditShopMemo) {
                layoutEditShopMemo.editEditPickupDelayDt.setText(order.getShopMemo());
            }

            if (editMode == EditMode.EditKidariDeliveryRequestDt) {
                String deliveryRequestDt = DateUtils.formatDatetime(order.getPickupRequestDt());
                layoutEditKidariDeliveryDelayDt.textCurrentTime.setText(deliveryRequestDt);
                layoutEditKidariDeliveryDelayDt.headerCurrentTime.setText(context.getString(R.string.kidari_delivery_requestDt_));

                // The offset field starts at "0" minutes, which requestOrderEdit adds to the
                // pickup request time.
                layoutEditKidariDeliveryDelayDt.editDeliveryRequestDt.setText("0");
            }

            if (editMode == EditMode.Setting) {
                List<DomainType.OrderLayoutCode> orderLayoutCodes = pref.getOrderLayoutCodes();
                if (orderLayoutCodes == null || orderLayoutCodes.size() != DomainType.OrderLayoutCode.values().length) {
                    orderLayoutCodes = getAcceptLayoutOrderMap();
                    orderTitleDragAdapter.updateItems(orderLayoutCodes);
                } else {
                    // The saved list includes Default, which is not draggable, so it is removed
                    // before the list goes to the adapter; a missing or wrong-length list is
                    // replaced by the default order.
                    orderLayoutCodes.remove(DomainType.OrderLayoutCode.Default);
                    orderTitleDragAdapter.updateItems(orderLayoutCodes);
                }
            }

            // Each panel's visibility follows editMode, so at most one panel shows.
            setVisivilityView(layoutPayment.getRoot(), editMode == EditMode.Payment || editMode == EditMode.PaymentCancel);
            setVisivilityView(layoutComplete.getRoot(), editMode == EditMode.Complete);
            setVisivilityView(layoutEditDelivery.getRoot(), editMode == EditMode.EditDelivery);
            setVisivilityView(layoutEditAmount.getRoot(), editMode == EditMode.EditAmount);
            setVisivilityView(layoutEditManualFee.getRoot(), editMode == EditMode.EditManualFee);
            setVisivilityView(layoutEditPickup.getRoot(), editMode == EditMode.EditPickup);
            setVisivilityView(layoutEditPickupDelayDt.getRoot(), editMode == EditMode.EditPickupDelayDt);
            setVisivilityView(layoutEditShopMemo.getRoot(), editMode == EditMode.EditShopMemo);
            setVisivilityView(layoutEditKidariDeliveryDelayDt.getRoot(), editMode == EditMode.EditKidariDeliveryRequestDt);

            setVisivilityView(layoutOrderSetting.getRoot(), editMode == EditMode.Setting);

            updateControls();
        }
    }

    private void partnerCodeCheck() {
        // Applies partner-specific texts and visibility on top of the rules in responseOrderInfo.
        // The first code hides edit buttons, shows before-pickup only in DC and pickup only in DB,
        // and shows the bottom bar only with payment code A. The second relabels headers and
        // buttons and shows before-pickup only in DA. The third hides the pickup edit buttons.
        if (order != null) {
            if ("BAEMINRIDE".equals(order.getPartnerCode())) {
                binding.buttonDeliveryEdit.setVisibility(View.INVISIBLE);
                setVisivilityView(binding.buttonAmountEdit, false);

                binding.buttonPickupEdit.setVisibility(View.INVISIBLE);
                setVisivilityView(binding.buttonPickupDelayDt, false);

                binding.buttonBeforePickup.setText(context.getString(R.string.order_baemin_rider_code_db));
                binding.buttonBeforePickupMiddle.setText(context.getString(R.string.order_baemin_rider_code_db));

                setVisivilityView(binding.buttonBeforePickup, order.getProcessStatusCode() == DomainType.ProcessStatusCode.DC);
                setVisivilityView(binding.buttonBeforePickupMiddle, order.getProcessStatusCode() == DomainType.ProcessStatusCode.DC);
                setVisivilityView(binding.buttonPickup, order.getProcessStatusCode() == DomainType.ProcessStatusCode.DB);
                setVisivilityView(binding.buttonPickupMiddle, order.getProcessStatusCode() == DomainType.ProcessStatusCode.DB);

                setVisivilityView(binding.buttonOrderDelayEditBaeminRider, BaseOrderStatus.ACCEPT_PROCESS_CODES.contains(order.getProcessStatusCode()));

                // 결제 처리
                setVisivilityView(binding.appbarBottom, order.getRequestPaymentCodes().contains(DomainType.PaymentCode.A));

                responseShopInfo();

                // The sale number is split on "-"; the second part is the shop code and the fourth
                // the order number, so "a-b-c-d" shows "b" and "d", and a shorter result shows
                // empty text.
                String[] codes = order.getSaleNo().split("-");

                binding.textShopCode.setText(codes.length < 2 ? "" : codes[1]);
                binding.textOrderNo.setText(codes.length < 4 ? "" : codes[3]);
                setVisivilityView(binding.buttonShopCode, codes.length > 0);
            } else {
                setVisivilityView(binding.buttonShopCode, false);
                setVisivilityView(binding.textShopCode, false);

                setVisivilityView(binding.layoutService, false);
            }

            if ("KIDARI".equals(order.getPartnerCode())) {
                setTitle(context.getString(R.string.kidari_title));

                binding.buttonShopCell.setVisibility(View.GONE);
                binding.textShopCell.setVisibility(View.GONE);

                binding.buttonTopShopTel.setText(context.getString(R.string.kidari_shop_tel));
                binding.buttonTopDeliverySms.setText(context.getString(R.string.kidari_delivery_sms));
                binding.buttonTopDeliveryTel.setText(context.getString(R.string.kidari_delivery_tel));

                binding.buttonBeforePickup.setText(context.getString(R.string.kidari_order_before_pickup));
                binding.buttonBeforePickupMiddle.setText(context.getString(R.string.kidari_order_before_pickup));
                binding.buttonPickup.setText(context.getString(R.string.kidari_order_pickup));
                binding.buttonPickupMiddle.setText(getString(R.string.kidari_order_pickup));

                binding.headerDelivery.setText(context.getString(R.string.kidari_delivery_title));
                binding.headerDeliveryTel.setText(context.getString(R.string.kidari_delivery_tel));
                binding.headerDeliveryAddress.setText(context.getString(R.string.kidari_delivery_address));
                binding.headerDeliveryRequestDt.setText(context.getString(R.string.kidari_delivery_requestDt));

                binding.headerPickup.setText(context.getString(R.string.kidari_pickup_title));
                binding.headerShopTel.setText(context.getString(R.string.kidari_shop_tel));
                binding.headerShopAddress.setText(context.getString(R.string.kidari_shop_address));
                binding.headerPickupRequestDt.setText(context.getString(R.string.kidari_pickup_requestDt));

                binding.headerShopMemo.setText(context.getString(R.string.kiadrio_shop_memo));

                setVisivilityView(binding.layoutGroupDeliveryName, false);
                setVisivilityView(binding.layoutGroupShopName, false);
                setVisivilityView(binding.layoutGroupShopCell, false);

                setVisivilityView(binding.buttonPickupCancel, false);

                setVisivilityView(binding.layoutShopMemo, true);
                setVisivilityView(binding.buttonShopMemo, true);

                setVisivilityView(binding.buttonBeforePickup, order.getProcessStatusCode() == DomainType.ProcessStatusCode.DA);
                setVisivilityView(binding.buttonBeforePickupMiddle, order.getProcessStatusCode() == DomainType.ProcessStatusCode.DA);
                setVisivilityView(binding.buttonPickup, order.getProcessStatusCode() == DomainType.ProcessStatusCode.DB);
                setVisivilityView(binding.buttonPickupMiddle, order.getProcessStatusCode() == DomainType.ProcessStatusCode.DB);

                setVisivilityView(binding.buttonManualfeeEdit, BaseOrderStatus.ACCEPT_PROCESS_CODES.contains(order.getProcessStatusCode()));

                responseShopInfo();
            }

            if ("ANYCOOKDAY".equals(order.getPartnerCode())) {
                setVisivilityView(binding.buttonPickupDelayDt, false);
                binding.buttonPickupEdit.setVisibility(View.INVISIBLE);
            }
        }

    }

    public void sendMessage(CardLogDto cardLogDto) {
        // Builds the card SMS for the shop. A log without cancel date uses the approval date and
        // approval title, otherwise the cancel date and cancel title. The yyyyMMddHHmmss text is
        // cut into MM/dd HH:mm. Any exception, such as one from a short date string, is swallowed
        // and nothing is sent.
        try {
            boolean isCancelDt = cardLogDto.getCancelDt() == null;
            String date = isCancelDt ? cardLogDto.getProvalDt() : cardLogDto.getCancelDt();
            String month = date.substring(4, 6);
            String day = date.substring(6, 8);
            String hour = date.substring(8, 10);
            String minute = date.substring(10, 12);

            String time = month + "/" + day + " " + hour + ":" + minute;

            if (order != null) {
                String no;
                // Only the last four characters of the sale number are shown, e.g. "123456" gives
                // "3456".
                int length = order.getSaleNo().length();
                if (length > 4) {
                    no = order.getSaleNo().substring(length - 4, length);
                } else {
                    no = order.getSaleNo();
                }

                String amount = CodeUtils.price(order.getAmount()).replaceAll(" ", "");
                String provalPrice = CodeUtils.price(cardLogDto.getProvalPrice()).replaceAll(" ", "");
                String title = isCancelDt ? "[가나다배달대행카드승인]\n" : "[가나다배달대행카드취소]\n";
                // The card company is cut to its first four characters.
                String s = cardLogDto.getProvalCompany().length() < 4 ? cardLogDto.getProvalCompany() : cardLogDto.getProvalCompany().substring(0, 4);
                String message = title + "(" + no + ")" + amount + "\n승인번호:" + cardLogDto.getProvalNo() + "\n" + time + "\n" + provalPrice + " " + s;

                // The whole message is cut to its first 68 characters.
                if (message.length() > 68) {
                    message = message.substring(0, 68);
                }

                // Sent only when the shop is loaded and its settings allow card approval SMS.
                if (shop != null && ShopOptionValuesUtils.isCardApprovalSmsYn(shop.getSetting())) {
                    LinkUtils.smsMessage(context, shop.getCellNo(), message);
                }
            }
        } catch (Exception ex) {

        }
    }

    private void confirmOrderChange(DomainType.ProcessStatusCode processStatusCode, String processStatus) {
        // isDeliverGetOrder first checks fees and deposit, and a failing check stops here. A
        // confirm dialog is shown only for a back code while the current status is not DO; every
        // other change is requested at once. The dialog title is the passed label, or the status
        // name from CodeUtils.
        if (isDeliverGetOrder(processStatusCode) && order != null) {
            boolean requireConfirm = order.getProcessStatusCode() != DomainType.ProcessStatusCode.DO & BaseOrderStatus.BACK_PROCESS_CODES.contains(processStatusCode);
            if (!requireConfirm) {
                requestOrderChange(processStatusCode);
            } else {
                String title = processStatus == null ? CodeUtils.getOrderProcessStatus(context, processStatusCode).toString() : processStatus;
                String message = String.format(getString(R.string.order_change_message), title);
                String no = getString(R.string.no);
                String yes = getString(R.string.yes);
                String data = String.format("order_change|%s", processStatusCode.toString());
                ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(false, title, message, no, yes, data, OrderDetailV2Fragment.this);
                dialog.show(getChildFragmentManager(), ConfirmDialogFragment.class.getName());
                UiUtils.hideKeyboard(getBaseActivity());
            }
        }

    }

    private void confirmPaymentDup(OrderSummaryDto existOrder) {
        // The offer carries the other order's number in the data string; onConfirmDialogCallback
        // shows that order, and confirmReadyPaymentDup's variant first assigns it.
        String data = String.format("payment_dup|%d", existOrder.getNo());
        String title = getString(R.string.notify);
        String message = getString(R.string.order_payment_dup_error);
        String no = getString(R.string.close);
        String yes = getString(R.string.order_payment_dup_move);
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(false, title, message, no, yes, data, OrderDetailV2Fragment.this);
        dialog.show(getChildFragmentManager(), ConfirmDialogFragment.class.getName());
    }

    private void confirmReadyPaymentDup(OrderSummaryDto existOrder) {
        String data = String.format("ready_payment_dup|%d", existOrder.getNo());
        String title = getString(R.string.notify);
        String message = getString(R.string.order_payment_dup_error);
        String no = getString(R.string.close);
        String yes = getString(R.string.order_payment_dup_move);
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(false, title, message, no, yes, data, OrderDetailV2Fragment.this);
        dialog.show(getChildFragmentManager(), ConfirmDialogFragment.class.getName());
    }

    private void confirmPaymentCheck(String title, String message) {
        // Information dialog with only an OK button; its "null|" data matches no command.
        String data = String.format("%s|%s", "null", "");
        String no = null;
        String yes = getString(R.string.ok);
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(false, title, message, no, yes, data, this);
        dialog.show(getChildFragmentManager(), ConfirmDialogFragment.class.getName());
    }

    private void completeOkButtonClick() {
        if (isOrderCompleteMinimumFeeCheck()) {
            String processStatus = getString(R.string.order_complete);
            confirmOrderChange(DomainType.ProcessStatusCode.DD, processStatus);
        }
    }

    private void confirmCouponRecoveryCheck() {
        String data = String.format("%s|%s", "order_coupon_recovery", "");
        String title = getString(R.string.order_manual_recovery_ok);
        String message = getString(R.string.order_manual_recovery_ok_message);
        String no = getString(R.string.close);
        String yes = getString(R.string.ok);
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(false, title, message, no, yes, data, OrderDetailV2Fragment.this);
        dialog.show(getChildFragmentManager(), ConfirmDialogFragment.class.getName());
    }

    private boolean isOrderCompleteMinimumFeeCheck() {
        // Returns false, opens the manual-fee panel and shows a toast when the tested partner code
        // has a manual fee below 4000, e.g. 3500; other partner codes pass.
        boolean result = true;
        if ("KIDARI".equals(order.getPartnerCode()) && order.getManualFee() < KIDARI_MINUMUM_MANUAL_FEE) {
            setEditMode(EditMode.EditManualFee);
            toastShow("제안금액이 최소 " + KIDARI_MINUMUM_MANUAL_FEE + "원 이상이여야 됩니다.");
            result = false;
        }
        return result;
    }

    private void openPayment(final EditMode editMode) {
        // A null mode does nothing. When payment code C is not allowed the panel is closed;
        // otherwise the order is reloaded first and the panel opens only if the fresh render still
        // shows the payment button.
        if (editMode != null) {
            if (requestPaymentCheck(DomainType.PaymentCode.C) == false) {
                setEditMode(EditMode.Normal);
            } else {
                requestOrderInfo(new Runnable() {
                    @Override
                    public void run() {
                        if (binding.buttonPayment.getVisibility() == View.VISIBLE)
                            setEditMode(editMode);
                    }
                });
            }
        }
    }

    private boolean staffAcceptCheck() {
        // Only orders with cash type D and code T requested are checked: the staff deposit minus
        // the staff's minimum deposit must cover the amount. Deposit 30000 with minimum 10000
        // leaves 20000, so a 25000 order is refused with a dialog and a long toast.
        boolean result = false;
        if (order != null) {
            result = true;
            if (order.getPaymentCashTypeCode() == DomainType.PaymentCashTypeCode.D && order.getRequestPaymentCodes().contains(DomainType.PaymentCode.T)) {
                double realStaffDeposit = (staff.getDeposit().getTotalPrice() - staff.getSetting().getMinDepositPrice());
                if (realStaffDeposit < order.getAmount()) {
                    result = false;
                    confirmPaymentCheck(getString(R.string.order_deposit_staff_lack_title), getString(R.string.order_deposit_staff_real_depsoit_lack_message));
                    Toast.makeText(context, getString(R.string.order_deposit_staff_real_depsoit_lack_message), Toast.LENGTH_LONG).show();
                }

            }
        }
        return result;
    }

    private boolean paymentCardCheck() {
        // For fee type S with code T requested and cash type other than M, the shop deposit must
        // cover the order amount; with the shop not yet loaded the check passes. Other orders
        // pass, and no order gives a toast and false.
        boolean result = false;
        if (order == null) {
            toastShow(context.getString(R.string.order_payment_info_error));
        } else if (order.getFeeTypeCode() == DomainType.FeeTypeCode.S
                && order.getRequestPaymentCodes().contains(DomainType.PaymentCode.T)
                && order.getPaymentCashTypeCode() != DomainType.PaymentCashTypeCode.M) {
            if (shop == null) {
                result = true;
            } else {
                if (shop.getDeposit().getTotalPrice() < order.getAmount()) {
                    confirmPaymentCheck(getString(R.string.order_deposit_shop_lack_title), getString(R.string.order_deposit_shop_lack_message));
                } else {
                    result = true;
                }
            }
        } else {
            result = true;
        }

        return result;
    }

    private double provalTotalPriceCheck() {
        // Sums approval prices from every Payment row in the local Realm that belongs to this
        // order and has no cancel date; all rows are read and filtered in memory. The sum is added
        // to the recorded card price in the payment and completion math.
        double provalTotalPrice = 0;
        RealmResults<Payment> payments = realm.where(Payment.class).findAll();
        for (Payment payment : payments) {
            if (payment.getOrderNo() == order.getNo() && payment.getCancelDt() == null) {
                provalTotalPrice += payment.getProvalPrice();
            }
        }
        return provalTotalPrice;
    }

    private boolean requestPaymentCheck(DomainType.PaymentCode paymentCode) {
        // A payment code is allowed when the company lets staff edit payment, the order requested
        // it, the order requested both N and C, or a pending payment is saved; otherwise a toast
        // explains. With no company setting anywhere it returns false without a toast.
        boolean result = false;

        if (companySetting == null) companySetting = AppController.getInstance().getCompanySetting();

        if (companySetting != null) {
            if (companySetting.isDeliverEditPaymentYn() || order.getRequestPaymentCodes().contains(paymentCode)) {
                result = true;
            } else {
                if (order.getRequestPaymentCodes().contains(DomainType.PaymentCode.N) && order.getRequestPaymentCodes().contains(DomainType.PaymentCode.C)) {
                    result = true;
                } else {
                    if (pref.getPaymentOrder() != null) {
                        result = true;
                    } else {
                        toastShow(context.getString(R.string.order_request_payment_codes_different));
                    }
                }
            }
        }

        return result;
    }

    private boolean paymentCashCheck() {
        // Returns true only when completion may open right away. For fee type S the staff deposit
        // must cover the amount unless C was not requested or cash type is M, and a refusal shows
        // a dialog. A saved pending payment then redirects: with code A to the pending order's
        // dialog, otherwise to the payment panel.
        boolean result = false;
        if (staff != null && order != null) {
            if (order.getFeeTypeCode() == DomainType.FeeTypeCode.S) {
                if (staff.getDeposit().getTotalPrice() >= order.getAmount() || order.getRequestPaymentCodes().contains(DomainType.PaymentCode.C) == false || order.getPaymentCashTypeCode() == DomainType.PaymentCashTypeCode.M) {
                    if (pref.getPaymentOrder() != null) {
                        if (order.getRequestPaymentCodes().contains(DomainType.PaymentCode.A)) {
                            confirmPaymentDup(pref.getPaymentOrder());
                        } else {
                            openPayment(EditMode.Payment);
                        }
                    } else {
                        result = true;
                    }
                } else {
                    confirmPaymentCheck(getString(R.string.order_deposit_staff_lack_title), getString(R.string.order_deposit_staff_lack_message));
                }
            } else {
                if (pref.getPaymentOrder() != null) {
                    if (order.getRequestPaymentCodes().contains(DomainType.PaymentCode.A)) {
                        confirmPaymentDup(pref.getPaymentOrder());
                    } else {
                        openPayment(EditMode.Payment);
                    }
                } else {
                    result = true;
                }
            }
        } else {
            toastShow(context.getString(R.string.order_payment_info_error));
        }

        return result;
    }


    /* 제어관련 함수 */
    private boolean twoTouchCheck(OrderSummaryDto order) {
        // Two-touch accept is on only when the order's company setting has positive cancel and
        // delay seconds with cancel shorter than delay: 10 and 30 give true, while 30 and 10, or 0
        // and 30, give false. Only the first setting with the order's company number is looked at.
        boolean result = false;

        List<CompanySettingDetailDto> shareCompaySettings = AppController.getInstance().getShareCompanySettings();
        if (shareCompaySettings != null) {
            for (CompanySettingDto companySetting : shareCompaySettings) {
                if (order.getCompanyNo() == companySetting.getCompanyNo()) {
                    // 지연 수락 설정 여부
                    int cancelSeconds = companySetting.getDeliverAssignCancelSeconds();
                    int delaySeconds = companySetting.getDeliverAssignDelaySeconds();
                    if (cancelSeconds > 0 && delaySeconds > 0) {
                        if (cancelSeconds < delaySeconds) {
                            result = true;
                        }
                    }
                    break;
                }
            }
        }

        return result;
    }

    // 콜비와 적립금을 확인하여 주문 상태를 변경할 수 있는지 확인
    private boolean isDeliverGetOrder(DomainType.ProcessStatusCode processStatusCode) {
        // Uses the staff from AppController, not the field. Back codes and partners without shops
        // skip the fee checks; otherwise the shop must be loaded. Fee type S refuses when a
        // positive delivery fee is below the staff or shop call fee, e.g. fee 3000 against call
        // fee 3500, or when the fee is 0 and the staff call fee exceeds the deposit. Fee type F
        // refuses when the call fee exceeds the deposit.
        StaffDetailDto staff = AppController.getInstance().getStaff();
        boolean result;
        if (order != null && staff != null) {
            double orderDeliverCompanyFee = staff.getSetting().getOrderDeliverCompanyFee(); // 콜비
            double deliveryFee = order.getDeliveryFee();
            double staffTotalDeposit = staff.getDeposit().getTotalPrice();
            String partnerCode = order.getPartnerCode();

            boolean isNonCheck = BaseOrderStatus.BACK_PROCESS_CODES.contains(processStatusCode) ||
                    BasePartnerCode.NONE_EXIST_SHOP_PARTNER_CODES.contains(partnerCode);

            if (!isNonCheck) {
                if (shop != null) {
                    double shopOrderDeliverCompanyFee = shop.getSetting().getOrderDeliverCompanyFee(); // 콜비
                    DomainType.FeeTypeCode feeTypeCode = shop.getSetting().getFeeTypeCode();

                    if (feeTypeCode == DomainType.FeeTypeCode.S) {
                        if (deliveryFee > 0 && (orderDeliverCompanyFee > deliveryFee || shopOrderDeliverCompanyFee > deliveryFee)) {
                            toastShow(context.getString(R.string.order_delivery_company_fee_more_than_delivery_fee));
                            return false;
                        } else if (deliveryFee == 0 && (orderDeliverCompanyFee > staffTotalDeposit || orderDeliverCompanyFee > staffTotalDeposit)) {
                            toastShow(context.getString(R.string.order_delivery_company_fee_more_than_deposit_total_price));
                            return false;
                        }
                    }

                    if (feeTypeCode == DomainType.FeeTypeCode.F) {
                        if (orderDeliverCompanyFee > staffTotalDeposit || orderDeliverCompanyFee > staffTotalDeposit) {
                            toastShow(context.getString(R.string.order_delivery_company_fee_more_than_deposit_total_price));
                            return false;
                        }
                    }
                } else {
                    return false;
                }
            }
            result = true;
        } else {
            return false;
        }
        return result;
    }

    private void setRecyclerView() {
        // Must run after layoutPayment and layoutOrderSetting are set. cardAdapter is built with
        // false and no listener, paymentCardAdapter with true and this fragment, so only the
        // latter reports checks back here.
        itemAdapter = new OrderItemV2RecyclerAdapter();
        binding.listItem.setAdapter(itemAdapter);

        cardAdapter = new CardLogV2RecyclerAdapter(false, null);
        binding.listCard.setAdapter(cardAdapter);

        paymentCardAdapter = new CardLogV2RecyclerAdapter(true, this);
        layoutPayment.listPaymentCard.setAdapter(paymentCardAdapter);

        setOrderTitleDragRecyclerView();
    }

    private void setOrderTitleDragRecyclerView() {
        // The touch helper callback wraps the same adapter, so a drag reorders the items that
        // getItems later returns to the settings OK button.
        layoutOrderSetting.orderTitleDragList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        orderTitleDragAdapter = new OrderTitleDargRecyclerAdapter(context, this);
        DragItemTouchHelperCallback callback = new DragItemTouchHelperCallback(orderTitleDragAdapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(layoutOrderSetting.orderTitleDragList);

        layoutOrderSetting.orderTitleDragList.setAdapter(orderTitleDragAdapter);
    }

    private void setOrderLayoutCodes(List<DomainType.OrderLayoutCode> list) {
        // Prepends Default and stores only a list of full enum length; a shorter list leaves the
        // panel open and nothing stored.
        List<DomainType.OrderLayoutCode> orderLayoutCodes = new ArrayList<>();
        orderLayoutCodes.add(DomainType.OrderLayoutCode.Default);
        orderLayoutCodes.addAll(list);

        if (orderLayoutCodes.size() == DomainType.OrderLayoutCode.values().length) {
            pref.setOrderLayoutCodes(orderLayoutCodes);
            getLayoutOrderMap(orderLayoutCodes);
            setEditMode(EditMode.Normal);
        }
    }

    private List<DomainType.OrderLayoutCode> getAcceptLayoutOrderMap() {
        // Default order for the reset button and for a missing saved order; Default itself is left
        // out because setOrderLayoutCodes prepends it and getLayoutOrderMap adds it first.
        List<DomainType.OrderLayoutCode> orderLayoutCodes = new ArrayList<>();
        orderLayoutCodes.add(DomainType.OrderLayoutCode.Company);

        orderLayoutCodes.add(DomainType.OrderLayoutCode.TopButton);
        orderLayoutCodes.add(DomainType.OrderLayoutCode.Delivery);
        orderLayoutCodes.add(DomainType.OrderLayoutCode.MiddleButton);

        orderLayoutCodes.add(DomainType.OrderLayoutCode.OrderInfo);
        orderLayoutCodes.add(DomainType.OrderLayoutCode.Card);
        orderLayoutCodes.add(DomainType.OrderLayoutCode.Pickup);
        orderLayoutCodes.add(DomainType.OrderLayoutCode.Item);

        return orderLayoutCodes;
    }

    private void getLayoutOrderMap(List<DomainType.OrderLayoutCode> orderLayoutCodes) {
        // Ignores lists not of full enum length. Maps each code to its section view in list order
        // after Default, then setLayoutChange stacks the views.
        if (orderLayoutCodes != null && orderLayoutCodes.size() == DomainType.OrderLayoutCode.values().length) {
            layoutOrderMap = new LinkedHashMap<>();
            layoutOrderMap.put(DomainType.OrderLayoutCode.Default, binding.viewDefault);

            for (DomainType.OrderLayoutCode orderLayoutCode : orderLayoutCodes) {
                if (orderLayoutCode == DomainType.OrderLayoutCode.Company) {
                    layoutOrderMap.put(DomainType.OrderLayoutCode.Company, binding.layoutCompany);
                } else if (orderLayoutCode == DomainType.OrderLayoutCode.TopButton) {
                    layoutOrderMap.put(DomainType.OrderLayoutCode.TopButton, binding.layoutTopButton);
                } else if (orderLayoutCode == DomainType.OrderLayoutCode.Delivery) {
                    layoutOrderMap.put(DomainType.OrderLayoutCode.Delivery, binding.layoutDelivery);
                } else if (orderLayoutCode == DomainType.OrderLayoutCode.MiddleButton) {
                    layoutOrderMap.put(DomainType.OrderLayoutCode.MiddleButton, binding.layoutMiddleButton);
                } else if (orderLayoutCode == DomainType.OrderLayoutCode.OrderInfo) {
                    layoutOrderMap.put(DomainType.OrderLayoutCode.OrderInfo, binding.layoutOrderInfo);
                } else if (orderLayoutCode == DomainType.OrderLayoutCode.Card) {
                    layoutOrderMap.put(DomainType.OrderLayoutCode.Card, binding.layoutCard);
                } else if (orderLayoutCode == DomainType.OrderLayoutCode.Pickup) {
                    layoutOrderMap.put(DomainType.OrderLayoutCode.Pickup, binding.layoutPickup);
                } else if (orderLayoutCode == DomainType.OrderLayoutCode.Item) {
                    layoutOrderMap.put(DomainType.OrderLayoutCode.Item, binding.layoutItem);
                }
            }
            setLayoutChange(layoutOrderMap);
        }
    }

    private void setLayoutChange(Map<DomainType.OrderLayoutCode, View> map) {
        // Walks the map in insertion order and gives each view after the first RelativeLayout
        // params placing it below the previous one, keeping its measured height, or wrap_content
        // when not yet measured. Any exception clears the saved order so the next start keeps the
        // XML layout.
        try {
            View prevView = null;

            for (DomainType.OrderLayoutCode layoutCode : map.keySet()) {
                View view = map.get(layoutCode);

                if (prevView != null) {
                    int height = view.getHeight();
                    height = height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height;
                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                    param.addRule(RelativeLayout.BELOW, prevView.getId());
                    view.setLayoutParams(param);
                }
                prevView = view;
            }
        } catch (Exception ex) {
            if (pref.getOrderLayoutCodes() != null) {
                pref.setOrderLayoutCodes(null);
            }
        }
    }


    private boolean isClickInterval() {
        boolean result;

        final long currentClickTime = SystemClock.uptimeMillis();
        final long elapsedTime = currentClickTime - lastClickTime;

        // Example: a tap at 1000 ms is accepted, one at 1400 is dropped since 400 ≤ 500, and one
        // at 1600 is accepted; dropped taps do not move lastClickTime.
        if (elapsedTime <= MIN_CLICK_INTERVAL) {
            result = false;
        } else {
            lastClickTime = currentClickTime;
            result = true;
        }

        return result;
    }

    private boolean updateDeliverAssignCancel() {
        // Returns true when the countdown has just run out. The label shows remaining seconds
        // rounded up: 30000 shows 30, 29500 still shows 30, and 500 shows 1 and is reduced to 0,
        // which returns true. With two-touch accept, no count or the stop marker, the plain label
        // is restored and false returned.
        boolean result = true;

        if (deliverAssignCancelMillis > 0 && !twoTouchCheck(order)) {
            int deliverAssignCancelSeconds = (int) Math.ceil(deliverAssignCancelMillis / 1000.0);
            String text = String.format("%s(%d)", getString(R.string.order_accept), deliverAssignCancelSeconds);

            binding.buttonAccept.setText(text);
            binding.buttonAcceptMiddle.setText(text);

            long remaindAssignCancelMillis = deliverAssignCancelMillis;
            remaindAssignCancelMillis -= DELIVER_ASSIGN_CANCEL_INTERVAL;
            deliverAssignCancelMillis = remaindAssignCancelMillis;

            if (remaindAssignCancelMillis > 0) {
                result = false;
            }
        } else {
            binding.buttonAccept.setText(R.string.order_accept);
            binding.buttonAcceptMiddle.setText(R.string.order_accept);
            result = false;
        }

        return result;
    }

    private void repeatDeliverAssignCancel(boolean requireCancel) {
        // Continues only while the order is in DO. On expiry one delayed task requests DR after
        // 500 ms unless a status change wrote the stop marker meanwhile; otherwise the fragment
        // reposts itself for the next tick.
        if (order != null && order.getProcessStatusCode() == DomainType.ProcessStatusCode.DO) {
            if (requireCancel) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (deliverAssignCancelMillis != DELIVER_ASSING_CANCEL_STOP) {
                            requestOrderChange(DomainType.ProcessStatusCode.DR);
                        }
                    }
                }, DELIVER_ASSIGN_CANCEL_INTERVAL);
            } else {
                handler.postDelayed(this, DELIVER_ASSIGN_CANCEL_INTERVAL);
            }
        }
    }


    private String companyTel() {
        // Phone of the first shared company setting with the order's company number, preferring
        // its telephone number over its cell number; null when none matches.
        String tel = null;

        List<CompanySettingDetailDto> companySettings = AppController.getInstance().getShareCompanySettings();
        if (order != null && companySettings != null) {
            for (CompanySettingDetailDto companySetting : companySettings) {
                if (companySetting.getCompanyNo() == order.getCompanyNo()) {
                    tel = TextUtils.isEmpty(companySetting.getTelNo()) ? companySetting.getCellNo() : companySetting.getTelNo();
                    break;
                }
            }
        }

        return tel;
    }

    private void navi(boolean isPickup) {
        // Passes longitude before latitude, the argument order MapViewUtils.navi is called with
        // throughout.
        if (isPickup) {
            String name = CodeUtils.getOrderPickupName(order);
            MapViewUtils.navi(context, name, order.getPickupLng(), order.getPickupLat());
        } else {
            String name = CodeUtils.getOrderDeliveryName(order);
            MapViewUtils.navi(context, name, order.getDeliveryLng(), order.getDeliveryLat());
        }
    }


    /* dialog 관련 함수 */
    private void showMessageCommonDialog(int shopNo, String customerPhoneNumber, AppConstants.MessageCommonMenu messageCommonMenu) {
        // Requires a session. A shop message passes the shop number and no phone; a customer
        // message passes 0 and the phone number.
        TokenInfo session = getSession();
        if (session != null) {
            MessageCommonDialogFragment dialog = MessageCommonDialogFragment.newInstance(0, 0, shopNo, 0, customerPhoneNumber, MessageCommonDialogFragment.MessageType.Send, null, messageCommonMenu);
            dialog.show(getChildFragmentManager(), MessageCommonDialogFragment.class.getName());
            UiUtils.hideKeyboard(getBaseActivity());
        }
    }

    private void showOrderDelayEditDialog() {
        OrderDelayEditBaeminRiderDialogFragment dialog = OrderDelayEditBaeminRiderDialogFragment.newInstance(order);
        dialog.show(getFragmentManager(), OrderDetailV2Fragment.class.getName());
    }

    private void showDepositMoveDialog() {
        TokenInfo session = getSession();
        if (session != null) {
            int shopNo = order.getShopNo();
            String title = getString(R.string.deposit_move);
            DepositMoveDialogFragment dialog = DepositMoveDialogFragment.newInstance(title, 0, 0, shopNo, OrderDetailV2Fragment.this);
            dialog.show(getFragmentManager(), DepositMoveDialogFragment.class.getName());
            UiUtils.hideKeyboard(getBaseActivity());
        }
    }

    /* theme 관련 함수 */
    private void setVisivilityView(View v, boolean isShow) {
        v.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void toastShow(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    private void rootView() {
        // Hooks the completion panel's cash field and coupon box to this fragment, so
        // updateControls reruns on each change; NumberFormatWatcher is attached to the same field.
        layoutComplete.editCompleteCash.addTextChangedListener(this);
        layoutComplete.checkCompleteCoupon.setOnCheckedChangeListener(this);

        NumberFormatWatcher.of(layoutComplete.editCompleteCash);
    }

    @Override
    public void run() {
        // isAdded ends the loop once the fragment is detached, so posted ticks stop touching the
        // views of a removed fragment.
        if (isAdded()) {
            boolean requireCancel = updateDeliverAssignCancel();
            repeatDeliverAssignCancel(requireCancel);
        }
    }

    /**
     * Overlay panels selected by setEditMode; EditCoupoinRecovery is only handed to the host after
     * a coupon recovery.
     */
    public enum EditMode {
        Normal,
        PaymentCancel,
        Payment,
        Complete,
        EditDelivery,
        EditAmount,
        EditManualFee,
        EditPickup,
        EditPickupDelayDt,
        EditShopMemo,
        EditKidariDeliveryRequestDt,
        EditCoupoinRecovery,
        Setting
    }

    /**
     * Host callbacks. onOrderDetailReplace receives either 0 or an order number with an optional
     * mode. onOrderDetailPayment receives the card form built by requestCard.
     * onOrderDetailRequestStaff is called when responseStaff gets null.
     */
    public interface OrderDetailV2Listener {
        StaffDetailDto onOrderDetailRequestStaff(boolean isDepositAlarm);

        CompanySettingDto onOrderDetailRequestCompanySetting(boolean isSettingAlarm);

        void onOrderDetailReplace(long orderNo, EditMode editMode);

        void onOrderDetailPayment(CardPaymentRequest.Form form);

        void onOrderPageListChange(OrderSummaryDto order);
    }

}
