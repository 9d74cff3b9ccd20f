/*
 * Binds OrderItemView rows through data binding on top of BaseRecyclerViewAdapter. The options
 * line and the total-price line are shown only when their text is non-empty.
 */
package kr.co.galvazo.app.delivery.adapter.recycler;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kr.co.galvazo.app.common.databinding.view.OrderItemView;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.common.common.widget.recycler.BaseRecyclerViewAdapter;
import kr.co.galvazo.app.delivery.holder.OrderItemV2RecyclerViewHolder;

public class OrderItemV2RecyclerAdapter extends BaseRecyclerViewAdapter<OrderItemView, OrderItemV2RecyclerViewHolder> {
  public OrderItemV2RecyclerAdapter() {
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_item_v2, parent, false);
    return new OrderItemV2RecyclerViewHolder(view);
  }

  @Override
  public void onBindView(OrderItemV2RecyclerViewHolder holder, int position) {
    OrderItemView itemView = getItem(position);
    // A null item leaves the row as it was bound before.
    if (itemView == null) return;

    // 옵션, 총 금액은 값이 있을 때만 표시
    holder.binding.textOptions.setVisibility(TextUtils.isEmpty(itemView.getOptions()) ? View.GONE : View.VISIBLE);
    holder.binding.textTotalPrice.setVisibility(TextUtils.isEmpty(itemView.getTotalPrice()) ? View.GONE : View.VISIBLE);

    // The other fields come from the binding variable; visibility is set here because the binding
    // does not set it.
    holder.binding.setOrderItemView(itemView);
  }
}
