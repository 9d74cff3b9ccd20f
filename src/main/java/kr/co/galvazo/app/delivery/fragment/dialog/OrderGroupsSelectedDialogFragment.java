/*
 * Shows a full-screen dialog that lists the session company's order groups, pre-checks the groups
 * whose numbers were saved earlier in PreferenceHelper, and on confirmation saves the checked
 * groups' numbers back. onCreateDialog creates the view binding, the order-group service and the
 * recycler adapter. onActivityCreated runs after it and starts the request, so the service and
 * adapter already exist. The success callback turns the saved numbers into list positions for the
 * adapter. The select button collects the checked items into a set of numbers, or stores null when
 * none are checked, then notifies the listener and dismisses.
 */
package kr.co.galvazo.app.delivery.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.OrderGroupService;
import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.model.dto.OrderGroupDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.packet.request.OrderGroupsInfoRequest;
import kr.co.galvazo.app.common.packet.response.OrderGroupsInfoResponse;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.adapter.recycler.OrderGroupsSelectedRecyclerAdapter;
import kr.co.galvazo.app.delivery.base.BaseDialogFragment;
import kr.co.galvazo.app.delivery.databinding.DialogOrderGroupsSelectedBinding;

import retrofit2.Call;

public class OrderGroupsSelectedDialogFragment extends BaseDialogFragment {

    private DialogOrderGroupsSelectedBinding binding;

    private Context context;
    private OrderGroupService orderGroupService;
    private OrderGroupsSelectedRecyclerAdapter orderGroupsSelectedRecyclerAdapter;

    private OrderGroupsSelectedDialogListener listener;

    /**
     * The listener is assigned straight to the instance field; the arguments bundle stays empty.
     */
    public static OrderGroupsSelectedDialogFragment newInstance(OrderGroupsSelectedDialogListener listener) {
        Bundle args = new Bundle();
        OrderGroupsSelectedDialogFragment fragment = new OrderGroupsSelectedDialogFragment();
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent because the AlertDialog builder supplies the container;
        // setDialog hands this fragment to the layout's binding variable.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_order_groups_selected, null, false);
        binding = DialogOrderGroupsSelectedBinding.bind(view);
        binding.setDialog(this);

        context = getContext();

        ServiceUtils serviceUtils = ServiceUtils.getInstance();
        orderGroupService = serviceUtils.getService(OrderGroupService.class);

        orderGroupsSelectedRecyclerAdapter = new OrderGroupsSelectedRecyclerAdapter(context);
        binding.listOrderGroup.setAdapter(orderGroupsSelectedRecyclerAdapter);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.FullDialogTheme);
        builder.setView(view);

        return builder.create();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The request starts here rather than in onCreateDialog, so orderGroupService and the
        // adapter are already assigned when it runs.
        requestOrderGroupsInfo();
    }

    /**
     * Buttons are matched by identity against the binding's views; any other view is ignored.
     */
    public void onClickView(View v) {
        if (v == binding.buttonClose) {
            dismiss();
        } else if (v == binding.buttonSelect) {
            setPreferenceOrderGroupNos();
        }
    }

    /**
     * With no session the method returns without a request, so the list stays empty and the
     * empty-warning text is left as the layout set it.
     */
    private void requestOrderGroupsInfo() {
        TokenInfo session = getSession();

        if (session == null) {
            return ;
        }

        String token = session.getToken();
        int companyNo = session.getCompanyNo();

        OrderGroupsInfoRequest.Form form = new OrderGroupsInfoRequest.Form();
        form.setCompanyNo(companyNo);

        OrderGroupsInfoRequest request = new OrderGroupsInfoRequest(token, form);
        Call<OrderGroupsInfoResponse> call = orderGroupService.info(request);
        call.enqueue(new ServiceCallback<OrderGroupsInfoResponse>(context, getBaseActivity()) {
            @Override
            public void onSuccess(OrderGroupsInfoResponse response) {
                super.onSuccess(response);

                // The group list may be null; responseOrderGroupsInfo ignores that case.
                responseOrderGroupsInfo(response.getBody().getGroups());
            }
        });
    }

    private void setPreferenceOrderGroupNos() {
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);

        List<OrderGroupDto> seletedOrderGroups = orderGroupsSelectedRecyclerAdapter.getSelectedItems();

        // An empty selection stores null rather than an empty set, so the next opening finds no
        // saved numbers and checks no rows.
        if (seletedOrderGroups == null || seletedOrderGroups.size() == 0) {
            preferenceHelper.setSelectedOrderGroupNos(null);
            finishDialog();
        } else {
            // The set drops duplicate numbers; for example, checked groups numbered 3 and 7 are
            // saved as {3, 7}.
            Set<Long> selectedOrderGroupNos = new HashSet<>();
            for (OrderGroupDto group : seletedOrderGroups) {
                selectedOrderGroupNos.add(group.getNo());
            }

            preferenceHelper.setSelectedOrderGroupNos(selectedOrderGroupNos);
            finishDialog();
        }
    }

    /**
     * The listener is called before dismiss; with a null listener the dialog only closes.
     */
    private void finishDialog() {
        if (listener != null) {
            listener.onOrderGroupsSelected();
        }
        dismiss();
    }

    /**
     * A null list leaves the adapter and the warning text untouched.
     */
    private void responseOrderGroupsInfo(List<OrderGroupDto> groups) {
        if (groups != null) {
            PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);
            Set<Long> selectedOrderGroupNos = preferenceHelper.getSelectedOrderGroupNos();

            Set<Integer> selectedItemPositions = new HashSet<>();

            if (selectedOrderGroupNos != null) {
                // For example, saved {7} and groups numbered [3, 7, 9] give positions {1}; saved
                // numbers that are not in the list are skipped.
                for (int i = 0; i < groups.size(); i++) {
                    if (selectedOrderGroupNos.contains(groups.get(i).getNo())) {
                        selectedItemPositions.add(i);
                    }
                }
            }

            orderGroupsSelectedRecyclerAdapter.updateAndChecked(groups, selectedItemPositions);
            setTextWarnEmpty(groups.size());
        }
    }

    /**
     * A count of zero shows the empty warning; any other count hides it with GONE, which frees its
     * layout space.
     */
    private void setTextWarnEmpty(int size) {
        if (size == 0) {
            binding.textWarnEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.textWarnEmpty.setVisibility(View.GONE);
        }
    }

    public interface OrderGroupsSelectedDialogListener {

        void onOrderGroupsSelected();
    }
}
