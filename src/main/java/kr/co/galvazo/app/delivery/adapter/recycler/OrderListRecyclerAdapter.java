/*
 * Feeds a RecyclerView with order summaries. It picks one of three row layouts from each order's
 * complete status and process status, and forwards row clicks and map taps to the host listener.
 * setOrders replaces the whole list, and it also recomputes each order's dispatch-assign countdown
 * from the company settings. changeOrder updates one order at a time: it takes out the old copy,
 * and unless told to remove it, adds it back with its company's countdown and re-sorts by the
 * saved preference. Construction starts two Handler loops: a 500 ms countdown tick and a
 * one-minute full rebind. Both keep running until postDelayStop is called.
 */
package kr.co.galvazo.app.delivery.adapter.recycler;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.common.utils.ArrayUtils;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.CompanySettingDetailDto;
import kr.co.galvazo.app.common.model.dto.CompanySettingDto;
import kr.co.galvazo.app.common.model.dto.OrderDelayDto;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.service.base.BaseOrderStatus;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.app.AppConstants;
import kr.co.galvazo.app.delivery.app.AppController;
import kr.co.galvazo.app.delivery.holder.OrderAcceptRecyclerViewHolder;
import kr.co.galvazo.app.delivery.holder.OrderCompleteRecyclerViewHolder;
import kr.co.galvazo.app.delivery.holder.OrderReadyRecyclerViewHolder;
import kr.co.galvazo.app.delivery.service.DeliveryOrderSearcher;

/**
 * Implements Runnable so the adapter itself is the task posted on handler, and each run re-enters
 * updateTimer.
 */
public class OrderListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OrderReadyRecyclerViewHolder.OrderReadyHolderListener
        , OrderAcceptRecyclerViewHolder.OrderAcceptHolderListener
        , OrderCompleteRecyclerViewHolder.OrderCompleteHolderListListener, Runnable{
    /**
     * Countdown step. Each tick subtracts this from every positive per-order delay, so a 3000 ms
     * delay reaches zero after six ticks.
     */
    private static final long DELIVER_ASSIGN_DELAY_INTERVAL = 500L;
    private static final long PICKUP_DELAY_INTERVAL = 60 * 1000; // 1분

    private Context context;
    private OrderListAdapterListener listener;

    private final int VIEW_TYPE_READY = 1;
    private final int VIEW_TYPE_ACCEPT = 2;
    private final int VIEW_TYPE_COMPLETE = 3;

    private List<OrderSummaryDto> orders;

    private TokenInfo session;
    private boolean isRefreshLoading;

    private PreferenceHelper preferenceHelper;

    private Handler handler = new Handler();
    private Handler pickupHandler = new Handler();

    /**
     * Fallback delay in milliseconds for orders whose company has no entry in the map. It comes
     * from the main company setting and is 0 when that setting is two-touch.
     */
    private long deliverAssignDelayMillis;
    /**
     * Per-company delay in milliseconds, keyed by company number. It is rebuilt on every setOrders
     * and is null until the first one.
     */
    private Map<Integer, Integer> deliverAssignDelayMillisMap;

    private AppConstants.OrderMenu orderMenu;

    public OrderListRecyclerAdapter(Context context, @NonNull OrderListAdapterListener listener, AppConstants.OrderMenu orderMenu) {
        this.orders = new ArrayList<>();
        this.context = context;
        this.listener = listener;
        this.orderMenu = orderMenu;
        this.preferenceHelper = PreferenceHelper.getInstance(context);

        // Starts both loops at once. With the initial empty list the first countdown tick changes
        // nothing, but it still schedules the next one.
        updateTimer();
        pickupTimer();
    }

    @Override
    public int getItemViewType(int position) {
        OrderSummaryDto order = orders.get(position);
        DomainType.CompleteStatusCode completeStatusCode = order.getCompleteStatusCode();
        DomainType.ProcessStatusCode processStatusCode = order.getProcessStatusCode();

        // Rows with complete status P are open. They are READY when the process status is in the
        // ready set and ACCEPT otherwise; any other complete status is a COMPLETE row.
        return completeStatusCode == DomainType.CompleteStatusCode.P ? (BaseOrderStatus.READY_PROCESS_CODES.contains(processStatusCode)
                ? VIEW_TYPE_READY : VIEW_TYPE_ACCEPT) : VIEW_TYPE_COMPLETE;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if(viewType == VIEW_TYPE_READY) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_ready_test, parent, false);
            viewHolder = new OrderReadyRecyclerViewHolder(parent.getContext(), v, this);
        }else if(viewType == VIEW_TYPE_ACCEPT) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_accept, parent, false);
            viewHolder = new OrderAcceptRecyclerViewHolder(parent.getContext(), v, this);
        }else if(viewType == VIEW_TYPE_COMPLETE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_complete, parent, false);
            viewHolder = new OrderCompleteRecyclerViewHolder(parent.getContext(), v, this);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is derived the same way onCreateViewHolder received it, so each cast below
        // meets the holder class built for that type. The current session is handed to every row.
        int viewType = getItemViewType(position);
        if(viewType == VIEW_TYPE_READY) { // READY
           OrderSummaryDto order = orders.get(position);
            OrderReadyRecyclerViewHolder orderReadyHolder = (OrderReadyRecyclerViewHolder)holder;
            orderReadyHolder.setOrder(order, session);
        }else if(viewType == VIEW_TYPE_ACCEPT) { // ACCEPT
            OrderSummaryDto order = orders.get(position);
            OrderAcceptRecyclerViewHolder orderAcceptHolder = (OrderAcceptRecyclerViewHolder)holder;
            orderAcceptHolder.setOrder(order, session);
        }else if(viewType == VIEW_TYPE_COMPLETE) { // COMPLETE
            OrderSummaryDto order = orders.get(position);
            OrderCompleteRecyclerViewHolder orderCompleteHolder = (OrderCompleteRecyclerViewHolder)holder;
            orderCompleteHolder.setOrder(order, session);
        }
    }

    /**
     * The session only reaches rows when they bind, so a full rebind is needed to apply the new
     * one.
     */
    public void setSession(TokenInfo session) {
        this.session = session;
        notifyDataSetChanged();
    }

    /**
     * Empties the list and raises the loading flag, which isLoading reports until loaded() lowers
     * it.
     */
    public void refresh() {
        isRefreshLoading = true;
        orders.clear();

        notifyDataSetChanged();
    }

    public void loaded() {
        isRefreshLoading = false;
        notifyDataSetChanged();
    }

    public boolean isLoading() {
        return isRefreshLoading;
    }

    public void setOrders(List<OrderSummaryDto> orders) {
        // Keeps the caller's list object itself, so later changeOrder and changeDelay calls modify
        // that same list.
        this.orders = orders;
        notifyDataSetChanged();
        // Runs after the notify. Rows show the new countdowns once the next 500 ms tick calls
        // notifyItemChanged for each positive delay.
        resetDeliverAssignDelaySeconds();
    }

    /**
     * Synchronized on the adapter. Each time the removal predicate runs, it first lets orderChange
     * compare the incoming order with the visited entry, which may raise the change dialog. It
     * then matches the entry by order number.
     */
    public synchronized void changeOrder(OrderSummaryDto order, boolean isRemove) {
        ArrayUtils.removeIf(orders , new ArrayUtils.EqFunc<OrderSummaryDto>() {
            @Override
            public boolean eq(@NonNull OrderSummaryDto o) {
                orderChange(order, o);
                return order.getNo() == o.getNo();
            }
        });

        if(!isRemove) {
            // Example: with a map of {7 -> 3000}, an order from company 7 gets 3000 ms. An order
            // from company 9, or any order when the map is null or empty, gets the fallback field.
            boolean isDeliverAssignDelayMillisMap = deliverAssignDelayMillisMap != null && deliverAssignDelayMillisMap.size() > 0
                    && deliverAssignDelayMillisMap.get(order.getCompanyNo()) != null;
            int deliverAssignDelayMillis = 0;

            if (isDeliverAssignDelayMillisMap) {
                deliverAssignDelayMillis = deliverAssignDelayMillisMap.get(order.getCompanyNo());
            }

            order.set_deliverAssignDelayMillis(isDeliverAssignDelayMillisMap ? deliverAssignDelayMillis
                    : this.deliverAssignDelayMillis);

            orders.add(order);
            DeliveryOrderSearcher.sort(orders, orderMenu, preferenceHelper.getOrderSort(), preferenceHelper.isOrderSortOrderBy());
        }

        notifyDataSetChanged();
    }

    /**
     * For each delay entry, the first order with the same number keeps its old pickup delay time
     * as the previous value and takes the new one. Only that row is refreshed. Entries with no
     * matching order are ignored, and a null list ends the whole loop.
     */
    public void changeDelay(List<OrderDelayDto> orderDelayList) {
        for(OrderDelayDto delay : orderDelayList) {
            if(orders == null) {
                break;
            }

            int i = 0;

            for(OrderSummaryDto order : orders) {
                if(delay.getNo() == order.getNo()) {
                    // Orders from this one partner code also show a short toast on every change.
                    if("BAEMINRIDE".equals(order.getPartnerCode())) {
                        Toast.makeText(context, "배민라이더스 지연시간이 변경되었습니다.", Toast.LENGTH_SHORT).show();
                    }
                    order.setPickupDelayPreDt(order.getPickupDelayDt());
                    order.setPickupDelayDt(delay.getPickupDelayDt());
                    // i tracks the position because the for-each loop has no index.
                    orders.set(i, order);
                    notifyItemChanged(i);

                    break;
                }
                i++;
            }
        }
    }

    /**
     * Only orders in an accept process status are checked. If the address, bunji, address detail
     * or customer memo differs between the incoming order and the listed copy o, the listener
     * receives both to show a dialog.
     */
    private void orderChange(OrderSummaryDto order, OrderSummaryDto o) {
        if(order.getNo() == o.getNo() && BaseOrderStatus.ACCEPT_PROCESS_CODES.contains(order.getProcessStatusCode())) {
            boolean isAddress = isSameCheck(order.getDeliveryAddress(), o.getDeliveryAddress());
            boolean isAddressBunji = isSameCheck(order.getDeliveryAddressBunji(), o.getDeliveryAddressBunji());
            boolean isAddressDetail = isSameCheck(order.getDeliveryAddressDetail(), o.getDeliveryAddressDetail());
            boolean isCustomerMemo = isSameCheck(order.getCustomerMemo(), o.getCustomerMemo());

            if (!isAddress || !isAddressBunji || !isAddressDetail || !isCustomerMemo) {
                listener.onOrderChangeDialogShow(order, o);
            }
        }
    }

    /**
     * Equality that tolerates null: two nulls count as equal and a single null as different, so
     * (null, "") gives false.
     */
    private boolean isSameCheck(String now, String before) {
        boolean isSame = now != null && now.equals(before);
        isSame = now == null && before == null ? true : isSame;
        return isSame;
    }

    /**
     * Non-two-touch shared companies get seconds times 1000 (30 s becomes 30000 ms), and two-touch
     * ones get 0. The fallback field is only updated when the shared list is non-null; otherwise
     * the map stays empty and the field keeps its old value.
     */
    private void setDeliverAssignDelaySeconds() {
        deliverAssignDelayMillisMap = new HashMap<>();

        List<CompanySettingDetailDto> shareCompanySettings = AppController.getInstance().getShareCompanySettings();

        if(shareCompanySettings != null) {
            for(CompanySettingDto companySettingDto : shareCompanySettings) {
                // 투터치가 아니면 배차 지연시간 적용
                if(!isTwoTouch(companySettingDto)) {
                    deliverAssignDelayMillisMap.put(companySettingDto.getCompanyNo(), companySettingDto.getDeliverAssignDelaySeconds() * 1000);
                } else {
                    deliverAssignDelayMillisMap.put(companySettingDto.getCompanyNo(), 0);
                }
            }

            CompanySettingDto companySetting = AppController.getInstance().getCompanySetting();

            if(companySetting != null && !isTwoTouch(companySetting)) {
                int deliverAssignDelaySeconds = companySetting.getDeliverAssignDelaySeconds();
                deliverAssignDelayMillis = deliverAssignDelaySeconds * 1000;
            } else if(companySetting  != null && isTwoTouch(companySetting)) {
                deliverAssignDelayMillis = 0;
            }
        }
    }

    /**
     * True when both cancel and delay seconds are positive and cancel is shorter, e.g. cancel 10
     * with delay 30. Cancel 30 with delay 10, or either value at 0, is not two-touch. A null
     * setting counts as two-touch.
     */
    private boolean isTwoTouch(CompanySettingDto companySetting) {
        if (companySetting != null) {
            int cancelSeconds = companySetting.getDeliverAssignCancelSeconds();
            int delaySeconds = companySetting.getDeliverAssignDelaySeconds();

            return cancelSeconds > 0 && delaySeconds > 0 && cancelSeconds < delaySeconds;
        }
        return true;
    }

    /**
     * Pushes the rebuilt delays into the current orders. Orders with company number 0, or whose
     * company is missing from the map, keep their existing countdown. Any exception is printed and
     * swallowed, so setOrders still returns normally.
     */
    private void resetDeliverAssignDelaySeconds() {
        try {
            setDeliverAssignDelaySeconds();

            if (orders != null) {
                for (OrderSummaryDto order : orders) {

                    if (deliverAssignDelayMillisMap == null || order == null) {
                        order.set_deliverAssignDelayMillis(deliverAssignDelayMillis);
                    } else {
                        if (order.getCompanyNo() == 0 || !deliverAssignDelayMillisMap.containsKey(order.getCompanyNo())) {
                            continue;
                        }

                        order.set_deliverAssignDelayMillis(deliverAssignDelayMillisMap.get(order.getCompanyNo()));
                    }
                }
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One countdown tick. Each positive delay drops by the interval and only those rows get a
     * partial refresh. The adapter then reposts itself. A 700 ms delay becomes 200, then -300, and
     * after that it is no longer positive and stops changing.
     */
    private void updateTimer() {
        int i = 0;
        for (OrderSummaryDto order : orders) {
            long deliverAssignDelayMillis = order.get_deliverAssignDelayMillis();
            if(deliverAssignDelayMillis > 0) {
                deliverAssignDelayMillis -= DELIVER_ASSIGN_DELAY_INTERVAL;
                order.set_deliverAssignDelayMillis(deliverAssignDelayMillis);
                notifyItemChanged(i, "payload " + i);
            }
            i++;
        }

        handler.postDelayed(this, DELIVER_ASSIGN_DELAY_INTERVAL);
    }

    /**
     * Rebinds every row once a minute even when no data changed; each run schedules the next.
     */
    private void pickupTimer() {
        pickupHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
                pickupTimer();
            }
        }, PICKUP_DELAY_INTERVAL);
    }

    /**
     * Drops all pending callbacks on both handlers, which ends both self-reposting loops. Without
     * it they keep running and keep the adapter referenced.
     */
    public void postDelayStop() {
        if(handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if(pickupHandler != null) {
            pickupHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void run() {
        updateTimer();
    }

    @Override
    public void onOrderReadyHolderClick(OrderSummaryDto order) {
        listener.onOrderListClick(order);
    }

    @Override
    public void onOrderReadyHolderMap(OrderSummaryDto order) {
        listener.onOrderListMap(order);
    }

    @Override
    public void onOrderAcceptHolderClick(OrderSummaryDto order) {
        listener.onOrderListClick(order);
    }

    @Override
    public void onOrderAcceptHolderMap(OrderSummaryDto order) {
        listener.onOrderListMap(order);
    }

    @Override
    public void onOrderCompleteHolderClick(OrderSummaryDto order) {
        listener.onOrderListClick(order);
    }

    /**
     * Host callbacks: item clicks and map taps from every row type, plus the change-dialog request
     * from orderChange, with the incoming order first and the listed copy second.
     */
    public interface OrderListAdapterListener {
        void onOrderListClick(OrderSummaryDto order);
        void onOrderListMap(OrderSummaryDto order);
        void onOrderChangeDialogShow(OrderSummaryDto order, OrderSummaryDto changedOrder);
    }
}
