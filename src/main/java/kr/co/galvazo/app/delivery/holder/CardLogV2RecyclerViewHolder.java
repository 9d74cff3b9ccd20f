/*
 * Holds the data binding created from the card log item view in the constructor; the adapter fills
 * rows through the public binding field.
 */
package kr.co.galvazo.app.delivery.holder;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import kr.co.galvazo.app.delivery.databinding.ItemCardLogV2Binding;

public class CardLogV2RecyclerViewHolder extends RecyclerView.ViewHolder {
    public ItemCardLogV2Binding binding;

    public CardLogV2RecyclerViewHolder(View view) {
        super(view);

        binding = DataBindingUtil.bind(view);
    }
}
