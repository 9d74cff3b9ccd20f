package kr.co.galvazo.app.common.common.widget.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import kr.co.galvazo.app.common.common.widget.CheckableLinearLayout;

public abstract class BaseItemCheckRecyclerViewAdapter<T, H extends RecyclerView.ViewHolder> extends BaseRecyclerViewAdapter<T, H> {

    /**
     * 선택한 포지션단일선택
     */
    private Integer position;

    private OnItemCheckListener onItemCheckListener;
    public interface OnItemCheckListener {
        void onItemCheck(CheckableLinearLayout checkableLayout, int position, boolean isChecked);
    }

    /**
     * Gets the selected position.
     * 선택한 포지션가져오기
     * @return the selected position
     */
    public Integer getSelectedPosition() {
        return position;
    }

    /**
     * Gets selected item.
     * 선택한 아이템 가져오기
     *
     * @return the selected item
     */
    public T getSelectedItem() {
        return position == null ? null : getItem(position);
    }

    /**
     * Sets the selected position.
     * 선택한 포지션 세팅
     * @param position the position
     */
    public void setSelectedPosition(Integer position){
        this.position = position;
        notifyDataSetChanged();
    }

    /**
     * Update and checked.
     * 아이템 + 선택한 포지션 세팅
     * @param items    the items
     * @param position the position
     */
    public void updateAndChecked(List<T> items, Integer position){
        if(items == null){
            this.position = position;
            notifyDataSetChanged();
        } else {
            this.position = position;
            super.updateItems(items);
        }
    }

    /**
     * Update items.
     *
     * @param items the items
     */
    @Override
    public void updateItems(List<T> items) {
        position = null;
        super.updateItems(items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        if(holder.itemView instanceof CheckableLinearLayout){
            final CheckableLinearLayout checkableLinearLayout = (CheckableLinearLayout) holder.itemView;
            /* 리스너 초기화 */
            checkableLinearLayout.setOnClickListener(null);
            /* 포지션 체크 후 값 세팅 */
            checkableLinearLayout.setChecked(this.position != null && this.position == position);
            /* 클릭 시 체크 상태에 따라 선택 포지션 갱신 */
            checkableLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean ck = checkableLinearLayout.isChecked();
                    Integer pos = ck ? position : null;
                    setSelectedPosition(pos);

                    if(onItemCheckListener != null){
                        onItemCheckListener.onItemCheck(checkableLinearLayout, position, ck);
                    }
                }
            });
        }
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }
}
