/*
 * Shows order item rows. Besides each item, it works out the sum of all item prices and gives that
 * sum only to the last row; every other row gets 0.
 */
package kr.co.galvazo.app.delivery.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import kr.co.galvazo.app.common.model.dto.OrderItemDto;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.holder.OrderItemRecyclerViewHolder;

public class OrderItemRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private List<OrderItemDto> items = new ArrayList<>();

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_item, parent, false);
    OrderItemRecyclerViewHolder viewHolder = new OrderItemRecyclerViewHolder(view);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    OrderItemDto item = items.get(position);
    OrderItemRecyclerViewHolder viewHolder = (OrderItemRecyclerViewHolder) holder;

    int totalPrice = 0;
    // Only the last position sums the list. With prices 3000, 2000 and 1500, rows 0 and 1 get 0
    // and row 2 gets 6500, added up as an int.
    if ((items.size() - 1) == position) {
      for (OrderItemDto itemDto : items) {
        totalPrice += itemDto.getPrice();
      }
    }
    viewHolder.setItem(item, totalPrice);
  }

  public void updateItems(List<OrderItemDto> items) {
    // The given list is stored by reference and replaces the old one completely.
    this.items = items;
    notifyDataSetChanged();
  }
}
