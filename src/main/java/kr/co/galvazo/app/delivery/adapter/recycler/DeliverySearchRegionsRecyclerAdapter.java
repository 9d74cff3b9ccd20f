/*
 * Shows address search regions sorted by a shared comparator and tracks the last clicked row by
 * its position. Clicks from row holders go to itemClick, which records the position, rebinds every
 * row for highlighting and hands the listener the region number together with a readable address
 * built from the region's name parts.
 */
package kr.co.galvazo.app.delivery.adapter.recycler;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.model.dto.JusoCompanyRegionDto;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.holder.DeliverySearchRegionsRecyclerHolder;

public class DeliverySearchRegionsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DeliverySearchRegionsRecyclerHolder.DeliverySearchRegionsHolderListener {

    private List<JusoCompanyRegionDto> regions;
    private DeliverySearchRegionsAdapterListener listener;
    private Context context;

    private int clickPotion = -1;

    public DeliverySearchRegionsRecyclerAdapter(List<JusoCompanyRegionDto> regions, @NonNull final DeliverySearchRegionsAdapterListener listener, Context context) {
        this.regions = regions;
        // The sort works on the caller's list itself, so that list is reordered as well; positions
        // used below refer to this sorted order.
        Collections.sort(regions, CodeUtils.jusoRegionSorter);
        this.listener = listener;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delivery_regions, parent, false);
        return new DeliverySearchRegionsRecyclerHolder(view, this, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JusoCompanyRegionDto dto = regions.get(position);
        DeliverySearchRegionsRecyclerHolder regionsHolder = (DeliverySearchRegionsRecyclerHolder) holder;
        regionsHolder.addRegion(dto, position, clickPotion);
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    @Override
    public void itemClick(int position) {
        if (position >= 0) {
            // Negative positions are ignored; otherwise the clicked position is stored before
            // rebinding so holders highlight the new row.
            clickPotion = position;

            notifyDataSetChanged();

            long regionNo = regions.get(position).getNo();
            // Joins the four name levels with single spaces, so parts A, B, C and D give "A B C
            // D".
            String deliveryAddress = regions.get(position).getSiNm() + " " + regions.get(position).getSggNm() + " "
                    + regions.get(position).getEmdNm() + " " + regions.get(position).getLiNm();
            listener.regionClick(regionNo, deliveryAddress);
        }
    }

    public interface DeliverySearchRegionsAdapterListener {
        void regionClick(long regionNo, String deliveryAddress);
    }

}
