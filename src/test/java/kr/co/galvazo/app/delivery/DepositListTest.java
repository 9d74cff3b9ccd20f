/*
 * Tests the deposit history list for staff 11. Each test fixes the local time, signs in, opens
 * DepositListFragment through the search radio button and waits for the adapter count before
 * reading rows bound with boundRow. The server fixtures give today the three logs of order 1006,
 * plus extra deposits in some tests. Other tests change how the company shows fees, search by
 * dates and name, pull to refresh, or scroll to load the second page.
 */
package kr.co.galvazo.app.delivery;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.delivery.activity.MainActivity;
import kr.co.galvazo.app.delivery.fragment.DepositListFragment;
import kr.co.galvazo.app.stub.DepositFixtures;

import static kr.co.galvazo.app.delivery.OrderListJobsTest.boundRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The deposit history (DepositListFragment): today's logs, search by dates and name, refresh and load-more. */
public class DepositListTest extends DepositTestBase {

    /**
     * Set by openHistory, then used for the fragment, the menu and the refresh widget.
     */
    private MainActivity main;

    private RecyclerView openHistory() {
        main = openMain("rider1", "pass1234");
        // The history opens from the search radio button, and the list is read from the fragment's
        // own view.
        View history = openDeposit(main, R.id.radio_search, DepositListFragment.class).getView();
        return history.findViewById(R.id.list_deposit);
    }

    @Test
    public void todaysHistoryShowsTheDeliveryFeeWithItsFeeAndTaxFoldedIn() {
        localTimeIs(12, 0);
        RecyclerView list = openHistory();

        // today: DCT -100, DCF -300 and DF +3,500 of order 1006, newest first
        waitUntil("today's logs", () -> list.getAdapter().getItemCount() == 3);
        // Row 2 is order 1006's DF +3,500 shown net: 3,500 − 300 − 100 = 3,100, while the DCF and
        // DCT rows above it hide their content.
        View fee = boundRow(list, 2);
        assertEquals("선릉분식", text(fee, R.id.text_name));
        assertEquals("3,100 원", text(fee, R.id.text_price));
        assertEquals(View.GONE, boundRow(list, 0).findViewById(R.id.layout_content).getVisibility());
        assertEquals(View.GONE, boundRow(list, 1).findViewById(R.id.layout_content).getVisibility());
    }

    @Test
    public void aCompanyShowingEveryKindListsTheFeeAndTaxApart() {
        // With view type A each kind is its own row, so the three amounts appear unchanged.
        DepositFixtures.depositViewType(server, DomainType.DepositViewType.A);
        localTimeIs(12, 0);
        RecyclerView list = openHistory();

        waitUntil("today's logs", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("-100 원", text(boundRow(list, 0), R.id.text_price));
        assertEquals(View.VISIBLE, boundRow(list, 0).findViewById(R.id.layout_content).getVisibility());
        assertEquals("-300 원", text(boundRow(list, 1), R.id.text_price));
        assertEquals("3,500 원", text(boundRow(list, 2), R.id.text_price));
    }

    @Test
    public void searchByDatesAndName() {
        localTimeIs(9, 0);
        RecyclerView list = openHistory();
        waitUntil("today's logs", () -> list.getAdapter().getItemCount() == 3);
        DepositListFragment fragment = (DepositListFragment) main.getSupportFragmentManager().findFragmentById(R.id.layout_content);
        View history = fragment.getView();

        shadowOf(main).clickMenuItem(R.id.action_search);
        assertEquals(View.VISIBLE, history.findViewById(R.id.layout_search).getVisibility());
        history.findViewById(R.id.button_search_from).performClick();
        // pickDay(-3) and pickDay(-1) set the range from three days ago to yesterday.
        pickDay(fragment, -3);
        history.findViewById(R.id.button_search_to).performClick();
        pickDay(fragment, -1);
        type(history, R.id.edit_search_name, "역삼");
        history.findViewById(R.id.button_search).performClick();

        // the transfer to 역삼피자 and the delivery fee it paid, three past days
        waitUntil("the search's logs", () -> list.getAdapter().getItemCount() == 2);
        // Running the search closes the search panel.
        assertEquals(View.GONE, history.findViewById(R.id.layout_search).getVisibility());
        assertEquals("역삼피자", text(boundRow(list, 0), R.id.text_name));
        assertEquals("-5,000 원", text(boundRow(list, 0), R.id.text_price));
        assertEquals("역삼피자", text(boundRow(list, 1), R.id.text_name));
        assertEquals("4,000 원", text(boundRow(list, 1), R.id.text_price));
    }

    @Test
    public void pullToRefreshShowsANewDeposit() throws Exception {
        localTimeIs(12, 0);
        RecyclerView list = openHistory();
        waitUntil("today's logs", () -> list.getAdapter().getItemCount() == 3);

        DepositFixtures.virtualAccountDeposits(server, 11, 1);
        // pull triggers the refresh listener directly; the new deposit lands at the top as the
        // newest.
        pull(main.findViewById(R.id.refresh));

        waitUntil("the new deposit", () -> list.getAdapter().getItemCount() == 4);
        assertEquals("입금 1", text(boundRow(list, 0), R.id.text_memo));
        assertEquals("1,000 원", text(boundRow(list, 0), R.id.text_price));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        localTimeIs(12, 0);
        // 110 deposits plus 1006's three logs make 113 items, of which the first page shows 100.
        DepositFixtures.virtualAccountDeposits(server, 11, 110);
        RecyclerView list = openHistory();
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 100);

        list.scrollToPosition(99);

        // the second page: the 10 oldest deposits and order 1006's three logs, once each
        waitUntil("the second page", () -> list.getAdapter().getItemCount() >= 113);
        // Exactly 113 shows the second page added each log once, with no repeats.
        assertEquals(113, list.getAdapter().getItemCount());
        // Row 109 is the oldest of the 110 deposits, and row 112 is 1006's oldest log, the
        // delivery fee.
        assertEquals("입금 1", text(boundRow(list, 109), R.id.text_memo));
        assertEquals("선릉분식", text(boundRow(list, 112), R.id.text_name));
    }

    /** A row as the list's own adapter renders it. */
    @SuppressWarnings("unchecked")
    /** The rider pulls the list down: the widget hands the gesture to its refresh listener. */
    private static void pull(SwipeRefreshLayout refresh) throws Exception {
        // The listener sits in the widget's private mListener field, so reflection reads it;
        // calling onRefresh skips simulating the drag.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }
}
