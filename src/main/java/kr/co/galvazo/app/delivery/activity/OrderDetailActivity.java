/*
 * Single-screen host for one OrderDetailV2Fragment. On first creation it builds that fragment from
 * the intent's order number, process status and edit mode, and places it in R.id.layout_content
 * under TAG_CONTENT_FRAGMENT. getContentFragment and replaceContentFragment both find it through
 * that tag. Delivery-service order and deposit callbacks first run the base class handler, then go
 * to the fragment if one is attached. The fragment's requests for staff, company settings and card
 * payment go to serviceHelper. When the fragment asks to show another order, the activity either
 * swaps in a new fragment or finishes with a result.
 */
package kr.co.galvazo.app.delivery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.common.StyleHelper;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.CompanySettingDto;
import kr.co.galvazo.app.common.model.dto.DepositDto;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.model.dto.StaffDetailDto;
import kr.co.galvazo.app.common.packet.callback.DepositChangeCallback;
import kr.co.galvazo.app.common.packet.request.CardPaymentRequest;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.app.AppConstants.OrderMenu;
import kr.co.galvazo.app.delivery.base.BaseTitleActivity;
import kr.co.galvazo.app.delivery.fragment.OrderDetailV2Fragment;

/**
 * <pre>
 *
 *   주문 상세 화면 (한 화면 모드에서 주문 목록/알림이 여는 화면)
 *   - OrderDetailV2Fragment 를 담고, 주문 상세가 요청하는 직원/업체설정/결제/화면 교체를 처리한다.
 *   - 주문 목록(OrderListFragment)으로 돌아갈 때 EXTRA_ORDER_NO / EXTRA_EDIT_MODE 를 결과로 돌려준다.
 *
 * </pre>
 */
public class OrderDetailActivity extends BaseTitleActivity implements OrderDetailV2Fragment.OrderDetailV2Listener {

    /**
     * EXTRA_ORDER_NO and EXTRA_EDIT_MODE are read from the starting intent and are also written
     * back into the result intent. EXTRA_PROCESS_STATUS_CODE is only read.
     */
    public static final String EXTRA_ORDER_NO = "EXTRA_ORDER_NO";
    public static final String EXTRA_EDIT_MODE = "EXTRA_EDIT_MODE";
    public static final String EXTRA_PROCESS_STATUS_CODE = "EXTRA_PROCESS_STATUS_CODE";

    private static final String TAG_CONTENT_FRAGMENT = "TAG_CONTENT_FRAGMENT";

    @Override
    public void onCreateBefore(Bundle savedInstanceState) {
        StyleHelper.onCreateReload(this);

        setContentView(R.layout.activity_sub);
    }

    @Override
    public void onCreateAfter(Bundle savedInstanceState) {
        // After recreation the fragment manager restores the tagged fragment itself, so a new
        // fragment is built only on first creation.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // Missing extras reach newInstance as orderNo 0 and a null edit mode or status.
            long orderNo = intent.getLongExtra(EXTRA_ORDER_NO, 0L);
            OrderDetailV2Fragment.EditMode editMode = (OrderDetailV2Fragment.EditMode) intent.getSerializableExtra(EXTRA_EDIT_MODE);
            DomainType.ProcessStatusCode processStatusCode = (DomainType.ProcessStatusCode) intent.getSerializableExtra(EXTRA_PROCESS_STATUS_CODE);

            replaceContentFragment(OrderDetailV2Fragment.newInstance(orderNo, processStatusCode, editMode));
        }
    }

    /********************************************************************************************************************
     * Delivery Service
     *******************************************************************************************************************/

    @Override
    public void onDeliveryServiceOrderChanged(OrderMenu orderMenu, OrderSummaryDto order) {
        super.onDeliveryServiceOrderChanged(orderMenu, order);

        // The fragment can be missing, for example before the first transaction has run, so the
        // update is dropped in that case.
        OrderDetailV2Fragment orderDetailFragment = getContentFragment();
        if (orderDetailFragment != null) {
            orderDetailFragment.responseOrderInfo(order);
        }
    }

    @Override
    public void onDeliveryServiceDepositChange(DepositChangeCallback.Data data) {
        super.onDeliveryServiceDepositChange(data);

        OrderDetailV2Fragment orderDetailFragment = getContentFragment();
        // A null payload or a null deposit list is ignored. Otherwise each DepositDto is passed to
        // the fragment one at a time, in list order.
        if (orderDetailFragment != null && data != null && data.getDeposits() != null) {
            for (DepositDto deposit : data.getDeposits()) {
                orderDetailFragment.responseDeposit(deposit);
            }
        }
    }

    /********************************************************************************************************************
     * Order Detail Fragment
     *******************************************************************************************************************/

    @Override
    public StaffDetailDto onOrderDetailRequestStaff(boolean refresh) {
        return serviceHelper.requestStaff(refresh);
    }

    @Override
    public CompanySettingDto onOrderDetailRequestCompanySetting(boolean refresh) {
        return serviceHelper.requestCompanySetting(refresh);
    }

    @Override
    public void onOrderDetailReplace(long orderNo, OrderDetailV2Fragment.EditMode editMode) {
        // Example: (0, null) finishes with RESULT_OK and order number 0, with no edit-mode extra.
        // (123, EditCoupoinRecovery) finishes with 123 and that mode. Any other non-zero number
        // rebuilds the fragment for that order with a null process status.
        if (orderNo == 0L || editMode == OrderDetailV2Fragment.EditMode.EditCoupoinRecovery) {
            // 더 이상 볼 주문이 아니거나(0) 완료 목록을 다시 읽어야 하면 목록으로 돌아간다.
            Intent data = new Intent();
            data.putExtra(EXTRA_ORDER_NO, orderNo);
            // The edit-mode extra is added only when present, so the receiver reads null for it
            // when none was given.
            if (editMode != null) {
                data.putExtra(EXTRA_EDIT_MODE, editMode);
            }
            setResult(Activity.RESULT_OK, data);
            finish();
        } else {
            // 같은 화면에서 주문 상세를 다시 연다.
            replaceContentFragment(OrderDetailV2Fragment.newInstance(orderNo, null, editMode));
        }
    }

    @Override
    public void onOrderDetailPayment(CardPaymentRequest.Form form) {
        try {
            // The payment log is written inside try, so an exception from building or writing it
            // is only logged and serviceHelper.payment still runs.
            CodeUtils.setPaymentLogs(this, form.getNo(), "OrderDetailActivity.onOrderDetailPayment : CardPaymentRequest.Form : " + form.toString());
        } catch (Exception ex) {
            Log.w("galvazo-delivery", "OrderDetailActivity.onOrderDetailPayment", ex);
        }

        serviceHelper.payment(form);
    }

    /**
     * Left empty: this activity holds a single detail fragment and no order list to update.
     */
    @Override
    public void onOrderPageListChange(OrderSummaryDto order) {
    }

    /********************************************************************************************************************
     * Function
     *******************************************************************************************************************/

    private OrderDetailV2Fragment getContentFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CONTENT_FRAGMENT);
        // Returns null both when nothing is tagged and when the tagged fragment is of another
        // type.
        return fragment instanceof OrderDetailV2Fragment ? (OrderDetailV2Fragment) fragment : null;
    }

    private void replaceContentFragment(@NonNull Fragment contentFragment) {
        // The outgoing fragment gets onDestroyTab while it can still be found by tag, before the
        // transaction replaces it.
        OrderDetailV2Fragment beforeFragment = getContentFragment();
        if (beforeFragment != null) {
            beforeFragment.onDestroyTab();
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        transaction.replace(R.id.layout_content, contentFragment, TAG_CONTENT_FRAGMENT);
        // commitAllowingStateLoss lets the swap happen even after state is saved, but that change
        // can be lost if the activity is then recreated. The commit runs asynchronously, so
        // getContentFragment may briefly still return the old fragment.
        transaction.commitAllowingStateLoss();
    }
}
