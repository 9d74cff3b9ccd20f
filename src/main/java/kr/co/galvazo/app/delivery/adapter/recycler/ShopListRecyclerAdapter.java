/*
 * Lists shop search results and turns a row click into the listener's itemClick with that row's
 * shop. The holder reports clicks back to this adapter as a position, and the adapter looks the
 * shop up in the same list that sets the row count. The list given to the constructor or
 * updateShops is kept as is, not copied, and null becomes an empty list.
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

import kr.co.galvazo.app.common.model.dto.ShopSearchDto;
import kr.co.galvazo.app.common.model.dto.ShopSummaryDto;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.holder.ShopListRecyclerHolder;

/**
 * <pre>
 *
 *   예치금 이동 대상 매장 검색 결과 리스트의 어댑터
 *
 * </pre>
 */
public class ShopListRecyclerAdapter extends RecyclerView.Adapter<ShopListRecyclerHolder> implements ShopListRecyclerHolder.ShopListRecyclerHolderListener {

    private Context context;
    private List<ShopSearchDto> shops;
    private ShopListRecyclerAdapterListener listener;

    public interface ShopListRecyclerAdapterListener {
        void itemClick(ShopSummaryDto shop);
    }

    public ShopListRecyclerAdapter(Context context, List<ShopSearchDto> shops, @NonNull ShopListRecyclerAdapterListener listener) {
        this.context = context;
        this.shops = shops == null ? new ArrayList<ShopSearchDto>() : shops;
        this.listener = listener;
    }

    @Override
    public ShopListRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_list, parent, false);
        // The adapter is the holder's listener, so clicks come back through itemClick(int).
        return new ShopListRecyclerHolder(view, context, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ShopListRecyclerHolder holder, int position) {
        // The holder fills its views from the shop at this position.
        holder.addShop(shops.get(position));
    }

    @Override
    public int getItemCount() {
        return shops.size();
    }

    // 매장 목록 갱신
    public void updateShops(List<ShopSearchDto> shops) {
        // Keeps the caller's list itself, so the caller's later changes show only after another
        // notify.
        this.shops = shops == null ? new ArrayList<ShopSearchDto>() : shops;
        notifyDataSetChanged();
    }

    @Override
    public void itemClick(int position) {
        // Ignores clicks from rows no longer bound (NO_POSITION) or past the current list, e.g.
        // position 5 after updateShops with 3 shops.
        if (position != RecyclerView.NO_POSITION && position < shops.size()) {
            // The ShopSearchDto is handed over as a ShopSummaryDto.
            listener.itemClick(shops.get(position));
        }
    }
}
