/*
 * Shows one group name in a delivery area search list and reports taps by list position. addGroup
 * sets the name and highlights the container and text when the row's position equals the clicked
 * position from the adapter. A tap on the container passes the holder's adapter position to the
 * listener, and returnView hands the clickable container to outside code.
 */
package kr.co.galvazo.app.delivery.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import kr.co.galvazo.app.common.model.dto.JusoCompanyGroupDto;
import kr.co.galvazo.app.delivery.R;

public class DeliverySearchGroupsRecyclerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Context context;
    private DeliverySearchGroupsHolderListener listener;

    private View viewAll;
    private TextView tvDeliveryRegion;

    public DeliverySearchGroupsRecyclerHolder(View itemView, @NonNull DeliverySearchGroupsHolderListener listener, Context context) {
        super(itemView);
        this.listener = listener;
        this.context = context;

        viewAll = itemView.findViewById(R.id.view_all);
        tvDeliveryRegion = (TextView) itemView.findViewById(R.id.tv_delivery_region);

        viewAll.setOnClickListener(this);
    }

    public void addGroup(JusoCompanyGroupDto companyDto, int position, int clickPosition) {
        tvDeliveryRegion.setText(companyDto.getName());

        // Set on every bind, so a recycled row that was highlighted is cleared when its position
        // no longer matches.
        viewAll.setSelected(position == clickPosition);
        tvDeliveryRegion.setSelected(position == clickPosition);


    }

    //========================================================
    // CLICK
    //========================================================
    @Override
    public void onClick(View v) {
        if (v == viewAll) {
            // The position is passed without checking it, so the listener may receive -1 when the
            // holder has no bound position.
            listener.itemClick(getAdapterPosition());
        }
    }

    //========================================================
    // Listener Interface
    //========================================================
    public interface DeliverySearchGroupsHolderListener {
        void itemClick(int position);
    }

    /**
     * Returns the same container that receives clicks.
     */
    public View returnView() {
        return viewAll;
    }
}
