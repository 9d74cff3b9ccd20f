/*
 * Tests of the order detail's setting mode, where the rider reorders the screen's sections. The
 * mode is opened from the menu, and rows of the drag list are moved with synthetic touches on
 * their drag handles. OK stores the new order in PreferenceHelper, lays the sections out in that
 * order and keeps it for a rebuilt detail. Default restores the stock order, and cancel stores
 * nothing. The detail, view lookups, taps and idling are inherited from
 * OrderDetailActionsTestBase.
 */
package kr.co.galvazo.app.delivery;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.domain.DomainType.OrderLayoutCode;
import kr.co.galvazo.app.delivery.activity.OrderDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rider reorders the sections of the order detail by dragging them (setting mode), on a tall phone. */
@Config(qualifiers = "w411dp-h891dp")
public class OrderDetailLayoutJobsTest extends OrderDetailActionsTestBase {

    /**
     * The stored list starts with Default, but the setting list shows only the eight section
     * titles after it.
     */
    private static final List<OrderLayoutCode> DEFAULT = Arrays.asList(OrderLayoutCode.Default, OrderLayoutCode.Company,
            OrderLayoutCode.TopButton, OrderLayoutCode.Delivery, OrderLayoutCode.MiddleButton, OrderLayoutCode.OrderInfo,
            OrderLayoutCode.Card, OrderLayoutCode.Pickup, OrderLayoutCode.Item);

    private RecyclerView openSetting() {
        shadowOf(detail).clickMenuItem(R.id.action_setting);
        idle(1000);
        // The setting layout must be visible before its drag list is looked up.
        assertTrue(shown(view(R.id.layout_order_setting)));
        return (RecyclerView) view(R.id.layout_order_setting, R.id.order_title_drag_list);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Reads only the rows the list has laid out; the tall screen of the config keeps all eight
        // laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.text_title)).getText().toString());
        }
        return titles;
    }

    private static void touch(RecyclerView list, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and the event is recycled once the list has
        // handled it.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
        idle(20);
    }

    /** Presses the row's handle and moves the finger up by rows and a half, a half row at a time (the row must stay below the list's first row). */
    private static void dragUp(RecyclerView list, int row, int rows) {
        View item = list.getChildAt(row);
        View handle = item.findViewById(R.id.image_drag);
        // The centre of the drag handle in the list's coordinates: the row's offset plus the
        // handle's offset within the row.
        float x = item.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float y = item.getTop() + handle.getTop() + handle.getHeight() / 2f;
        int step = item.getHeight() / 2;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        // not past the list's top edge (there the helper would keep scrolling while the finger stays)
        for (int i = 1; i <= rows * 2 + 1; i++) {
            touch(list, MotionEvent.ACTION_MOVE, x, y - i * step);
        }
        touch(list, MotionEvent.ACTION_UP, x, y - (rows * 2 + 1) * step);
        idle(1000);
    }

    private int top(int section) {
        // Tops of sections that share a parent, compared to check the order in which they are laid
        // out.
        return view(section).getTop();
    }

    @Test
    public void draggingASectionUpReordersTheDetailKeepsItAndDefaultRestoresIt() {
        openDetail(1004, DomainType.ProcessStatusCode.DA);
        RecyclerView list = openSetting();
        assertEquals(Arrays.asList("거래처", "상단 버튼", "배달 정보", "중간 버튼", "주문 정보", "카드", "픽업 정보", "주문 상품"), titles(list));

        dragUp(list, 6, 5);                                   // 픽업 정보 → 거래처 바로 아래
        assertEquals(Arrays.asList("거래처", "픽업 정보", "상단 버튼", "배달 정보", "중간 버튼", "주문 정보", "카드", "주문 상품"), titles(list));
        // Tapping OK both saves the order and closes the setting layout, as the next checks show.
        tap(view(R.id.layout_order_setting, R.id.button_setting_ok));

        List<OrderLayoutCode> stored = PreferenceHelper.getInstance(detail).getOrderLayoutCodes();
        assertEquals(Arrays.asList(OrderLayoutCode.Default, OrderLayoutCode.Company, OrderLayoutCode.Pickup, OrderLayoutCode.TopButton,
                OrderLayoutCode.Delivery, OrderLayoutCode.MiddleButton, OrderLayoutCode.OrderInfo, OrderLayoutCode.Card, OrderLayoutCode.Item), stored);
        assertTrue(!shown(view(R.id.layout_order_setting)));
        // The section layout now follows the saved order: company, then pickup, then the top
        // buttons.
        assertTrue(top(R.id.layout_company) < top(R.id.layout_pickup) && top(R.id.layout_pickup) < top(R.id.layout_top_button));

        // 다시 연 주문 상세도 같은 순서
        detail = Robolectric.buildActivity(OrderDetailActivity.class, detail.getIntent()).setup().get();
        // The rebuilt detail reads the same stored order; the wait for the shop cell makes sure
        // the order data is shown before tops are compared.
        waitUntil("order shown", () -> !text(R.id.text_shop_cell).isEmpty());
        idle(1000);
        assertTrue(top(R.id.layout_company) < top(R.id.layout_pickup) && top(R.id.layout_pickup) < top(R.id.layout_top_button));

        list = openSetting();
        assertEquals("픽업 정보", titles(list).get(1));
        tap(view(R.id.layout_order_setting, R.id.button_setting_default));
        // Default writes the stock list back rather than clearing it, so the stored value equals
        // DEFAULT.
        assertEquals(DEFAULT, PreferenceHelper.getInstance(detail).getOrderLayoutCodes());
        assertTrue(top(R.id.layout_top_button) < top(R.id.layout_delivery) && top(R.id.layout_card) < top(R.id.layout_pickup));
    }

    @Test
    public void cancelLeavesTheOrderAsItWas() {
        openDetail(1004, DomainType.ProcessStatusCode.DA);
        RecyclerView list = openSetting();
        // Row 7 moved 6.5 rows ends at index 1, just under the company row.
        dragUp(list, 7, 6);
        assertEquals("주문 상품", titles(list).get(1));
        tap(view(R.id.layout_order_setting, R.id.button_setting_cancel));
        // Cancel discards the drag: nothing has ever been stored, so the preference reads null.
        assertEquals(null, PreferenceHelper.getInstance(detail).getOrderLayoutCodes());
        assertTrue(top(R.id.layout_company) < top(R.id.layout_item));
    }
}
