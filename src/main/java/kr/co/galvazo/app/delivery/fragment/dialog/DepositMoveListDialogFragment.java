/*
 * Dialog for choosing where to move a deposit, either to the session's own company through a
 * button or to an active shop found by a name search. onCreateDialog inflates the layout, gets the
 * shop service and binds the views through createRootView. The search button or the keyboard
 * search action sends an asynchronous request, and its success callback fills or refreshes the
 * recycler adapter. Tapping the company button or a shop item opens a DepositMoveDialogFragment
 * with this fragment as its listener, so that it can supply the current staff. Searching and
 * opening that dialog both need a session and do nothing without one.
 */
package kr.co.galvazo.app.delivery.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.ShopService;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.ShopSearchDto;
import kr.co.galvazo.app.common.model.dto.ShopSummaryDto;
import kr.co.galvazo.app.common.model.dto.StaffDetailDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.model.params.ShopSearchParams;
import kr.co.galvazo.app.common.packet.request.ShopSearchRequest;
import kr.co.galvazo.app.common.packet.response.ShopSearchResponse;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.adapter.recycler.ShopListRecyclerAdapter;
import kr.co.galvazo.app.delivery.app.AppController;
import kr.co.galvazo.app.delivery.base.BaseDialogFragment;

import retrofit2.Call;

public class DepositMoveListDialogFragment extends BaseDialogFragment implements
        View.OnClickListener,
        TextView.OnEditorActionListener,
        ShopListRecyclerAdapter.ShopListRecyclerAdapterListener,
        DepositMoveDialogFragment.DepositMoveDialogListener {

    /**
     * The arguments bundle stays empty, since the dialog needs no input to start.
     */
    public static DepositMoveListDialogFragment newInstance() {
        Bundle args = new Bundle();
        DepositMoveListDialogFragment fragment = new DepositMoveListDialogFragment();
        fragment.setArguments(args);
        return(fragment);
    }

    private Context context;
    private ShopService shopService;

    private Button companyButton;
    private EditText searchShopEdit;
    private Button searchShopButton;
    private RecyclerView shopRecycler;
    private Button okButton;
    private TextView textWarnEmpty;

    /**
     * Replaced by each successful search and handed to the adapter, which shows it.
     */
    private List<ShopSearchDto> shops;
    /**
     * Created on the first search response and reused after that.
     */
    private ShopListRecyclerAdapter shopListRecyclerAdapter;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent because the AlertDialog below hosts the view.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_deposit_move_list, null);
        context = getContext();

        ServiceUtils serviceUtils = ServiceUtils.getInstance();
        shopService = serviceUtils.getService(ShopService.class);

        createRootView(rootView);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
        builder.setView(rootView);

        AlertDialog dialog = builder.create();
        // Touching outside the dialog does not close it, so an accidental tap cannot discard a
        // search in progress.
        dialog.setCanceledOnTouchOutside(false);

        return(dialog);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        if (v == companyButton) {
            // Passing 0 for both the shop and company numbers makes showDepositMoveDialog fall
            // back to the session's company.
            showDepositMoveDialog(companyButton.getText().toString(), 0, 0);
        } else if (v == okButton) {
            dismiss();
        } else if (v == searchShopButton) {
            requestShopSearch(searchShopEdit.getText().toString());
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH: {
                requestShopSearch(searchShopEdit.getText().toString());
            } break;
        }

        // Returning false leaves the rest of the editor action to the default handling.
        return(false);
    }

    @Override
    public void itemClick(ShopSummaryDto shop) {
        if (shop != null) {
            showDepositMoveDialog(shop.getName(), shop.getNo(), 0);
        }
    }

    @Override
    public StaffDetailDto onDepositMoveDialogRequestStaff() {
        return AppController.getInstance().getStaff();
    }

    private void requestShopSearch(String name) {
        // A blank or whitespace-only name sends no request, but a non-blank name is sent
        // untrimmed.
        if (!name.trim().isEmpty()) {
            TokenInfo session = getSession();
            if (session != null) {
                int companyNo = session.getCompanyNo();
                String token = session.getToken();

                ShopSearchParams form = new ShopSearchParams();
                form.setCompanyNo(companyNo);
                // A size of 999 asks for up to 999 matches in one request, so results are never
                // paged.
                form.setSize(999);
                form.setName(name);

                Set<DomainType.ShopStatus> statusCodes = new HashSet<>();
                // Only shops with status Y are searched.
                statusCodes.add(DomainType.ShopStatus.Y);
                form.setStatusCodes(statusCodes);

                ShopSearchRequest request = new ShopSearchRequest(token, form);
                Call<ShopSearchResponse> call = shopService.search(request);
                call.enqueue(new ServiceCallback<ShopSearchResponse>(context, getBaseActivity()) {
                    @Override
                    public void onSuccess(ShopSearchResponse response) {
                        responseShopSearch(response);
                    }
                });
            }
        }
    }

    private void responseShopSearch(ShopSearchResponse response) {
        // The body is cast to ShopSearchResponse.Data. An empty list shows the warning text and a
        // non-empty one hides it.
        this.shops = ((ShopSearchResponse.Data)response.getBody()).getList();
        textWarnEmpty.setVisibility(shops.size() == 0 ? View.VISIBLE : View.GONE);

        // The first response binds a new adapter to the recycler, and later responses only swap
        // its data.
        if (shopListRecyclerAdapter == null) {
            shopListRecyclerAdapter = new ShopListRecyclerAdapter(context, shops, this);
            shopRecycler.setAdapter(shopListRecyclerAdapter);
        } else {
            shopListRecyclerAdapter.updateShops(shops);
        }
    }

    private void showDepositMoveDialog(String title, int shopNo, int companyNo) {
        TokenInfo session = getSession();
        if (session != null) {
            // The company is chosen only when both numbers are 0. For example, the company button
            // gives shopNo 0 and companyNo 0, which passes the session's company number, while a
            // shop item with number 42 passes companyNo 0 and shopNo 42.
            DepositMoveDialogFragment dialog = DepositMoveDialogFragment.newInstance(title, shopNo == 0 && companyNo == 0 ? session.getCompanyNo() : companyNo, 0, shopNo, this);
            dialog.show(getFragmentManager(), DepositMoveDialogFragment.class.getName());
        }
    }

    /**
     * Must run before any click or search, because every view field used by the handlers is
     * assigned here.
     */
    private void createRootView(View rootView) {
        textWarnEmpty = rootView.findViewById(R.id.text_warn_empty);
        companyButton = rootView.findViewById(R.id.button_company);
        searchShopEdit = rootView.findViewById(R.id.edit_search_shop);
        searchShopButton = rootView.findViewById(R.id.button_search_shop);
        shopRecycler = rootView.findViewById(R.id.recycler_shop);
        okButton = rootView.findViewById(R.id.button_ok);

        companyButton.setOnClickListener(this);
        searchShopButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        searchShopEdit.setOnEditorActionListener(this);
    }

}
