package kr.co.galvazo.app.common.common.widget.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * H is the concrete holder type. onBindViewHolder casts to it unchecked, so subclasses must create
 * holders of type H.
 */
public abstract class BaseRecyclerViewAdapter<T, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The interface On item click listener.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Gets item count.
     *
     * @return the item count
     */
    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    /**
     * 보여지는 아이템 List
     */
    protected List<T> arrayList;

    /**
     * On bind view.
     *
     * @param holder   the holder
     * @param position the position
     */
    public abstract void onBindView(H holder, final int position);

    /**
     * On bind view holder.
     *
     * @param holder   the holder
     * @param position the position
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not taken from the bind-time position.
                // Removals and inserts notified per item do not rebind later rows. NO_POSITION,
                // for a holder being removed or awaiting layout, is ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(holder.itemView, adapterPosition);
                }
            }
        });
        onBindView((H) holder, position);
    }

    /**
     * Gets item.
     * 포지션에 해당하는 아이템 가져오기
     *
     * @param position the position
     * @return the item
     */
    public T getItem(int position) {
        // Returns null instead of throwing when the list is absent or the position is out of
        // range.
        return arrayList == null || arrayList.size() - 1 < position || position < 0 ? null : arrayList.get(position);
    }

    /**
     * Gets items.
     *  아이템 List 가져오기
     * @return the items
     */
    public List<T> getItems() {
        // Returns the live list. Changes made through it send no notification.
        if(arrayList == null) arrayList = new ArrayList<>();
        return arrayList;
    }

    /**
     * Update item.
     * 해당 포지션에 아이템 변경
     *
     * @param position     the position
     * @param item         the item
     * @param isNotifyDataUp the is notify item changed
     */
    public void updateItem(int position, T item, boolean isNotifyDataUp) {
        // Positions past the end are ignored without notifying.
        if (arrayList != null && arrayList.size() - 1 >= position) {
            arrayList.set(position, item);

            if(isNotifyDataUp){
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Update items.
     * 아이템 전체 교체
     *
     * @param items the items
     */
    public void updateItems(List<T> items) {
        if(arrayList == null){
            arrayList = new ArrayList<>();
        }
        arrayList.clear();
        // items must not be null.
        arrayList.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Clear.
     * 아이템 클리어
     */
    public void clear() {
        if(arrayList == null){
            arrayList = new ArrayList<>();
        }
        arrayList.clear();
        notifyDataSetChanged();
    }

    /**
     * Add items.
     * 아이템 리스트를 붙임
     *
     * @param items the items
     */
    public void addItems(List<T> items) {
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        arrayList.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Add item.
     * 아이템추가
     * @param item the item
     */
    public void addItem(T item) {
        // Null items are dropped here, but addItems adds whatever the given list holds.
        if (item != null) {
            if(arrayList == null){
                arrayList = new ArrayList<>();
            }
            arrayList.add(item);
            notifyDataSetChanged();
        }
    }

    /**
     * Remove item.
     * 포지션에 해당하는 아이템 삭제
     *
     * @param position the position
     */
    public void removeItem(int position) {
        if (arrayList != null && arrayList.size() - 1 >= position) {
            arrayList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Sets on item click listener.
     * 아이템 클릭 리스너 (각 아이템뷰 클릭)
     *
     * @param onItemClickListener the on item click listener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
