/*
 * Holds the data-binding object for an order item row, created from the row view in the
 * constructor; callers set values through the public binding field.
 */
package kr.co.galvazo.app.delivery.holder;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import kr.co.galvazo.app.delivery.databinding.ItemOrderItemV2Binding;

public class OrderItemV2RecyclerViewHolder extends RecyclerView.ViewHolder {
    public ItemOrderItemV2Binding binding;

    public OrderItemV2RecyclerViewHolder(View itemView) {
        super(itemView);

        binding = DataBindingUtil.bind(itemView);
    }
}
