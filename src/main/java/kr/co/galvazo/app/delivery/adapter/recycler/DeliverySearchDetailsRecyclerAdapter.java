/*
 * Shows the detail entries of an address search and tracks which row was last clicked by its
 * position. Row holders report clicks to itemClick, which records the position, rebinds all rows
 * so each holder can compare its own position with it, and passes the clicked item to the
 * listener. listChange swaps in and sorts a new list and clears the clicked position.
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
import kr.co.galvazo.app.common.model.dto.JusoCompanyDto;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.holder.DeliverySearchDetailsRecyclerHolder;

public class DeliverySearchDetailsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DeliverySearchDetailsRecyclerHolder.DeliverySearchDetailsHolderListener {

    private List<JusoCompanyDto> details;
    private DeliverySearchDetailsAdapterListener listener;
    private Context context;

    /**
     * Position of the clicked row, or -1 when none; it is an index, so it has to be reset whenever
     * the list changes.
     */
    private int clickPotion = -1;

    public DeliverySearchDetailsRecyclerAdapter(List<JusoCompanyDto> details, @NonNull final DeliverySearchDetailsAdapterListener listener, Context context) {
        this.details = details;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delivery_details, parent, false);
        return new DeliverySearchDetailsRecyclerHolder(view, this, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JusoCompanyDto dto = details.get(position);
        DeliverySearchDetailsRecyclerHolder regionsHolder = (DeliverySearchDetailsRecyclerHolder) holder;
        regionsHolder.addDetail(dto, position, clickPotion);
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public void itemClick(int position) {
        // Negative positions are ignored, leaving the clicked position and the listener untouched.
        if (position >= 0) {
            clickPotion = position;

            notifyDataSetChanged();

            listener.detailClick(details.get(position));
        }
    }

    public interface DeliverySearchDetailsAdapterListener {
        void detailClick(JusoCompanyDto item);
    }

    public void listChange(List<JusoCompanyDto> detailList) {
        details = detailList;
        // Sorts the passed list in place with the shared detail comparator, so the caller's list
        // is reordered too.
        Collections.sort(details, CodeUtils.jusoDetailSorter);

        clickPotion = -1;
        notifyDataSetChanged();
    }
}
