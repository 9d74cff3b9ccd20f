/*
 * Shows one staff member's deposit and completed-order totals for a chosen date range. On creation
 * it gets the deposit and order services, binds the views and sets a default range; if there is no
 * saved state, it starts both searches. The search button starts them again. Each search runs
 * asynchronously and stores its list in a field, and stats() waits until both lists have been set
 * at least once. It then sums the deposit log amounts by kind for the staff member the host
 * activity supplies and writes the totals into the text views. The date pickers only change
 * searchFrom and searchTo; a new search starts only from the button.
 */
package kr.co.galvazo.app.delivery.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.DepositService;
import kr.co.galvazo.app.common.api.service.OrderService;
import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.common.utils.ArrayUtils;
import kr.co.galvazo.app.common.common.utils.DateUtils;
import kr.co.galvazo.app.common.common.utils.FormatUtils;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.CompanySettingDto;
import kr.co.galvazo.app.common.model.dto.DepositLogDto;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.model.dto.StaffDetailDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.model.params.DepositSearchParams;
import kr.co.galvazo.app.common.model.params.OrderSearchParams;
import kr.co.galvazo.app.common.packet.request.DepositSearchRequest;
import kr.co.galvazo.app.common.packet.request.OrderSearchRequest;
import kr.co.galvazo.app.common.packet.response.DepositSearchResponse;
import kr.co.galvazo.app.common.packet.response.OrderSearchResponse;
import kr.co.galvazo.app.common.service.base.BaseDepositLogKind;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.app.AppController;
import kr.co.galvazo.app.delivery.base.BaseFragment;
import kr.co.galvazo.app.delivery.common.ControlUtils;

import retrofit2.Call;

/**
 * The hosting activity must implement DepositStatsListener, because onAttach casts the context to
 * it and stats() calls it for the staff record.
 */
public class DepositStatsFragment2 extends BaseFragment implements View.OnClickListener {
    private Context context;
    private DepositService depositService;
    private OrderService orderService;
    /**
     * Set in onAttach from the host context; stats() calls it on every run.
     */
    private DepositStatsListener listener;

    /**
     * Null until the first deposit search succeeds; stats() treats null as "not arrived yet".
     */
    private List<DepositLogDto> depositList;
    /**
     * Null until the first order search succeeds; only its size is used, as the completed-order
     * count.
     */
    private List<OrderSummaryDto> orderList;

    /**
     * The day-level range picked by the user; both requests widen it to the start of searchFrom's
     * day and the end of searchTo's day.
     */
    private Date searchFrom;
    private Date searchTo;

    private View searchButton;
    private Button searchFromButton;
    private Button searchToButton;

    private TextView depositTotalPriceText; // 총마감
    private TextView orderCompleteText; // 건수
    private TextView depositDeliveryFeeText; // 배달료
    private TextView depositFeeText; // 기타수수료
    private TextView depositTaxText; // 세금계산서
    private TextView depositDeliveryTotalFeeText; // 총배달료
    private TextView depositPayChangeText; // 대금변경
    private TextView depositMoveText; // 이동
    private TextView depositInText; // 입금
    private TextView depositOutText; // 출금
    private TextView depositOutFailText; // 출금실패

    public static DepositStatsFragment2 newInstance() {
        DepositStatsFragment2 fragment = new DepositStatsFragment2();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the listener fails here, with a message naming the
            // host, instead of later in stats().
            listener = (DepositStatsListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement " + DepositStatsListener.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_deposit_stats, container, false);
        // Kept for the service callbacks and for the toast in the from-date picker.
        context = getContext();
        ServiceUtils serviceUtils = ServiceUtils.getInstance();
        depositService = serviceUtils.getService(DepositService.class);
        orderService = serviceUtils.getService(OrderService.class);
        createRootView(rootView);

        setTitle(R.string.deposit_menu_info);

        // The argument works out to -21,600,000, which is six hours in milliseconds; searchTo uses
        // an offset of 0. Both dates are also written to the picker buttons as their labels.
        searchFrom = DateUtils.currentDate(-6 * 60 * 60 * 1000);
        searchTo = DateUtils.currentDate(0);
        searchFromButton.setText(FormatUtils.date2string(searchFrom));
        searchToButton.setText(FormatUtils.date2string(searchTo));
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a fresh creation searches automatically; when recreated with a saved bundle, no
        // request starts here until the search button is pressed.
        if (savedInstanceState == null) {
            requestDepositList();
            requestOrderList();
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the fields bound in createRootView.
        if (v == searchFromButton) {
            searchFromCalendar();
        } else if (v == searchToButton) {
            searchToCalendar();
        } else if (v == searchButton) {
            // The two requests run independently and may return in either order, since stats()
            // checks that both lists are present.
            requestDepositList();
            requestOrderList();
        }
    }

    /**
     * Does nothing when there is no session. Otherwise it sends a size of 9999 with the widened
     * range and the session's staff number, and on success replaces depositList and recomputes.
     */
    private void requestDepositList() {
        TokenInfo session = getSession();
        if (session != null) {
            String token = session.getToken();
            int staffNo = session.getNo();
            // Example: if searchFrom and searchTo fall on the same day, the range covers that
            // whole day from its beginning to its end.
            Date formDt = DateUtils.beginOfDate(searchFrom);
            Date toDt = DateUtils.endOfDate(searchTo);

            DepositSearchParams form = new DepositSearchParams();
            form.setSize(9999);
            form.setSearchFromDt(formDt);
            form.setSearchToDt(toDt);
            form.setStaffNo(staffNo);
            DepositSearchRequest request = new DepositSearchRequest(token, form);
            Call<DepositSearchResponse> call = depositService.search(request);
            call.enqueue(new ServiceCallback<DepositSearchResponse>(context, getBaseActivity()) {
                @Override
                public void onSuccess(DepositSearchResponse response) {
                    depositList = response.getBody().getList();
                    stats();
                }
            });
        }
    }

    /**
     * Same flow as requestDepositList, but it restricts orders to CompleteStatusCode Y, so
     * orderList.size() is the number of completed orders in the range.
     */
    private void requestOrderList() {
        TokenInfo session = getSession();
        if (session != null) {
            String token = session.getToken();
            int staffNo = session.getNo();
            Date formDt = DateUtils.beginOfDate(searchFrom);
            Date toDt = DateUtils.endOfDate(searchTo);

            OrderSearchParams form = new OrderSearchParams();
            form.setSize(9999);
            form.setSearchFromDt(formDt);
            form.setSearchToDt(toDt);
            form.setStaffNo(staffNo);
            form.setCompleteStatusCodes(ArrayUtils.newSet(new DomainType.CompleteStatusCode[]{DomainType.CompleteStatusCode.Y}));
            OrderSearchRequest request = new OrderSearchRequest(token, form);
            Call<OrderSearchResponse> call = orderService.search(request);
            call.enqueue(new ServiceCallback<OrderSearchResponse>(context, getBaseActivity()) {
                @Override
                public void onSuccess(OrderSearchResponse response) {
                    // This replaces only the order list; stats() runs with whichever deposit list
                    // is currently held.
                    orderList = response.getBody().getList();
                    stats();
                }
            });
        }
    }

    /**
     * Recomputes every figure from the two stored lists and the staff record, then overwrites all
     * eleven text views.
     */
    private void stats() {
        // 모든 데이터 도착 전 처리 하지 않는다.
        if (depositList == null || orderList == null) return;

        // The staff number from this record, not the session, decides which side of each log
        // counts. The total comes from the staff's deposit, not from the logs. The result is
        // dereferenced at once.
        StaffDetailDto staff = listener.onDepositStatsRequestStaff(false);
        int no = staff.getNo();
        double totalPrice = staff.getDeposit().getTotalPrice();
        String orderSize = orderList.size() + " 건";

        int deliveryFee = 0; // 배달료
        int fee = 0; // 기타수수료
        int tax = 0; // 세금계산서
        int payChange = 0; // 대금변경
        int move = 0; // 이동
        int in = 0; // 입금
        int out = 0; // 출금
        int outFail = 0; // 출금실패
        // Each log adds its fromPrice when the staff is the sender and its toPrice when the staff
        // is the receiver; both apply if the staff is on both sides. Example: a DF log with
        // fromStaffNo equal to no and fromPrice 3000 adds 3000 to deliveryFee. If toStaffNo also
        // equals no and toPrice is 3000, it adds 6000.
        for (DepositLogDto depositLog : depositList) {
            boolean isFrom = false;
            boolean isTo = false;
            if (no == depositLog.getFromStaffNo()) isFrom = true;
            if (no == depositLog.getToStaffNo()) isTo = true;

            DomainType.DepositLogKind kindCode = depositLog.getKindCode();

            // 배달료
            if (kindCode == DomainType.DepositLogKind.DF) {
                if (isFrom) deliveryFee += depositLog.getFromPrice();
                if (isTo) deliveryFee += depositLog.getToPrice();
            }

            // 기타수수료
            if (BaseDepositLogKind.FEE_DEPOSIT_LOG_KIND_CODES.contains(kindCode)) {
                if (isFrom) fee += depositLog.getFromPrice();
                if (isTo) fee += depositLog.getToPrice();
            }

            // 세금계산서
            if (kindCode == DomainType.DepositLogKind.DCT) {
                if (isFrom) tax += depositLog.getFromPrice();
                if (isTo) tax += depositLog.getToPrice();
            }

            // 대금변경
            if (BaseDepositLogKind.PAY_CHANGE_DEPOSIT_LOG_KIND_CODES.contains(kindCode)) {
                if (isFrom) payChange += depositLog.getFromPrice();
                if (isTo) payChange += depositLog.getToPrice();
            }

            // 이동
            if (kindCode == DomainType.DepositLogKind.MV) {
                if (isFrom) move += depositLog.getFromPrice();
                if (isTo) move += depositLog.getToPrice();
            }

            // 입금
            if (kindCode == DomainType.DepositLogKind.IP) {
                if (isFrom) in += depositLog.getFromPrice();
                if (isTo) in += depositLog.getToPrice();
            }

            // 출금
            if (kindCode == DomainType.DepositLogKind.OP) {
                if (isFrom) out += depositLog.getFromPrice();
                if (isTo) out += depositLog.getToPrice();
            }

            // 출금 실패
            if (kindCode == DomainType.DepositLogKind.OPF) {
                if (isFrom) outFail += depositLog.getFromPrice();
                if (isTo) outFail += depositLog.getToPrice();
            }
        }

        depositTotalPriceText.setText(CodeUtils.price(totalPrice)); // 총마감
        orderCompleteText.setText(orderSize); // 건수
        depositDeliveryFeeText.setText(CodeUtils.price(deliveryFee)); // 배달료
        depositFeeText.setText(CodeUtils.price(fee)); // 기타수수료
        depositTaxText.setText(CodeUtils.price(tax)); // 세금계산서
        // The total delivery fee is the sum of the three rows above, for example 30000 + 2000 +
        // 1000 = 33000. It is shown even when those three rows are hidden.
        depositDeliveryTotalFeeText.setText(CodeUtils.price(deliveryFee + fee + tax)); // 총배달료
        depositPayChangeText.setText(CodeUtils.price(payChange)); // 대금변경
        depositMoveText.setText(CodeUtils.price(move)); // 이동
        depositInText.setText(CodeUtils.price(in)); // 입금
        depositOutText.setText(CodeUtils.price(out)); // 출금
        depositOutFailText.setText(CodeUtils.price(outFail)); // 출금실패
    }

    private void searchFromCalendar() {
        // No lower bound is passed for the from date. The upper bound is now, or searchTo when
        // DateUtils.timeCheck() is false.
        Calendar fromCal = null;
        Calendar toCal = Calendar.getInstance();
        if (!DateUtils.timeCheck()) {
            toCal.setTime(searchTo);
        }
        ControlUtils.dialogCalendar(this, searchFrom, fromCal, toCal,
                new CalendarDatePickerDialogFragment.OnDateSetListener() {
                    @Override
                    public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                        Date date = FormatUtils.createDate(year, monthOfYear, dayOfMonth);
                        String dateName = FormatUtils.date2string(date);
                        searchFromButton.setText(dateName);
                        searchFrom = date;

                        // When timeCheck() is true, picking a from date also sets searchTo to the
                        // same date and shows a toast, so the range becomes that single day.
                        if (DateUtils.timeCheck()) {
                            Toast.makeText(context, getString(R.string.common_time_message), Toast.LENGTH_SHORT).show();
                            searchToButton.setText(dateName);
                            searchTo = date;
                        }
                    }
                });
    }

    private void searchToCalendar() {
        // The to date cannot be before searchFrom. Its upper bound is currentCal(0), replaced by
        // searchTo when timeCheck() is true.
        Calendar fromCal = Calendar.getInstance();
        fromCal.setTime(searchFrom);
        Calendar toCal = DateUtils.currentCal(0);
        if (DateUtils.timeCheck()) {
            toCal.setTime(searchTo);
        }

        ControlUtils.dialogCalendar(this, searchTo, fromCal, toCal,
                new CalendarDatePickerDialogFragment.OnDateSetListener() {
                    @Override
                    public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                        Date date = FormatUtils.createDate(year, monthOfYear, dayOfMonth);
                        searchToButton.setText(FormatUtils.date2string(date));
                        // Only the field and the label change; the statistics update on the next
                        // press of the search button.
                        searchTo = date;
                    }
                });
    }

    /**
     * Binds every view the fragment later writes to, hides the three fee rows by company setting,
     * and routes the three buttons to onClick.
     */
    private void createRootView(View rootView) {
        searchFromButton = (Button) rootView.findViewById(R.id.button_search_from);
        searchToButton = (Button) rootView.findViewById(R.id.button_search_to);
        searchButton = rootView.findViewById(R.id.button_search);

        depositTotalPriceText = (TextView) rootView.findViewById(R.id.text_deposit_total_price); // 총마감
        orderCompleteText = (TextView) rootView.findViewById(R.id.text_order_complete); // 건수
        depositDeliveryFeeText = (TextView) rootView.findViewById(R.id.text_deposit_delivery_fee); // 배달료
        depositFeeText = (TextView) rootView.findViewById(R.id.text_deposit_fee); // 기타수수료
        depositTaxText = (TextView) rootView.findViewById(R.id.text_deposit_tax); // 세금계산서
        depositDeliveryTotalFeeText = (TextView) rootView.findViewById(R.id.text_deposit_delivery_total_fee); // 총배달료
        depositPayChangeText = (TextView) rootView.findViewById(R.id.text_deposit_pay_change); // 대금변경
        depositMoveText = (TextView) rootView.findViewById(R.id.text_deposit_move); // 이동
        depositInText = (TextView) rootView.findViewById(R.id.text_deposit_in); // 입금
        depositOutText = (TextView) rootView.findViewById(R.id.text_deposit_out); // 출금
        depositOutFailText = (TextView) rootView.findViewById(R.id.text_deposit_out_fail); // 출금실패

        CompanySettingDto companySettingDto = AppController.getInstance().getCompanySetting();
        // A missing company setting counts as not A, so the delivery-fee, fee and tax rows are
        // hidden.
        boolean isAllDeposit = companySettingDto != null && companySettingDto.getDepositViewType() == DomainType.DepositViewType.A;
        rootView.findViewById(R.id.layout_deposit_delivery_fee).setVisibility(isAllDeposit ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.layout_deposit_fee).setVisibility(isAllDeposit ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.layout_deposit_tax).setVisibility(isAllDeposit ? View.VISIBLE : View.GONE);

        searchFromButton.setOnClickListener(this);
        searchToButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }

    /**
     * Implemented by the host activity. stats() calls it with false and reads getNo() and
     * getDeposit() from the result, so it must return a staff record.
     */
    public interface DepositStatsListener {
        StaffDetailDto onDepositStatsRequestStaff(boolean isRefresh);
    }
}
