/*
 * Holds one row view of a RecyclerView list and exposes its generated data binding, so the adapter
 * sets the row's values through it.
 */
package kr.co.galvazo.app.delivery.holder;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import kr.co.galvazo.app.delivery.databinding.ItemOrderOrderDragBinding;

public class OrderTitleDargRecyclerHolder extends RecyclerView.ViewHolder {

    public ItemOrderOrderDragBinding binding;

    public OrderTitleDargRecyclerHolder(View itemView) {
        super(itemView);
        // The cast holds only if the row was inflated from the layout matching
        // ItemOrderOrderDragBinding.
        binding = (ItemOrderOrderDragBinding)DataBindingUtil.bind(itemView);
    }

}
