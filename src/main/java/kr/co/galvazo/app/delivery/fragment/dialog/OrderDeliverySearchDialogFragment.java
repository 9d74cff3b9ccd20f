/*
 * Lets the user pick a delivery address in a full-screen dialog and returns the chosen AddressDto
 * through OrderDeliverySearchListener. The address can come from browsing the company's address
 * lists or from a separate address-find dialog. On first creation the dialog loads the company's
 * regions and groups into two lists. Clicking a region or group reloads the detail list, which the
 * text field filters as the user types. Clicking a detail fills the shared address field. The
 * select button resolves that address through a server location search, falls back to an external
 * address lookup, and finally opens the address-find dialog. Each successful path hands the
 * address to the listener and dismisses.
 */
package kr.co.galvazo.app.delivery.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.ExternApiService;
import kr.co.galvazo.app.common.api.service.JusoCompanyService;
import kr.co.galvazo.app.common.api.service.LocationService;
import kr.co.galvazo.app.common.model.dto.AddressDto;
import kr.co.galvazo.app.common.model.dto.AddressLocationDto;
import kr.co.galvazo.app.common.model.dto.JusoCompanyDto;
import kr.co.galvazo.app.common.model.dto.JusoCompanyGroupDto;
import kr.co.galvazo.app.common.model.dto.JusoCompanyRegionDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.model.params.AddressLocationSearchParams;
import kr.co.galvazo.app.common.model.params.JusoCompanySearchParams;
import kr.co.galvazo.app.common.packet.request.AddressFindRequest;
import kr.co.galvazo.app.common.packet.request.AddressLocationSearchRequest;
import kr.co.galvazo.app.common.packet.request.JusoCompanyGroupsInfoRequest;
import kr.co.galvazo.app.common.packet.request.JusoCompanyRegionsInfoRequest;
import kr.co.galvazo.app.common.packet.request.JusoCompanySearchRequest;
import kr.co.galvazo.app.common.packet.response.AddressFindResponse;
import kr.co.galvazo.app.common.packet.response.AddressLocationSearchResponse;
import kr.co.galvazo.app.common.packet.response.JusoCompanyGroupsInfoResponse;
import kr.co.galvazo.app.common.packet.response.JusoCompanyRegionsInfoResponse;
import kr.co.galvazo.app.common.packet.response.JusoCompanySearchResponse;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.adapter.recycler.DeliverySearchDetailsRecyclerAdapter;
import kr.co.galvazo.app.delivery.adapter.recycler.DeliverySearchGroupsRecyclerAdapter;
import kr.co.galvazo.app.delivery.adapter.recycler.DeliverySearchRegionsRecyclerAdapter;
import kr.co.galvazo.app.delivery.base.BaseDialogFragment;
import kr.co.galvazo.app.delivery.common.HangulUtils;

import retrofit2.Call;

public class OrderDeliverySearchDialogFragment extends BaseDialogFragment implements View.OnClickListener,
        AddressFindDialogFragment.AddressFindDialogListener,
        DeliverySearchRegionsRecyclerAdapter.DeliverySearchRegionsAdapterListener,
        DeliverySearchGroupsRecyclerAdapter.DeliverySearchGroupsAdapterListener,
        DeliverySearchDetailsRecyclerAdapter.DeliverySearchDetailsAdapterListener {

    private Context context;

    private RecyclerView listDong;
    private RecyclerView listGroup;
    private RecyclerView listDetail;

    private EditText etDetail;

    private Button btnAddressFind;
    private Button btnClose;
    private Button btnSelect;

    /**
     * regionNo and groupNo are the current filters for the detail search, set by region and group
     * clicks; details holds the last unfiltered search result, which the text filter works from.
     */
    private long regionNo;
    private long groupNo;
    private List<JusoCompanyDto> details;

    /**
     * The address being built: a region click resets it, a detail click fills it in, and the
     * location and find lookups complete or replace it before it goes to the listener.
     */
    private AddressDto address;

    private JusoCompanyService jusoCompanyService;

    private LocationService locationService;

    private ExternApiService externApiService;

    /**
     * A click that comes within this many milliseconds of the previous click is ignored.
     */
    private static final long MIN_CLICK_INTERVAL = 600;

    private long mLastClickTime;

    private DeliverySearchRegionsRecyclerAdapter deliverySearchRegionsRecyclerAdapter;

    private DeliverySearchGroupsRecyclerAdapter deliverySearchGroupsRecyclerAdapter;

    private DeliverySearchDetailsRecyclerAdapter deliverySearchDetailsRecyclerAdapter;

    private OrderDeliverySearchListener listener;

    /**
     * Order address parts given to newInstance; used only to prefill the address-find dialog
     * opened by the find button.
     */
    private String orderAddress;
    private String orderAddressBunji;
    private String orderAddressDetail;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_order_delivery_search, null);
        context = getContext();

        ServiceUtils serviceUtils = ServiceUtils.getInstance();
        jusoCompanyService = serviceUtils.getService(JusoCompanyService.class);

        externApiService = serviceUtils.getService(ExternApiService.class);

        locationService = serviceUtils.getService(LocationService.class);

        // Starts as an empty object so the select button's emptiness checks have something to read
        // before any region or detail click.
        address = new AddressDto();

        createRootView(rootView);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.FullDialogTheme);
        builder.setView(rootView);

        AlertDialog dialog = builder.create();
        // Touches outside the dialog don't close it; only the close button or a completed
        // selection do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(this);

        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        // The lookup runs only when newInstance supplied no listener; it tries the parent
        // fragment, then the target fragment, then the attaching context.
        super.onAttach(context);
        if (listener == null) {
            if (getParentFragment() instanceof OrderDeliverySearchListener) {
                listener = (OrderDeliverySearchListener) getParentFragment();
            } else if (getTargetFragment() instanceof OrderDeliverySearchListener) {
                listener = (OrderDeliverySearchListener) getTargetFragment();
            } else if (context instanceof OrderDeliverySearchListener) {
                listener = (OrderDeliverySearchListener) context;
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Regions and groups are requested only on first creation, not when the fragment is
        // restored from saved state; the two requests run independently and can return in either
        // order.
        if (null == savedInstanceState) {
            requestJusoCompanyRegionsInfo();
            requestJusoCompanyGropusInfo();
        }
    }

    @Override
    public void onClick(View v) {
        // mLastClickTime is updated even for ignored clicks, so the gap is measured from the last
        // click of any kind: clicks at 1000, 1500 and 2200 ms give gaps of 500 (ignored) and 700
        // (handled).
        long currentClickTime = SystemClock.uptimeMillis();
        long elapsedTime = currentClickTime - mLastClickTime;
        mLastClickTime = currentClickTime;

        if (elapsedTime <= MIN_CLICK_INTERVAL) {
            return;
        }

        if (v == btnClose) {
            this.dismiss();

        } else if (v == btnAddressFind) {
            showAddressFindDialog(orderAddress, orderAddressBunji, orderAddressDetail);

        } else if (v == btnSelect) {
            requestAddressLocationSearch();
        }

    }

    @Override
    public void regionClick(long regionNo, String deliveryAddress) {
        this.regionNo = regionNo;
        address = new AddressDto();

        address.setAddress(deliveryAddress);
        requestJusoCompanySearch();
    }

    @Override
    public void groupClick(long groupNo) {
        this.groupNo = groupNo;
        requestJusoCompanySearch();
    }

    @Override
    public void onAddressFindDialogSelected(AddressDto address) {
        this.address = address;
        listener.onOrderDeliverySearchData(address);
        dismiss();
    }

    @Override
    public void detailClick(JusoCompanyDto detail) {
        // Joins the four name parts with spaces and trims the ends, so an empty last part leaves
        // no trailing space; this only fills the address, and the select button must still be
        // pressed to return it.
        String add = (detail.getSiNm() + " " + detail.getSggNm() + " " + detail.getEmdNm() + " " + detail.getLiNm()).trim();
        address.setAddress(add);
        address.setAddressBunji(detail.getBunji());
        address.setAddressDetail(detail.getDetail());
    }

    private void requestAddressLocationSearch() {

        TokenInfo session = getSession();
        if (session != null) {

            String token = session.getToken();
            int compnayNo = session.getCompanyNo();

            // Without both the address and the bunji there is nothing to look up, so the find
            // dialog opens prefilled with whatever parts exist.
            if(TextUtils.isEmpty(address.getAddress()) ||
                    TextUtils.isEmpty(address.getAddressBunji())) {
                showAddressFindDialog(address.getAddress(), address.getAddressBunji(), address.getAddressDetail());

            } else {
                AddressLocationSearchParams params = new AddressLocationSearchParams();
                params.setAddress(address.getAddress());
                params.setAddressBunji(address.getAddressBunji());
                params.setCompanyNo(compnayNo);

                AddressLocationSearchRequest request = new AddressLocationSearchRequest(token, params);
                Call<AddressLocationSearchResponse> call = locationService.searchAddressLocation(request);

                call.enqueue(new ServiceCallback<AddressLocationSearchResponse>(context, getBaseActivity()) {
                    @Override
                    public void onSuccess(AddressLocationSearchResponse response) {

                        List<AddressLocationDto> addressList = response.getBody().getList();
                        // Exactly one match is taken as the answer; several matches send the user
                        // to the find dialog without the detail; none falls through to the
                        // external lookup.
                        if(addressList.size() == 1) {
                            AddressLocationDto addressLocation = addressList.get(0);

                            if (address == null) {
                                address = new AddressDto();
                            }

                            // The match overwrites every field, coordinates included, so the
                            // listener receives a located address.
                            address.setAddress(addressLocation.getAddress());
                            address.setAddressBunji(addressLocation.getAddressBunji());
                            address.setAddressDetail(addressLocation.getAddressDetail());
                            address.setAddressStreet(addressLocation.getAddressStreet());
                            address.setAddressBuilding(addressLocation.getAddressBuilding());
                            address.setLng(addressLocation.getLng());
                            address.setLat(addressLocation.getLat());
                            address.setX(addressLocation.getX());
                            address.setY(addressLocation.getY());
                            listener.onOrderDeliverySearchData(address);
                            dismiss();

                        } else if(addressList.size() > 1) {
                            showAddressFindDialog(address.getAddress(), address.getAddressBunji(), null);

                        } else {
                            requestFind();
                        }
                    }

                    @Override
                    public void onFailure(Call<AddressLocationSearchResponse> call, Throwable throwable) {
                        // ServiceCallback handles the failure first, and then the external lookup
                        // is tried as a fallback.
                        super.onFailure(call, throwable);
                        requestFind();
                    }
                });
            }
        }
    }

    /**
     * Does nothing without a session; otherwise asks the external address service for matches.
     */
    private void requestFind() {
        TokenInfo session = getSession();
        if (session != null) {
            String token = session.getToken();

            AddressFindRequest.Form form = new AddressFindRequest.Form();
            // Address and bunji are joined with no separator between them.
            form.setAddress(address.getAddress() + address.getAddressBunji());

            AddressFindRequest request = new AddressFindRequest(token, form);

            Call<AddressFindResponse> call = externApiService.findAddress(request);

            call.enqueue(new ServiceCallback<AddressFindResponse>(context, getBaseActivity()) {
                @Override
                public void onSuccess(AddressFindResponse response) {
                    AddressFindResponse.Data data = response.getBody();

                    List<AddressDto> addresses = data.getList();

                    // A single result replaces address wholesale and is returned; any other count
                    // opens the find dialog with the current parts.
                    if(addresses.size() == 1) {
                        address = addresses.get(0);
                        listener.onOrderDeliverySearchData(address);
                        dismiss();
                    } else {
                        showAddressFindDialog(address.getAddress(), address.getAddressBunji(), address.getAddressDetail());
                    }
                }
            });
        }
    }

    /**
     * Loads the session company's regions; the response builds a fresh region adapter for
     * listDong.
     */
    private void requestJusoCompanyRegionsInfo() {
        TokenInfo session = getSession();
        if (session != null) {

            String token = session.getToken();
            int companyNo = session.getCompanyNo();

            JusoCompanyRegionsInfoRequest.Form form = new JusoCompanyRegionsInfoRequest.Form();
            form.setCompanyNo(companyNo);

            JusoCompanyRegionsInfoRequest request = new JusoCompanyRegionsInfoRequest(token, form);

            Call<JusoCompanyRegionsInfoResponse> call = jusoCompanyService.infoRegion(request);

            call.enqueue(new ServiceCallback<JusoCompanyRegionsInfoResponse>(context, getBaseActivity()) {
                @Override
                public void onSuccess(JusoCompanyRegionsInfoResponse response) {
                    responseJusoCompanyRegionsInfo(response);
                }
            });
        }
    }

    /**
     * Loads the session company's groups the same way, filling listGroup.
     */
    private void requestJusoCompanyGropusInfo() {
        TokenInfo session = getSession();
        if (session != null) {

            String token = session.getToken();
            int companyNo = session.getCompanyNo();

            JusoCompanyGroupsInfoRequest.Form form = new JusoCompanyGroupsInfoRequest.Form();
            form.setCompanyNo(companyNo);

            JusoCompanyGroupsInfoRequest request = new JusoCompanyGroupsInfoRequest(token, form);

            Call<JusoCompanyGroupsInfoResponse> call = jusoCompanyService.infoGroup(request);

            call.enqueue(new ServiceCallback<JusoCompanyGroupsInfoResponse>(context, getBaseActivity()) {
                @Override
                public void onSuccess(JusoCompanyGroupsInfoResponse response) {
                    responseJusoCompanyGroupsInfo(response);
                }
            });
        }
    }

    /**
     * Runs after each region or group click, using whichever regionNo and groupNo are current at
     * that moment.
     */
    private void requestJusoCompanySearch() {
        TokenInfo session = getSession();
        if (session != null) {

            String token = session.getToken();

            JusoCompanySearchParams form = new JusoCompanySearchParams();
            form.setRegionNo(regionNo);
            // A value of -1 leaves the group unset; the field starts at 0, so before any group
            // click 0 is sent as the group.
            if (groupNo != -1L) {
                form.setGroupNo(groupNo);
            }
            // The search is sent with a size of 9999, and the whole returned list is what the text
            // filter later narrows locally.
            form.setSize(9999);

            JusoCompanySearchRequest request = new JusoCompanySearchRequest(token, form);

            Call<JusoCompanySearchResponse> call = jusoCompanyService.search(request);

            call.enqueue(new ServiceCallback<JusoCompanySearchResponse>(context, getBaseActivity()) {
                @Override
                public void onSuccess(JusoCompanySearchResponse response) {
                    responseJusoCompanySearch(response);
                }
            });
        }
    }

    /**
     * Does nothing until a detail search has returned, because details and its adapter are set
     * together. A null or empty keyword restores the full list. Otherwise each detail's text is
     * passed with the keyword to HangulUtils.getHangulInitialSound and kept when the keyword
     * occurs in the returned string. Filtering never modifies details, so deleting text brings
     * entries back.
     */
    public void setChangeListData(String searchKeyword) {
        if (details != null) {
            if (searchKeyword != null) {
                if (searchKeyword.length() == 0) {
                    deliverySearchDetailsRecyclerAdapter.listChange(details);
                } else {
                    List<JusoCompanyDto> temp = new ArrayList<>();

                    for (JusoCompanyDto i : details) {
                        boolean isAdd = false;

                        String iniName = HangulUtils.getHangulInitialSound(i.getDetail(), searchKeyword);

                        if (iniName.indexOf(searchKeyword) >= 0) {
                            isAdd = true;
                        }

                        if (isAdd) {
                            temp.add(i);
                        }
                    }
                    deliverySearchDetailsRecyclerAdapter.listChange(temp);
                }
            } else {
                deliverySearchDetailsRecyclerAdapter.listChange(details);
            }
        }
    }

    private void responseJusoCompanyRegionsInfo(JusoCompanyRegionsInfoResponse response) {
        List<JusoCompanyRegionDto> regions = response.getBody().getRegions();
        // A new adapter is built on each response rather than updating the old one.
        deliverySearchRegionsRecyclerAdapter = new DeliverySearchRegionsRecyclerAdapter(regions, this, context);
        listDong.setAdapter(deliverySearchRegionsRecyclerAdapter);
    }

    private void responseJusoCompanyGroupsInfo(JusoCompanyGroupsInfoResponse response) {
        List<JusoCompanyGroupDto> groups = response.getBody().getGroups();
        deliverySearchGroupsRecyclerAdapter = new DeliverySearchGroupsRecyclerAdapter(groups, this, context);
        listGroup.setAdapter(deliverySearchGroupsRecyclerAdapter);
    }

    private void responseJusoCompanySearch(JusoCompanySearchResponse response) {
        // Replaces the stored details and shows them unfiltered; text already in etDetail is not
        // applied again until its next change.
        details = response.getBody().getList();
        deliverySearchDetailsRecyclerAdapter = new DeliverySearchDetailsRecyclerAdapter(details, this, context);
        listDetail.setAdapter(deliverySearchDetailsRecyclerAdapter);
    }

    private void showAddressFindDialog(String address, String addressBunji, String adressDetail) {
        // The child dialog gets this fragment as both listener and target, so its selection comes
        // back through onAddressFindDialogSelected.
        AddressFindDialogFragment dialog = AddressFindDialogFragment.newInstance(address, addressBunji, adressDetail, this);
        dialog.setTargetFragment(this, 0);
        dialog.show(getFragmentManager(), MessageDialogFragment.class.getName());
    }

    public interface OrderDeliverySearchListener {
        void onOrderDeliverySearchData(AddressDto address);
    }

    /**
     * The arguments bundle stays empty; the listener and the order address parts are kept only in
     * fields.
     */
    public static OrderDeliverySearchDialogFragment newInstance(@NonNull OrderDeliverySearchListener listener,
                                                                String orderAddress, String orderAddressBunji, String orderAddressDetail) {
        Bundle args = new Bundle();
        OrderDeliverySearchDialogFragment fragment = new OrderDeliverySearchDialogFragment();
        fragment.setArguments(args);
        fragment.listener = listener;
        fragment.orderAddress = orderAddress;
        fragment.orderAddressBunji = orderAddressBunji;
        fragment.orderAddressDetail = orderAddressDetail;
        return fragment;
    }

    private void createRootView(View rootView) {
        etDetail = (EditText) rootView.findViewById(R.id.et_detail);
        listDong = (RecyclerView) rootView.findViewById(R.id.list_dong);
        listGroup = (RecyclerView) rootView.findViewById(R.id.list_group);
        listDetail = (RecyclerView) rootView.findViewById(R.id.list_detail);

        // Every text change refilters the detail list immediately through setChangeListData.
        etDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence c, int start, int before, int count) {
                setChangeListData(c.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnClose = (Button) rootView.findViewById(R.id.btn_close);
        btnAddressFind = (Button) rootView.findViewById(R.id.btn_address_find);
        btnSelect = (Button) rootView.findViewById(R.id.btn_select);

        btnClose.setOnClickListener(this);
        btnAddressFind.setOnClickListener(this);
        btnSelect.setOnClickListener(this);
    }
}
