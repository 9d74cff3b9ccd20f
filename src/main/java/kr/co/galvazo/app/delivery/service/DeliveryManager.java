/*
 * Keeps the signed-in staff member's list of ready orders in step with the server and with pushed
 * packets, and reports changes to a listener. A session passed to onSession loads the staff, the
 * company setting, the shared company settings and the company info. Once the first three are
 * cached in AppController, makeOrderSearcher builds a DeliveryOrderSearcher and fetches the ready
 * orders. Pushed packets arrive through onReceived, which updates the cached data or the ready
 * list and queues per-order changes in readyOrderChanges. A thread started by onSession calls
 * onChangeOrders about once a second to filter the list and report each queued change. The methods
 * that edit the ready list or the change map are synchronized on this manager, and
 * putReadyOrderChanges is only called from them.
 */
package kr.co.galvazo.app.delivery.service;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.CompanyService;
import kr.co.galvazo.app.common.api.service.CompanySettingService;
import kr.co.galvazo.app.common.api.service.OrderService;
import kr.co.galvazo.app.common.api.service.StaffService;
import kr.co.galvazo.app.common.common.DownCastingHelper;
import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.common.utils.ArrayUtils;
import kr.co.galvazo.app.common.common.utils.DateUtils;
import kr.co.galvazo.app.common.common.utils.FormatUtils;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.CompanyDetailDto;
import kr.co.galvazo.app.common.model.dto.CompanySettingDetailDto;
import kr.co.galvazo.app.common.model.dto.CompanySettingDto;
import kr.co.galvazo.app.common.model.dto.DepositDto;
import kr.co.galvazo.app.common.model.dto.MessageLogDto;
import kr.co.galvazo.app.common.model.dto.OrderChangeDto;
import kr.co.galvazo.app.common.model.dto.OrderDelayDto;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.model.dto.StaffAbbrDto;
import kr.co.galvazo.app.common.model.dto.StaffDetailDto;
import kr.co.galvazo.app.common.model.dto.StaffGroupDto;
import kr.co.galvazo.app.common.model.dto.StaffSettingDto;
import kr.co.galvazo.app.common.model.dto.StaffSummaryDto;
import kr.co.galvazo.app.common.model.form.base.Sort;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.model.params.OrderSearchParams;
import kr.co.galvazo.app.common.packet.Packet;
import kr.co.galvazo.app.common.packet.callback.CardPaymentCallback;
import kr.co.galvazo.app.common.packet.callback.CompanySettingEditCallback;
import kr.co.galvazo.app.common.packet.callback.CompanyStatusEditCallback;
import kr.co.galvazo.app.common.packet.callback.DepositChangeCallback;
import kr.co.galvazo.app.common.packet.callback.DepositOutCallback;
import kr.co.galvazo.app.common.packet.callback.MessageSendCallback;
import kr.co.galvazo.app.common.packet.callback.OrderChangeCallback;
import kr.co.galvazo.app.common.packet.callback.OrderCouponRecoveryCallback;
import kr.co.galvazo.app.common.packet.callback.OrderDelayEditCallback;
import kr.co.galvazo.app.common.packet.callback.OrderEditCallback;
import kr.co.galvazo.app.common.packet.callback.OrderExpiredCallback;
import kr.co.galvazo.app.common.packet.callback.OrderRequestCallback;
import kr.co.galvazo.app.common.packet.callback.StaffEditCallback;
import kr.co.galvazo.app.common.packet.callback.StaffGroupEditCallback;
import kr.co.galvazo.app.common.packet.callback.StaffSettingEditCallback;
import kr.co.galvazo.app.common.packet.callback.StaffStatusEditCallback;
import kr.co.galvazo.app.common.packet.request.CompanyInfoRequest;
import kr.co.galvazo.app.common.packet.request.CompanySettingInfoRequest;
import kr.co.galvazo.app.common.packet.request.CompanySettingSharesInfoRequest;
import kr.co.galvazo.app.common.packet.request.OrderSearchRequest;
import kr.co.galvazo.app.common.packet.request.StaffInfoRequest;
import kr.co.galvazo.app.common.packet.response.CompanyInfoResponse;
import kr.co.galvazo.app.common.packet.response.CompanySettingInfoResponse;
import kr.co.galvazo.app.common.packet.response.CompanySettingSharesInfoResponse;
import kr.co.galvazo.app.common.packet.response.OrderSearchResponse;
import kr.co.galvazo.app.common.packet.response.PingResponse;
import kr.co.galvazo.app.common.packet.response.StaffInfoResponse;
import kr.co.galvazo.app.common.service.base.BaseOrderStatus;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.activity.ConfirmActivity;
import kr.co.galvazo.app.delivery.app.AppConstants;
import kr.co.galvazo.app.delivery.app.AppController;

import retrofit2.Call;

/**
 * CALL 주문을 담당
 */
public class DeliveryManager implements Runnable {

    /**
     * Network interfaces obtained once from ServiceUtils in the constructor and reused by every
     * request method.
     */
    private StaffService staffService;
    private CompanyService companyService;
    private CompanySettingService companySettingService;
    private OrderService orderService;

    private DeliveryManagerListener listener;
    private DeliveryService service;
    private PreferenceHelper prefs;

    /**
     * Background loop state. isLoop is set and cleared only in onSession, and run() checks it
     * after each sleep.
     */
    private Thread loopThread;
    private boolean isLoop;

    /**
     * Null until staff, company setting and shared settings are all cached; while null, no
     * filtering happens and no changes are reported.
     */
    private DeliveryOrderSearcher orderSearcher;
    /**
     * Every order from the last ready-order search, kept before exposure filtering; pushed order
     * packets remove, re-add or edit entries in place.
     */
    private List<OrderSummaryDto> readyOrders;
    /**
     * Order numbers that getReadyOrders found exposed on its previous call. It is compared with
     * the current call to detect orders that appear or disappear.
     */
    private Set<Long> readyExposeOrderNos;
    /**
     * Pending notifications keyed by order number; the value is the changedStatus flag later
     * passed to the listener. Null means no ready list is loaded, and every change path then does
     * nothing.
     */
    private HashMap<Long, Boolean> readyOrderChanges;

    /**
     * Handler passed to the network requests and run after a ready-order refresh. It flushes
     * queued changes only when both the searcher and the order list exist, so an early response
     * does nothing.
     */
    private Runnable orderHandler = new Runnable() {
        @Override
        public void run() {
            if (orderSearcher != null && readyOrders != null) onChangeOrders();
        }
    };


    /**
     * Callbacks through which the manager reports cached-data updates, order changes, messages and
     * deposit events; the ServiceCallback listener part is also handed to every network request.
     */
    public interface DeliveryManagerListener extends ServiceCallback.ServiceCallbackListener {
        void onDeliveryManagerCompanySetting(CompanySettingDto companySetting);

        void onDeliveryManagerStaff(StaffDetailDto staff);

        void onDeliveryManagerOrdersChanged();

        void onDeliveryManagerchangeDelayOrders(ArrayList<OrderDelayDto> orders);

        void onDeliveryManagerOrderChanged(AppConstants.OrderMenu orderMenu, OrderSummaryDto order, boolean isCallback, DomainType.ReservedCode reservedCode);

        void onDeliveryManagerMessage(MessageLogDto message);

        void onDeliveryManagerDepositChange(DepositChangeCallback.Data body);

        void onDeliveryManagerDepositOut(DepositOutCallback.Data body);
    }

    /**
     * Keeps the service, which supplies the session and is the Context for preferences, strings
     * and activities.
     */
    public DeliveryManager(@NonNull DeliveryService service, @NonNull DeliveryManagerListener listener) {
        this.service = service;
        this.listener = listener;
        this.prefs = PreferenceHelper.getInstance(service);

        ServiceUtils serviceUtils = ServiceUtils.getInstance();
        this.staffService = serviceUtils.getService(StaffService.class);
        this.companyService = serviceUtils.getService(CompanyService.class);
        this.companySettingService = serviceUtils.getService(CompanySettingService.class);
        this.orderService = serviceUtils.getService(OrderService.class);
    }

    /**
     * With a handler, starts a refresh whose response runs the handler later, and still returns
     * the cached value at once, which may be stale or null. Without a session it returns null and
     * sends nothing. With a null handler it only reads the cache.
     */
    public CompanySettingDto getCompanySetting(Runnable handler) {
        if (handler != null) {
            TokenInfo session = this.service.getSession();
            if (session == null) return null;
            String token = session.getToken();
            int companyNo = session.getCompanyNo();
            requestCompanySettingInfo(token, companyNo, handler);
        }
        return AppController.getInstance().getCompanySetting();
    }

    /**
     * Same pattern as getCompanySetting, keyed by the session's staff number: the refresh is
     * asynchronous and the return value is whatever AppController holds now.
     */
    public StaffDetailDto getStaff(Runnable handler) {
        if (handler != null) {
            TokenInfo session = this.service.getSession();
            if (session == null) return null;
            String token = session.getToken();
            int staffNo = session.getNo();
            requestStaffInfo(token, staffNo, handler);
        }
        return AppController.getInstance().getStaff();
    }

    /**
     * Only an F actor session loads data, and only while the loop is not running, so a repeated
     * session does not re-request. Any other session, or null, clears the cached data and the
     * ready list. The loop starts for any non-null session, including non-F ones.
     */
    public synchronized void onSession(TokenInfo session) {
        if (session != null && session.getActorType() == DomainType.ActorType.F) {
            if (!this.isLoop) {
                String token = session.getToken();
                int companyNo = session.getCompanyNo();
                int staffNo = session.getNo();
                requestStaffInfo(token, staffNo, this.orderHandler);
                requestCompanySettingInfo(token, companyNo, this.orderHandler);
                requestCompanySettingSharesInfo(token, companyNo, this.orderHandler);
                requestCompanyInfo(token, companyNo);
            }
        } else {
            // Clearing readyOrderChanges as well as readyOrders makes onChangeOrders and
            // changeOrder stop at once, even if the searcher is still set.
            AppController.getInstance().setStaff(null);
            AppController.getInstance().setCompanySetting(null);
            AppController.getInstance().setShareCompanySettings(null);
            AppController.getInstance().setCompany(null);

            this.readyOrders = null;
            this.readyOrderChanges = null;
        }
        if (session != null) {
            if (!this.isLoop) {
                this.isLoop = true;
                this.loopThread = new Thread(this);
                this.loopThread.start();
            }
        } else if (this.isLoop) {
            // The loop re-checks isLoop after each sleep of about 1000 ms, so the 1200 ms wait
            // lets it see the cleared flag before the interrupt. The wait runs inside this
            // synchronized method and blocks other synchronized calls meanwhile.
            try {
                this.isLoop = false;
                Thread.sleep(1200);
                this.loopThread.interrupt();
                this.loopThread = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The handler must be non-null because it is run on every success. The searcher is built here
     * only if the company setting has already arrived. The two requests race, so whichever
     * response comes second sees both values.
     */
    private void requestStaffInfo(String token, int staffNo, Runnable handler) {
        StaffInfoRequest.Form form = new StaffInfoRequest.Form();
        form.setNo(staffNo);
        StaffInfoRequest request = new StaffInfoRequest(token, form);
        Call<StaffInfoResponse> call = staffService.info(request);
        call.enqueue(new ServiceCallback<StaffInfoResponse>(service, listener) {
            @Override
            public void onSuccess(StaffInfoResponse response) {
                StaffDetailDto staff = response.getBody();
                AppController.getInstance().setStaff(staff);

                CompanySettingDto companySetting = AppController.getInstance().getCompanySetting();
                if (companySetting != null && staff != null) {
                    makeOrderSearcher();
                }
                handler.run();
            }
        });
    }

    /**
     * Only caches the company detail. Nothing else in this class reads it, and no handler or
     * searcher rebuild follows.
     */
    private void requestCompanyInfo(String token, int companyNo) {
        CompanyInfoRequest.Form form = new CompanyInfoRequest.Form();
        form.setNo(companyNo);
        CompanyInfoRequest request = new CompanyInfoRequest(token, form);
        Call<CompanyInfoResponse> call = companyService.info(request);
        call.enqueue(new ServiceCallback<CompanyInfoResponse>(service, listener) {
            @Override
            public void onSuccess(CompanyInfoResponse response) {
                CompanyDetailDto companyDetail = response.getBody();
                AppController.getInstance().setCompany(companyDetail);
            }
        });
    }

    /**
     * Mirror of requestStaffInfo: stores the setting, then builds the searcher only if the staff
     * is already cached. makeOrderSearcher also needs the shared settings, so the last of the
     * three responses to arrive is the one that builds the searcher.
     */
    private void requestCompanySettingInfo(String token, int companyNo, Runnable handler) {
        CompanySettingInfoRequest.Form form = new CompanySettingInfoRequest.Form();
        form.setCompanyNo(companyNo);
        CompanySettingInfoRequest request = new CompanySettingInfoRequest(token, form);
        Call<CompanySettingInfoResponse> call = companySettingService.info(request);
        call.enqueue(new ServiceCallback<CompanySettingInfoResponse>(service, listener) {
            @Override
            public void onSuccess(CompanySettingInfoResponse response) {
                CompanySettingDto companySetting = response.getBody();
                AppController.getInstance().setCompanySetting(companySetting);

                StaffDetailDto staff = AppController.getInstance().getStaff();
                if (companySetting != null && staff != null) {
                    makeOrderSearcher();
                }
                handler.run();
            }
        });
    }

    /**
     * Unlike the other two, calls makeOrderSearcher without checking, because that method checks
     * all three cached values itself and sets the searcher to null if any is missing.
     */
    private void requestCompanySettingSharesInfo(String token, int companyNo, Runnable handler) {
        CompanySettingSharesInfoRequest.Form form = new CompanySettingSharesInfoRequest.Form();
        form.setCompanyNo(companyNo);
        CompanySettingSharesInfoRequest request = new CompanySettingSharesInfoRequest(token, form);
        Call<CompanySettingSharesInfoResponse> call = companySettingService.sharesInfo(request);
        call.enqueue(new ServiceCallback<CompanySettingSharesInfoResponse>(service, listener) {
            @Override
            public void onSuccess(CompanySettingSharesInfoResponse response) {
                List<CompanySettingDetailDto> shareCompanySettings = response.getBody().getSettings();
                AppController.getInstance().setShareCompanySettings(shareCompanySettings);
                makeOrderSearcher();
                handler.run();
            }
        });
    }

    /**
     * Replaces the whole ready list with the server's view. The handler must be non-null, and
     * without a session nothing is sent and the handler never runs.
     */
    public void requestReadyOrders(final Runnable handler) {
        TokenInfo session = this.service.getSession();
        if (session == null) return;
        final String token = session.getToken();

        // 현재 시각 기준 앞뒤 6시간 범위
        Calendar fromCal = DateUtils.currentCal(-21600000L);
        Calendar toCal = DateUtils.currentCal(21600000L);
        Date fromDt = fromCal.getTime();
        Date toDt = toCal.getTime();

        OrderSearchParams form = new OrderSearchParams();
        form.setPage(0);
        // One page of up to 9999 rows, newest delivery completion first, limited to ready process
        // codes, complete status P and shared orders.
        form.setSize(9999);
        form.setDirection(Sort.Direction.DESC);
        form.setOrder("deliveryCompleteDt");
        form.setSearchFromDt(fromDt);
        form.setSearchToDt(toDt);
        form.setProcessStatusCodes(BaseOrderStatus.READY_PROCESS_CODES);
        form.setCompleteStatusCodes(ArrayUtils.newSet(DomainType.CompleteStatusCode.P));
        form.setShareYn(true);
        OrderSearchRequest request = new OrderSearchRequest(token, form);

        Call<OrderSearchResponse> call = this.orderService.search(request);
        call.enqueue(new ServiceCallback<OrderSearchResponse>(this.service, listener) {
            @Override
            public void onSuccess(OrderSearchResponse response) {

                OrderSearchResponse.Data data = response.getBody();
                List<OrderSummaryDto> orders = data.getList();
                // initReadyOrders also resets the change map, so changes queued before the refresh
                // are dropped.
                initReadyOrders(orders);
                handler.run();
            }
        });
    }

    /**
     * Filters readyOrders to those the searcher marks Ready, given the share preference, and
     * records which orders appeared or vanished since the last call. For example, if order 7 was
     * exposed last time and is not now, putReadyOrderChanges(7, false) runs; a newly exposed order
     * 9 gets true. On the first call the previous set is null, so nothing is recorded. Always
     * returns a new list, empty when there is no searcher or no list.
     */
    public synchronized List<OrderSummaryDto> getReadyOrders() {
        List<OrderSummaryDto> result;
        if (this.orderSearcher != null && this.readyOrders != null) {
            Set<Long> exposeOrderNos = new HashSet<>();
            boolean isShare = this.prefs.isOrderSearchShare();
            result = new ArrayList<>();
            for (OrderSummaryDto order : this.readyOrders) {
                long orderNo = order.getNo();
                AppConstants.OrderMenu orderMenu = this.orderSearcher.isExpose(order, isShare, false);
                if (orderMenu == AppConstants.OrderMenu.Ready) {
                    exposeOrderNos.add(orderNo);
                    result.add(order);
                }
                if (this.readyExposeOrderNos != null) {
                    boolean oldExpose = this.readyExposeOrderNos.contains(orderNo);
                    boolean newExpose = exposeOrderNos.contains(orderNo);
                    if (oldExpose != newExpose) {
                        putReadyOrderChanges(orderNo, newExpose);
                    }
                }
            }
            // Sorting comes after the comparison, so the order of the result has no effect on
            // change detection.
            DeliveryOrderSearcher.sort(result, null, this.prefs.getOrderSort(), this.prefs.isOrderSortOrderBy());
            this.readyExposeOrderNos = exposeOrderNos;
        } else {
            result = new ArrayList<>();
        }
        return result;
    }

    /**
     * Passes the service to the searcher's setting-change method, then tells the listener to
     * reload. With no searcher, nothing happens and no callback fires.
     */
    public void setStaffsOrderSearcherSettingChanged() {
        if (this.orderSearcher != null) {
            this.orderSearcher.setStaffsOrderSearcherSettingChanged(this.service);
            this.listener.onDeliveryManagerOrdersChanged();
        }

    }

    /**
     * Loop body for the thread started in onSession; each pass sleeps and then flushes queued
     * changes.
     */
    @Override
    public void run() {
        while (this.isLoop) {
            try {
                // The searcher can add a one-time offset to the next sleep. For example, an offset
                // of -300 gives a 700 ms sleep. An offset of -1500 gives -500, which falls back to
                // 1000 ms. The offset is reset to 0 after it is used, so it affects one pass only.
                long threadTimeSync = this.orderSearcher == null ? 0L : this.orderSearcher.getThreadTimeSync();
                long orderLoopInterval = 1000L + threadTimeSync;
                if (orderLoopInterval < 0L) orderLoopInterval = 1000L;
                Thread.sleep(orderLoopInterval);
                if (threadTimeSync != 0L) this.orderSearcher.setThreadTimeSync(0L);
                onChangeOrders();
            } catch (InterruptedException ex) {
                Log.w("galvazo-service", "DeliveryManager InterruptedException", ex);
                this.loopThread = new Thread(this);
                this.loopThread.start();
            } catch (Exception ex) {
                Log.w("galvazo-service", "DeliveryManager Loop Exception", ex);
            }
        }
    }

    /**
     * Needs staff, company setting and shared settings all present. Otherwise the searcher is
     * dropped and filtering stops. The existing searcher is reused and reconfigured, and a fresh
     * ready-order search follows every rebuild. Its callback notifies a full reload and then
     * flushes changes.
     */
    private synchronized void makeOrderSearcher() {
        StaffDetailDto staff = AppController.getInstance().getStaff();
        CompanySettingDto companySetting = AppController.getInstance().getCompanySetting();
        List<CompanySettingDetailDto> shareCompanySettings = AppController.getInstance().getShareCompanySettings();

        if (staff != null && companySetting != null && shareCompanySettings != null) {
            if (this.orderSearcher == null) {
                this.orderSearcher = new DeliveryOrderSearcher();
            }
            this.orderSearcher.setDeliveryOrderSearcher(staff, companySetting, shareCompanySettings, this.service);
            requestReadyOrders(new Runnable() {
                @Override
                public void run() {
                    listener.onDeliveryManagerOrdersChanged();
                    orderHandler.run();
                }
            });
        } else {
            this.orderSearcher = null;
        }
    }

    /**
     * Installs a new list together with an empty change map. Change recording is enabled only
     * after a list exists.
     */
    private synchronized void initReadyOrders(List<OrderSummaryDto> orders) {
        this.readyOrders = orders;
        this.readyOrderChanges = new HashMap<>();
    }

    /**
     * Swaps the entry with the same company number in the cached shared-settings list for the new
     * setting, which moves it to the end. The edited copy is then stored in AppController. Returns
     * true only when a match was found. It returns false with no session, with no cached list, or
     * with no matching company.
     */
    private boolean changeCompanySetting(CompanySettingDetailDto companySetting) {
        boolean changed = false;

        TokenInfo session = this.service.getSession();
        if (session == null) return changed;

        List<CompanySettingDetailDto> shareCompanySettings = AppController.getInstance().getShareCompanySettings();
        List<CompanySettingDetailDto> newCompanySettingDtos = new ArrayList<>();

        if (shareCompanySettings == null) return changed;
        newCompanySettingDtos.addAll(shareCompanySettings);

        if (ArrayUtils.hasValue(shareCompanySettings)) {
            Iterator<CompanySettingDetailDto> it = newCompanySettingDtos.iterator();
            while (it.hasNext()) {
                CompanySettingDetailDto companySettingDetailDto = it.next();
                if (companySettingDetailDto.getCompanyNo() != companySetting.getCompanyNo()) continue;
                it.remove();
                newCompanySettingDtos.add(companySetting);
                AppController.getInstance().setShareCompanySettings(newCompanySettingDtos);
                changed = true;
                break;
            }
        }
        return changed;
    }

    /**
     * Removes any existing copy of the order by number, then decides where the new version goes.
     * It is re-added only while its process code is one of the ready codes and it is not reserved.
     * An order the searcher shows as Ready is queued for the loop. An order the searcher does not
     * place (null menu) is reported at once. An order in any other menu stays in the list but is
     * not reported. An order leaving the ready states drops its queued change and is reported
     * immediately with its menu and reserved code.
     */
    private synchronized void changeOrder(final OrderSummaryDto order, boolean changedStatus, DomainType.ReservedCode reservedCode, boolean isRequestCallback) {
        long orderNo = order.getNo();
        ArrayUtils.removeIf(this.readyOrders, new ArrayUtils.EqFunc<OrderSummaryDto>() {
            @Override
            public boolean eq(@NonNull OrderSummaryDto o) {
                return order.getNo() == o.getNo();
            }
        });
        if (this.orderSearcher != null && this.readyOrderChanges != null) {
            boolean isShare = this.prefs.isOrderSearchShare();
            AppConstants.OrderMenu orderMenu = this.orderSearcher.isExpose(order, isShare, isRequestCallback);
            DomainType.ProcessStatusCode processStatusCode = order.getProcessStatusCode();

            if (BaseOrderStatus.READY_PROCESS_CODES.contains(processStatusCode) && reservedCode == null) {
                this.readyOrders.add(order);
                if (orderMenu == AppConstants.OrderMenu.Ready) {
                    putReadyOrderChanges(orderNo, changedStatus);
                } else if (orderMenu == null) {
                    this.listener.onDeliveryManagerOrderChanged(orderMenu, order, changedStatus, null);
                }
            } else {
                this.readyOrderChanges.remove(orderNo);
                this.listener.onDeliveryManagerOrderChanged(orderMenu, order, changedStatus, reservedCode);
            }
        }
    }

    /**
     * The listener hears about the delay batch only when a searcher and change map exist. The
     * in-list update below runs regardless, as long as readyOrders is not null.
     */
    private synchronized void changeDelayOrders(List<OrderDelayDto> orderDelayList) {
        if (this.orderSearcher != null && this.readyOrderChanges != null) {
            this.listener.onDeliveryManagerchangeDelayOrders((ArrayList<OrderDelayDto>) orderDelayList);
        }

        // 기존 지연 시각은 이전 값으로 보관하고 새 지연 시각 반영
        for (OrderDelayDto delay : orderDelayList) {
            if (this.readyOrders == null) break;
            for (OrderSummaryDto existOrder : this.readyOrders) {
                if (delay.getNo() != existOrder.getNo()) continue;
                existOrder.setPickupDelayPreDt(existOrder.getPickupDelayDt());
                existOrder.setPickupDelayDt(delay.getPickupDelayDt());
                // Passing false queues a notification only when none is pending, so an earlier
                // true flag for the same order is kept.
                putReadyOrderChanges(delay.getNo(), false);
                break;
            }
        }
    }

    /**
     * Sends one Ready notification per queued order that is currently exposed and removes it from
     * the map. Queued entries for orders that are not in the exposed list stay in the map. Calling
     * getReadyOrders here can itself queue new exposure changes, and those are delivered in the
     * same pass if the order is exposed.
     */
    private synchronized void onChangeOrders() {
        if (this.orderSearcher != null && this.readyOrderChanges != null) {
            for (OrderSummaryDto order : getReadyOrders()) {
                long orderNo = order.getNo();
                if (this.readyOrderChanges.containsKey(orderNo)) {
                    boolean changedStatus = this.readyOrderChanges.get(orderNo);
                    this.readyOrderChanges.remove(orderNo);
                    this.listener.onDeliveryManagerOrderChanged(AppConstants.OrderMenu.Ready, order, changedStatus, null);
                }
            }
        }
    }

    /**
     * Merge rule: true always overwrites. False is stored only when the order has no entry yet, so
     * an existing entry, true or false, is left as it is. For example, a status change (true)
     * followed by an edit (false) still reports true. Does nothing while the map is null.
     */
    private void putReadyOrderChanges(long orderNo, boolean changedStatus) {
        if (this.readyOrderChanges != null) {
            if (changedStatus) {
                this.readyOrderChanges.put(orderNo, changedStatus);
            } else if (this.readyOrderChanges.containsKey(orderNo)) {
                boolean beforeChangedStatus = this.readyOrderChanges.get(orderNo);
                if (changedStatus && !beforeChangedStatus) {
                    this.readyOrderChanges.put(orderNo, changedStatus);
                }
            } else {
                this.readyOrderChanges.put(orderNo, changedStatus);
            }
        }
    }

    /**
     * Dispatches one pushed packet by its type. Packets arriving without a session are ignored.
     * Each branch updates the cache or the ready list and sets flags. The flags trigger, in order,
     * the company-setting, staff and order-flush callbacks at the end.
     */
    public synchronized void onReceived(Packet<?> packet) {
        boolean isChangedCompanySetting = false;
        boolean isChangedStaff = false;
        boolean isChangedOrder = false;
        TokenInfo session = this.service.getSession();
        if (session != null) {
            int staffNo = session.getNo();
            int companyNo = session.getCompanyNo();
            if (packet instanceof CompanySettingEditCallback) {
                CompanySettingEditCallback callback = (CompanySettingEditCallback) packet;
                CompanySettingDetailDto companySetting = callback.getBody();
                // Settings for another company are not cached as this company's setting. They
                // still update the shared list below, and the searcher is rebuilt when that list
                // changed.
                if (companySetting.getCompanyNo() == companyNo) {
                    AppController.getInstance().setCompanySetting(companySetting);
                    isChangedCompanySetting = true;
                    isChangedOrder = true;
                }

                if (changeCompanySetting(companySetting)) {
                    makeOrderSearcher();
                }
            } else if (packet instanceof CompanyStatusEditCallback) {
                CompanyStatusEditCallback callback = (CompanyStatusEditCallback) packet;
                CompanySettingDetailDto companySetting = callback.getBody();
                if (companySetting.getCompanyNo() == companyNo) {

                    CompanySettingDto oldCompanySetting = AppController.getInstance().getCompanySetting();
                    // A null notice on either side counts as empty. For example, an old null and a
                    // new empty notice do not show a dialog, but an old empty and a new non-empty
                    // notice do.
                    String oldDeliverNotice = oldCompanySetting == null || oldCompanySetting.getDeliverNotice() == null ? "" : oldCompanySetting.getDeliverNotice();
                    String newDeliverNotice = companySetting.getDeliverNotice() == null ? "" : companySetting.getDeliverNotice();
                    if (!(oldDeliverNotice).equals(newDeliverNotice)) {
                        String title = this.service.getString(R.string.notice);
                        String content = companySetting.getDeliverNotice();
                        showConfirmActivity(title, content);
                    }

                    AppController.getInstance().setCompanySetting(companySetting);
                    isChangedCompanySetting = true;
                    isChangedOrder = true;
                }
                if (changeCompanySetting(companySetting)) {
                    makeOrderSearcher();
                }
            } else if (packet instanceof StaffEditCallback) {
                StaffEditCallback callback = (StaffEditCallback) packet;
                callback.getBody().getGroup();
                StaffSummaryDto staffSummary = callback.getBody();
                // Only packets about this session's staff member change anything. The stored
                // detail and the summary go through DownCastingHelper, and its result replaces the
                // cached staff.
                if (staffSummary.getNo() == staffNo) {
                    StaffDetailDto staff = AppController.getInstance().getStaff();
                    if (staff != null) {
                        DownCastingHelper<StaffSummaryDto, StaffDetailDto> downCastingHelper = new DownCastingHelper<>(staffSummary, staff);
                        StaffDetailDto castedStaff = downCastingHelper.setDownCasting();
                        AppController.getInstance().setStaff(castedStaff);
                    }
                    makeOrderSearcher();
                    isChangedStaff = true;
                    isChangedOrder = true;
                }

            } else if (packet instanceof StaffGroupEditCallback) {
                StaffGroupEditCallback callback = (StaffGroupEditCallback) packet;
                StaffGroupDto group = callback.getBody();
                // A packet with no group or no member list returns early and skips the trailing
                // listener callbacks.
                if (group == null || group.getStaffs() == null) return;
                for (StaffAbbrDto staffAbbrDto : group.getStaffs()) {
                    // The searcher is rebuilt for each member entry that matches this staff
                    // number.
                    if (staffAbbrDto.getNo() != staffNo) continue;

                    StaffDetailDto staff = AppController.getInstance().getStaff();
                    if (staff != null) {
                        staff.setGroup(group);
                        AppController.getInstance().setStaff(staff);
                    }
                    makeOrderSearcher();
                    isChangedStaff = true;
                    isChangedOrder = true;
                }

            } else if (packet instanceof StaffSettingEditCallback) {
                StaffSettingEditCallback callback = (StaffSettingEditCallback) packet;
                StaffSettingDto staffSetting = callback.getBody();
                if (staffSetting.getStaffNo() == staffNo) {
                    StaffDetailDto staff = AppController.getInstance().getStaff();
                    if (staff != null) {
                        staff.setSetting(staffSetting);
                        AppController.getInstance().setStaff(staff);
                    }
                    makeOrderSearcher();
                    isChangedStaff = true;
                    isChangedOrder = true;
                }

            } else if (packet instanceof StaffStatusEditCallback) {
                StaffStatusEditCallback callback = (StaffStatusEditCallback) packet;
                StaffSettingDto staffSetting = callback.getBody();
                if (staffSetting.getStaffNo() == staffNo) {
                    StaffDetailDto staff = AppController.getInstance().getStaff();
                    if (staff != null) {
                        staff.setSetting(staffSetting);
                        AppController.getInstance().setStaff(staff);
                    }
                    makeOrderSearcher();
                    isChangedStaff = true;
                    isChangedOrder = true;
                }

            } else if (packet instanceof OrderRequestCallback) {
                // The order is queued without setting isChangedOrder, so it is reported on a later
                // loop pass rather than at the end of this call.
                OrderRequestCallback callback = (OrderRequestCallback) packet;
                OrderSummaryDto order = callback.getBody();
                changeOrder(order, true, null, true);

                callback.getHeader().getTraceNo();
                Date now = DateUtils.currentDate(0L);
                this.prefs.setLastOrderRequest(now);
                // Stores the gap in milliseconds between the order's request time and the device
                // clock. For example, a request stamped 400 ms after the device's current time
                // stores 400.
                long secondsDiff = order.getRequestDt().getTime() - now.getTime();
                this.prefs.setTimeSync(secondsDiff);

            } else if (packet instanceof OrderExpiredCallback) {
                OrderExpiredCallback callback = (OrderExpiredCallback) packet;
                OrderSummaryDto order = callback.getBody();
                changeOrder(order, true, null, false);
                isChangedOrder = true;

            } else if (packet instanceof OrderEditCallback) {
                OrderEditCallback callback = (OrderEditCallback) packet;
                OrderSummaryDto order = callback.getBody();
                changeOrder(order, false, null, false);
                isChangedOrder = true;

            } else if (packet instanceof OrderDelayEditCallback) {
                OrderDelayEditCallback callback = (OrderDelayEditCallback) packet;
                List<OrderDelayDto> orderDelayList = (callback.getBody()).getOrders();
                changeDelayOrders(orderDelayList);
                isChangedOrder = true;

            } else if (packet instanceof OrderChangeCallback) {
                OrderChangeCallback callback = (OrderChangeCallback) packet;
                OrderChangeDto order = callback.getBody();
                // The change packet's reserved code is passed on. Any non-null code takes the
                // order out of the ready list and reports it at once.
                changeOrder(order, true, order.getReserved(), false);
                isChangedOrder = true;

            } else if (packet instanceof OrderCouponRecoveryCallback) {
                OrderCouponRecoveryCallback callback = (OrderCouponRecoveryCallback) packet;
                OrderSummaryDto order = callback.getBody();
                changeOrder(order, false, null, false);
                isChangedOrder = true;

            } else if (packet instanceof CardPaymentCallback) {
                CardPaymentCallback callback = (CardPaymentCallback) packet;
                OrderSummaryDto order = callback.getBody();
                changeOrder(order, false, null, false);
                isChangedOrder = true;

            } else if (packet instanceof MessageSendCallback) {
                MessageSendCallback callback = (MessageSendCallback) packet;
                MessageLogDto message = callback.getBody();
                this.listener.onDeliveryManagerMessage(message);

            } else if (packet instanceof DepositChangeCallback) {
                DepositChangeCallback callback = (DepositChangeCallback) packet;
                DepositChangeCallback.Data data = callback.getBody();
                this.listener.onDeliveryManagerDepositChange(data);

                // Every deposit entry is forwarded to the listener, but only entries for this
                // staff number update the cached staff. isChangedStaff is set only when a staff
                // object exists.
                for (DepositDto deposit : data.getDeposits()) {
                    if (deposit.getStaffNo() == staffNo) {
                        StaffDetailDto staff = AppController.getInstance().getStaff();
                        if (staff != null) {
                            staff.setDeposit(deposit);
                            AppController.getInstance().setStaff(staff);
                            isChangedStaff = true;
                        }
                    }
                }
            } else if (packet instanceof DepositOutCallback) {
                DepositOutCallback callback = (DepositOutCallback) packet;
                DepositOutCallback.Data data = callback.getBody();
                this.listener.onDeliveryManagerDepositOut(data);
            } else if (packet instanceof PingResponse) {
                PingResponse pingResponse = (PingResponse) packet;
                // The ping's trace number carries a timestamp that feeds the clock offset. Setting
                // isChangedOrder also makes each ping flush queued changes.
                String traceNo = pingResponse.getHeader().getTraceNo();
                setTimeSync(traceNo);
                isChangedOrder = true;
            }


            if (isChangedCompanySetting) {
                CompanySettingDto companySetting = AppController.getInstance().getCompanySetting();
                this.listener.onDeliveryManagerCompanySetting(companySetting);
            }

            if (isChangedStaff) {
                StaffDetailDto staff = AppController.getInstance().getStaff();
                this.listener.onDeliveryManagerStaff(staff);
            }
            if (isChangedOrder) {
                this.onChangeOrders();
            }
        }
    }

    /**
     * Parses the trace number with the pattern yyyyMMddHHmmssSSS. It stores that time minus the
     * device's current time in milliseconds, so a positive value means the stamp is ahead of the
     * device. A null trace number, or a parse that yields null, leaves the stored value unchanged.
     */
    private void setTimeSync(String traceNo) {
        if (traceNo != null) {
            Date pingDate = FormatUtils.string2date(traceNo, "yyyyMMddHHmmssSSS");
            if (pingDate != null) {
                Date now = DateUtils.currentDate(0L);
                long secondsDiff = pingDate.getTime() - now.getTime();
                this.prefs.setTimeSync(secondsDiff);
            }
        }
    }


    /**
     * The service is not an Activity, so Android requires FLAG_ACTIVITY_NEW_TASK to start one from
     * it. Combined with FLAG_ACTIVITY_CLEAR_TASK, the dialog opens in a fresh task that replaces
     * any existing one. The activity receives the title and content under the EXTRA_TITLE and
     * EXTRA_CONTENT keys.
     */
    private void showConfirmActivity(String title, String content) {
        Intent intent = new Intent(this.service, ConfirmActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        intent.putExtra("EXTRA_TITLE", title);
        intent.putExtra("EXTRA_CONTENT", content);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.service.startActivity(intent);
    }
}
