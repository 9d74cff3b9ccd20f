/*
 * Shows an address lookup dialog that fills its edit box from the address, bunji and detail passed
 * in, then searches when the search button or the editor's done action is used. A search first
 * asks LocationService for coordinates of the original address, but only while the text still
 * equals the prefilled short address. Otherwise, or when that search finds nothing or fails, it
 * falls back to ExternApiService.findAddress with the typed text. Each result list replaces the
 * recycler adapter. One match goes straight to the listener, while several wait for the user to
 * check one and press select.
 */
package kr.co.galvazo.app.delivery.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.ExternApiService;
import kr.co.galvazo.app.common.api.service.LocationService;
import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.common.utils.UiUtils;
import kr.co.galvazo.app.common.model.dto.AddressDto;
import kr.co.galvazo.app.common.model.dto.AddressLocationDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.model.params.AddressLocationSearchParams;
import kr.co.galvazo.app.common.packet.request.AddressFindRequest;
import kr.co.galvazo.app.common.packet.request.AddressLocationSearchRequest;
import kr.co.galvazo.app.common.packet.response.AddressFindResponse;
import kr.co.galvazo.app.common.packet.response.AddressLocationSearchResponse;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.adapter.recycler.AddressFindRecyclerAdapter;
import kr.co.galvazo.app.delivery.base.BaseDialogFragment;

import retrofit2.Call;

/**
 * 주소 조회 다이얼로그
 */
public class AddressFindDialogFragment extends BaseDialogFragment implements View.OnClickListener, TextView.OnEditorActionListener, AddressFindRecyclerAdapter.AddressFindRecyclerListener {

    /**
     * 인자
     */
    private static final String ARG_ADDRESS = "ARG_ADDRESS";
    /**
     * Argument keys read back in onActivityCreated and, for the detail, again in
     * requestAddressLocationSearch to rebuild the prefilled text.
     */
    private static final String ARG_ADDRESS_BUNJI = "ARG_ADDRESS_BUNJI";
    private static final String ARG_ADDRESS_DETAIL = "ARG_ADDRESS_DETAIL";

    /**
     * 리스너
     */
    private AddressFindDialogListener listener;

    /**
     * 뷰
     */
    private RecyclerView addressRecyclerView;
    /**
     * Both views are set in createRootView and read by updateControls, so they exist only after
     * onCreateDialog has run.
     */
    private EditText addressEdit;
    private Button closeButton, selectButton, searchButton;

    /**
     * 서비스
     */
    private ExternApiService externApiService;
    /**
     * Both services are fetched in onCreateDialog, so any search request depends on that having
     * run first.
     */
    private LocationService locationService;

    /**
     * 어댑터
     */
    private AddressFindRecyclerAdapter addressAdapter;

    /**
     * 컨텍스트
     */
    private Context context;

    /**
     * 주소
     */
    private String address;
    /**
     * Original address and bunji from the arguments, set only when savedInstanceState is null;
     * while they are null a search skips the location lookup and goes to requestFind.
     */
    private String addressBunji;

    /**
     * 생성자 (newInstance)
     */
    public static AddressFindDialogFragment newInstance(final String address, final String addressBunji, final String addressDetail, @NonNull final AddressFindDialogListener listener) {
        final AddressFindDialogFragment dialogFragment = new AddressFindDialogFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_ADDRESS, address);
        args.putString(ARG_ADDRESS_BUNJI, addressBunji);
        args.putString(ARG_ADDRESS_DETAIL, addressDetail);
        dialogFragment.setArguments(args);
        // The listener is kept on the instance rather than in the arguments, so a system-recreated
        // fragment gets one only through the target fragment check in onCreateDialog.
        dialogFragment.listener = listener;
        return dialogFragment;
    }

    /**
     * 생성
     */
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        final View rootView = layoutInflater.inflate(R.layout.dialog_address_find, null);

        // createRootView must run before updateControls, which reads addressEdit, selectButton and
        // addressAdapter; at this point the list is empty, so the select button ends up hidden.
        createRootView(rootView);
        updateControls();

        // Fallback when newInstance did not supply a listener: a target fragment that implements
        // the interface becomes the receiver of selections.
        if (listener == null && getTargetFragment() instanceof AddressFindDialogListener) {
            listener = (AddressFindDialogListener) getTargetFragment();
        }

        // Stored for the toasts and the ServiceCallback instances built later in the request
        // methods.
        this.context = getContext();

        // 서비스
        final ServiceUtils serviceUtils = ServiceUtils.getInstance();
        externApiService = serviceUtils.getService(ExternApiService.class);
        locationService = serviceUtils.getService(LocationService.class);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);
        builder.setView(rootView);

        final AlertDialog dialog = builder.create();
        // Outside taps do not dismiss, so the dialog closes only through the close button or a
        // delivered selection.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    /**
     * 초기화
     */
    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Prefill happens only on first creation; the same getShortAddress result is compared
        // later to tell whether the user edited the text.
        if (savedInstanceState == null) {
            final Bundle args = getArguments();
            address = args.getString(ARG_ADDRESS);
            addressBunji = args.getString(ARG_ADDRESS_BUNJI);
            final String addressDetail = args.getString(ARG_ADDRESS_DETAIL);

            final CharSequence shortAddress = CodeUtils.getShortAddress(address, addressBunji, addressDetail);
            addressEdit.setText(shortAddress);
        }
    }

    /**
     * 클릭
     */
    @Override
    public void onClick(final View v) {
        if (v == closeButton) {
            close();
        } else if (v == selectButton) {
            selectAddress();
        } else if (v == searchButton) {
            requestAddressLocationSearch();
        }
    }

    /**
     * 편집기 동작
     */
    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        if (UiUtils.isEditActionDone(actionId, event)) {
            requestAddressLocationSearch();
        }
        // Returning false leaves the editor action unconsumed, so the default handling still runs
        // after the search is started.
        return false;
    }

    /**
     * 주소 조회 리사이클러 체크
     */
    @Override
    public void onAddressFindRecyclerCheck(final AddressDto address) {
        // A check in the list changes the adapter's selected address, so only the select button
        // visibility needs refreshing.
        updateControls();
    }

    /**
     * 뷰 생성
     */
    private void createRootView(final View rootView) {
        addressRecyclerView = (RecyclerView) rootView.findViewById(R.id.list_address);
        addressEdit = (EditText) rootView.findViewById(R.id.edit_address);
        closeButton = (Button) rootView.findViewById(R.id.button_close);
        selectButton = (Button) rootView.findViewById(R.id.button_select);
        searchButton = (Button) rootView.findViewById(R.id.button_search);

        addressEdit.setOnEditorActionListener(this);

        closeButton.setOnClickListener(this);
        selectButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        // Starting with an empty adapter lets getSelectedAddress be called before any search has
        // returned.
        final List<AddressDto> addressList = new ArrayList<>();
        addressAdapter = new AddressFindRecyclerAdapter(addressList, this);
        addressRecyclerView.setAdapter(addressAdapter);
    }

    /**
     * 갱신
     */
    private void updateControls() {
        final CharSequence address = addressEdit.getText();

        // This visibility is overwritten two lines below, so the final state depends only on
        // whether the adapter has a selected address.
        selectButton.setVisibility(TextUtils.isEmpty(address) ? View.GONE : View.VISIBLE);

        final AddressDto selectedAddress = addressAdapter.getSelectedAddress();
        selectButton.setVisibility(selectedAddress != null ? View.VISIBLE : View.GONE);
    }

    /**
     * 주소 조회 요청
     */
    private void requestAddressLocationSearch() {
        // Without a session no request is sent and the dialog simply stays as it is.
        final TokenInfo session = getSession();
        if (session != null) {
            final String token = session.getToken();
            final int compnayNo = session.getCompanyNo();

            // Example: with address "A", bunji "1" and an untouched edit box equal to
            // getShortAddress("A","1",detail), the location search runs; any edited text or a
            // missing address or bunji sends the typed text to requestFind instead.
            if (TextUtils.isEmpty(this.address) || TextUtils.isEmpty(this.addressBunji)
                    || !TextUtils.equals(addressEdit.getText(), CodeUtils.getShortAddress(this.address, this.addressBunji, getArguments().getString(ARG_ADDRESS_DETAIL)))) {
                requestFind();
                return;
            }

            // 파라미터
            final AddressLocationSearchParams params = new AddressLocationSearchParams();
            params.setAddress(this.address);
            params.setAddressBunji(this.addressBunji);
            // The company number from the session is sent with the original address and bunji.
            params.setCompanyNo(compnayNo);

            final AddressLocationSearchRequest request = new AddressLocationSearchRequest(token, params);

            final Call<AddressLocationSearchResponse> call = locationService.searchAddressLocation(request);
            call.enqueue(new ServiceCallback<AddressLocationSearchResponse>(context, getBaseActivity()) {
                @Override
                public void onSuccess(final AddressLocationSearchResponse response) {
                    final AddressLocationSearchResponse.Data data = response.getBody();
                    final List<AddressLocationDto> list = data.getList();
                    // Each location result is copied field by field into an AddressDto, including
                    // lng/lat and x/y, so the adapter and listener see the same type as from
                    // requestFind.
                    if (list.size() > 0) {
                        final List<AddressDto> addressList = new ArrayList<>();
                        for (AddressLocationDto addressLocation : list) {
                            final AddressDto address = new AddressDto();
                            address.setAddress(addressLocation.getAddress());
                            address.setAddressBunji(addressLocation.getAddressBunji());
                            address.setAddressDetail(addressLocation.getAddressDetail());

                            address.setAddressStreet(addressLocation.getAddressStreet());
                            address.setAddressBuilding(addressLocation.getAddressBuilding());

                            address.setLng(addressLocation.getLng());
                            address.setLat(addressLocation.getLat());

                            address.setX(addressLocation.getX());
                            address.setY(addressLocation.getY());
                            addressList.add(address);
                        }
                        responseFind(addressList);
                    } else {
                        // An empty location result is not shown; the search is retried as a
                        // free-text find.
                        requestFind();
                    }
                }

                @Override
                public void onFailure(final Call<AddressLocationSearchResponse> call, final Throwable t) {
                    // The base failure handling runs first, then the free-text find is tried as a
                    // second attempt.
                    super.onFailure(call, t);
                    requestFind();
                }
            });
        }
    }

    /**
     * 주소 조회 요청
     */
    private void requestFind() {
        final TokenInfo session = getSession();
        if (session != null) {
            final String token = session.getToken();

            // 폼
            final AddressFindRequest.Form form = new AddressFindRequest.Form();
            // The current edit text is sent as typed, which may differ from the original
            // arguments.
            form.setAddress(addressEdit.getText().toString());

            final AddressFindRequest request = new AddressFindRequest(token, form);

            final Call<AddressFindResponse> call = externApiService.findAddress(request);
            call.enqueue(new ServiceCallback<AddressFindResponse>(context, getBaseActivity()) {
                @Override
                public void onSuccess(final AddressFindResponse response) {
                    final AddressFindResponse.Data data = response.getBody();
                    final List<AddressDto> list = data.getList();
                    // No onFailure is overridden here, so a failed find is left to ServiceCallback
                    // and the previous list stays on screen.
                    responseFind(list);
                }
            });
        }
    }

    /**
     * 주소 조회 요청 응답
     */
    private void responseFind(final List<AddressDto> list) {
        // A fresh adapter drops any earlier selection, which is why updateControls then hides the
        // select button until a new item is checked.
        addressAdapter = new AddressFindRecyclerAdapter(list, this);
        addressRecyclerView.setAdapter(addressAdapter);

        UiUtils.hideKeyboard(getBaseActivity());

        updateControls();

        final int listSize = list.size();
        // Zero results only show a toast and keep the dialog open for another search.
        if (listSize == 0) {
            Toast.makeText(context, R.string.address_find_empty, Toast.LENGTH_SHORT).show();
        } else if (listSize == 1) {
            // A single match is delivered without waiting for the select button, and the dialog
            // closes.
            listener.onAddressFindDialogSelected(list.get(0));
            dismiss();
        }
    }

    /**
     * 주소 선택
     */
    private void selectAddress() {
        // The selection is read again here, so pressing select with nothing checked does nothing.
        final AddressDto address = addressAdapter.getSelectedAddress();
        if (address != null) {
            listener.onAddressFindDialogSelected(address);
            dismiss();
        }
    }

    /**
     * 닫기
     */
    private void close() {
        // Closing delivers nothing to the listener.
        dismiss();
    }

    /**
     * 주소 조회 다이얼로그 리스너
     */
    public interface AddressFindDialogListener {
        /**
         * 선택
         */
        void onAddressFindDialogSelected(final AddressDto address);
    }
}
