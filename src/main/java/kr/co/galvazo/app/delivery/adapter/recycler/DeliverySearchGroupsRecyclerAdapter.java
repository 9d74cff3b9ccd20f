/*
 * Shows address search groups with an extra first row that stands for all groups, and tracks the
 * last clicked row by its position. Clicks from row holders go to itemClick, which records the
 * position, rebinds every row for highlighting and passes the group number to the listener.
 */
package kr.co.galvazo.app.delivery.adapter.recycler;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import kr.co.galvazo.app.common.model.dto.JusoCompanyGroupDto;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.holder.DeliverySearchGroupsRecyclerHolder;

public class DeliverySearchGroupsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DeliverySearchGroupsRecyclerHolder.DeliverySearchGroupsHolderListener {

    private List<JusoCompanyGroupDto> groups;
    private DeliverySearchGroupsAdapterListener listener;
    private Context context;

    private int clickPotion = -1;

    public DeliverySearchGroupsRecyclerAdapter(List<JusoCompanyGroupDto> groups, @NonNull final DeliverySearchGroupsAdapterListener listener, Context context) {

        // context has to be set before groupsAll runs, because groupsAll reads a string resource
        // from it.
        this.context = context;

        groupsAll();
        // The given groups follow the all row, so list position n shows the caller's group n-1;
        // the caller's list itself is not kept.
        this.groups.addAll(groups);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delivery_regions, parent, false);
        return new DeliverySearchGroupsRecyclerHolder(view, this, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JusoCompanyGroupDto dto = groups.get(position);
        DeliverySearchGroupsRecyclerHolder regionsHolder = (DeliverySearchGroupsRecyclerHolder) holder;
        regionsHolder.addGroup(dto, position, clickPotion);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void itemClick(int position) {
        if (position >= 0) {
            clickPotion = position;
            notifyDataSetChanged();

            // For the all row at position 0 this is -1, so the listener receives -1 when all
            // groups are chosen.
            long groupNo = groups.get(position).getNo();

            listener.groupClick(groupNo);
        }
    }

    public interface DeliverySearchGroupsAdapterListener {
        void groupClick(long groupNo);
    }

    /**
     * Starts a new list holding only the all row, numbered -1 and named from the R.string.all
     * resource.
     */
    private void groupsAll() {
        groups = new ArrayList<>();
        JusoCompanyGroupDto dto = new JusoCompanyGroupDto();
        dto.setNo(-1L);
        dto.setName(context.getString(R.string.all));
        groups.add(dto);
    }
}
