/*
 * Shows a full-screen, read-only list of the session company's orders whose process status is one
 * of BaseOrderStatus.ACCEPT_PROCESS_CODES and whose complete status is P, within six hours either
 * side of now. onCreateDialog creates the binding, the order service and an adapter whose list has
 * vertical dividers. onActivityCreated then sends the search. Its success callback passes the
 * returned list to responseOrderSearch, which fills the adapter and toggles the empty-warning
 * text. The only button closes the dialog.
 */
package kr.co.galvazo.app.delivery.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.OrderService;
import kr.co.galvazo.app.common.common.utils.ArrayUtils;
import kr.co.galvazo.app.common.common.utils.DateUtils;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.model.params.OrderSearchParams;
import kr.co.galvazo.app.common.packet.request.OrderSearchRequest;
import kr.co.galvazo.app.common.packet.response.OrderSearchResponse;
import kr.co.galvazo.app.common.service.base.BaseOrderStatus;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.adapter.recycler.OrderOtherDeliverViewRecyclerAdapter;
import kr.co.galvazo.app.delivery.base.BaseDialogFragment;
import kr.co.galvazo.app.delivery.databinding.DialogOrderOtherDeliverViewBinding;

import retrofit2.Call;

public class OrderOtherDeliverViewDialogFragment extends BaseDialogFragment {

    private DialogOrderOtherDeliverViewBinding binding;

    private Context context;

    private OrderService orderService;

    /**
     * Orders by staff name, then by shop name when the staff names are equal and both shop names
     * are non-empty. If either staff name is empty, the pair compares as 0. For example, staff "A"
     * with shop "Y" against staff "A" with shop "X" returns a positive value, so the shop "X"
     * order comes first.
     */
    public Comparator<OrderSummaryDto> nameSorter = new Comparator<OrderSummaryDto>() {
        @Override
        public int compare(OrderSummaryDto o1, OrderSummaryDto o2) {
            boolean isStaffName1 = TextUtils.isEmpty(o1.getStaffName());
            boolean isStaffName2 = TextUtils.isEmpty(o2.getStaffName());

            boolean isShopName1 = TextUtils.isEmpty(o1.getShopName());
            boolean isShopName2 = TextUtils.isEmpty(o2.getShopName());

            if (isStaffName1 || isStaffName2) {
                return 0;
            } else if (o1.getStaffName().equals(o2.getStaffName()) && !isShopName1 && !isShopName2) {
                return o1.getShopName().compareTo(o2.getShopName());
            } else {
                return o1.getStaffName().compareTo(o2.getStaffName());
            }
        }
    };

    private OrderOtherDeliverViewRecyclerAdapter orderOtherDeliverViewRecyclerAdapter;

    /**
     * Takes no listener and puts nothing in the arguments bundle.
     */
    public static OrderOtherDeliverViewDialogFragment newInstance() {
        Bundle args = new Bundle();
        OrderOtherDeliverViewDialogFragment fragment = new OrderOtherDeliverViewDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_order_other_deliver_view, null, false);
        binding = DialogOrderOtherDeliverViewBinding.bind(view);
        binding.setDialog(this);

        context = getContext();

        ServiceUtils serviceUtils = ServiceUtils.getInstance();
        orderService = serviceUtils.getService(OrderService.class);

        orderOtherDeliverViewRecyclerAdapter = new OrderOtherDeliverViewRecyclerAdapter(context);
        binding.listOrder.setAdapter(orderOtherDeliverViewRecyclerAdapter);
        // Adds a divider between rows in the vertical list.
        binding.listOrder.addItemDecoration(
                new DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        );

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.FullDialogTheme);
        builder.setView(view);

        return builder.create();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        requestOrderSearch();
    }

    public void onClickView(View v) {
        if (v == binding.buttonClose) {
            dismiss();
        }
    }

    /**
     * With no session no search is sent, and the list stays empty.
     */
    private void requestOrderSearch() {
        TokenInfo session = getSession();

        if (session == null) {
            return ;
        }

        String token = session.getToken();
        int companyNo = session.getCompanyNo();

        // 현재 시각 기준 앞뒤 6시간
        Calendar fromCal = DateUtils.currentCal(-21600000L);
        // 21600000 ms is 6 h × 3600 s × 1000 ms; the negative value sets the start of the window.
        // For example, at 12:00 the search spans 06:00 to 18:00.
        Calendar toCal = DateUtils.currentCal(21600000L);

        Date fromDt = fromCal.getTime();
        Date toDt = toCal.getTime();

        OrderSearchParams form = new OrderSearchParams();
        // Page 0 with size 9999 asks for the whole window in one response instead of paging
        // through it.
        form.setPage(0);
        form.setSize(9999);

        form.setCompanyNo(companyNo);
        form.setSearchFromDt(fromDt);
        form.setSearchToDt(toDt);

        form.setProcessStatusCodes(BaseOrderStatus.ACCEPT_PROCESS_CODES);
        // The complete-status filter holds the single code P.
        form.setCompleteStatusCodes(ArrayUtils.newSet(DomainType.CompleteStatusCode.P));

        OrderSearchRequest request = new OrderSearchRequest(token, form);
        Call<OrderSearchResponse> call = orderService.search(request);
        call.enqueue(new ServiceCallback<OrderSearchResponse>(context, getBaseActivity()) {
            @Override
            public void onSuccess(OrderSearchResponse response) {
                List<OrderSummaryDto> orders = response.getBody().getList();
                // The list is passed on in server order; the adapter receives it unsorted here.
                responseOrderSearch(orders);
            }
        });
    }

    /**
     * A null list changes nothing. An empty list shows the warning and is still passed to the
     * adapter.
     */
    private void responseOrderSearch(List<OrderSummaryDto> orders) {
        if (orders != null) {
            binding.textWarnEmpty.setVisibility(orders.size() == 0 ? View.VISIBLE : View.GONE);
            orderOtherDeliverViewRecyclerAdapter.updateItems(orders);
        }
    }
}
