/*
 * Shows order groups whose rows can be checked, built on BaseListCheckRecyclerViewAdapter. Rows
 * come from the base class through getItem. This class inflates the row, writes the group name in
 * onBindView, and copies the check state passed into setLayoutChecked onto the row's name and
 * checkbox.
 */
package kr.co.galvazo.app.delivery.adapter.recycler;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kr.co.galvazo.app.common.common.widget.recycler.BaseListCheckRecyclerViewAdapter;
import kr.co.galvazo.app.common.model.dto.OrderGroupDto;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.databinding.ItemOrderGroupSelectedBinding;

/**
 * <pre>
 *
 *   선택 가능한 오더 그룹 리스트의 어댑터
 *
 * </pre>
 */
public class OrderGroupsSelectedRecyclerAdapter extends BaseListCheckRecyclerViewAdapter<OrderGroupDto, OrderGroupsSelectedRecyclerAdapter.OrderGroupsSelectedRecyclerHolder> {

  public OrderGroupsSelectedRecyclerAdapter(Context context) {
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_group_selected, parent, false);
    return new OrderGroupsSelectedRecyclerHolder(view);
  }

  @Override
  public void onBindView(OrderGroupsSelectedRecyclerHolder holder, int position) {
    OrderGroupDto group = getItem(position);
    // A null item leaves the row as it was, including any text from an earlier binding.
    if (group == null) return;
    holder.binding.textName.setText(group.getName());
  }

  @Override
  public void setLayoutChecked(RecyclerView.ViewHolder holder, int position, boolean isChecked) {
    // Holders of other types are ignored.
    if (holder instanceof  OrderGroupsSelectedRecyclerHolder) {
      OrderGroupsSelectedRecyclerHolder selectedHolder = (OrderGroupsSelectedRecyclerHolder) holder;
      // The name's selected state and the checkbox follow the same flag, so they always agree.
      selectedHolder.binding.textName.setSelected(isChecked);
      selectedHolder.binding.checkSelected.setChecked(isChecked);
    }
  }

  public class OrderGroupsSelectedRecyclerHolder extends RecyclerView.ViewHolder {
    ItemOrderGroupSelectedBinding binding;

    public OrderGroupsSelectedRecyclerHolder(View view) {
      super(view);

      binding = DataBindingUtil.bind(view);
      // The checkbox is not clickable, so tapping it cannot change it on its own; its state is set
      // only through setLayoutChecked.
      binding.checkSelected.setClickable(false);
    }
  }
}
