/*
 * Hosts the three order tabs (ready, accept, complete) over a ViewPager of OrderListPageFragment
 * pages and keeps tab selection, pager page and options menu in step. The host activity, as
 * OrderListListener, and a delivery service feed it lists and counts through the public
 * onDeliveryService methods; each method forwards data to the matching page fragment and rewrites
 * that tab's label. A search panel holds a date range and shop-name filter that survive rotation
 * and are handed to the pages on every re-request. Order details open in a side container on
 * two-pane layouts, or in OrderDetailActivity, whose result loops back through onActivityResult.
 */
package kr.co.galvazo.app.delivery.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kr.co.galvazo.app.common.ServiceConstants;
import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.NoticeService;
import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.common.CompanyOptionValuesUtils;
import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.common.utils.DateUtils;
import kr.co.galvazo.app.common.common.utils.FormatUtils;
import kr.co.galvazo.app.common.common.utils.UiUtils;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.domain.DomainType.ProcessStatusCode;
import kr.co.galvazo.app.common.model.dto.CompanySettingDto;
import kr.co.galvazo.app.common.model.dto.OrderDelayDto;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.model.dto.StaffDetailDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.packet.request.NoticeSearchRequest;
import kr.co.galvazo.app.common.packet.response.NoticeSearchResponse;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.activity.OrderDetailActivity;
import kr.co.galvazo.app.delivery.adapter.pager.OrderListPagerAdapter;
import kr.co.galvazo.app.delivery.app.AppConstants.OrderMenu;
import kr.co.galvazo.app.delivery.app.AppController;
import kr.co.galvazo.app.delivery.base.BaseFragment;
import kr.co.galvazo.app.delivery.base.OnBaseFragmentListener;
import kr.co.galvazo.app.delivery.common.ControlUtils;
import kr.co.galvazo.app.delivery.fragment.dialog.AgreementDialogFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.NoticeDialogFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.OrderGroupsSelectedDialogFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.OrderOtherDeliverViewDialogFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.OrderSortDialogFragment;

import retrofit2.Call;

/**
 * The home TabLayout owns the tabs, and this class builds them in onFragmentCreateTabLayout.
 * Methods that touch readyTab, acceptTab, completeTab or pagerAdapter need both the tabs and the
 * view to exist.
 */
public class OrderListFragment extends BaseFragment
        implements TabLayout.OnTabSelectedListener,
        View.OnClickListener,
        TextView.OnEditorActionListener,
        OrderSortDialogFragment.OrderSortDialogFragmentListener,
        AgreementDialogFragment.AgreementDialogListener,
        OrderGroupsSelectedDialogFragment.OrderGroupsSelectedDialogListener {

    /**
     * Bundle keys for onSaveInstanceState; onCreateView reads them back with the same types.
     */
    private static final String KEY_ORDER_MENU = "KEY_ORDER_MENU";
    private static final String KEY_SEARCH_FROM = "KEY_SEARCH_FROM";
    private static final String KEY_SEARCH_TO = "KEY_SEARCH_TO";
    private static final String KEY_SEARCH_SHOP_NAME = "KEY_SEARCH_SHOP_NAME";

    /**
     * Arguments key for the initial menu; onActivityCreated reads it only on a fresh start.
     */
    private static final String ARG_ORDER_MENU = "ARG_ORDER_MENU";

    /**
     * Request code for OrderDetailActivity; onActivityResult only handles results with this code.
     */
    private static final int REQUEST_REPLACE_ORDER = 1001;

    private Context context;
    /**
     * True when the layout has a detail_container, meaning details open beside the list instead of
     * in a new activity.
     */
    private boolean isTwoPane;

    private TabLayout.Tab readyTab;
    private TabLayout.Tab acceptTab;
    private TabLayout.Tab completeTab;

    private ViewPager pager;
    private OrderListPagerAdapter pagerAdapter;
    private OrderListListener listener;
    /**
     * Last accept count from the service or from the accept page, cached for getAcceptCount.
     */
    private int acceptCount;

    private View searchLayout;
    private View searchCoverLayout;
    private Button searchFromButton;
    private Button searchToButton;
    private EditText searchShopNameEdit;
    private View searchButton;

    /**
     * Normal hides the search panel; Search shows it. The back button and the search menu item
     * switch between them.
     */
    private EditMode editMode;
    private Date searchFrom;
    private Date searchTo;
    private String searchShopName;

    private OrderMenu orderMenu;

    private NoticeService noticeService;
    private PreferenceHelper preferenceHelper;

    /**
     * Pass the menu through arguments, not a constructor, so the framework can recreate the
     * fragment with the same starting tab.
     */
    public static OrderListFragment newInstance(OrderMenu orderMenu) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ORDER_MENU, orderMenu);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OrderListListener. Otherwise attaching fails at once with a
        // ClassCastException naming the host.
        try {
            listener = (OrderListListener) context;
        }catch(ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement " + OrderListListener.class.getSimpleName());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        pagerAdapter.readyPostDelayStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
        context = getContext();

        // 서비스
        ServiceUtils serviceUtils = ServiceUtils.getInstance();
        noticeService = serviceUtils.getService(NoticeService.class);

        preferenceHelper = PreferenceHelper.getInstance(context);

        // 뷰페이저
        pagerAdapter = new OrderListPagerAdapter(getChildFragmentManager(), context);
        pager = (ViewPager) rootView.findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(pagerListener);
        // A limit of 2 on each side keeps every page of a three-page pager created, so
        // pagerAdapter.getFragment lookups are not limited to the visible page.
        pager.setOffscreenPageLimit(2);

        StaffDetailDto staff = AppController.getInstance().getStaff();
        if(staff != null) {
            int diffDays = 0;
            if(staff.getAgree1Dt() != null) {
                Date now = DateUtils.currentDate(0);
                diffDays = DateUtils.subtractDays(now, staff.getAgree1Dt());
            }
            // The agreement dialog opens when there is no agreement date, or when
            // DateUtils.subtractDays gives more than 180 days between now and that date; 181
            // triggers it, 180 does not. No dialog appears when no staff is loaded.
            if(staff.getAgree1Dt() == null || diffDays > 180) {
                showAgreementDialog();
            }
        }

        // detail_container exists only in the two-pane layout, so its presence alone sets the
        // mode.
        isTwoPane = rootView.findViewById(R.id.detail_container) != null;
        createSearchView(rootView);
        // This runs before the search dates are set. That works because Normal mode only hides the
        // panel and never reads searchFrom or searchTo.
        setEditMode(EditMode.Normal);
        setTitle(R.string.order);

        // Restored values win over the defaults. The tab itself is selected later, in
        // onActivityCreated, once orderMenu is known.
        if(savedInstanceState != null) {
            orderMenu = (OrderMenu) savedInstanceState.getSerializable(KEY_ORDER_MENU);
            searchFrom = (Date) savedInstanceState.getSerializable(KEY_SEARCH_FROM);
            searchTo = (Date) savedInstanceState.getSerializable(KEY_SEARCH_TO);
            searchShopName = savedInstanceState.getString(KEY_SEARCH_SHOP_NAME);
        } else {
            // Fresh start: the default range is DateUtils.currentDate(-21600000L) to
            // currentDate(0), with an empty shop name. onCompleteOrderRefresh builds the same
            // default range.
            searchFrom = DateUtils.currentDate(-21600000L);
            searchTo = DateUtils.currentDate(0);
            searchShopName = "";
        }

        // Runs on every view creation, but requestNoticeSearch itself checks a preference flag
        // before sending anything.
        requestNoticeSearch();

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The menu is read from whichever tab is selected. When none is selected, no key is saved
        // and orderMenu is null after restore, so selectOrderMenu selects nothing.
        OrderMenu orderMenu = getOrderMenu();
        if(orderMenu != null) {
            outState.putSerializable(KEY_ORDER_MENU, orderMenu);
        }
        outState.putSerializable(KEY_SEARCH_FROM, searchFrom);
        outState.putSerializable(KEY_SEARCH_TO, searchTo);
        outState.putString(KEY_SEARCH_SHOP_NAME, searchShopName);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments apply only on a fresh start; after recreation, orderMenu already holds the
        // value restored in onCreateView.
        if(savedInstanceState == null) {
            orderMenu = (OrderMenu) getArguments().getSerializable(ARG_ORDER_MENU);
        }
        selectOrderMenu(orderMenu);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from OrderDetailActivity that finished with RESULT_OK are handled. A
        // coupon-recovery edit mode refreshes the complete page; any other edit mode reopens the
        // detail for the returned order number, defaulting to 0 when the extra is missing.
        if(requestCode == REQUEST_REPLACE_ORDER && resultCode == Activity.RESULT_OK) {
            long orderNo = data.getLongExtra("EXTRA_ORDER_NO", 0L);

            if(data.getSerializableExtra("EXTRA_EDIT_MODE") instanceof OrderDetailV2Fragment.EditMode) {
                OrderDetailV2Fragment.EditMode editMode = (OrderDetailV2Fragment.EditMode)data.getSerializableExtra("EXTRA_EDIT_MODE");
                if(editMode == OrderDetailV2Fragment.EditMode.EditCoupoinRecovery) {
                    onCompleteOrderRefresh();
                } else {
                    onOrderListPageDetail(orderNo, null, editMode);
                }
            } else if(data.getSerializableExtra("EXTRA_EDIT_MODE") instanceof OrderDetailV2Fragment.EditMode) {
                OrderDetailV2Fragment.EditMode editMode = (OrderDetailV2Fragment.EditMode)data.getSerializableExtra("EXTRA_EDIT_MODE");
                if(editMode == OrderDetailV2Fragment.EditMode.EditCoupoinRecovery) {
                    onCompleteOrderRefresh();
                } else {
                    onOrderListPageDetailV2(orderNo, null, editMode);
                }
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Keeps the share icon in line with the stored preference without flipping it.
        MenuItem shareItem = menu.findItem(R.id.action_share);
        if(shareItem != null) {
            updateShare(shareItem, false);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        OrderMenu orderMenu = getOrderMenu();
        // The inflated menu depends on the selected tab. onTabSelected invalidates the options
        // menu, so this runs again on each tab change.
        if(orderMenu == OrderMenu.Ready) {
            inflater.inflate(R.menu.order_list_ready, menu);
        } else if(orderMenu == OrderMenu.Accept) {
            inflater.inflate(R.menu.order_list_accept, menu);

            // 타사배달 열람 메뉴 활성화.
            boolean isShow = CompanyOptionValuesUtils.isOptionValueYn(
                    AppController.getInstance().getCompanySetting(),
                    CompanyOptionValuesUtils.CompanyOptionValues.orderOtherDeliverViewYn
            );
            menu.findItem(R.id.action_order_other_delivery_view).setVisible(isShow);

        } else if(orderMenu == OrderMenu.Complete) {
            inflater.inflate(R.menu.order_list_complete, menu);
        } else {
            setEditMode(EditMode.Normal);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        if(id == R.id.action_search) {
            // The search item toggles the panel: Normal opens it, Search closes it.
            setEditMode(editMode == EditMode.Search ? EditMode.Normal : EditMode.Search);
        } else if(id == R.id.action_share) {
            updateShare(item, true);
        } else if(id == R.id.action_sort) {
            OrderSortDialogFragment dialog = OrderSortDialogFragment.newInstance(this);
            dialog.show(getChildFragmentManager(), OrderSortDialogFragment.class.getName());
        } else if(id == R.id.action_order_group) {
            OrderGroupsSelectedDialogFragment dialog = OrderGroupsSelectedDialogFragment.newInstance(this);
            dialog.show(getChildFragmentManager(), getClass().getSimpleName());
        } else if(id == R.id.action_order_other_delivery_view) {
            OrderOtherDeliverViewDialogFragment dialog = OrderOtherDeliverViewDialogFragment.newInstance();
            dialog.show(getChildFragmentManager(), OrderListFragment.class.getName());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * With isToggle false, only the icon is synced to the stored flag. With true, the flag is
     * flipped and saved, and the host is asked to fetch ready orders again before the icon
     * updates.
     */
    private void updateShare(MenuItem item, boolean isToggle) {
        boolean isShare = preferenceHelper.isOrderSearchShare();
        if(isToggle) {
            isShare = !isShare;
            preferenceHelper.setOrderSearchShare(isShare);
            listener.onOrderListGetReadyOrders();
        }
        item.setIcon(isShare ? R.drawable.ic_menu_share_selected : R.drawable.ic_menu_share_normal);
    }

    @Override
    public boolean onFragmentBackPressed() {
        boolean handled;
        // Back closes the search panel and consumes the press; in Normal mode the press is left to
        // the host.
        if(editMode != EditMode.Normal) {
            setEditMode(EditMode.Normal);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public OnBaseFragmentListener.HeaderType onFragmentHeaderType() {
        return OnBaseFragmentListener.HeaderType.Home;
    }

    @Override
    public OnBaseFragmentListener.TitleType onFragmentTitleType() {
        return OnBaseFragmentListener.TitleType.Bold;
    }

    @Override
    public void onFragmentCreateTabLayout(TabLayout tabLayout, TabLayout homeTabLayout) {
        String readyText = getReadyText(0);
        // The ready tab always starts as a formatted count of 0. getReadyText also forwards that 0
        // to the ready page if it already exists.
        readyTab = homeTabLayout.newTab().setText(readyText);
        acceptTab = homeTabLayout.newTab().setText(R.string.order_menu_accept);
        completeTab = homeTabLayout.newTab().setText(R.string.order_menu_complete);
        // Tabs are added unselected, so no onTabSelected fires here. Selection comes later from
        // selectOrderMenu.
        homeTabLayout.addTab(readyTab, false);
        homeTabLayout.addTab(acceptTab, false);
        homeTabLayout.addTab(completeTab, false);
        homeTabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void onFragmentDestroyTabLayout(TabLayout tabLayout, TabLayout homeTabLayout) {
        // The listener goes first so that removing the tabs does not run onTabSelected on a
        // half-torn-down fragment.
        homeTabLayout.removeOnTabSelectedListener(this);
        homeTabLayout.removeTab(readyTab);
        homeTabLayout.removeTab(acceptTab);
        homeTabLayout.removeTab(completeTab);
    }

    @Override
    public void onFragmentSession(TokenInfo session) {
    }

    // TabLayout.OnTabSelectedListener
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions index OrderMenu.values(), so the tab order added above must match the
        // declaration order of OrderMenu's constants.
        OrderMenu orderMenu = OrderMenu.values()[tab.getPosition()];
        pager.setCurrentItem(tab.getPosition());
        listener.onOrderListSelected(orderMenu);
        // Rebuilds the options menu so onCreateOptionsMenu inflates the menu for the new tab.
        getBaseActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    // View.OnClickListener
    @Override
    public void onClick(View v) {
        if(v == searchCoverLayout) {
            setEditMode(EditMode.Normal);
        } else if(v == searchFromButton) {
            searchFromCalendar();
        } else if(v == searchToButton) {
            searchToCalendar();
        } else if(v == searchButton) {
            searchComplete();
        }
    }

    // TextView.OnEditorActionListener
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(v == searchShopNameEdit && UiUtils.isEditActionDone(actionId, event)) {
            searchComplete();
        }
        // Returning false lets the editor's default action handling still run after the search
        // starts.
        return false;
    }

    // OrderSortDialogFragment.OrderSortDialogFragmentListener
    @Override
    public void orderSortSuccess() {
        // After a sort change, only the ready page is reloaded, using the current search filter.
        OrderListPageFragment readyFragment = pagerAdapter.getFragment(OrderMenu.Ready);
        if(readyFragment != null) {
            readyFragment.requestOrderList(false, false, false, searchFrom, searchTo, searchShopName);
        }
    }

    // AgreementDialogFragment.AgreementDialogListener
    @Override
    public void finishAgreementDialog(boolean isSuccess) {
        // Only a declined agreement is reported; accepting needs no further action here.
        if(isSuccess == false) {
            listener.onAgreementCancel();
        }
    }

    @Override
    public void onOrderGroupsSelected() {
        if(listener != null) {
            listener.onOrderGroupsSelected();
        }
    }

    /**
     * Derives the menu from tab state, not from the orderMenu field. It returns null when none of
     * the three tabs is selected.
     */
    public OrderMenu getOrderMenu() {
        return  readyTab.isSelected() ? OrderMenu.Ready
                : acceptTab.isSelected() ? OrderMenu.Accept
                : completeTab.isSelected() ? OrderMenu.Complete : null;
    }

    /**
     * The real count goes to the ready page before any change. The label shows 0 when the company
     * setting has deliverAssignYn off. Example: 5 orders with assignment off gives the page 5 and
     * the tab a formatted "0". With no company setting, the count is left as is.
     */
    private String getReadyText(int readyCount) {
        onReadyCount(readyCount); // 배달 픽업 설정 가능 수

        CompanySettingDto companySettingDto = AppController.getInstance().getCompanySetting();
        if (companySettingDto != null) {
            boolean deliverAssignYn = companySettingDto.isDeliverAssignYn();
            // Only the label is zeroed; the ready page already received the real count above.
            if(!deliverAssignYn) {
                readyCount = 0;
            }
        }

        String readyFormat = getString(R.string.order_menu_ready_count);
        String readyText = String.format(readyFormat, FormatUtils.int2string(readyCount));
        return readyText;
    }

    /**
     * Unlike the ready tab, a count of zero shows the plain label without a number; any other
     * count uses the count format. getCompleteText follows the same rule.
     */
    private String getAcceptText(int acceptCount) {
        String acceptText;
        if(acceptCount == 0) {
            acceptText = getString(R.string.order_menu_accept);
        } else {
            String acceptFormat = getString(R.string.order_menu_accept_count);
            acceptText = String.format(acceptFormat, FormatUtils.int2string(acceptCount));
        }
        return acceptText;
    }

    private String getCompleteText(int completeCount) {
        String completeText;
        if(completeCount == 0) {
            completeText = getString(R.string.order_menu_complete);
        } else {
            String completeFormat = getString(R.string.order_menu_complete_count);
            completeText = String.format(completeFormat, FormatUtils.int2string(completeCount));
        }
        return completeText;
    }

    /**
     * Does nothing until the pager adapter exists and has created the ready page, as when
     * getReadyText(0) runs during tab creation.
     */
    private void onReadyCount(int readyCount) {
        if(pagerAdapter != null) {
            OrderListPageFragment readyFragment = pagerAdapter.getFragment(OrderMenu.Ready);
            if(readyFragment != null) {
                readyFragment.onReadyCount(readyCount);
            }
        }
    }

    /**
     * Selecting a tab fires onTabSelected, which moves the pager, notifies the host and refreshes
     * the menu. A null menu or tabs not yet created leaves everything unchanged.
     */
    public void selectOrderMenu(OrderMenu orderMenu) {
        if(orderMenu == OrderMenu.Ready && readyTab != null) readyTab.select();
        if(orderMenu == OrderMenu.Accept && acceptTab != null) acceptTab.select();
        if(orderMenu == OrderMenu.Complete && completeTab != null) completeTab.select();
    }

    /**
     * Swiping the pager selects the matching tab, so swipes and tab taps end up on the same path
     * through onTabSelected.
     */
    private ViewPager.SimpleOnPageChangeListener pagerListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            OrderMenu orderMenu = OrderMenu.values()[position];
            selectOrderMenu(orderMenu);
        }
    };

    private void createSearchView(View rootView) {
        searchLayout = rootView.findViewById(R.id.layout_search);
        searchCoverLayout = rootView.findViewById(R.id.layout_search_cover);
        searchFromButton = (Button) rootView.findViewById(R.id.button_search_from);
        searchToButton = (Button) rootView.findViewById(R.id.button_search_to);
        searchShopNameEdit = (EditText) rootView.findViewById(R.id.edit_search_shop_name);
        searchButton = rootView.findViewById(R.id.button_search);

        searchCoverLayout.setOnClickListener(this);
        searchFromButton.setOnClickListener(this);
        searchToButton.setOnClickListener(this);
        searchShopNameEdit.setOnEditorActionListener(this);
        searchButton.setOnClickListener(this);
    }

    private void searchFromCalendar() {
        // The from-picker gets a null lower calendar. Its upper calendar is now, or the current
        // searchTo when DateUtils.timeCheck() is false.
        Calendar fromCal = null;
        Calendar toCal = Calendar.getInstance();

        if(!DateUtils.timeCheck()) {
            toCal.setTime(searchTo);
        }

        ControlUtils.dialogCalendar(this, searchFrom, fromCal, toCal, new CalendarDatePickerDialogFragment.OnDateSetListener() {
            @Override
            public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                Date date = FormatUtils.createDate(year, monthOfYear, dayOfMonth);
                String dateName = FormatUtils.date2string(date);

                searchFromButton.setText(dateName);
                searchFrom = date;

                // When timeCheck() is true, choosing a from date also sets the to date to the same
                // day and shows a toast, so the range becomes one day.
                if(DateUtils.timeCheck()) {
                    Toast.makeText(context, getString(R.string.common_time_message), Toast.LENGTH_SHORT).show();

                    searchToButton.setText(dateName);
                    searchTo = date;
                }
            }
        });
    }

    private void searchToCalendar() {
        Calendar fromCal = Calendar.getInstance();
        // The to-picker takes the current searchFrom as its lower calendar. Its upper calendar is
        // now, or searchTo when timeCheck() is true.
        fromCal.setTime(searchFrom);

        Calendar toCal = DateUtils.currentCal(0);

        if(DateUtils.timeCheck()) {
            toCal.setTime(searchTo);
        }
        ControlUtils.dialogCalendar(this, searchTo, fromCal, toCal, new CalendarDatePickerDialogFragment.OnDateSetListener() {
            @Override
            public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                Date date = FormatUtils.createDate(year, monthOfYear, dayOfMonth);
                String dateName = FormatUtils.date2string(date);

                searchToButton.setText(dateName);
                searchTo = date;
            }
        });
    }

    /**
     * Hides the keyboard on every call. Opening Search refills the fields from the stored values,
     * so edits that were not submitted are lost when the panel closes.
     */
    private void setEditMode(EditMode mode) {
        editMode = mode;
        UiUtils.hideKeyboard(getActivity());
        if(editMode == EditMode.Search) {
            searchLayout.setVisibility(View.VISIBLE);
            // A null shop name shows as empty text.
            searchShopNameEdit.setText(searchShopName == null ? "" : searchShopName);
            searchFromButton.setText(FormatUtils.date2string(searchFrom));
            searchToButton.setText(FormatUtils.date2string(searchTo));
        } else {
            searchLayout.setVisibility(View.GONE);
        }
    }

    // 주문 조건검색창.
    private void searchComplete() {
        // The typed shop name is stored before the panel closes, because setEditMode does not read
        // the edit text back.
        searchShopName = searchShopNameEdit.getText().toString();

        setEditMode(EditMode.Normal);

        OrderListPageFragment readyFragment = pagerAdapter.getFragment(OrderMenu.Ready);
        OrderListPageFragment acceptFragment = pagerAdapter.getFragment(OrderMenu.Accept);
        OrderListPageFragment completeFragment = pagerAdapter.getFragment(OrderMenu.Complete);

        if(readyFragment != null) {
            readyFragment.requestOrderList(false, false, false, searchFrom, searchTo, searchShopName);
        }
        if(acceptFragment != null) {
            acceptFragment.requestOrderList(false, false, false, searchFrom, searchTo, searchShopName);
        }
        if(completeFragment != null) {
            // All three pages reload with the same filter; only the complete page passes true as
            // the third flag.
            completeFragment.requestOrderList(false, false, true, searchFrom, searchTo, searchShopName);
        }
    }

    public void onDeliveryServiceReadyOrderList(List<OrderSummaryDto> orders) {
        OrderListPageFragment fragment = pagerAdapter.getFragment(OrderMenu.Ready);
        // The ready tab label is updated even when the ready page has not been created, so the
        // count shows before the list does.
        String readyText = getReadyText(orders.size());
        readyTab.setText(readyText);

        if(fragment != null) {
            fragment.responseOrderList(OrderMenu.Ready, orders);
        }
    }

    public void onDeliveryServiceAcceptOrderList(int acceptCount) {
        // Only the count is stored and shown; no list is passed to the accept page here.
        this.acceptCount = acceptCount;
        String acceptText = getAcceptText(acceptCount);
        acceptTab.setText(acceptText);
    }

    public void onDeliveryServiceCompleteOrderList(int completeCount) {
        String completeText = getCompleteText(completeCount);
        completeTab.setText(completeText);
    }

    public int getAcceptCount() {
        return acceptCount;
    }

    // @세션끊김 :
    public void onDeliveryServiceSessionState() {
        OrderListPageFragment acceptFragment = pagerAdapter.getFragment(OrderMenu.Accept);
        if(acceptFragment != null) {
            acceptFragment.requestOrderList(false, false, false, searchFrom, searchTo, searchShopName);
        }
    }

    public void onCompleteOrderRefresh() {
        OrderListPageFragment completeFragment = pagerAdapter.getFragment(OrderMenu.Complete);
        // These locals hide the fields: the refresh uses a fresh default range, while the user's
        // stored range stays unchanged and the shop name filter is kept.
        Date searchFrom = DateUtils.currentDate(-21600000L);
        Date searchTo = DateUtils.currentDate(0);
        if(completeFragment != null) {
            completeFragment.requestOrderList(false, false, true, searchFrom, searchTo, searchShopName);
        }
    }

    public void onDeliveryServiceOrderChanged(OrderMenu orderMenu, OrderSummaryDto order) {
        OrderListPageFragment readyFragment = pagerAdapter.getFragment(OrderMenu.Ready);
        OrderListPageFragment acceptFragment = pagerAdapter.getFragment(OrderMenu.Accept);
        OrderListPageFragment completeFragment = pagerAdapter.getFragment(OrderMenu.Complete);

        if(readyFragment != null) {
            // Each page applies the change itself and returns its new count, which then rewrites
            // that tab's label.
            int readyCount = readyFragment.changeOrder(orderMenu, order);
            String readyText = getReadyText(readyCount);
            readyTab.setText(readyText);
        }

        if(acceptFragment != null) {
            acceptCount = acceptFragment.changeOrder(orderMenu, order);
            String acceptText = getAcceptText(acceptCount);
            acceptTab.setText(acceptText);
        }

        // Orders whose complete status is N skip the complete page, so its count and label stay as
        // they were.
        if(completeFragment != null && order.getCompleteStatusCode() != DomainType.CompleteStatusCode.N) {
            int completeCount = completeFragment.changeOrder(orderMenu, order);
            String completeText = getCompleteText(completeCount);
            completeTab.setText(completeText);
        }
    }

    public void onDeliveryServiceDelayOrderChanged(List<OrderDelayDto> orderDelayList) {
        OrderListPageFragment acceptFragment = pagerAdapter.getFragment(OrderMenu.Accept);
        if(acceptFragment != null) {
            acceptFragment.changeDelay(orderDelayList);
        }
    }

    public void onOrderListPageDetail(long orderNo, ProcessStatusCode processStatusCode, OrderDetailV2Fragment.EditMode editMode) {
        // In two-pane layouts the detail replaces whatever is in detail_container. Otherwise
        // OrderDetailActivity opens for a result, which comes back to onActivityResult.
        if(isTwoPane) {
            OrderDetailV2Fragment orderDetailFragment = OrderDetailV2Fragment.newInstance(orderNo, processStatusCode, editMode);
            getChildFragmentManager().beginTransaction().replace(R.id.detail_container, orderDetailFragment).commit();
        } else {
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            intent.putExtra("EXTRA_ORDER_NO", orderNo);
            intent.putExtra("EXTRA_EDIT_MODE", editMode);
            intent.putExtra("EXTRA_PROCESS_STATUS_CODE", processStatusCode);
            startActivityForResult(intent, REQUEST_REPLACE_ORDER);
        }
    }

    public void onOrderListPageDetailV2(long orderNo, ProcessStatusCode processStatusCode, OrderDetailV2Fragment.EditMode editMode) {
        if(isTwoPane) {
            OrderDetailV2Fragment orderDetailFragment = OrderDetailV2Fragment.newInstance(orderNo, processStatusCode, editMode);
            getChildFragmentManager().beginTransaction().replace(R.id.detail_container, orderDetailFragment).commit();
        } else {
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            intent.putExtra("EXTRA_ORDER_NO", orderNo);
            intent.putExtra("EXTRA_EDIT_MODE", editMode);
            intent.putExtra("EXTRA_PROCESS_STATUS_CODE", processStatusCode);
            startActivityForResult(intent, REQUEST_REPLACE_ORDER);
        }
    }

    public void onOrderListPageDetailReplace(long orderNo) {
        if(isTwoPane) {
            Fragment fragment = getChildFragmentManager().findFragmentById(R.id.detail_container);
            // In two-pane layouts only an OrderDetailV2Fragment already in the container is acted
            // on. Order number 0 removes it, and any other number replaces it with a new detail
            // that has no status or edit mode.
            if(fragment != null && fragment instanceof OrderDetailV2Fragment) {
                OrderDetailV2Fragment orderDetailFragment = (OrderDetailV2Fragment) fragment;
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                if(orderNo == 0L) {
                    transaction.remove(orderDetailFragment).commit();
                } else {
                    onOrderListPageDetail(orderNo, null, null);
                }
            }
        } else {
            // In single-pane layouts the order number goes straight to onOrderListPageDetail,
            // which starts the activity.
            onOrderListPageDetail(orderNo, null, null);
        }
    }

    public void onCompanySetting() {
        OrderListPageFragment readyFragment = pagerAdapter.getFragment(OrderMenu.Ready);
        if(readyFragment != null) {
            readyFragment.setLockSeconds();
        }
    }

    private void requestNoticeSearch() {
        // The flag is set before the request goes out, so later view creations skip the search
        // while the flag stays true. Payment logs are also cleared on that first pass.
        if(preferenceHelper.isMyNoticeNoCheck() == false) {
            preferenceHelper.setMyNoticeNoCheck(true);
            CodeUtils.removePaymentLogs(context);
            TokenInfo session = getSession();
            // Without a session no request is sent, but the flag stays set.
            if(session != null) {
                String token = session.getToken();

                NoticeSearchRequest.Form form = new NoticeSearchRequest.Form();
                form.setKindCode(DomainType.NoticeKindCode.HF);

                String url = ServiceConstants.getNoticeUrl();
                NoticeSearchRequest request = new NoticeSearchRequest(token, form);
                Call<NoticeSearchResponse> call = noticeService.search(request,url);
                call.enqueue(new ServiceCallback<NoticeSearchResponse>(context, getBaseActivity()) {
                    @Override
                    public void onSuccess(NoticeSearchResponse response) {
                        NoticeSearchResponse.Data data = response.getBody();
                        // Only the list from the response body is used.
                        responseNoticeSearch(data.getList());
                    }

                    @Override
                    public void onFailure(Call<NoticeSearchResponse> call, Throwable throwable) {
                        super.onFailure(call, throwable);
                    }
                });
            }
        }
    }

    private void responseNoticeSearch(List<NoticeSearchResponse.NoticeList> list) {
        for(NoticeSearchResponse.NoticeList notice : list) {
            // Notices without a title are skipped.
            if(TextUtils.isEmpty(notice.getTitle())) {
                continue;
            }

            // 캐쉬 정보와 현재 공지사항 번호와 비교해서 동일하면 안뛰운다.
            if(notice.getConfirmYn().equals("1")) {
                long myNoticeNo = PreferenceHelper.getInstance(context).getMyNoticeNo();
                if(myNoticeNo != notice.getNo()) {
                    NoticeDialogFragment dialog = NoticeDialogFragment.newInstance(notice);
                    dialog.show(getChildFragmentManager(), NoticeDialogFragment.class.getName());
                }
                break;
            }
        }
    }

    private void showAgreementDialog() {
        AgreementDialogFragment dialog = AgreementDialogFragment.newInstance(this);
        // Uses the fragment manager of the host, not the child manager, so the dialog does not
        // belong to this fragment.
        dialog.show(getFragmentManager(), AgreementDialogFragment.class.getName());
    }

    public enum EditMode {
        Normal,
        Search
    }

    /**
     * Callbacks the host activity must implement; onAttach enforces this.
     */
    public interface OrderListListener {

        void onOrderListSelected(OrderMenu orderMenu);

        void onAgreementCancel();

        // 준비건 정보 재검색.
        void onOrderListGetReadyOrders();

        void onOrderGroupsSelected();
    }
}
