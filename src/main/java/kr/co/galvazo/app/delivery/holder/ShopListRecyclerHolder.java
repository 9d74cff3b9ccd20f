/*
 * Shows a shop's name in one RecyclerView row and reports taps on the row's content area to a
 * listener. The adapter passes the listener in at construction and calls addShop each time it
 * binds a shop to the row.
 */
package kr.co.galvazo.app.delivery.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import kr.co.galvazo.app.common.model.dto.ShopSummaryDto;
import kr.co.galvazo.app.delivery.R;

public class ShopListRecyclerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Context context;
    private View contentLayout;
    private TextView shopNameText;
    private ShopListRecyclerHolderListener listener;

    public interface ShopListRecyclerHolderListener {
        void itemClick(int position);
    }

    public ShopListRecyclerHolder(View itemView, Context context, @NonNull ShopListRecyclerHolderListener listener) {
        super(itemView);

        this.context = context;
        this.listener = listener;
        contentLayout = itemView.findViewById(R.id.layout_content);
        shopNameText = itemView.findViewById(R.id.text_shop_name);
        contentLayout.setOnClickListener(this);
    }

    /**
     * Only the name is copied into the view; the DTO itself is not kept.
     */
    public void addShop(ShopSummaryDto shop) {
        shopNameText.setText(shop.getName());
    }

    @Override
    public void onClick(View view) {
        if (view == contentLayout) {
            // The position is read at click time, so it reflects inserts or removals since
            // binding, and it can be RecyclerView.NO_POSITION while the list is changing.
            listener.itemClick(getAdapterPosition());
        }
    }
}
