/*
 * Lets the user choose the sort key and direction for orders, stored in PreferenceHelper.
 * onCreateDialog first calls rootView, which looks up the views and wires the click listeners. It
 * then calls myCheckRadio, which reads the fields rootView filled and checks the saved choices.
 * The radio buttons are not clickable; each row layout takes the click, and sortMap and orderByMap
 * translate a row into its radio. The OK button reads the checked radios, saves the key and the
 * direction, shows a toast, notifies the listener and dismisses. The close button dismisses
 * without saving. The distance row is hidden, so only four sort rows can be chosen.
 */
package kr.co.galvazo.app.delivery.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.base.BaseDialogFragment;

/**
 * 오더 정렬 다이얼로그
 */
public class OrderSortDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private Context context;

    private View timeLayout;
    private View requestDtLayout;
    private View dongLayout;
    private View distanceLayout;
    private View shopLayout;
    private View ascLayout;
    private View descLayout;

    private RadioButton timeRadio;
    private RadioButton requestDtRadio;
    private RadioButton dongRadio;
    private RadioButton distanceRadio;
    private RadioButton shopRadio;
    private RadioButton ascRadio;
    private RadioButton descRadio;

    private Button closeButton;
    private Button okButton;

    /**
     * Row layout to radio button for the sort keys; onClick uses containsKey to recognise a
     * sort-row tap.
     */
    private Map<View, RadioButton> sortMap;
    /**
     * Row layout to radio button for ascending and descending, routed the same way as sortMap.
     */
    private Map<View, RadioButton> orderByMap;

    private PreferenceHelper preferenceHelper;

    private OrderSortDialogFragmentListener listener;

    /**
     * The listener is kept in a field, and the arguments bundle stays empty.
     */
    public static OrderSortDialogFragment newInstance(@NonNull OrderSortDialogFragmentListener listener) {
        Bundle args = new Bundle();
        OrderSortDialogFragment fragment = new OrderSortDialogFragment();
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    /**
     * 다이얼로그 생성
     * @param savedInstanceState : 인스턴스 상태값
     * @return 다이얼로그
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the activity's inflater, so the fragment must be attached when the dialog is
        // created.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_order_sort, null);

        context = getContext();
        preferenceHelper = PreferenceHelper.getInstance(context);

        rootView(rootView);
        // Must follow rootView, because it dereferences the radio and layout fields that rootView
        // assigns.
        myCheckRadio();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
        builder.setView(rootView);
        AlertDialog dialog = builder.create();
        // A touch outside the dialog does not dismiss it, so a choice is kept or dropped only
        // through the buttons.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 클릭이벤트
     * @param v : 뷰
     */
    @Override
    public void onClick(View v) {
        // Sort rows are checked first, then direction rows, then the two buttons; each view
        // belongs to at most one of these groups.
        if (sortMap.containsKey(v)) {
            sortRadioCheck(sortMap.get(v));
        } else if (orderByMap.containsKey(v)) {

            orderByCheck(orderByMap.get(v));

        } else if (v == closeButton) {
            dismiss();
        } else if (v == okButton) {
            okButtonClick();
        }
    }

    /**
     * 현재 정렬기준 체크하기
     */
    private void myCheckRadio() {
        // ADDRESS, REQUEST_DT and SHOP check their own rows; every other saved value, including
        // null, checks the time row.
        DomainType.OrderSort orderSort = preferenceHelper.getOrderSort();

        if (orderSort == DomainType.OrderSort.ADDRESS) {
            dongRadio.setChecked(true);
        }  else if (orderSort == DomainType.OrderSort.DISTANCE) {
            timeRadio.setChecked(true);
        } else if (orderSort == DomainType.OrderSort.REQUEST_DT) {
            requestDtRadio.setChecked(true);
        } else if (orderSort == DomainType.OrderSort.SHOP) {
            shopRadio.setChecked(true);
        } else {
            timeRadio.setChecked(true);
        }

        // A stored true checks ascending; false checks descending.
        if (preferenceHelper.isOrderSortOrderBy()) {
            ascRadio.setChecked(true);
        } else {
            descRadio.setChecked(true);
        }

        // The descending row is hidden while the time or request-date key is checked.
        descLayout.setVisibility(timeRadio.isChecked() || requestDtRadio.isChecked() ? View.GONE : View.VISIBLE);
    }

    /**
     * 정렬방식 클릭시 처리
     * @param radio : 라디오버튼
     */
    private void sortRadioCheck(RadioButton radio) {
        // Every sort radio is set, so exactly the clicked one ends up checked and any earlier
        // choice is cleared.
        timeRadio.setChecked(radio == timeRadio);
        requestDtRadio.setChecked(radio == requestDtRadio);
        dongRadio.setChecked(radio == dongRadio);
        distanceRadio.setChecked(radio == distanceRadio);
        shopRadio.setChecked(radio == shopRadio);

        // Visibility is recalculated on each sort change, using the same rule as myCheckRadio.
        descLayout.setVisibility(timeRadio.isChecked() || requestDtRadio.isChecked() ? View.GONE : View.VISIBLE);
    }

    /**
     * 오름차순/내림차순 선택시 처리
     * @param radio : 라디오버튼
     */
    private void orderByCheck(RadioButton radio) {
        // Checks the clicked direction and clears the other.
        ascRadio.setChecked(radio == ascRadio);
        descRadio.setChecked(radio == descRadio);
    }

    /**
     * 확인 클릭
     */
    private void okButtonClick() {
        DomainType.OrderSort orderSort;

        // Radios are tested in a fixed order; if none is checked, TIME is saved.
        if (timeRadio.isChecked()) {
            orderSort = DomainType.OrderSort.TIME;
        } else if (requestDtRadio.isChecked()) {
            orderSort = DomainType.OrderSort.REQUEST_DT;
        } else if (dongRadio.isChecked()) {
            orderSort = DomainType.OrderSort.ADDRESS;
        } else if (distanceRadio.isChecked()) {
            orderSort = DomainType.OrderSort.DISTANCE;
        } else if (shopRadio.isChecked()) {
            orderSort = DomainType.OrderSort.SHOP;
        } else {
            orderSort = DomainType.OrderSort.TIME;
        }

        // Defaults to ascending (true) and changes to false only when descending is checked.
        boolean orderSortOrderBy = true;
        if (ascRadio.isChecked()) {
            orderSortOrderBy = true;
        }
        if (descRadio.isChecked()) {
            orderSortOrderBy = false;
        }

        // Both preferences are written before the listener runs, so the listener reads the new
        // values.
        preferenceHelper.setOrderSort(orderSort);
        preferenceHelper.setOrderSortOrderBy(orderSortOrderBy);

        Toast.makeText(context, context.getString(R.string.order_sort_success_message), Toast.LENGTH_SHORT).show();
        if (listener != null) {
            listener.orderSortSuccess();
        }
        dismiss();
    }

    /**
     * 객체 초기화 및 리스너 할당
     * @param rootView : 뷰
     */
    private void rootView(View rootView) {
        timeLayout = rootView.findViewById(R.id.layout_time);
        requestDtLayout = rootView.findViewById(R.id.layout_request_dt);
        dongLayout = rootView.findViewById(R.id.layout_dong);
        distanceLayout = rootView.findViewById(R.id.layout_distance);
        shopLayout = rootView.findViewById(R.id.layout_shop);
        ascLayout = rootView.findViewById(R.id.layout_asc);
        descLayout = rootView.findViewById(R.id.layout_desc);

        timeRadio = (RadioButton) rootView.findViewById(R.id.radio_time);
        requestDtRadio = (RadioButton) rootView.findViewById(R.id.radio_request_dt);
        dongRadio = (RadioButton) rootView.findViewById(R.id.radio_dong);
        distanceRadio = (RadioButton) rootView.findViewById(R.id.radio_distance);
        shopRadio = (RadioButton) rootView.findViewById(R.id.radio_shop);

        ascRadio = (RadioButton) rootView.findViewById(R.id.radio_asc);
        descRadio = (RadioButton) rootView.findViewById(R.id.radio_desc);

        // With the radios not clickable, taps on them are left to the row layouts, whose handlers
        // keep each group to a single checked radio.
        timeRadio.setClickable(false);
        requestDtRadio.setClickable(false);
        dongRadio.setClickable(false);
        distanceRadio.setClickable(false);
        shopRadio.setClickable(false);
        ascRadio.setClickable(false);
        descRadio.setClickable(false);

        closeButton = (Button) rootView.findViewById(R.id.button_close);
        okButton = (Button) rootView.findViewById(R.id.button_ok);

        closeButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        timeLayout.setOnClickListener(this);
        requestDtLayout.setOnClickListener(this);
        dongLayout.setOnClickListener(this);
        distanceLayout.setOnClickListener(this);
        shopLayout.setOnClickListener(this);
        ascLayout.setOnClickListener(this);
        descLayout.setOnClickListener(this);

        // Only the five sort rows are keys here, so direction rows and buttons fall through to the
        // later branches in onClick.
        sortMap = new HashMap<>();
        sortMap.put(timeLayout, timeRadio);
        sortMap.put(requestDtLayout, requestDtRadio);
        sortMap.put(dongLayout, dongRadio);
        sortMap.put(distanceLayout, distanceRadio);
        sortMap.put(shopLayout, shopRadio);

        orderByMap = new HashMap<>();
        orderByMap.put(ascLayout, ascRadio);
        orderByMap.put(descLayout, descRadio);

        // 거리 순은 사용하지않음
        distanceLayout.setVisibility(View.GONE);
    }

    /**
     * 오더 정렬 리스너
     */
    public interface OrderSortDialogFragmentListener {
        /**
         * Called once after the sort key and direction have been saved, just before the dialog
         * dismisses.
         */
        void orderSortSuccess();
    }
}
