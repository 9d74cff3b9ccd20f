package kr.co.galvazo.app.delivery;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import kr.co.galvazo.app.delivery.activity.MainActivity;
import kr.co.galvazo.app.delivery.fragment.DepositStatsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Deposit statistics (DepositStatsFragment) for today or a searched range, totalled by log kind. */
public class DepositStatsTest extends DepositTestBase {

    /**
     * The statistics are the Deposit menu's info entry.
     */
    private DepositStatsFragment openStats() {
        MainActivity main = openMain("rider1", "pass1234");
        return openDeposit(main, R.id.radio_info, DepositStatsFragment.class);
    }

    @Test
    public void todayCountsTodaysDeliveryAndItsFeeAndTaxFromTheHistory() {
        // The time is set before the fragment opens, so its "today" and its time check use it.
        localTimeIs(12, 30);
        View stats = openStats().getView();

        // today: order 1006 (1.8 km) delivered, its fee DF +3,500, DCF -300 and DCT -100 (DEPOSIT_SEARCH, ORDER_SEARCH)
        waitUntil("today's totals", () -> text(stats, R.id.text_order_complete).equals("1 건"));
        assertEquals("3,500 원", text(stats, R.id.text_deposit_delivery_fee));
        assertEquals("-300 원", text(stats, R.id.text_deposit_fee));
        assertEquals("-100 원", text(stats, R.id.text_deposit_tax));
        // 3,100 = 3,500 delivery fee − 300 fee − 100 tax.
        assertEquals("3,100 원", text(stats, R.id.text_deposit_delivery_total_fee));
        assertEquals("0 원", text(stats, R.id.text_deposit_in));
        // The distance is shown with three decimals.
        assertEquals("1.800 km", text(stats, R.id.text_complete_distance));
        // the company does not show every deposit kind (depositViewType not A): only the total fee is shown
        assertEquals(View.GONE, stats.findViewById(R.id.layout_deposit_fee).getVisibility());
    }

    @Test
    public void aSearchedRangeAddsThePastDaysTotalsToTodayByLogKind() {
        localTimeIs(9, 0);
        DepositStatsFragment fragment = openStats();
        View stats = fragment.getView();
        waitUntil("today's totals", () -> text(stats, R.id.text_order_complete).equals("1 건"));

        stats.findViewById(R.id.button_search_from).performClick();
        // At 09:00 picking a start three days back gives no toast.
        pickDay(fragment, -3);
        assertNull("a range is allowed outside the peak hours", ShadowToast.getLatestToast());
        stats.findViewById(R.id.button_search_to).performClick();
        pickDay(fragment, 0);
        stats.findViewById(R.id.button_search).performClick();

        // TOTAL_STAFF_LIST and TOTAL_DEPOSIT_LIST for the three past days (2 delivery fees with their fee and tax,
        // 2 deposits, 1 withdrawal, 1 transfer), plus today's history and completed order
        waitUntil("the range's totals", () -> text(stats, R.id.text_deposit_in).equals("60,000 원"));
        // The completed order count stays at today's single order.
        assertEquals("1 건", text(stats, R.id.text_order_complete));
        // 11,000 = today's 3,500 + 7,500 from the past days.
        assertEquals("11,000 원", text(stats, R.id.text_deposit_delivery_fee));
        // −900 = today's −300 + −600 past. Tax −300 = −100 + −200.
        assertEquals("-900 원", text(stats, R.id.text_deposit_fee));
        assertEquals("-300 원", text(stats, R.id.text_deposit_tax));
        // 9,800 = 11,000 − 900 − 300.
        assertEquals("9,800 원", text(stats, R.id.text_deposit_delivery_total_fee));
        assertEquals("-5,000 원", text(stats, R.id.text_deposit_move));
        assertEquals("-20,000 원", text(stats, R.id.text_deposit_out));
        assertEquals("0 원", text(stats, R.id.text_deposit_pay_change));
        assertEquals("1.800 km", text(stats, R.id.text_complete_distance));
    }

    @Test
    public void inThePeakHoursARangeIsRefusedAndTheSearchCoversOneDay() {
        localTimeIs(12, 0);
        DepositStatsFragment fragment = openStats();
        View stats = fragment.getView();
        waitUntil("today's totals", () -> text(stats, R.id.text_order_complete).equals("1 건"));

        stats.findViewById(R.id.button_search_from).performClick();
        pickDay(fragment, -2);
        // At 12:00 a range is refused: the toast shows and the end date is set equal to the start.
        assertEquals(fragment.getString(R.string.common_time_message), ShadowToast.getTextOfLatestToast());
        assertEquals(text(stats, R.id.button_search_from), text(stats, R.id.button_search_to));
        stats.findViewById(R.id.button_search).performClick();

        // only the day two days back: its fee DF +4,000 and the transfer to 역삼피자
        waitUntil("the day's totals", () -> text(stats, R.id.text_deposit_move).equals("-5,000 원"));
        // Today is not added for a past single day: 4,000 alone, without today's 3,500.
        assertEquals("4,000 원", text(stats, R.id.text_deposit_delivery_fee));
        assertEquals("0 원", text(stats, R.id.text_deposit_in));
        assertEquals("0 원", text(stats, R.id.text_deposit_out));
    }
}
