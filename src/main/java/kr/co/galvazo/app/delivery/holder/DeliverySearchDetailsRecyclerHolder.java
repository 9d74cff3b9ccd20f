/*
 * Shows one detail entry of a delivery address search list and reports taps by list position.
 * addDetail sets the text and highlights both the container and the text when the row's position
 * equals the clicked position passed by the adapter. A tap on the container sends the holder's
 * current adapter position to the listener, which can then rebind rows with a new clicked
 * position.
 */
package kr.co.galvazo.app.delivery.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import kr.co.galvazo.app.common.model.dto.JusoCompanyDto;
import kr.co.galvazo.app.delivery.R;

public class DeliverySearchDetailsRecyclerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Context context;
    private DeliverySearchDetailsHolderListener listener;

    private View viewAll;
    private TextView tvDeliveryDetail;

    public DeliverySearchDetailsRecyclerHolder(View itemView, @NonNull DeliverySearchDetailsHolderListener listener, Context context) {
        super(itemView);
        this.listener = listener;
        this.context = context;

        viewAll = itemView.findViewById(R.id.view_all);
        tvDeliveryDetail = (TextView) itemView.findViewById(R.id.tv_delivery_detail);

        viewAll.setOnClickListener(this);
    }

    public void addDetail(JusoCompanyDto companyDto, int position, int clickPosition) {
        tvDeliveryDetail.setText(companyDto.getDetail());

        // Both views take the selected state so their selectors change together; e.g. position 3
        // with clickPosition 3 is highlighted, any other row is cleared.
        viewAll.setSelected(position == clickPosition);
        tvDeliveryDetail.setSelected(position == clickPosition);
    }

    //========================================================
    // CLICK
    //========================================================
    @Override
    public void onClick(View v) {
        if (v == viewAll) {
            // getAdapterPosition gives -1 when the holder has no bound position, such as during a
            // removal animation; the guard keeps that out of the callback.
            if (getAdapterPosition() >= 0) {
                listener.itemClick(getAdapterPosition());
            }
        }
    }

    //========================================================
    // Listener Interface
    //========================================================
    public interface DeliverySearchDetailsHolderListener {
        void itemClick(int position);
    }
}
