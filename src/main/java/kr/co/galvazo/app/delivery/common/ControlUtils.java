package kr.co.galvazo.app.delivery.common;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;

import java.util.Calendar;
import java.util.Date;

import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.model.dto.StaffSummaryDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.delivery.R;

/**
 * <pre>
 *
 *   화면 컨트롤 공통 처리 (날짜 선택, 출발지 이름 표시)
 *
 * </pre>
 */
public class ControlUtils {

    private static final String TAG_CALENDAR_DIALOG = "TAG_CALENDAR_DIALOG";

    /**
     * 날짜 선택 다이얼로그
     * @param fragment 다이얼로그를 띄울 프래그먼트
     * @param date 선택되어 있는 날짜 (null 이면 오늘)
     * @param minCal 선택 가능한 처음 날짜 (null 이면 제한 없음)
     * @param maxCal 선택 가능한 마지막 날짜 (null 이면 제한 없음)
     * @param listener 선택 결과 (monthOfYear 는 0부터)
     */
    public static void dialogCalendar(Fragment fragment, Date date, Calendar minCal, Calendar maxCal,
                                      CalendarDatePickerDialogFragment.OnDateSetListener listener) {
        Calendar cal = Calendar.getInstance();
        if (date != null) {
            cal.setTime(date);
        }

        MonthAdapter.CalendarDay minDay = minCal == null ? null : new MonthAdapter.CalendarDay(minCal);
        MonthAdapter.CalendarDay maxDay = maxCal == null ? null : new MonthAdapter.CalendarDay(maxCal);

        CalendarDatePickerDialogFragment dialog = new CalendarDatePickerDialogFragment()
                .setOnDateSetListener(listener)
                .setFirstDayOfWeek(Calendar.SUNDAY)
                .setPreselectedDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
                .setDateRange(minDay, maxDay)
                .setDoneText(fragment.getString(R.string.ok))
                .setCancelText(fragment.getString(R.string.close));

        dialog.show(fragment.getChildFragmentManager(), TAG_CALENDAR_DIALOG);
    }

    /**
     * 출발지(매장) 이름 표시
     * 다른 업체에서 공유된 주문이면 공유 아이콘을 함께 표시한다.
     */
    public static void setPickupNameAndIcon(TextView textView, OrderSummaryDto order, TokenInfo session) {
        Integer companyNo = session == null ? null : session.getCompanyNo();
        setPickupNameAndIcon(textView, order, companyNo);
    }

    /**
     * 출발지(매장) 이름 표시
     * 다른 업체에서 공유된 주문이면 공유 아이콘을 함께 표시한다.
     */
    public static void setPickupNameAndIcon(TextView textView, OrderSummaryDto order, StaffSummaryDto staff) {
        Integer companyNo = staff == null || staff.getCompany() == null ? null : staff.getCompany().getNo();
        setPickupNameAndIcon(textView, order, companyNo);
    }

    private static void setPickupNameAndIcon(TextView textView, OrderSummaryDto order, Integer myCompanyNo) {
        if (order == null) {
            textView.setText("");
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            return;
        }

        textView.setText(CodeUtils.getOrderPickupName(order));

        boolean isShare = myCompanyNo != null && order.getCompanyNo() != 0 && order.getCompanyNo() != myCompanyNo;
        textView.setCompoundDrawablesWithIntrinsicBounds(isShare ? R.drawable.ic_menu_share_selected : 0, 0, 0, 0);
    }
}
