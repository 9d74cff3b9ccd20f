/*
 * Shows one order line item in a recycled list row. The constructor looks up the five text views
 * once, and setItem fills them from an item and a total price. Because rows are reused, each
 * setItem call resets whether the options and total are visible.
 */
package kr.co.galvazo.app.delivery.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.common.utils.FormatUtils;
import kr.co.galvazo.app.common.model.dto.OrderItemDto;
import kr.co.galvazo.app.delivery.R;

public class OrderItemRecyclerViewHolder extends RecyclerView.ViewHolder {
    private final TextView nameText;
    private final TextView eaText;
    private final TextView priceText;
    private final TextView optionsText;
    private final TextView totalPriceText;

    public OrderItemRecyclerViewHolder(View itemView) {
        super(itemView);

        nameText = (TextView) itemView.findViewById(R.id.text_name);
        eaText = (TextView) itemView.findViewById(R.id.text_ea);
        priceText = (TextView) itemView.findViewById(R.id.text_price);
        optionsText = (TextView) itemView.findViewById(R.id.text_options);
        totalPriceText = (TextView) itemView.findViewById(R.id.text_total_price);

        // The total stays hidden until setItem receives a nonzero total.
        totalPriceText.setVisibility(View.GONE);
    }

    public void setItem(OrderItemDto item, int totalPrice) {
        // TextUtils.isEmpty treats null and "" alike, so an item without options hides that row.
        optionsText.setVisibility(TextUtils.isEmpty(item.getOptions()) ? View.GONE : View.VISIBLE);

        nameText.setText(item.getName());
        eaText.setText(FormatUtils.int2string(item.getEa()));
        priceText.setText(CodeUtils.price(item.getPrice()));
        optionsText.setText(TextUtils.isEmpty(item.getOptions()) ? "" : item.getOptions());

        // A total of 0 hides the row, and a total of 12000 shows it. The text is set either way.
        totalPriceText.setVisibility(totalPrice == 0 ? View.GONE : View.VISIBLE);
        totalPriceText.setText(CodeUtils.price(totalPrice));
    }
}
