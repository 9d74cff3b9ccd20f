/*
 * Shows a paged list of deposit logs for the staff member in the current session, filtered by a
 * date range and a name. onCreateView wires the views and restores the paging and search state
 * from the bundle, or defaults it to the last six hours and an empty name. Pull-to-refresh,
 * load-more, the search button, the editor's done action and a session change all lead to
 * requestDepositList. That method sends one search of 100 rows per page, and on success it passes
 * the rows through depositLogsCheck before appending them to the adapter. The search panel is
 * shown or hidden by EditMode through setEditMode. The host activity must implement
 * DepositListListener.
 */
package kr.co.galvazo.app.delivery.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.DepositService;
import kr.co.galvazo.app.common.common.utils.DateUtils;
import kr.co.galvazo.app.common.common.utils.FormatUtils;
import kr.co.galvazo.app.common.common.utils.UiUtils;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.CompanySettingDto;
import kr.co.galvazo.app.common.model.dto.DepositLogDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.model.params.DepositSearchParams;
import kr.co.galvazo.app.common.packet.request.DepositSearchRequest;
import kr.co.galvazo.app.common.packet.response.DepositSearchResponse;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.adapter.recycler.DepositListRecyclerAdapter;
import kr.co.galvazo.app.delivery.app.AppController;
import kr.co.galvazo.app.delivery.base.BaseFragment;
import kr.co.galvazo.app.delivery.base.OnBaseFragmentListener;
import kr.co.galvazo.app.delivery.base.OnLoadMoreListener;
import kr.co.galvazo.app.delivery.common.ControlUtils;

import retrofit2.Call;

public class DepositListFragment extends BaseFragment implements View.OnClickListener,
        TextView.OnEditorActionListener, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    /**
     * Bundle keys that onSaveInstanceState writes and onCreateView reads back, so the page, the
     * total and the search survive recreation.
     */
    private static final String KEY_PAGE = "KEY_PAGE";
    private static final String KEY_TOTAL_COUNT = "KEY_TOTAL_COUNT";

    private static final String KEY_SEARCH_FROM = "KEY_SEARCH_FROM";
    private static final String KEY_SEARCH_TO = "KEY_SEARCH_TO";
    private static final String KEY_SEARCH_NAME = "KEY_SEARCH_NAME";


    /**
     * Search shows the search panel and Normal hides it. The options menu toggles the mode, while
     * back press and a tap on the cover return to Normal.
     */
    public enum EditMode {
        Normal, Search
    }

    private Context context;
    private DepositService depositService;

    private DepositListRecyclerAdapter depositAdapter;
    private RecyclerView depositRecyclerView;

    /**
     * 페이징 처리를 위한 변수
     */
    private int page = 0;
    /**
     * page counts from zero. totalCount is the server's total from the last successful response
     * and is handed to the adapter in onComplete.
     */
    private long totalCount = 0L;

    /**
     * 검색
     */
    private EditMode editMode;
    /**
     * Only the days of these dates matter for the query, because requestDepositList widens them to
     * the start of searchFrom's day and the end of searchTo's day.
     */
    private Date searchFrom, searchTo;
    private String searchName;

    private boolean isTwoPane;

    private View searchLayout;
    private View searchCoverLayout;
    private Button searchFromButton;
    private Button searchToButton;
    private EditText searchNameEdit;
    private View searchButton;

    private View warnEmptyText;

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The host activity, cast in onAttach.
     */
    private DepositListListener listener;

    public DepositListFragment() {

    }

    /**
     * Returns a new instance of this fragment.
     */
    public static DepositListFragment newInstance() {
        DepositListFragment fragment = new DepositListFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that does not implement the interface fails here, at attach time, with a
            // message that names the required interface.
            listener = (DepositListListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement " + DepositListListener.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_deposit_list, container, false);

        context = getContext();

        ServiceUtils serviceUtils = ServiceUtils.getInstance();
        depositService = serviceUtils.getService(DepositService.class);

        // Two-pane when the inflated layout contains a detail container.
        isTwoPane = rootView.findViewById(R.id.detail_container) != null;

        // Must run before setEditMode, which touches searchLayout, and before restoreState, which
        // needs depositRecyclerView.
        createSearchView(rootView);

        setEditMode(EditMode.Normal);

        setTitle(R.string.deposit_menu_list);

        if (savedInstanceState != null) {
            page = savedInstanceState.getInt(KEY_PAGE);
            totalCount = savedInstanceState.getLong(KEY_TOTAL_COUNT);
            searchFrom = (Date) savedInstanceState.getSerializable(KEY_SEARCH_FROM);
            searchTo = (Date) savedInstanceState.getSerializable(KEY_SEARCH_TO);
            searchName = savedInstanceState.getString(KEY_SEARCH_NAME);

            // Reads back what depositAdapter.saveState wrote into the same bundle, so the rows are
            // restored without a new request.
            DepositListRecyclerAdapter.restoreState(depositRecyclerView, savedInstanceState);
        } else {
            page = 0;
            totalCount = 0;
            // 21,600,000 ms is 6 h, so the default range runs from six hours ago until now.
            searchFrom = DateUtils.currentDate(-21600000L);    // 6시간 전
            searchTo = DateUtils.currentDate(0);
            searchName = "";
        }

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        depositAdapter.saveState(outState);

        outState.putInt(KEY_PAGE, page);
        outState.putLong(KEY_TOTAL_COUNT, totalCount);
        outState.putSerializable(KEY_SEARCH_FROM, searchFrom);
        outState.putSerializable(KEY_SEARCH_TO, searchTo);
        outState.putString(KEY_SEARCH_NAME, searchName);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Fetches only on a fresh creation. After recreation the adapter state restored in
        // onCreateView is shown instead of sending a new request.
        if (savedInstanceState == null) {
            requestDepositList(true);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.deposit_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == R.id.action_search) {
            // The same menu item opens the search panel or closes it.
            setEditMode(editMode == EditMode.Search ? EditMode.Normal : EditMode.Search);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onFragmentBackPressed() {
        // The first back press only closes the search panel and consumes the event. Otherwise
        // false lets the host handle the press.
        if (editMode != EditMode.Normal) {
            setEditMode(EditMode.Normal);
            return true;
        }
        return false;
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
    public void onFragmentSession(TokenInfo session) {
        // A new session repeats the search with the name currently in the edit box and the stored
        // dates.
        searchComplete();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the identity of the clicked view. All five search controls share this
        // listener.
        if (v == searchCoverLayout) {
            setEditMode(EditMode.Normal);
        } else if (v == searchFromButton) {
            searchFromCalendar();
        } else if (v == searchToButton) {
            searchToCalendar();
        } else if (v == searchButton) {
            searchComplete();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Only the done action on the name box submits. Returning false keeps the editor's default
        // handling.
        if (v == searchNameEdit && UiUtils.isEditActionDone(actionId, event)) {
            searchComplete();
        }

        return false;
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 0, while load-more asks for the next page.
        requestDepositList(true);
    }

    @Override
    public void onLoadMore() {
        requestDepositList(false);
    }

    private void createSearchView(View rootView) {
        searchLayout = rootView.findViewById(R.id.layout_search);
        searchCoverLayout = rootView.findViewById(R.id.layout_search_cover);
        searchFromButton = rootView.findViewById(R.id.button_search_from);
        searchToButton = rootView.findViewById(R.id.button_search_to);
        searchNameEdit = rootView.findViewById(R.id.edit_search_name);
        searchButton = rootView.findViewById(R.id.button_search);

        swipeRefreshLayout = rootView.findViewById(R.id.refresh);

        depositRecyclerView = rootView.findViewById(R.id.list_deposit);

        warnEmptyText = rootView.findViewById(R.id.text_warn_empty);

        depositAdapter = new DepositListRecyclerAdapter(depositRecyclerView);
        depositRecyclerView.setAdapter(depositAdapter);

        swipeRefreshLayout.setOnRefreshListener(this);

        depositAdapter.setOnLoadMoreListener(this);

        searchCoverLayout.setOnClickListener(this);
        searchFromButton.setOnClickListener(this);
        searchToButton.setOnClickListener(this);
        searchNameEdit.setOnEditorActionListener(this);
        searchButton.setOnClickListener(this);
    }

    private void searchFromCalendar() {

        Calendar fromCal = null;

        // The upper limit for the picker is now, unless DateUtils.timeCheck() is false, in which
        // case it is the current searchTo. fromCal is passed as null.
        Calendar toCal = Calendar.getInstance();
        if (!DateUtils.timeCheck()) {
            toCal.setTime(searchTo);
        }

        ControlUtils.dialogCalendar(this, searchFrom, fromCal, toCal, new CalendarDatePickerDialogFragment.OnDateSetListener() {
            @Override
            public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                Date date = FormatUtils.createDate(year, monthOfYear, dayOfMonth);
                String dateName = FormatUtils.date2string(date);
                searchFromButton.setText(dateName);
                searchFrom = date;
                // When timeCheck is true, picking a start date also sets the end date to the same
                // day and shows a toast.
                if (DateUtils.timeCheck()) {
                    Toast.makeText(context, getString(R.string.common_time_message), Toast.LENGTH_SHORT).show();
                    searchToButton.setText(dateName);
                    searchTo = date;
                }
            }
        });
    }

    private void searchToCalendar() {

        Calendar fromCal = Calendar.getInstance();
        fromCal.setTime(searchFrom);

        // The lower limit is the current searchFrom. The upper limit is now, or searchTo when
        // timeCheck is true, which is the reverse of the condition in searchFromCalendar.
        Calendar toCal = DateUtils.currentCal(0);
        if (DateUtils.timeCheck()) {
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

    private void setEditMode(EditMode _editMode) {
        editMode = _editMode;
        // Each mode change hides the soft keyboard.
        UiUtils.hideKeyboard(getActivity());

        if (editMode == EditMode.Search) {
            searchLayout.setVisibility(View.VISIBLE);
            // The panel is refilled from the stored values each time it opens. A typed name that
            // was not submitted is discarded, while picked dates are stored as soon as they are
            // set.
            searchNameEdit.setText(searchName == null ? "" : searchName);
            searchFromButton.setText(FormatUtils.date2string(searchFrom));
            searchToButton.setText(FormatUtils.date2string(searchTo));
        } else {
            searchLayout.setVisibility(View.GONE);
        }
    }

    private void searchComplete() {
        // Commits the typed name before the panel closes, then reloads from page 0.
        searchName = searchNameEdit.getText().toString();
        setEditMode(EditMode.Normal);

        requestDepositList(true);
    }

    public void requestDepositList(boolean isRefresh) {

        TokenInfo session = getSession();

        // Without a session nothing is requested.
        if (session != null) {

            String token = session.getToken();
            int staffNo = session.getNo();

            // A trigger that arrives while a request is in flight is ignored, not queued.
            if (!depositAdapter.isLoading()) {

                depositAdapter.refresh(isRefresh);

                // For example, after pages 0 and 1 have loaded, load-more asks for page 2, and any
                // refresh returns to page 0.
                page = isRefresh ? 0 : page + 1;

                // Widens the stored dates to whole days, from the start of searchFrom's day to the
                // end of searchTo's day.
                Date fromDt = DateUtils.beginOfDate(searchFrom);
                Date toDt = DateUtils.endOfDate(searchTo);

                DepositSearchParams form = new DepositSearchParams();
                form.setPage(page);
                form.setSize(100);
                form.setSearchFromDt(fromDt);
                form.setSearchToDt(toDt);
                form.setStaffNo(staffNo);
                // The same text filters both the sender name and the receiver name.
                form.setFromName(searchName);
                form.setToName(searchName);

                DepositSearchRequest request = new DepositSearchRequest(token, form);
                Call<DepositSearchResponse> call = depositService.search(request);
                call.enqueue(new ServiceCallback<DepositSearchResponse>(context, getBaseActivity()) {
                    @Override
                    public void onSuccess(DepositSearchResponse response) {
                        DepositSearchResponse.Data data = response.getBody();
                        totalCount = data.getTotal();

                        List<DepositLogDto> depositLogs = data.getList();

                        // Adjusts the page's logs in place before they are appended.
                        depositLogs = depositLogsCheck(depositLogs);
                        depositAdapter.addDepositLogs(depositLogs);

                        // Checks the adapter's whole count after the append, so the warning
                        // appears only when no rows are loaded at all.
                        warnEmptyText.setVisibility(depositAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onComplete() {

                        // Tells the adapter that loading has finished, with the staff number and
                        // total, which lets the next refresh or load-more pass the isLoading
                        // check.
                        depositAdapter.loaded(staffNo, totalCount);

                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
            }
        }
    }

    /**
     * 예치금 표시 타입이 A가 아니면 주문별 DCF, DCT 로그의 fromPrice 합계를 해당 주문의 DF 로그 toPrice 에 더한다.
     * @param depositLogs 조회된 로그 목록
     */
    private List<DepositLogDto> depositLogsCheck(List<DepositLogDto> depositLogs) {

        CompanySettingDto companySettingDto = AppController.getInstance().getCompanySetting();
        // With deposit view type A the list is returned unchanged.
        if(companySettingDto.getDepositViewType() != DomainType.DepositViewType.A) {
            List<DepositLogDto> removeDepositLogs = new ArrayList<>();
            // A placeholder that is not in the list. If a run of an order has no DF log, that
            // run's sum is added to this placeholder and does not appear in the result.
            DepositLogDto DFdepositLog = new DepositLogDto();
            // -1 means that no order has been seen yet, so no flush happens on the first log.
            long lastOrderNo = -1;  //주문번호가 다를 경우 합산처리
            //로그 종류
            Set<DomainType.DepositLogKind> set = new HashSet<>();
            set.add(DomainType.DepositLogKind.DCF);
            set.add(DomainType.DepositLogKind.DCT);
            set.add(DomainType.DepositLogKind.DF);
            // Groups are consecutive runs of the same orderNo. For example, DF toPrice 1000, DCF
            // fromPrice 200 and DCT fromPrice 300 for order 7 leave DF toPrice at 1500 when order
            // 8 begins.
            for (DepositLogDto depositLog : depositLogs) {
                //주문번호가 다를 경우 합산처리
                if (lastOrderNo != -1 && lastOrderNo != depositLog.getOrderNo()) {
                    int totcalPrice = 0;
                    for (DepositLogDto ddd : removeDepositLogs) {
                        totcalPrice += ddd.getFromPrice();
                    }
                    //기본예치금에 추가한다.
                    DFdepositLog.setToPrice(DFdepositLog.getToPrice() + totcalPrice);

                    //초기화
                    removeDepositLogs.clear();
                    DFdepositLog = new DepositLogDto();
                }

                lastOrderNo = depositLog.getOrderNo();

                if (set.contains(depositLog.getKindCode())) {
                    // If a run has several DF logs, the last one receives the sum.
                    if (depositLog.getKindCode() == DomainType.DepositLogKind.DF) {
                        //기본 예치금 (주문완료 포인터결제(DF))
                        DFdepositLog = depositLog;
                    } else {
                        // DCF and DCT logs are collected for the sum, and other kinds are ignored.
                        removeDepositLogs.add(depositLog);
                    }
                }
            }

            // Flushes the last run, which has no following order change to trigger it. For an
            // empty list this adds 0 to the placeholder.
            int totcalPrice = 0;
            for (DepositLogDto ddd : removeDepositLogs) {
                totcalPrice += ddd.getFromPrice();
            }

            //기본예치금에 추가한다.
            DFdepositLog.setToPrice(DFdepositLog.getToPrice() + totcalPrice);
        }
        // The same list is returned, with DF logs changed in place.
        return depositLogs;
    }

    public interface DepositListListener {
        /**
         * The method the host activity must provide for the cast in onAttach.
         */
        void onDepositListTest();
    }
}
