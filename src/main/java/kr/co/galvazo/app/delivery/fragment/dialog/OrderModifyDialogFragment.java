/*
 * Shows one order's editable sections (amount, manual fee, call delay, delivery request time,
 * pickup and delivery details) in a full-screen dialog and sends each section's changes to the
 * server through OrderService. onCreateDialog binds the views in rootView, hides sections by the
 * order's partner code and fills them from the order. Checking a section's CheckBox sends an edit
 * request for that section only and swaps its inputs for read-only text; unchecking swaps back.
 * The address buttons open OrderDeliverySearchDialogFragment, whose result comes back through
 * onOrderDeliverySearchData and is kept in the shared address, nowEditEnum and distance fields
 * until a later Pickup or Delivery edit reads them.
 */
package kr.co.galvazo.app.delivery.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.OrderService;
import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.common.EnvironmentUtils;
import kr.co.galvazo.app.common.common.OrderUtils;
import kr.co.galvazo.app.common.common.utils.DateUtils;
import kr.co.galvazo.app.common.common.utils.FormatUtils;
import kr.co.galvazo.app.common.common.utils.PhoneUtils;
import kr.co.galvazo.app.common.common.utils.UiUtils;
import kr.co.galvazo.app.common.model.dto.AddressDto;
import kr.co.galvazo.app.common.model.dto.OrderDelayDto;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.model.dto.ShopSummaryDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.packet.request.OrderDelayEditRequest;
import kr.co.galvazo.app.common.packet.request.OrderEditRequest;
import kr.co.galvazo.app.common.packet.response.OrderDelayEditResponse;
import kr.co.galvazo.app.common.packet.response.OrderEditResponse;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.base.BaseDialogFragment;

import retrofit2.Call;

/**
 * Listens to its own CheckBoxes and buttons, and receives the address picked in the search dialog
 * it opens from requestAddressFind.
 */
public class OrderModifyDialogFragment extends BaseDialogFragment implements View.OnClickListener, OrderDeliverySearchDialogFragment.OrderDeliverySearchListener {
    private OrderService orderService;
    private Context context;

    private TextView deliveryTitleHeader, pickupTitleHeader;

    // 전화번호
    private TextView pickupTelText, pickupTelHeader, deliveryTelText, deliveryTelHeader;

    // 이름
    private TextView pickupNameText, deliveryNameText, deliveryNameHeader;

    // layout 전체 화면
    private View amountLayout, manualFeeLayout, delaySecondsLayout, deliveryRequestDtLayout, deliveryLayout, pickupLayout, shopNameLayout, deliveryNameLayout;

    // 진한 글씨
    private TextView amountHeader, manualFeeHeader, delaySecondsHeader, deliveryRequestDtHeader, shopNameHeader;

    // 입력 화면과 함께 보여지는 현재 값
    private TextView showDelaySecondsText, showDeliveryRequestDtText;

    // text String 보여지는 화면
    private TextView amountText, manualFeeText, delaySecondsText, deliveryRequestDtText;

    // 고객정보, 픽업지, 배달지 text View
    private TextView pickupAddressText, pickupAddressDetailText, deliveryAddressText, deliveryAddressDetailText;

    // 직접입력, 새로 넣어 질 새로운 화면
    private EditText amountEdit, manualFeeEdit, delaySecondsEdit, deliveryRequestDtEdit;

    // 직접입력, 새로 넣어 질 새로운 화면
    private EditText pickupNameEdit, pickupTelEdit, pickupAddressDetailEdit;

    // 직접입력, 새로 넣어 질 새로운 화면
    private EditText deliveryNameEdit, deliveryTelEdit, deliveryAddressDetailEdit;

    // 수정 버튼
    private CheckBox deliveryCheck, pickupCheck, amountCheck, manualFeeCheck, delaySecondsCheck, delvieryRequestDtCheck;

    // 정보 수정해주는 버튼
    private Button pickupAddressButton, deliveryAddressButton;

    // 닫기 버튼
    private Button closeButton;

    // 거리
    private double distance;

    /**
     * Order being edited; read by every request builder and replaced through orderChange once the
     * views exist.
     */
    private OrderSummaryDto order;

    /**
     * Last address returned by the search dialog, null until the first search; one field serves
     * both sections, and nowEditEnum records which section it was picked for.
     */
    private AddressDto address;

    /**
     * Shop coordinates used by distanceCal; the Delivery branch there falls back to the order's
     * pickup coordinates when this is null.
     */
    private ShopSummaryDto shop;

    /**
     * Section whose address button was tapped last; requestOrderEdit sends the searched address
     * only when this matches the section being saved.
     */
    private EditEnum nowEditEnum;

    /**
     * Each map pairs a read-only TextView with the EditText that replaces it, so textVisible can
     * swap a whole section at once; pickup and delivery hold three pairs each, the others one.
     */
    private Map<TextView, EditText> amountMap, manualFeeMap, delaySecondsMap, deliveryRequestDtMap, pickupMap, deliveryMap;

    /**
     * Maps each section CheckBox to its section; onClick uses its keys to recognise CheckBox
     * clicks and setButton uses its values to pick the request.
     */
    private Map<CheckBox, EditEnum> checkMap;

    /**
     * ALL is never sent to the server; only textVisible accepts it, to toggle every section at
     * once.
     */
    public enum EditEnum {
        ALL,
        Amount,
        ManualFee,
        DelaySeconds,
        DeliveryRequestDt,
        Delivery,
        Pickup,
    }

    /**
     * The Bundle stays empty, so order and shop exist only on this instance's fields; partnerCheck
     * dismisses the dialog when order is null.
     */
    public static OrderModifyDialogFragment newInstance(OrderSummaryDto order, ShopSummaryDto shop) {
        Bundle args = new Bundle();
        OrderModifyDialogFragment fragment = new OrderModifyDialogFragment();
        fragment.order = order;
        fragment.shop = shop;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_order_modify, null);

        // context must be set before rootView, because partnerCheck may call kidariNameChange,
        // which reads strings through it.
        context = getContext();

        ServiceUtils serviceUtils = ServiceUtils.getInstance();

        orderService = serviceUtils.getService(OrderService.class);

        rootView(view);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.FullDialogTheme);
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onClick(View v) {
        // CheckBox clicks arrive after the box has toggled, so setButton sees the new checked
        // state.
        if (checkMap.containsKey(v)) {

            setButton((CheckBox) v);

        } else if (v == pickupAddressButton) { // 픽업지 정보 수정해주는 버튼
            // Recorded before the search dialog opens so that onOrderDeliverySearchData knows
            // which section the returned address fills.
            nowEditEnum = EditEnum.Pickup;

            requestAddressFind(EditEnum.Pickup);

        } else if (v == deliveryAddressButton) { // 배달정보 수정해주는 버튼
            nowEditEnum = EditEnum.Delivery;

            requestAddressFind(EditEnum.Delivery);

        } else if (v == closeButton) { // 닫는버튼
            dismiss();

        }
    }

    @Override
    public void onOrderDeliverySearchData(AddressDto address) {
        // The address is only stored and shown here; nothing is sent until the matching section's
        // CheckBox is checked.
        this.address = address;

        setAddress(nowEditEnum, address.getAddress(), address.getAddressBunji(), address.getAddressDetail(), address.getAddressStreet(), address.getAddressBuilding());

        // For the KIDARI partner no distance is computed, so distance keeps its previous value,
        // which is 0 until some search for another partner sets it.
        if(!"KIDARI".equals(this.order.getPartnerCode())){
            distanceCal(nowEditEnum);
        }
    }

    /**
     * 주문 수정 API
     */
    private void requestOrderEdit(EditEnum editEnum) {
        // Without a session nothing is sent, and the DelaySeconds path is skipped as well.
        TokenInfo session = getSession();
        if (session != null) {
            String token = session.getToken();

            // Both numbers are parsed on every call, but each is put on the form only when its own
            // section is being saved.
            double amount = FormatUtils.string2double(amountEdit.getText().toString());
            double manualFee = FormatUtils.string2double(manualFeeEdit.getText().toString());

            OrderEditRequest.Form form = new OrderEditRequest.Form();
            form.setNo(order.getNo());
            // The form always carries the order number, plus only the fields of the one section
            // named by editEnum.
            if (editEnum == EditEnum.Amount) {
                form.setAmount(amount);
            }
            if (editEnum == EditEnum.Delivery) {
                // 배달지 이름
                form.setDeliveryName(deliveryNameEdit.getText().toString());

                // 배달지 전화번호
                String telNo = deliveryTelEdit.getText().toString();
                // An empty phone field leaves the number off the form, while the name and the
                // address detail are sent even when empty.
                if (!TextUtils.isEmpty(telNo)) {
                    form.setDeliveryTelNo(telNo);
                }

                // Example: if the user searched a pickup address and then checks the delivery box,
                // nowEditEnum is Pickup, so only name, phone and detail are sent for delivery.
                if (address != null && nowEditEnum == EditEnum.Delivery) {
                    form.setDeliveryAddress(address.getAddress());
                    form.setDeliveryAddressBunji(address.getAddressBunji());
                    form.setDeliveryAddressStreet(address.getAddressStreet());
                    form.setDeliveryAddressBuilding(address.getAddressBuilding());
                    form.setDeliveryLng(address.getLng());
                    form.setDeliveryLat(address.getLat());
                    form.setDeliveryX(address.getX());
                    form.setDeliveryY(address.getY());
                    // distance is in metres from Location.distanceTo and is truncated, so 1234.9
                    // is sent as 1234; the current amount and partner delivery fee go along with
                    // the new address.
                    form.setDistance((int) distance);
                    form.setAmount(order.getAmount());
                    form.setPartnerDeliveryFee(order.getPartnerDeliveryFee());

                    // When OrderUtils.isLocationCheck returns true for the new delivery point and
                    // the order's pickup point, the distance is sent as 0 instead.
                    if (OrderUtils.isLocationCheck(address.getLat(), address.getLng(), order.getPickupLat(), order.getPickupLng())) {
                        form.setDistance(0);
                    }
                }

                // 배달지 상세 주소
                String addressDetail = deliveryAddressDetailEdit.getText().toString();
                form.setDeliveryAddressDetail(addressDetail);
            }
            if (editEnum == EditEnum.Pickup) {

                // 픽업지 이름
                form.setPickupName(pickupNameEdit.getText().toString());

                // 픽업지 전화번호
                String telNo = pickupTelEdit.getText().toString();
                if (!TextUtils.isEmpty(telNo)) {
                    form.setPickupTelNo(telNo);
                }

                // Mirror of the delivery case: the searched address is used only if the last
                // address button tapped was the pickup one.
                if (address != null && nowEditEnum == EditEnum.Pickup) {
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

                    // Same override as for delivery, with the order's delivery point and the new
                    // pickup point as arguments.
                    if (OrderUtils.isLocationCheck(order.getDeliveryLat(), order.getDeliveryLng(), address.getLat(), address.getLng())) {
                        form.setDistance(0);
                    }
                }

                // 픽업지 상세 주소
                String addressDetail = pickupAddressDetailEdit.getText().toString();
                form.setPickupAddressDetail(addressDetail);
            }

            if (editEnum == EditEnum.ManualFee) {
                form.setManualFee(manualFee);
            }

            // Call delay has its own endpoint; no OrderEditRequest is sent for this section.
            if (editEnum == EditEnum.DelaySeconds) {
                requestOrderDelayEdit();

            } else {
                if (editEnum == EditEnum.DeliveryRequestDt) {
                    // The new request time is the order's current request time, or now when it has
                    // none, plus the entered minutes: "10" adds 10 * 60 * 1000 = 600000 ms.
                    long l = order.getDeliveryRequestDt() == null ? DateUtils.currentDate(0).getTime() : order.getDeliveryRequestDt().getTime();

                    long plus = FormatUtils.string2int(deliveryRequestDtEdit.getText().toString()) * 60 * 1000;
                    Date d = new Date(l + plus);
                    form.setDeliveryRequestDt(d);
                }

                // Every OrderEditRequest carries the device id read from EnvironmentUtils.
                String deviceId = EnvironmentUtils.getDeviceId(context);
                form.setDeviceId(deviceId);

                OrderEditRequest request = new OrderEditRequest(token, form);
                Call<OrderEditResponse> call = orderService.edit(request);
                // The request runs asynchronously; on success only a toast is shown, and the
                // read-only TextViews keep the values set by setText.
                call.enqueue(new ServiceCallback<OrderEditResponse>(context, getBaseActivity()) {
                    @Override
                    public void onSuccess(OrderEditResponse response) {
                        Toast.makeText(context, "수정되었습니다.", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    /**
     * 콜지연 수정 API
     */
    private void requestOrderDelayEdit() {
        TokenInfo session = getSession();
        if (session != null) {
            String token = session.getToken();

            List<OrderDelayEditRequest.Form.DelayForm> list = new ArrayList<>();

            // The field holds minutes and the server takes seconds: "15" becomes 900.
            int delaySeconds = FormatUtils.string2int(delaySecondsEdit.getText().toString()) * 60;

            // The request takes a list of delays, but it always holds exactly one entry here, for
            // this order.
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
                    // The response may list several orders; only the entry whose number matches
                    // this order updates both delay labels with its new pickup delay time.
                    for (OrderDelayDto delay : data.getBody().getOrders()) {
                        if (order.getNo() == delay.getNo()) {
                            String pickupRequestDt = DateUtils.formatDatetime(delay.getPickupDelayDt());

                            delaySecondsText.setText(pickupRequestDt);
                            showDelaySecondsText.setText(pickupRequestDt);
                        }
                    }

                    Toast.makeText(context, "수정되었습니다.", Toast.LENGTH_SHORT).show();

                }
            });
        }
    }

    /**
     * distanceCal : 거리
     **/
    private void distanceCal(EditEnum editEnum) {
        // Pickup: from the searched address, or the shop when none has been picked, to the order's
        // delivery point.
        if (editEnum == EditEnum.Pickup) {
            Location shopLocation = new Location("shop");
            shopLocation.setLatitude(address == null ? shop.getLat() : address.getLat());
            shopLocation.setLongitude(address == null ? shop.getLng() : address.getLng());
            Location deliveryLocation = new Location("delivery");
            deliveryLocation.setLatitude(order.getDeliveryLat());
            deliveryLocation.setLongitude(order.getDeliveryLng());
            // distanceTo gives the straight-line distance in metres as a float.
            distance = shopLocation.distanceTo(deliveryLocation);
        } else if (editEnum == EditEnum.Delivery) {
            Location shopLocation = new Location("shop");

            // Delivery: from the shop, or the order's pickup point when no shop was given, to the
            // searched address or the order's delivery point.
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
    }

    /**
     * Before rootView has run the views are null and the new order is ignored entirely; after that
     * the labels and inputs are refilled first, then the field is replaced.
     */
    public void orderChange(OrderSummaryDto order) {
        if (showDelaySecondsText != null) {
            setText(order);
            this.order = order;
        }
    }

    /**
     * 주소검색 다이얼로그 표시
     */
    private void requestAddressFind(EditEnum editEnum) {
        TokenInfo session = getSession();
        if (session != null) {

            String address;
            // The search dialog opens prefilled with the order's current address, lot number and
            // detail for the chosen section.
            address = editEnum == EditEnum.Pickup ? order.getPickupAddress() : order.getDeliveryAddress();

            String addressBunji;
            addressBunji = editEnum == EditEnum.Pickup ? order.getPickupAddressBunji() : order.getDeliveryAddressBunji();

            OrderDeliverySearchDialogFragment dialog = OrderDeliverySearchDialogFragment.newInstance(this,address, addressBunji, editEnum == EditEnum.Pickup ? order.getPickupAddressDetail() : order.getDeliveryAddressDetail());
            dialog.show(getFragmentManager(), OrderDeliverySearchDialogFragment.class.getName());

            // The keyboard is hidden so it does not stay over the search dialog.
            UiUtils.hideKeyboard(getBaseActivity());
        }
    }

    /**
     * 뷰 초기화 및 리스너 설정
     */
    private void rootView(View view) {

        // Binds every view by id; the fields below are null until this has run.
        amountLayout = view.findViewById(R.id.layout_amount);
        manualFeeLayout = view.findViewById(R.id.layout_manual_fee);
        delaySecondsLayout = view.findViewById(R.id.layout_delay_seconds);
        deliveryRequestDtLayout = view.findViewById(R.id.layout_delivery_request_dt);
        pickupLayout = view.findViewById(R.id.layout_pickup);
        shopNameLayout = view.findViewById(R.id.layout_shop_name);
        deliveryLayout = view.findViewById(R.id.layout_delivery);
        deliveryNameLayout = view.findViewById(R.id.layout_delivery_name);

        amountHeader = view.findViewById(R.id.header_amount);
        manualFeeHeader = view.findViewById(R.id.header_manual_fee);
        delaySecondsHeader = view.findViewById(R.id.header_delay_seconds);
        deliveryRequestDtHeader = view.findViewById(R.id.header_delivery_request_dt);
        pickupTitleHeader = view.findViewById(R.id.header_pickup_title);
        shopNameHeader = view.findViewById(R.id.header_shop_name);
        pickupTelHeader = view.findViewById(R.id.header_pickup_tel);
        deliveryTitleHeader = view.findViewById(R.id.header_delivery_title);
        deliveryNameHeader = view.findViewById(R.id.header_delivery_name);
        deliveryTelHeader = view.findViewById(R.id.header_delivery_tel);

        showDelaySecondsText = view.findViewById(R.id.text_show_delay_seconds);
        showDeliveryRequestDtText = view.findViewById(R.id.text_show_delivery_request_dt);

        amountText = view.findViewById(R.id.text_amount);
        manualFeeText = view.findViewById(R.id.text_manual_fee);
        delaySecondsText = view.findViewById(R.id.text_delay_seconds);
        deliveryRequestDtText = view.findViewById(R.id.text_delivery_request_dt);

        pickupNameText = view.findViewById(R.id.text_pickup_name);
        pickupTelText = view.findViewById(R.id.text_pickup_tel);
        pickupAddressText = view.findViewById(R.id.text_pickup_address);
        pickupAddressDetailText = view.findViewById(R.id.text_pickup_address_detail);

        deliveryNameText = view.findViewById(R.id.text_delivery_name);
        deliveryTelText = view.findViewById(R.id.text_delivery_tel);
        deliveryAddressText = view.findViewById(R.id.text_delivery_address);
        deliveryAddressDetailText = view.findViewById(R.id.text_delivery_address_detail);

        amountEdit = view.findViewById(R.id.edit_amount);
        manualFeeEdit = view.findViewById(R.id.edit_manual_fee);
        delaySecondsEdit = view.findViewById(R.id.edit_delay_seconds);
        deliveryRequestDtEdit = view.findViewById(R.id.edit_delivery_request_dt);

        pickupNameEdit = view.findViewById(R.id.edit_pickup_name);
        pickupTelEdit = view.findViewById(R.id.edit_pickup_tel);
        pickupAddressDetailEdit = view.findViewById(R.id.edit_pickup_address_detail);

        deliveryNameEdit = view.findViewById(R.id.edit_delivery_name);
        deliveryTelEdit = view.findViewById(R.id.edit_delivery_tel);
        deliveryAddressDetailEdit = view.findViewById(R.id.edit_delivery_address_detail);

        amountCheck = view.findViewById(R.id.check_amount);
        manualFeeCheck = view.findViewById(R.id.check_manual_fee);
        delaySecondsCheck = view.findViewById(R.id.check_delay_seconds);
        delvieryRequestDtCheck = view.findViewById(R.id.check_delivery_request_dt);
        pickupCheck = view.findViewById(R.id.check_pickup);
        deliveryCheck = view.findViewById(R.id.check_delivery);

        // Every section CheckBox and the three buttons route to onClick.
        amountCheck.setOnClickListener(this);
        manualFeeCheck.setOnClickListener(this);
        delaySecondsCheck.setOnClickListener(this);
        delvieryRequestDtCheck.setOnClickListener(this);
        pickupCheck.setOnClickListener(this);
        deliveryCheck.setOnClickListener(this);

        pickupAddressButton = view.findViewById(R.id.button_pickup_address);
        deliveryAddressButton = view.findViewById(R.id.button_delivery_address);

        closeButton = view.findViewById(R.id.button_close);

        pickupAddressButton.setOnClickListener(this);
        deliveryAddressButton.setOnClickListener(this);

        closeButton.setOnClickListener(this);

        // The maps must be filled before textVisible runs at the end of this method.
        amountMap = new HashMap<>();
        amountMap.put(amountText, amountEdit);

        manualFeeMap = new HashMap<>();
        manualFeeMap.put(manualFeeText, manualFeeEdit);

        delaySecondsMap = new HashMap<>();
        delaySecondsMap.put(delaySecondsText, delaySecondsEdit);

        deliveryRequestDtMap = new HashMap<>();
        deliveryRequestDtMap.put(deliveryRequestDtText, deliveryRequestDtEdit);

        pickupMap = new HashMap<>();
        pickupMap.put(pickupNameText, pickupNameEdit);
        pickupMap.put(pickupTelText, pickupTelEdit);
        pickupMap.put(pickupAddressDetailText, pickupAddressDetailEdit);

        deliveryMap = new HashMap<>();
        deliveryMap.put(deliveryNameText, deliveryNameEdit);
        deliveryMap.put(deliveryTelText, deliveryTelEdit);
        deliveryMap.put(deliveryAddressDetailText, deliveryAddressDetailEdit);

        // Lookups here match each CheckBox by object identity.
        checkMap = new HashMap<>();
        checkMap.put(amountCheck, EditEnum.Amount);
        checkMap.put(manualFeeCheck, EditEnum.ManualFee);
        checkMap.put(delaySecondsCheck, EditEnum.DelaySeconds);
        checkMap.put(delvieryRequestDtCheck, EditEnum.DeliveryRequestDt);
        checkMap.put(pickupCheck, EditEnum.Pickup);
        checkMap.put(deliveryCheck, EditEnum.Delivery);

        // Runs before setText so KIDARI labels are renamed and unlisted sections hidden first;
        // partnerCheck may dismiss the dialog, which is why setText checks order again.
        partnerCheck();

        if (order != null) {
            setText(order);
        }

        // Starts with every section in input mode: TextViews hidden and EditTexts shown.
        textVisible(false, EditEnum.ALL);
    }

    private void partnerCheck() {
        // A null order cannot be edited, so the dialog closes before anything reads it.
        if (order == null) {
            dismiss();
            return;
        }

        // Every section starts hidden, and the switch turns on only those the partner allows.
        Map<View, Boolean> layoutMap = new HashMap<>();
        layoutMap.put(amountLayout, false);
        layoutMap.put(manualFeeLayout, false);
        layoutMap.put(delaySecondsLayout, false);
        layoutMap.put(deliveryRequestDtLayout, false);
        layoutMap.put(pickupLayout, false);
        layoutMap.put(deliveryLayout, false);

        // Any partner code outside the three listed leaves all six sections hidden; none of the
        // listed partners shows the call-delay section.
        switch (this.order.getPartnerCode()) {
            case "GALVAZO":
                layoutMap.put(amountLayout, true);
                layoutMap.put(deliveryLayout, true);
                break;
            case "KIDARI":
                kidariNameChange();

                layoutMap.put(amountLayout, true);
                layoutMap.put(manualFeeLayout, true);
                layoutMap.put(deliveryRequestDtLayout, true);
                layoutMap.put(pickupLayout, true);
                layoutMap.put(deliveryLayout, true);
                break;
            case "ANYCOOKDAY":
                layoutMap.put(amountLayout, true);
                layoutMap.put(deliveryLayout, true);
                break;
        }

        // Each layout becomes VISIBLE or GONE from its flag.
        for (View key : layoutMap.keySet()) {
            key.setVisibility(layoutMap.get(key) ? View.VISIBLE : View.GONE);
        }
    }

    private void kidariNameChange() {
        // Swaps the section headers for the KIDARI wording held in string resources.
        amountHeader.setText(context.getString(R.string.kiadri_order_amount));
        manualFeeHeader.setText(context.getString(R.string.kidari_order_manual_fee));
        delaySecondsHeader.setText(context.getString(R.string.kidari_pickup_requestDt_));
        deliveryRequestDtHeader.setText(context.getString(R.string.kidari_delivery_requestDt_));
        pickupTitleHeader.setText(context.getString(R.string.kidari_pickup_title));
        pickupTelHeader.setText(context.getString(R.string.kidari_pickup_tel_));
        deliveryTitleHeader.setText(context.getString(R.string.kidari_delivery_title));
        deliveryTelHeader.setText(context.getString(R.string.kidari_delivery_tel_));

        // The shop name and delivery name rows are hidden for this partner regardless of the
        // section flags.
        shopNameLayout.setVisibility(View.GONE);
        deliveryNameLayout.setVisibility(View.GONE);
    }

    /**
     * order의 설정 값을 넣어 줍니다.
     */
    private void setText(OrderSummaryDto order) {

        // The ansim number, when non-empty, is shown in place of the delivery phone number,
        // formatted by PhoneUtils.
        String deliveryTelNo = PhoneUtils.number2phone(TextUtils.isEmpty(order.getDeliveryAnsimNo()) ? order.getDeliveryTelNo() : order.getDeliveryAnsimNo());

        // An empty pickup number is passed as "" so PhoneUtils always gets a string.
        String pickupTelNo = PhoneUtils.number2phone(TextUtils.isEmpty(order.getPickupTelNo()) ? "" : order.getPickupTelNo());

        String pickupRequestDt = DateUtils.formatDatetime(order.getPickupDelayDt());
        // With no delivery request time on the order, the current time is shown.
        String deliveryRequestDt = DateUtils.formatDatetime(order.getDeliveryRequestDt() == null ? DateUtils.currentDate(0) : order.getDeliveryRequestDt());

        showDelaySecondsText.setText(pickupRequestDt);
        showDeliveryRequestDtText.setText(deliveryRequestDt);

        // 주문금액
        amountText.setText(CodeUtils.price(order.getAmount()));
        // A zero amount leaves the field blank; otherwise it is truncated to a whole number, so
        // 12500.7 becomes "12500".
        amountEdit.setText(order.getAmount() == 0 ? "" : String.valueOf((int) order.getAmount()));

        // 수동수수료
        manualFeeText.setText(CodeUtils.price(order.getManualFee()));
        manualFeeEdit.setText(order.getManualFee() == 0 ? "" : String.valueOf((int) order.getManualFee()));

        // 콜지연
        delaySecondsText.setText(pickupRequestDt);

        // 콜예정시간
        deliveryRequestDtText.setText(deliveryRequestDt);

        //배달지 이름
        deliveryNameText.setText(order.getDeliveryName());
        deliveryNameEdit.setText(order.getDeliveryName());

        // 배달지 전화번호
        deliveryTelText.setText(deliveryTelNo);
        // The editor gets the unformatted number, chosen by the same ansim-first rule as the
        // label.
        deliveryTelEdit.setText(TextUtils.isEmpty(order.getDeliveryAnsimNo()) ? order.getDeliveryTelNo() : order.getDeliveryAnsimNo());

        // 배달지 주소
        setAddress(EditEnum.Delivery, order.getDeliveryAddress(), order.getDeliveryAddressBunji(), order.getDeliveryAddressDetail(), order.getDeliveryAddressStreet(), order.getDeliveryAddressBuilding());

        // 픽업지 이름
        pickupNameText.setText(order.getPickupName());
        pickupNameEdit.setText(order.getPickupName());

        // 픽업지 전화번호
        pickupTelText.setText(pickupTelNo);
        // The editor gets the raw pickup number, or "" when empty.
        pickupTelEdit.setText(TextUtils.isEmpty(order.getPickupTelNo()) ? "" : order.getPickupTelNo());

        // 픽업지 주소
        setAddress(EditEnum.Pickup, order.getPickupAddress(), order.getPickupAddressBunji(), order.getPickupAddressDetail(), order.getPickupAddressStreet(), order.getPickupAddressBuilding());
    }

    /**
     * 배달지, 픽업지 주소 설정
     */
    private void setAddress(EditEnum editEnum, String address, String addressBunji, String addressDetail, String addressStreet, String addressBuilding) {
        // Builds two lines, lot address plus lot number and street plus building, joined by an
        // HTML line break.
        String addressText = String.format("%s %s", address, addressBunji);
        String newAddressText = String.format("%s %s", addressStreet, addressBuilding);
        Spanned fullAddressText = Html.fromHtml(String.format("%s<br/>%s", addressText, newAddressText));

        // Only when both the address and the lot number are null is the label cleared;
        // String.format writes a single null argument as the word null.
        if ((address == null) && (addressBunji == null)) {
            fullAddressText = null;
        }

        // The detail goes into both the label and the editor so a saved edit starts from the
        // current value.
        if (editEnum == EditEnum.Delivery) {
            deliveryAddressText.setText(fullAddressText);
            deliveryAddressDetailText.setText(addressDetail);
            deliveryAddressDetailEdit.setText(addressDetail);
        } else if (editEnum == EditEnum.Pickup) {
            pickupAddressText.setText(fullAddressText);
            pickupAddressDetailText.setText(addressDetail);
            pickupAddressDetailEdit.setText(addressDetail);
        }
    }

    /**
     * A request is sent only when the box becomes checked; unchecking only returns the section to
     * input mode.
     */
    private void setButton(CheckBox check) {
        if (check.isChecked()) {
            requestOrderEdit(checkMap.get(check));
        }

        // The caption and the TextView/EditText swap both follow the new checked state.
        check.setText(check.isChecked() ? "다시수정" : "수정");
        textVisible(check.isChecked(), checkMap.get(check));
    }

    /**
     * isVisible true shows the read-only TextViews and hides the EditTexts; false does the
     * reverse, and ALL applies this to every section.
     */
    private void textVisible(boolean isVisible, EditEnum editEnum) {
        if (editEnum == EditEnum.Amount || editEnum == EditEnum.ALL) {
            for (TextView key : amountMap.keySet()) {
                key.setVisibility(isVisible ? View.VISIBLE : View.GONE);

                EditText value = amountMap.get(key);
                value.setVisibility(!isVisible ? View.VISIBLE : View.GONE);
            }
        }

        if (editEnum == EditEnum.ManualFee || editEnum == EditEnum.ALL) {
            for (TextView key : manualFeeMap.keySet()) {
                key.setVisibility(isVisible ? View.VISIBLE : View.GONE);

                EditText value = manualFeeMap.get(key);
                value.setVisibility(!isVisible ? View.VISIBLE : View.GONE);
            }
        }

        if (editEnum == EditEnum.DelaySeconds || editEnum == EditEnum.ALL) {
            for (TextView key : delaySecondsMap.keySet()) {
                key.setVisibility(isVisible ? View.VISIBLE : View.GONE);

                EditText value = delaySecondsMap.get(key);
                value.setVisibility(!isVisible ? View.VISIBLE : View.GONE);
            }

            // The current-value label for the call delay is shown only while its input is showing.
            showDelaySecondsText.setVisibility(!isVisible ? View.VISIBLE : View.GONE);
        }

        if (editEnum == EditEnum.DeliveryRequestDt || editEnum == EditEnum.ALL) {
            for (TextView key : deliveryRequestDtMap.keySet()) {
                key.setVisibility(isVisible ? View.VISIBLE : View.GONE);

                EditText value = deliveryRequestDtMap.get(key);
                value.setVisibility(!isVisible ? View.VISIBLE : View.GONE);
            }

            // The current request-time label is shown only while its input is showing.
            showDeliveryRequestDtText.setVisibility(!isVisible ? View.VISIBLE : View.GONE);
        }

        if (editEnum == EditEnum.Pickup || editEnum == EditEnum.ALL) {
            for (TextView key : pickupMap.keySet()) {
                key.setVisibility(isVisible ? View.VISIBLE : View.GONE);

                EditText value = pickupMap.get(key);
                value.setVisibility(!isVisible ? View.VISIBLE : View.GONE);
            }
        }

        if (editEnum == EditEnum.Delivery || editEnum == EditEnum.ALL) {
            for (TextView key : deliveryMap.keySet()) {
                key.setVisibility(isVisible ? View.VISIBLE : View.GONE);

                EditText value = deliveryMap.get(key);
                value.setVisibility(!isVisible ? View.VISIBLE : View.GONE);
            }
        }
    }
}
