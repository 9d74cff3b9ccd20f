/*
 * Shows a delivery staff member's completed-order count, distances and money totals, grouped by
 * deposit log kind, over a chosen date range. Two date buttons open calendar dialogs that set
 * searchFrom and searchTo. The search button fires two range-total requests to TotalListService.
 * When the end date formats the same as today, it also fires live deposit and completed-order
 * searches covering the day six hours ago through today. Each response stores its list in a field
 * and calls stats(), which waits until every list needed for the current round is non-null, sums
 * the lists into the text views, then clears all four lists and the today flag. The host activity
 * must implement DepositStatsListener, which supplies the staff record matched against each live
 * deposit log's from and to staff numbers.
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.DepositService;
import kr.co.galvazo.app.common.api.service.OrderService;
import kr.co.galvazo.app.common.api.service.TotalListService;
import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.common.utils.ArrayUtils;
import kr.co.galvazo.app.common.common.utils.DateUtils;
import kr.co.galvazo.app.common.common.utils.FormatUtils;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.CompanySettingDto;
import kr.co.galvazo.app.common.model.dto.DepositLogDto;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.model.dto.StaffDetailDto;
import kr.co.galvazo.app.common.model.dto.TotalDepositDto;
import kr.co.galvazo.app.common.model.dto.TotalStaffDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.model.params.DepositSearchParams;
import kr.co.galvazo.app.common.model.params.OrderSearchParams;
import kr.co.galvazo.app.common.packet.request.DepositSearchRequest;
import kr.co.galvazo.app.common.packet.request.OrderSearchRequest;
import kr.co.galvazo.app.common.packet.request.TotalDepositListRequest;
import kr.co.galvazo.app.common.packet.request.TotalStaffListRequest;
import kr.co.galvazo.app.common.packet.response.DepositSearchResponse;
import kr.co.galvazo.app.common.packet.response.OrderSearchResponse;
import kr.co.galvazo.app.common.packet.response.TotalDepositListResponse;
import kr.co.galvazo.app.common.packet.response.TotalStaffListResponse;
import kr.co.galvazo.app.common.service.base.BaseDepositLogKind;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.app.AppController;
import kr.co.galvazo.app.delivery.base.BaseFragment;
import kr.co.galvazo.app.delivery.common.ControlUtils;

import retrofit2.Call;

/**
 * Registered as the click listener for the two date buttons and the search button in
 * createRootView; onClick tells them apart by comparing view identity.
 */
public class DepositStatsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Cached from getContext() in onCreateView and handed to every ServiceCallback and to the
     * Toast shown in searchFromCalendar.
     */
    private Context context;

    /**
     * Retrofit service interfaces taken from ServiceUtils in onCreateView; they stay null until
     * then, so no request method may run before the view has been created.
     */
    private DepositService depositService;
    private OrderService orderService;
    private TotalListService totalListService;

    private View searchButton;
    /**
     * Result views written only by stats(); until a round completes they keep whatever the layout
     * shows.
     */
    private TextView orderCompleteText;
    private TextView depositDeliveryFeeText;
    private TextView depositFeeText;
    private TextView depositTaxText;
    private TextView depositDeliveryTotalFeeText;
    private TextView depositPayChangeText;
    private TextView depositInText;
    private TextView depositOutText;
    private TextView depositOutFailText;
    private TextView depositMoveText;
    private TextView completeDistanceText;
    private TextView averageCompleteDistanceText;

    private Button searchFromButton;
    private Button searchToButton;

    // ==============================================================================================
    // 01) Request Data Object
    // ==============================================================================================
    private List<DepositLogDto> depositList;
    /**
     * Live lists from the six-hours-back searches, paired with depositList above; null means this
     * round's response has not arrived yet, and stats() waits for them only while isToday is true.
     */
    private List<OrderSummaryDto> orderList;

    /**
     * Range totals from TotalListService. On a fresh start they begin as empty lists so the first
     * live-only round can finish without a range query; after each stats() pass they are null
     * again until a search fetches them.
     */
    private List<TotalDepositDto> totalDepositList;
    private List<TotalStaffDto> totalStaffList;

    /**
     * Range picked with the date buttons, sent as formatted strings only in the two total
     * requests; the live requests build their own window and ignore these fields.
     */
    private Date searchFrom;
    private Date searchTo;

    /**
     * True while the current round also includes the live deposit and order lists; stats()
     * requires those lists to be non-null only in that case, and resets this flag to false when it
     * finishes.
     */
    private boolean isToday;

    // ==============================================================================================
    // 93) Listener
    // ==============================================================================================
    private DepositStatsListener listener;
    /**
     * Implemented by the host activity; stats() calls it once per live deposit log with staleCheck
     * false and reads getNo() from the result, so it must return a non-null staff at that point.
     */
    public interface DepositStatsListener {
        StaffDetailDto onDepositStatsRequestStaff(boolean staleCheck);
    }

    // ==============================================================================================
    // 99) Create Instance
    // ==============================================================================================
    public static DepositStatsFragment newInstance() {
        // No arguments Bundle is set; every field is filled later by onCreateView and
        // onActivityCreated.
        final DepositStatsFragment fragment = new DepositStatsFragment();
        return fragment;
    }

    // ==============================================================================================
    // 00) LifeCycle
    // ==============================================================================================
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        // A host that does not implement the listener fails here with a ClassCastException naming
        // the host and the interface, instead of failing later inside stats().
        try {
            listener = (DepositStatsListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement " + DepositStatsListener.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View rootView = inflater.inflate(R.layout.fragment_deposit_stats, container, false);

        context = getContext();

        // All three services come from the same ServiceUtils singleton and must be set before
        // onActivityCreated triggers the first requests.
        final ServiceUtils serviceUtils = ServiceUtils.getInstance();
        depositService = serviceUtils.getService(DepositService.class);
        orderService = serviceUtils.getService(OrderService.class);
        totalListService = serviceUtils.getService(TotalListService.class);

        // ==========================================================================================
        // Title
        // ==========================================================================================
        createRootView(rootView);
        setTitle(R.string.deposit_menu_info);

        // six hours back
        searchFrom = DateUtils.currentDate(-21600000L);
        // 21600000 ms is 6 × 60 × 60 × 1000, so the default start is six hours before now; at
        // 02:00 that lands on the previous calendar day, which the start button then shows.
        searchTo = DateUtils.currentDate(0L);

        // These setText calls rely on createRootView having already bound both date buttons.
        searchFromButton.setText(FormatUtils.date2string(searchFrom));
        searchToButton.setText(FormatUtils.date2string(searchTo));

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only a fresh start loads data. On recreation from saved state nothing is requested and
        // the total lists stay null, so the views stay empty until the search button is pressed.
        if (savedInstanceState == null) {
            isToday = true;

            // Empty rather than null, so stats() treats the range part as already present and adds
            // nothing from it; only the two live responses are awaited.
            totalDepositList = new ArrayList<>();
            totalStaffList = new ArrayList<>();

            requestDepositList();
            requestOrderList();
        }
    }

    @Override
    public void onClick(final View v) {
        if (v == searchFromButton) {
            searchFromCalendar();
        } else if (v == searchToButton) {
            searchToCalendar();
        } else if (v == searchButton) {
            // The range totals are requested on every search; isToday is assigned in this same
            // handler right after enqueuing, and stats() reads it when the responses come back.
            requestTotalStaffList();
            requestTotalDepositList();

            final String searchToString = FormatUtils.date2string(searchTo);
            final String nowString = FormatUtils.date2string(DateUtils.currentDate(0L));
            // Compares formatted dates, so any searchTo on today's date counts whatever its time:
            // picking today makes the round include the live lists, while picking yesterday makes
            // the round use the range totals alone.
            isToday = nowString.equals(searchToString);

            if (isToday) {
                requestDepositList();
                requestOrderList();
            }
        }
    }

    // ==============================================================================================
    // 13) Network > Callback
    // ==============================================================================================
    private void requestTotalStaffList() {
        final TokenInfo session = getSession();

        // Without a session nothing is sent and totalStaffList keeps its current value; if that is
        // null, stats() cannot complete the round.
        if (session != null) {
            final String token = session.getToken();
            final int staffNo = session.getNo();

            final TotalStaffListRequest.Form form = new TotalStaffListRequest.Form();
            form.setSearchFromDate(FormatUtils.date2string(searchFrom));
            form.setSearchToDate(FormatUtils.date2string(searchTo));
            form.setStaffNo(staffNo);

            final TotalStaffListRequest request = new TotalStaffListRequest(token, form);
            final Call<TotalStaffListResponse> call = totalListService.staffList(request);
            call.enqueue(new ServiceCallback<TotalStaffListResponse>(context, getBaseActivity()) {
                @Override
                public void onSuccess(final TotalStaffListResponse response) {
                    // Replaces the field with the response list and tries to finish the round;
                    // stats() does nothing until the other lists it needs have arrived.
                    totalStaffList = ((TotalStaffListResponse.Data) response.getBody()).getList();
                    stats();
                }
            });
        }
    }

    private void requestTotalDepositList() {
        final TokenInfo session = getSession();

        // Same session guard as requestTotalStaffList; a missing session leaves totalDepositList
        // as it was, which blocks stats() when it is null.
        if (session != null) {
            final String token = session.getToken();
            final int staffNo = session.getNo();

            final TotalDepositListRequest.Form form = new TotalDepositListRequest.Form();
            form.setSearchFromDate(FormatUtils.date2string(searchFrom));
            form.setSearchToDate(FormatUtils.date2string(searchTo));
            form.setStaffNo(staffNo);

            final TotalDepositListRequest request = new TotalDepositListRequest(token, form);
            final Call<TotalDepositListResponse> call = totalListService.depositList(request);
            call.enqueue(new ServiceCallback<TotalDepositListResponse>(context, getBaseActivity()) {
                @Override
                public void onSuccess(final TotalDepositListResponse response) {
                    // Stores the range deposit rows; stats() adds them by kind without checking
                    // staff numbers, relying on the staffNo sent in the form.
                    totalDepositList = ((TotalDepositListResponse.Data) response.getBody()).getList();
                    stats();
                }
            });
        }
    }

    private void requestDepositList() {
        final TokenInfo session = getSession();

        if (session != null) {
            final String token = session.getToken();
            final int staffNo = session.getNo();

            // These locals shadow the fields, so the live query ignores the date buttons and
            // always starts from the moment six hours ago and ends now.
            final Date searchFrom = DateUtils.currentDate(-21600000L);
            final Date searchTo = DateUtils.currentDate(0L);

            // beginOfDate is applied to the six-hours-back time, so at 03:00 it works on the
            // previous day's 21:00, not on today.
            final Date formDt = DateUtils.beginOfDate(searchFrom);
            final Date toDt = DateUtils.endOfDate(searchTo);

            final DepositSearchParams form = new DepositSearchParams();
            // One request with size 9999 is sent; no further pages are fetched.
            form.setSize(9999);
            form.setSearchFromDt(formDt);
            form.setSearchToDt(toDt);
            form.setStaffNo(staffNo);

            final DepositSearchRequest request = new DepositSearchRequest(token, form);
            final Call<DepositSearchResponse> call = depositService.search(request);
            call.enqueue(new ServiceCallback<DepositSearchResponse>(context, getBaseActivity()) {
                @Override
                public void onSuccess(final DepositSearchResponse response) {
                    // Stores the live deposit logs and tries to finish the round; matching against
                    // the staff happens later in stats().
                    depositList = ((DepositSearchResponse.Data) response.getBody()).getList();
                    stats();
                }
            });
        }
    }

    private void requestOrderList() {
        final TokenInfo session = getSession();

        if (session != null) {
            final String token = session.getToken();
            final int staffNo = session.getNo();

            // Same window as requestDepositList, so the live orders and live deposit logs cover
            // identical dates.
            final Date searchFrom = DateUtils.currentDate(-21600000L);
            final Date searchTo = DateUtils.currentDate(0L);

            final Date formDt = DateUtils.beginOfDate(searchFrom);
            final Date toDt = DateUtils.endOfDate(searchTo);

            final OrderSearchParams form = new OrderSearchParams();
            form.setSize(9999);
            form.setSearchFromDt(formDt);
            form.setSearchToDt(toDt);
            form.setStaffNo(staffNo);
            // Only orders with complete status code Y are fetched, so orderList.size() in stats()
            // counts completed orders only.
            form.setCompleteStatusCodes(ArrayUtils.newSet(DomainType.CompleteStatusCode.Y));

            final OrderSearchRequest request = new OrderSearchRequest(token, form);
            final Call<OrderSearchResponse> call = orderService.search(request);
            call.enqueue(new ServiceCallback<OrderSearchResponse>(context, getBaseActivity()) {
                @Override
                public void onSuccess(final OrderSearchResponse response) {
                    // Stores the live orders; stats() adds each order's distance and counts each
                    // order once.
                    orderList = ((OrderSearchResponse.Data) response.getBody()).getList();
                    stats();
                }
            });
        }
    }

    // ==============================================================================================
    // 15) View
    // ==============================================================================================
    private void stats() {
        // Readiness gate: both range lists must be non-null, and the live lists too while isToday.
        // On first start the totals are empty lists, so the gate opens once both live responses
        // arrive; after a past-range search it opens once both total responses arrive.
        if ((!isToday || (depositList != null && orderList != null)) && totalStaffList != null && totalDepositList != null) {
            // Every counter starts at zero for each pass, so a pass shows only the lists of the
            // current round.
            int totalOrderCount = 0;
            int deliveryFee = 0, fee = 0, tax = 0, payChange = 0, move = 0, in = 0, out = 0, outFail = 0;
            int completeDistance = 0;

            // ======================================================================================
            // 현재 배송내역
            // ======================================================================================
            if (isToday) {
                // Live orders come first; range counts from totalStaffList are added on top below.
                totalOrderCount += orderList.size();

                for (final OrderSummaryDto order : orderList) {
                    completeDistance += order.getDistance();
                }

                for (final DepositLogDto depositLog : depositList) {
                    boolean isFrom = false;
                    boolean isTo = false;

                    // Asked for every log; the staff number is compared with both from and to
                    // staff numbers, so a log naming the staff on both sides adds both prices.
                    final StaffDetailDto staff = listener.onDepositStatsRequestStaff(false);
                    final int no = staff.getNo();

                    if (no == depositLog.getFromStaffNo()) {
                        isFrom = true;
                    }

                    if (no == depositLog.getToStaffNo()) {
                        isTo = true;
                    }

                    // Kinds are checked with independent ifs, so a kind that is in
                    // FEE_DEPOSIT_LOG_KIND_CODES or PAY_CHANGE_DEPOSIT_LOG_KIND_CODES and also
                    // equals one of the single kinds adds to both totals.
                    final DomainType.DepositLogKind kindCode = depositLog.getKindCode();
                    // Example: a DF log with toPrice 3000 whose toStaffNo equals the staff's
                    // number adds 3000 to deliveryFee, and its fromPrice is ignored unless
                    // fromStaffNo matches too.
                    if (kindCode == DomainType.DepositLogKind.DF) {
                        if (isFrom) {
                            deliveryFee += depositLog.getFromPrice();
                        }

                        if (isTo) {
                            deliveryFee += depositLog.getToPrice();
                        }
                    }

                    if (BaseDepositLogKind.FEE_DEPOSIT_LOG_KIND_CODES.contains(kindCode)) {
                        if (isFrom) {
                            fee += depositLog.getFromPrice();
                        }

                        if (isTo) {
                            fee += depositLog.getToPrice();
                        }
                    }

                    if (kindCode == DomainType.DepositLogKind.DCT) {
                        if (isFrom) {
                            tax += depositLog.getFromPrice();
                        }

                        if (isTo) {
                            tax += depositLog.getToPrice();
                        }
                    }

                    if (BaseDepositLogKind.PAY_CHANGE_DEPOSIT_LOG_KIND_CODES.contains(kindCode)) {
                        if (isFrom) {
                            payChange += depositLog.getFromPrice();
                        }

                        if (isTo) {
                            payChange += depositLog.getToPrice();
                        }
                    }

                    if (kindCode == DomainType.DepositLogKind.MV) {
                        if (isFrom) {
                            move += depositLog.getFromPrice();
                        }

                        if (isTo) {
                            move += depositLog.getToPrice();
                        }
                    }

                    if (kindCode == DomainType.DepositLogKind.IP) {
                        if (isFrom) {
                            in += depositLog.getFromPrice();
                        }

                        if (isTo) {
                            in += depositLog.getToPrice();
                        }
                    }

                    if (kindCode == DomainType.DepositLogKind.OP) {
                        if (isFrom) {
                            out += depositLog.getFromPrice();
                        }

                        if (isTo) {
                            out += depositLog.getToPrice();
                        }
                    }

                    if (kindCode == DomainType.DepositLogKind.OPF) {
                        if (isFrom) {
                            outFail += depositLog.getFromPrice();
                        }

                        if (isTo) {
                            outFail += depositLog.getToPrice();
                        }
                    }
                }
            }

            // ======================================================================================
            // 누적 배송내역
            // ======================================================================================
            for (final TotalStaffDto totalStaff : totalStaffList) {
                // Each range row adds its inner and share completed counts, e.g. 5 inner and 2
                // share add 7 to the order total.
                totalOrderCount += totalStaff.getCompleteInnerCount() + totalStaff.getCompleteShareCount();
                completeDistance += totalStaff.getCompleteDistance();
            }

            // Range rows are summed per kind with different sides: DF adds only toPrice, the fee
            // kinds and DCT add only fromPrice, and the pay-change, MV, IP, OP and OPF kinds add
            // both prices. No staff matching is done here.
            for (final TotalDepositDto totalDeposit : totalDepositList) {
                final DomainType.DepositLogKind kindCode = totalDeposit.getKindCode();
                if (kindCode == DomainType.DepositLogKind.DF) {
                    deliveryFee += totalDeposit.getToPrice();
                }

                if (BaseDepositLogKind.FEE_DEPOSIT_LOG_KIND_CODES.contains(kindCode)) {
                    fee += totalDeposit.getFromPrice();
                }

                if (kindCode == DomainType.DepositLogKind.DCT) {
                    tax += totalDeposit.getFromPrice();
                }

                // Both prices go in for these kinds, so a row with fromPrice -500 and toPrice 800
                // adds 300.
                if (BaseDepositLogKind.PAY_CHANGE_DEPOSIT_LOG_KIND_CODES.contains(kindCode)) {
                    payChange += totalDeposit.getFromPrice();
                    payChange += totalDeposit.getToPrice();
                }

                if (kindCode == DomainType.DepositLogKind.MV) {
                    move += totalDeposit.getFromPrice();
                    move += totalDeposit.getToPrice();
                }

                if (kindCode == DomainType.DepositLogKind.IP) {
                    in += totalDeposit.getFromPrice();
                    in += totalDeposit.getToPrice();
                }

                if (kindCode == DomainType.DepositLogKind.OP) {
                    out += totalDeposit.getFromPrice();
                    out += totalDeposit.getToPrice();
                }

                if (kindCode == DomainType.DepositLogKind.OPF) {
                    outFail += totalDeposit.getFromPrice();
                    outFail += totalDeposit.getToPrice();
                }
            }

            // ======================================================================================
            // Average Complete Distance
            // ======================================================================================
            String averageCompleteDistance;
            // The division is on ints, so completeDistance 2501 over 4 orders passes 625 and drops
            // the remainder; with zero orders the division is skipped and 0.0 is formatted
            // instead.
            if (totalOrderCount == 0) {
                averageCompleteDistance = CodeUtils.distance(0.0);
            } else {
                averageCompleteDistance = CodeUtils.distance(completeDistance / totalOrderCount);
            }

            // ======================================================================================
            // Text
            // ======================================================================================
            orderCompleteText.setText(new StringBuilder().append(totalOrderCount).append(" 건").toString());
            // The total fee view shows deliveryFee + fee + tax, e.g. 30000 + 2000 + 300 = 32300,
            // and these sums are computed and set whether or not createRootView hid the three
            // separate rows.
            depositDeliveryFeeText.setText(CodeUtils.price(deliveryFee));
            depositFeeText.setText(CodeUtils.price(fee));
            depositTaxText.setText(CodeUtils.price(tax));
            depositDeliveryTotalFeeText.setText(CodeUtils.price(deliveryFee + fee + tax));
            depositPayChangeText.setText(CodeUtils.price(payChange));
            depositMoveText.setText(CodeUtils.price(move));
            depositInText.setText(CodeUtils.price(in));
            depositOutText.setText(CodeUtils.price(out));
            depositOutFailText.setText(CodeUtils.price(outFail));
            completeDistanceText.setText(CodeUtils.distance(completeDistance));
            averageCompleteDistanceText.setText(averageCompleteDistance);

            // Ends the round: nulling all four lists closes the gate, so a late response from this
            // round cannot redraw alone. The next round needs fresh total lists, and only the
            // search button requests them.
            isToday = false;
            depositList = null;
            orderList = null;
            totalDepositList = null;
            totalStaffList = null;
        }
    }

    // ==============================================================================================
    // 41) Search
    // ==============================================================================================
    private void searchFromCalendar() {
        // fromCal stays null in this dialog. toCal starts at now and is moved to searchTo only
        // when DateUtils.timeCheck() returns false.
        Calendar fromCal = null;
        final Calendar toCal = Calendar.getInstance();
        if (DateUtils.timeCheck() == false) {
            toCal.setTime(searchTo);
        }

        ControlUtils.dialogCalendar(this, searchFrom, fromCal, toCal, new CalendarDatePickerDialogFragment.OnDateSetListener() {
            @Override
            public void onDateSet(final CalendarDatePickerDialogFragment dialog, final int year, final int monthOfYear, final int dayOfMonth) {
                // The picked day is turned into a Date with FormatUtils.createDate, and the button
                // label is that Date formatted with date2string.
                final Date date = FormatUtils.createDate(year, monthOfYear, dayOfMonth);
                final String dateName = FormatUtils.date2string(date);

                searchFromButton.setText(dateName);
                searchFrom = date;

                // When DateUtils.timeCheck() is true, picking a start date also sets the end date
                // to the same day and shows the common_time_message toast, so the range becomes
                // that single date.
                if (DateUtils.timeCheck()) {
                    Toast.makeText(context, getString(R.string.common_time_message), Toast.LENGTH_SHORT).show();

                    searchToButton.setText(dateName);
                    searchTo = date;
                }
            }
        });
    }

    private void searchToCalendar() {
        // The current searchFrom is passed as fromCal. toCal starts from DateUtils.currentCal(0L)
        // and becomes searchTo only when timeCheck() is true, the reverse of the condition used in
        // searchFromCalendar.
        final Calendar fromCal = Calendar.getInstance();
        fromCal.setTime(searchFrom);

        final Calendar toCal = DateUtils.currentCal(0L);
        if (DateUtils.timeCheck()) {
            toCal.setTime(searchTo);
        }

        ControlUtils.dialogCalendar(this, searchTo, fromCal, toCal, new CalendarDatePickerDialogFragment.OnDateSetListener() {
            @Override
            public void onDateSet(final CalendarDatePickerDialogFragment dialog, final int year, final int monthOfYear, final int dayOfMonth) {
                final Date date = FormatUtils.createDate(year, monthOfYear, dayOfMonth);
                final String dateName = FormatUtils.date2string(date);

                // Only the field and the label change here; nothing is requested until the search
                // button is pressed, where the new searchTo also decides isToday.
                searchToButton.setText(dateName);
                searchTo = date;
            }
        });
    }

    // ==============================================================================================
    // 97) Other Method
    // ==============================================================================================
    private void createRootView(final View rootView) {
        // Binds every view that stats() and onClick use, so it must run in onCreateView before any
        // request can call back.
        searchFromButton = rootView.findViewById(R.id.button_search_from);
        searchToButton = rootView.findViewById(R.id.button_search_to);
        searchButton = rootView.findViewById(R.id.button_search);
        orderCompleteText = rootView.findViewById(R.id.text_order_complete);
        depositDeliveryFeeText = rootView.findViewById(R.id.text_deposit_delivery_fee);
        depositFeeText = rootView.findViewById(R.id.text_deposit_fee);
        depositTaxText = rootView.findViewById(R.id.text_deposit_tax);
        depositDeliveryTotalFeeText = rootView.findViewById(R.id.text_deposit_delivery_total_fee);
        depositPayChangeText = rootView.findViewById(R.id.text_deposit_pay_change);
        depositMoveText = rootView.findViewById(R.id.text_deposit_move);
        depositInText = rootView.findViewById(R.id.text_deposit_in);
        depositOutText = rootView.findViewById(R.id.text_deposit_out);
        depositOutFailText = rootView.findViewById(R.id.text_deposit_out_fail);
        completeDistanceText = rootView.findViewById(R.id.text_complete_distance);
        averageCompleteDistanceText = rootView.findViewById(R.id.text_average_complete_distance);

        // The delivery fee, fee and tax rows are visible only when a company setting exists and
        // its deposit view type is A; a null setting hides all three rows.
        final CompanySettingDto companySettingDto = AppController.getInstance().getCompanySetting();

        final boolean isAllDeposit;
        if (companySettingDto == null || companySettingDto.getDepositViewType() != DomainType.DepositViewType.A) {
            isAllDeposit = false;
        } else {
            isAllDeposit = true;
        }

        rootView.findViewById(R.id.layout_deposit_delivery_fee).setVisibility((isAllDeposit) ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.layout_deposit_fee).setVisibility((isAllDeposit) ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.layout_deposit_tax).setVisibility((isAllDeposit) ? View.VISIBLE : View.GONE);

        // Listeners are attached last, after the fields are bound, because onClick compares the
        // clicked view with these same fields.
        searchFromButton.setOnClickListener(this);
        searchToButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }
}
