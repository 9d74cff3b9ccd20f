/*
 * Reorders the items of an OrderTitleDargRecyclerAdapter while the user drags a row up or down.
 * Long-press dragging and swiping are both turned off, so a drag begins only when code calls
 * ItemTouchHelper.startDrag. onMove changes the adapter's list in place and then notifies the
 * adapter, so the swaps show only if getItems returns the very list the adapter displays.
 */
package kr.co.galvazo.app.delivery.common.widget;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.Collections;
import java.util.List;

import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.delivery.adapter.recycler.OrderTitleDargRecyclerAdapter;

/**
 * <pre>
 *
 *   주문 상세 화면구성(항목 순서) 변경용 드래그 콜백
 *   드래그는 항목의 손잡이에서 시작한다(OrderTitleDargRecyclerAdapterListener.onStartDrag → ItemTouchHelper.startDrag).
 *   위/아래로 옮기면 어댑터의 항목 순서를 바꾼다. 밀어서 지우기는 없다.
 *
 * </pre>
 */
public class DragItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final OrderTitleDargRecyclerAdapter adapter;

    public DragItemTouchHelperCallback(OrderTitleDargRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Rows move up and down only; the swipe flags are 0.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();

        List<DomainType.OrderLayoutCode> items = adapter.getItems();
        // A position can be NO_POSITION while a layout pass is pending; returning false rejects
        // the move and leaves the list untouched.
        if (items == null || from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION
                || from >= items.size() || to >= items.size()) {
            return false;
        }

        // 한 칸씩 옮긴다
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        // One notification describes the whole move from from to to.
        adapter.notifyItemMoved(from, to);

        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // 밀어서 지우기 없음
    }
}
