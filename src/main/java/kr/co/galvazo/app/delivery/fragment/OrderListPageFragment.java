/*
 * One page of the order list, chosen by the OrderMenu argument: Ready, Accept or Complete. For
 * Ready, the page asks the hosting activity through OrderListPageListener and receives the list
 * through responseOrderList. For Accept and Complete, it queries OrderService itself and feeds the
 * result into the same method, which filters by shop name, sorts by the saved preference and hands
 * the list to the adapter. The search dates and shop name survive recreation through the saved
 * state, and the views are built in code: a pull-to-refresh recycler with a centred empty-state
 * text. Public methods also take single order changes, delay updates and the ready count; the
 * ready count drives a short touch lock on the Ready page.
 */
package kr.co.galvazo.app.delivery.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.OrderService;
import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.common.utils.ArrayUtils;
import kr.co.galvazo.app.common.common.utils.DateUtils;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.CompanySettingDto;
import kr.co.galvazo.app.common.model.dto.OrderDelayDto;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.model.form.base.Sort;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.model.params.OrderSearchParams;
import kr.co.galvazo.app.common.packet.request.OrderSearchRequest;
import kr.co.galvazo.app.common.packet.response.OrderSearchResponse;
import kr.co.galvazo.app.common.service.base.BaseOrderStatus;
import kr.co.galvazo.app.delivery.adapter.recycler.OrderListRecyclerAdapter;
import kr.co.galvazo.app.delivery.app.AppConstants.OrderMenu;
import kr.co.galvazo.app.delivery.app.AppController;
import kr.co.galvazo.app.delivery.base.BaseSimpleFragment;
import kr.co.galvazo.app.delivery.common.MapViewUtils;
import kr.co.galvazo.app.delivery.fragment.dialog.OrderChangeDialogFragment;
import kr.co.galvazo.app.delivery.service.DeliveryOrderSearcher;

import retrofit2.Call;

/**
 * <pre>
 *
 *   주문 목록의 한 페이지 (대기 / 진행 / 완료)
 *   - 대기 : 배달 서비스가 걸러 준 배차 대기 주문 (MainActivity -> DeliveryServiceHelper)
 *   - 진행, 완료 : 서버에 내 주문을 조회 (ORDER_SEARCH_REQUEST)
 *
 * </pre>
 */
public class OrderListPageFragment extends BaseSimpleFragment implements SwipyRefreshLayout.OnRefreshListener, OrderListRecyclerAdapter.OrderListAdapterListener {

    /**
     * The hosting context must implement this interface; onAttach throws otherwise.
     */
    public interface OrderListPageListener {
        // 대기 주문 목록 요청 (true : 서버에서 다시 조회, false : 서비스가 가진 목록을 다시 거름)
        void onOrderListPageReadyRequest(boolean isReadyRefresh);

        // 주문 상세 화면
        void onOrderListPageDetail(long orderNo, DomainType.ProcessStatusCode processStatusCode);

        // 진행 주문 수
        void onAcceptSize(int acceptCount);

        // 완료 주문 수
        void onCompleteSize(int completeCount);

        // 현재 진행 중인 내 주문 수
        int getAcceptCount();
    }

    /**
     * Bundle keys: the menu goes in the fragment arguments, and the three search values go in the
     * saved state.
     */
    private static final String ARG_ORDER_MENU = "ARG_ORDER_MENU";
    private static final String KEY_SEARCH_FROM = "KEY_SEARCH_FROM";
    private static final String KEY_SEARCH_TO = "KEY_SEARCH_TO";
    private static final String KEY_SEARCH_SHOP_NAME = "KEY_SEARCH_SHOP_NAME";

    private OrderListPageListener listener;

    private OrderMenu orderMenu;
    private Context context;

    private SwipyRefreshLayout swipeRefreshLayout;
    private RecyclerView orderRecyclerView;
    private TextView warnEmptyText;
    private OrderListRecyclerAdapter orderAdapter;

    private OrderService orderService;
    private PreferenceHelper preferenceHelper;

    // 검색 조건 (기간은 완료 목록에만 적용)
    private Date searchFrom;
    private Date searchTo;
    private String searchShopName;

    // 어플접촉 잠금 (대기 주문이 새로 나타나면 잠시 누르지 못하게 한다)
    private long lockMillis;
    /**
     * Elapsed-realtime deadline before which Ready clicks are ignored. 0 means no lock is active.
     */
    private long lockUntilMillis;
    /**
     * The last ready count seen, kept so onReadyCount can tell when the count grows.
     */
    private int readyCount;

    // 목록을 한 번이라도 받았는지 (세션이 없어 못 읽었으면 페이지가 보일 때 다시 읽는다)
    private boolean isLoaded;

    public OrderListPageFragment() {
    }

    /**
     * Putting the menu in the arguments lets it survive recreation. onCreateView reads it from
     * there, so pages must be built through this method.
     */
    public static OrderListPageFragment newInstance(OrderMenu orderMenu) {
        OrderListPageFragment fragment = new OrderListPageFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ORDER_MENU, orderMenu);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast failure is rethrown with a message naming the interface the context lacks.
            listener = (OrderListPageListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement " + OrderListPageListener.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        this.context = getContext();
        this.orderMenu = (OrderMenu) getArguments().getSerializable(ARG_ORDER_MENU);

        ServiceUtils serviceUtils = ServiceUtils.getInstance();
        this.orderService = serviceUtils.getService(OrderService.class);
        this.preferenceHelper = PreferenceHelper.getInstance(context);

        // Restores the search terms the page had before recreation.
        if (savedInstanceState != null) {
            searchFrom = (Date) savedInstanceState.getSerializable(KEY_SEARCH_FROM);
            searchTo = (Date) savedInstanceState.getSerializable(KEY_SEARCH_TO);
            searchShopName = savedInstanceState.getString(KEY_SEARCH_SHOP_NAME);
        }
        // If either date is missing, both are reset to DateUtils.currentDate with offsets of
        // -21,600,000 ms (six hours) and 0.
        if (searchFrom == null || searchTo == null) {
            // 주문 목록 화면과 같은 기본 기간
            searchFrom = DateUtils.currentDate(-21600000L);
            searchTo = DateUtils.currentDate(0);
        }
        // Keeps searchShopName non-null for the isEmpty and contains checks below.
        if (searchShopName == null) {
            searchShopName = "";
        }

        // Must run before the adapter is set, because createRootView is what creates
        // orderRecyclerView.
        View rootView = createRootView();

        // 어댑터 생성
        orderAdapter = new OrderListRecyclerAdapter(context, this, orderMenu);
        orderRecyclerView.setAdapter(orderAdapter);

        // The lock time is read once here; setLockSeconds is public so the lock can be re-read
        // when the company setting changes.
        setLockSeconds();

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load clears the adapter (isRefresh true) but does not ask for a fresh Ready
        // query from the server.
        requestOrderList(true, false, false, searchFrom, searchTo, searchShopName);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Retries only when the page becomes visible, has never loaded, already has its adapter
        // and now has a session. The adapter check covers calls made before onCreateView.
        if (isVisibleToUser && !isLoaded && orderAdapter != null && getSession() != null) {
            requestOrderList(true, false, false, searchFrom, searchTo, searchShopName);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_SEARCH_FROM, searchFrom);
        outState.putSerializable(KEY_SEARCH_TO, searchTo);
        outState.putString(KEY_SEARCH_SHOP_NAME, searchShopName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the adapter's countdown timers so they do not outlive the fragment.
        readyPostDelayStop();
    }

    // 당겨서 새로고침
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A pull refresh sets isReadyRefresh, so a Ready page asks for a new server query instead
        // of re-filtering the list it already has.
        requestOrderList(true, true, false, searchFrom, searchTo, searchShopName);
    }

    /**
     * 주문 목록 요청
     *
     * @param isRefresh      목록을 비우고 다시 읽는다
     * @param isReadyRefresh (대기) 서비스가 서버에서 대기 주문을 다시 조회하게 한다
     * @param isDateSearch   searchFrom ~ searchTo 기간을 새 검색 기간으로 쓴다 (완료 목록)
     * @param searchFrom     검색 시작일
     * @param searchTo       검색 종료일
     * @param searchShopName 상점명 검색어
     */
    public void requestOrderList(boolean isRefresh, boolean isReadyRefresh, boolean isDateSearch, Date searchFrom, Date searchTo, String searchShopName) {
        // Dates change only on a date search with both ends given. The shop name is always
        // replaced: null becomes "", and " Pizza " becomes "Pizza".
        if (isDateSearch && searchFrom != null && searchTo != null) {
            this.searchFrom = searchFrom;
            this.searchTo = searchTo;
        }
        this.searchShopName = searchShopName == null ? "" : searchShopName.trim();

        // The search terms are stored even before the view exists, so the first load uses them.
        if (orderAdapter == null) {
            return;
        }
        // The adapter gets the current session before each load.
        orderAdapter.setSession(getSession());

        if (orderMenu == OrderMenu.Ready) {
            // 대기 주문은 배달 서비스가 응답한다 (responseOrderList)
            if (isRefresh) {
                // Clears the Ready list right away; the new list arrives later through
                // responseOrderList.
                orderAdapter.refresh();
            }
            listener.onOrderListPageReadyRequest(isReadyRefresh);
        } else {
            requestOrderSearch(isRefresh);
        }
    }

    // 진행, 완료 주문 조회
    private void requestOrderSearch(final boolean isRefresh) {
        TokenInfo session = getSession();
        // Without a session, the page only stops the spinner. isLoaded stays false, so
        // setUserVisibleHint tries again later.
        if (session == null) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        String token = session.getToken();
        int staffNo = session.getNo();

        OrderSearchParams form = new OrderSearchParams();
        form.setPage(0);
        // Page 0 with size 9999 fetches the whole result in one request.
        form.setSize(9999);
        form.setStaffNo(staffNo);
        if (!TextUtils.isEmpty(searchShopName)) {
            form.setShopName(searchShopName);
        }

        if (orderMenu == OrderMenu.Accept) {
            // 현재 시각 기준 앞뒤 6시간의 배차 진행 중인 주문
            form.setSearchFromDt(DateUtils.currentCal(-21600000L).getTime());
            form.setSearchToDt(DateUtils.currentCal(21600000L).getTime());
            form.setProcessStatusCodes(BaseOrderStatus.ACCEPT_PROCESS_CODES);
            form.setCompleteStatusCodes(ArrayUtils.newSet(DomainType.CompleteStatusCode.P));
        } else {
            // 검색 기간의 배달 완료 주문 (최근 완료 순)
            form.setSearchFromDt(DateUtils.beginOfDate(searchFrom));
            form.setSearchToDt(DateUtils.endOfDate(searchTo));
            form.setCompleteStatusCodes(ArrayUtils.newSet(DomainType.CompleteStatusCode.Y));
            form.setDirection(Sort.Direction.DESC);
            form.setOrder("deliveryCompleteDt");
        }

        // The list is cleared only once the form is built, just before the request is sent.
        if (isRefresh) {
            orderAdapter.refresh();
        }

        // The menu is captured so the response is tagged with the menu it was requested for;
        // responseOrderList drops it if the page's menu differs.
        final OrderMenu requestMenu = orderMenu;
        OrderSearchRequest request = new OrderSearchRequest(token, form);
        Call<OrderSearchResponse> call = orderService.search(request);
        call.enqueue(new ServiceCallback<OrderSearchResponse>(context, getBaseActivity()) {
            @Override
            public void onSuccess(OrderSearchResponse response) {
                OrderSearchResponse.Data data = response.getBody();
                // Server results take the same filter, sort and adapter path as the Ready list
                // from the host.
                responseOrderList(requestMenu, data.getList());
            }

            @Override
            public void onComplete() {
                // Ends the adapter's loading state and the spinner once the call finishes, then
                // refreshes the empty text.
                if (orderAdapter != null) {
                    orderAdapter.loaded();
                    updateWarnEmpty();
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 주문 목록 응답 (대기 : 배달 서비스, 진행/완료 : 서버)
     */
    public void responseOrderList(OrderMenu orderMenu, List<OrderSummaryDto> orders) {
        // Lists for another menu, or lists that arrive before the view exists, are ignored.
        if (orderMenu != this.orderMenu || orderAdapter == null) {
            return;
        }

        List<OrderSummaryDto> list = new ArrayList<>();
        // A null list becomes an empty one. The page still counts as loaded, and the empty text
        // appears.
        if (orders != null) {
            for (OrderSummaryDto order : orders) {
                if (isSearchMatch(order)) {
                    list.add(order);
                }
            }
        }
        // Ordering comes from the saved sort key and direction, applied after shop-name filtering.
        DeliveryOrderSearcher.sort(list, orderMenu, preferenceHelper.getOrderSort(), preferenceHelper.isOrderSortOrderBy());

        isLoaded = true;
        orderAdapter.setSession(getSession());
        orderAdapter.setOrders(list);
        orderAdapter.loaded();
        swipeRefreshLayout.setRefreshing(false);
        updateWarnEmpty();

        // Counts are reported after filtering. A Ready page reports no count here.
        if (orderMenu == OrderMenu.Accept) {
            listener.onAcceptSize(list.size());
        } else if (orderMenu == OrderMenu.Complete) {
            listener.onCompleteSize(list.size());
        }
    }

    /**
     * 주문 변경 반영
     *
     * @param orderMenu 배달 서비스가 판단한 주문의 메뉴 (null 이면 어느 목록에도 보이지 않음)
     * @return 이 페이지의 주문 수
     */
    public int changeOrder(OrderMenu orderMenu, OrderSummaryDto order) {
        // A null order changes nothing and returns the current count, which is 0 when there is no
        // adapter.
        if (orderAdapter == null || order == null) {
            return orderAdapter == null ? 0 : orderAdapter.getItemCount();
        }

        // The order stays on this page only when the given menu matches and isPageOrder accepts
        // it. For example, a Complete order sent to the Accept page gives isShow false, so the
        // adapter is passed true.
        boolean isShow = orderMenu == this.orderMenu && isPageOrder(order);
        orderAdapter.changeOrder(order, !isShow);
        updateWarnEmpty();

        return orderAdapter.getItemCount();
    }

    // 픽업 지연 시각 변경
    public void changeDelay(List<OrderDelayDto> orderDelayList) {
        if (orderAdapter != null && orderDelayList != null) {
            orderAdapter.changeDelay(orderDelayList);
        }
    }

    // 대기 주문 수 (늘어나면 어플접촉 잠금)
    public void onReadyCount(int readyCount) {
        // The lock starts only when the count rises and a lock time is set. For example, going
        // from 2 to 3 with lockMillis 3000 gives a deadline of now plus 3000 ms; an equal or lower
        // count leaves the deadline as it was.
        if (readyCount > this.readyCount && lockMillis > 0) {
            lockUntilMillis = SystemClock.elapsedRealtime() + lockMillis;
        }
        this.readyCount = readyCount;
    }

    // 배차 지연 카운트다운 타이머 정지
    public void readyPostDelayStop() {
        if (orderAdapter != null) {
            orderAdapter.postDelayStop();
        }
    }

    // 업체 설정의 어플접촉 잠금시간(초)
    public void setLockSeconds() {
        CompanySettingDto companySetting = AppController.getInstance().getCompanySetting();
        int lockSeconds = companySetting == null ? 0 : companySetting.getDeliverTouchLockSeconds();
        // 1000L makes the multiplication use long arithmetic. A missing setting gives 0 seconds,
        // and a zero or negative value disables the lock and clears any deadline.
        lockMillis = lockSeconds * 1000L;
        if (lockMillis <= 0) {
            lockUntilMillis = 0;
        }
    }

    // OrderListRecyclerAdapter.OrderListAdapterListener
    @Override
    public void onOrderListClick(OrderSummaryDto order) {
        // The touch lock and the assignment limit apply only on the Ready page; other pages always
        // open the detail.
        if (orderMenu == OrderMenu.Ready) {
            // 새 대기 주문이 나타난 직후에는 잘못 누르지 않도록 무시한다.
            if (SystemClock.elapsedRealtime() < lockUntilMillis) {
                return;
            }

            // 최대콜수 확인
            CompanySettingDto companySetting = AppController.getInstance().getCompanySetting();
            int maxDeliverAssign = companySetting == null ? 0 : companySetting.getMaxDeliverAssign();
            // A limit of 0 means no limit. With a limit of 3 and 3 orders already in progress, the
            // click shows a toast and stops here.
            if (maxDeliverAssign > 0 && listener.getAcceptCount() >= maxDeliverAssign) {
                Toast.makeText(context, String.format("최대 배차 가능 수(%d건)를 넘어 더 배차할 수 없습니다.", maxDeliverAssign), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        listener.onOrderListPageDetail(order.getNo(), order.getProcessStatusCode());
    }

    @Override
    public void onOrderListMap(OrderSummaryDto order) {
        // 픽업 전이면 출발지, 픽업 후면 도착지
        MapViewUtils.map(context, order, order.getPickupCompleteDt() == null);
    }

    @Override
    public void onOrderChangeDialogShow(OrderSummaryDto order, OrderSummaryDto changedOrder) {
        // Showing the dialog only while the fragment is added and its state is not saved avoids
        // the IllegalStateException that a commit after saved state would raise.
        if (isAdded() && !isStateSaved()) {
            OrderChangeDialogFragment dialog = OrderChangeDialogFragment.newInstance(order, changedOrder);
            dialog.show(getChildFragmentManager(), OrderChangeDialogFragment.class.getName());
        }
    }

    // 이 페이지에 보일 주문인지 (진행/완료는 내 주문만)
    private boolean isPageOrder(OrderSummaryDto order) {
        // Every page first applies the shop-name filter. After that, Ready accepts any order, and
        // the other pages require an order owned by this staff member.
        if (!isSearchMatch(order)) {
            return false;
        }
        if (orderMenu == OrderMenu.Ready) {
            return true;
        }

        Integer staffNo = order.getStaffNo();
        if (staffNo == null || !isMyStaffNo(staffNo)) {
            return false;
        }

        if (orderMenu == OrderMenu.Complete) {
            Date completeDt = order.getDeliveryCompleteDt();
            // A null completion date is accepted. Otherwise the date must fall, inclusively,
            // within the whole days of the search period.
            return completeDt == null
                    || (!completeDt.before(DateUtils.beginOfDate(searchFrom)) && !completeDt.after(DateUtils.endOfDate(searchTo)));
        }
        return true;
    }

    // 상점명 검색어 일치
    private boolean isSearchMatch(OrderSummaryDto order) {
        if (order == null) {
            return false;
        }
        // An empty term matches every order. Otherwise the match is a case-sensitive substring of
        // the shop name, and a null shop name never matches.
        if (TextUtils.isEmpty(searchShopName)) {
            return true;
        }
        String shopName = order.getShopName();
        return shopName != null && shopName.contains(searchShopName);
    }

    // 데이터 없음 표시
    private void updateWarnEmpty() {
        // The empty text shows only when the list is empty and not loading, so it does not flash
        // during a refresh.
        boolean isEmpty = orderAdapter.getItemCount() == 0 && !orderAdapter.isLoading();
        warnEmptyText.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    // 뷰 생성 : 당겨서 새로고침 + 주문 리스트, 데이터 없음 경고 텍스트
    private View createRootView() {
        FrameLayout rootView = new FrameLayout(context);

        swipeRefreshLayout = new SwipyRefreshLayout(context);
        // TOP limits refreshing to a pull-down from the top of the list.
        swipeRefreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
        swipeRefreshLayout.setOnRefreshListener(this);

        orderRecyclerView = new RecyclerView(context);
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout.addView(orderRecyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.addView(swipeRefreshLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        warnEmptyText = new TextView(context);
        warnEmptyText.setGravity(Gravity.CENTER);
        warnEmptyText.setText("주문이 없습니다.");
        warnEmptyText.setVisibility(View.GONE);
        // The empty text sits centred over the list inside the FrameLayout, hidden until
        // updateWarnEmpty shows it.
        rootView.addView(warnEmptyText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        return rootView;
    }
}
