/*
 * Shows one region of a delivery area search list and reports taps by list position. addRegion
 * picks which region name to display and highlights the container and text when the row's position
 * equals the clicked position from the adapter. A tap on the container passes the holder's adapter
 * position to the listener.
 */
package kr.co.galvazo.app.delivery.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import kr.co.galvazo.app.common.model.dto.JusoCompanyRegionDto;
import kr.co.galvazo.app.delivery.R;

public class DeliverySearchRegionsRecyclerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Context context;
    private DeliverySearchRegionsHolderListener listener;

    private View viewAll;
    private TextView tvDeliveryRegion;

    public DeliverySearchRegionsRecyclerHolder(View itemView, @NonNull DeliverySearchRegionsHolderListener listener, Context context) {
        super(itemView);
        this.listener = listener;
        this.context = context;

        viewAll = itemView.findViewById(R.id.view_all);
        tvDeliveryRegion = (TextView) itemView.findViewById(R.id.tv_delivery_region);

        viewAll.setOnClickListener(this);
    }

    public void addRegion(JusoCompanyRegionDto regionDto, int position, int clickPosition) {
        // The li name must be non-null since it is trimmed; a blank one such as "  " counts as
        // empty.
        boolean isEmd = regionDto.getLiNm().trim().length() == 0;

        // With a blank li name the emd name is shown instead, otherwise the li name.
        tvDeliveryRegion.setText(isEmd ? regionDto.getEmdNm() : regionDto.getLiNm());

        viewAll.setSelected(position == clickPosition);
        tvDeliveryRegion.setSelected(position == clickPosition);
    }

    //========================================================
    // CLICK
    //========================================================
    @Override
    public void onClick(View v) {
        if (v == viewAll) {
            // Passed unchecked, so the listener may get -1 when the holder has no bound position.
            listener.itemClick(getAdapterPosition());
        }
    }

    //========================================================
    // Listener Interface
    //========================================================
    public interface DeliverySearchRegionsHolderListener {
        void itemClick(int position);
    }
}
