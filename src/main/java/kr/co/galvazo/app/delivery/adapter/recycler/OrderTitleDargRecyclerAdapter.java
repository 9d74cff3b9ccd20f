/*
 * Shows each order layout code as a row with its title and a drag handle, and hands drag starts on
 * the handle to the listener. Row content, count and drag order all come from one internal list,
 * which updateItems replaces with a copy of what it is given. The listener is told which holder to
 * drag, and the touch itself is left unconsumed so the view's other touch handling still runs.
 */
package kr.co.galvazo.app.delivery.adapter.recycler;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.holder.OrderTitleDargRecyclerHolder;

/**
 * <pre>
 *
 *   주문 상세 화면의 항목 순서를 끌어서 바꾸는 리스트의 어댑터
 *
 * </pre>
 */
public class OrderTitleDargRecyclerAdapter extends RecyclerView.Adapter<OrderTitleDargRecyclerHolder> {

    private Context context;
    /**
     * Never null: it starts empty, and updateItems turns null into an empty list.
     */
    private List<DomainType.OrderLayoutCode> items;
    private OrderTitleDargRecyclerAdapterListener listener;

    public interface OrderTitleDargRecyclerAdapterListener {
        void onStartDrag(OrderTitleDargRecyclerHolder holder);
    }

    public OrderTitleDargRecyclerAdapter(Context context, @NonNull OrderTitleDargRecyclerAdapterListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    @Override
    public OrderTitleDargRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_order_drag, parent, false);
        return new OrderTitleDargRecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final OrderTitleDargRecyclerHolder holder, int position) {
        DomainType.OrderLayoutCode orderLayoutCode = items.get(position);
        // The title text is CodeUtils' label for the code, resolved with the adapter's context.
        holder.binding.textTitle.setText(CodeUtils.getOrderLayoutCode(context, orderLayoutCode));

        // 손잡이를 누르면 바로 끌기 시작
        holder.binding.imageDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN calls the listener, so one gesture starts the drag at most
                // once; later move and up events on the handle do nothing here.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // The holder is passed so the listener can start dragging that exact row.
                    listener.onStartDrag(holder);
                }
                // Returning false leaves the event unconsumed.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 끌기(DragItemTouchHelperCallback)는 이 목록의 순서를 직접 바꾼다
    public List<DomainType.OrderLayoutCode> getItems() {
        return items;
    }

    public void updateItems(List<DomainType.OrderLayoutCode> items) {
        // Copies the given list, so reordering rows never changes the caller's list and later
        // changes by the caller don't reach the rows.
        this.items = items == null ? new ArrayList<DomainType.OrderLayoutCode>() : new ArrayList<>(items);
        // Without positions, every row is rebound.
        notifyDataSetChanged();
    }
}
