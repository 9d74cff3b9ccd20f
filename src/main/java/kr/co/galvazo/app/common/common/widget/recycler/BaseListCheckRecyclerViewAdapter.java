package kr.co.galvazo.app.common.common.widget.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kr.co.galvazo.app.common.common.widget.CheckableLinearLayout;

/**
 * 여러 아이템을 체크할 수 있는 RecyclerView 어댑터.
 * 아이템뷰가 CheckableLinearLayout일 때 체크 상태를 관리한다.
 */
public abstract class BaseListCheckRecyclerViewAdapter<T, H extends RecyclerView.ViewHolder> extends BaseRecyclerViewAdapter<T, H> {

    /**
     * The interface On item check listener.
     */
    public interface OnItemCheckListener {
        void onItemCheck(CheckableLinearLayout checkableLayout, int position, boolean isChecked);
    }

    /**
     * 선택된 아이템 포지션들
     */
    private Set<Integer> selectedItemPositions;
    private OnItemCheckListener onItemCheckListener;

    /**
     * Gets selected items.
     * 선택한 아이템 가져오기
     *
     * @return the selected items
     */
    public List<T> getSelectedItems() {
        List<T> list = getItems();
        List<T> selectedItems = new ArrayList<>();
        for(int i=0;i<list.size();i++){
            if(getSelectedItemPositions().contains(i)){
                selectedItems.add(list.get(i));
            }
        }
        return selectedItems;
    }

    /**
     * Gets selected item positions.
     *
     * @return the selected item positions
     */
    public Set<Integer> getSelectedItemPositions(){
        if(selectedItemPositions == null){
            selectedItemPositions = new HashSet<>();
        }
        return selectedItemPositions;
    }

    /**
     * Sets layout checked. 상속 시 구현하여 체크 상태를 레이아웃에 반영
     *
     * @param holder    the holder
     * @param position  the position
     * @param isChecked the is checked
     */
    public abstract void setLayoutChecked(RecyclerView.ViewHolder holder, int position, boolean isChecked);

    /**
     * Update and checked.
     *  아이템 + 선택 아이템 포지션 대입
     * @param items                 the items
     * @param selectedItemPositions the selected item positions
     */
    public void updateAndChecked(List<T> items, Set<Integer> selectedItemPositions){
        if(items == null){
            this.selectedItemPositions = selectedItemPositions;
            notifyDataSetChanged();
        } else {
            this.selectedItemPositions = selectedItemPositions;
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
        selectedItemPositions = new HashSet<>();
        super.updateItems(items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        if(holder.itemView instanceof CheckableLinearLayout){
            final CheckableLinearLayout checkableLinearLayout = (CheckableLinearLayout) holder.itemView;
            boolean isChecked = selectedItemPositions != null && selectedItemPositions.contains(position);

            checkableLinearLayout.setChecked(isChecked);
            setLayoutChecked(holder, position, isChecked);

            checkableLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setCheckableLinearLayoutClick(checkableLinearLayout, holder, position);
                }
            });
        }
    }

    /**
     * Sets checkable linear layout click.
     *
     * @param checkableLinearLayout the checkable linear layout
     * @param holder                the holder
     * @param position              the position
     */
    private void setCheckableLinearLayoutClick(CheckableLinearLayout checkableLinearLayout, RecyclerView.ViewHolder holder, int position) {
        if(selectedItemPositions == null){
            selectedItemPositions = new HashSet<>();
        }

        boolean isChecked = checkableLinearLayout.isChecked();
        if(isChecked){
            selectedItemPositions.add(position);
        } else {
            selectedItemPositions.remove(position);
        }

        setLayoutChecked(holder, position, isChecked);

        if(onItemCheckListener != null){
            onItemCheckListener.onItemCheck(checkableLinearLayout, position, isChecked);
        }
    }

    /**
     * Sets on item check listener.
     *
     * @param onItemCheckListener the on item check listener
     */
    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }
}
