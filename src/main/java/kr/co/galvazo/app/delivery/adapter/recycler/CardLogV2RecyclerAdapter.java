/*
 * A RecyclerView adapter that shows card log entries and tracks at most one selected entry in
 * cardLogView. When isOnClick is true, tapping a row toggles that selection and reports the tapped
 * item to the listener. Binding marks the selected row and shows either the approval company or
 * the cancel date. The selection can be matched to a DTO list by number, or set from a DTO by
 * transaction number; replacing the items clears it.
 */
package kr.co.galvazo.app.delivery.adapter.recycler;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import kr.co.galvazo.app.common.databinding.view.CardLogView;
import kr.co.galvazo.app.common.model.dto.CardLogDto;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.common.common.widget.recycler.BaseRecyclerViewAdapter;
import kr.co.galvazo.app.delivery.holder.CardLogV2RecyclerViewHolder;

public class CardLogV2RecyclerAdapter extends BaseRecyclerViewAdapter<CardLogView, CardLogV2RecyclerViewHolder>
        implements BaseRecyclerViewAdapter.OnItemClickListener {

    private CardLogV2RecyclerListener listener;

    /**
     * Current selection, or null for none; onBindView compares rows to it by reference.
     */
    private CardLogView cardLogView;

    public interface CardLogV2RecyclerListener {
        void onCardLogV2RecyclerCheck(CardLogView cardLogView);
    }

    public CardLogV2RecyclerAdapter(boolean isOnClick, CardLogV2RecyclerListener listener) {
        this.listener = listener;

        // Unless isOnClick is true, the adapter never registers itself for clicks, so rows cannot
        // be selected by tapping.
        if (isOnClick) {
            setOnItemClickListener(this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_log_v2, parent, false);
        return new CardLogV2RecyclerViewHolder(view);
    }

    @Override
    public void onBindView(CardLogV2RecyclerViewHolder holder, int position) {
        CardLogView item = getItem(position);
        if (item != null) {

            // A non-empty cancel date marks a cancelled entry, which shows the cancel date in
            // place of the approval company.
            boolean isCancel = !TextUtils.isEmpty(item.getCancelDt());
            holder.binding.textProvalCompany.setVisibility(isCancel ? View.GONE : View.VISIBLE);
            holder.binding.textCancelDt.setVisibility(isCancel ? View.VISIBLE : View.GONE);

            holder.binding.setCardLogView(item);

            // Reference equality: an equal but separate object is not highlighted.
            holder.binding.layoutContent.setSelected(cardLogView == item);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        CardLogView item = getItem(position);

        // Tapping the selected row clears the selection; tapping any other row selects it, and the
        // full rebind below unhighlights the previous row.
        boolean isSelect = view.isSelected();
        view.setSelected(!isSelect);
        cardLogView = isSelect ? null : item;

        if (listener != null) {
            // Called on deselection too, with the tapped item.
            listener.onCardLogV2RecyclerCheck(item);
        }

        notifyDataSetChanged();
    }

    public CardLogDto getSelectedCardLog(List<CardLogDto> items) {
        CardLogDto result = null;
        if (items != null && cardLogView != null) {
            for (CardLogDto dto : items) {
                // Matches by number, while setSelectedCardLog matches by transaction number.
                if (cardLogView.getNo() == dto.getNo()) {
                    result = dto;
                    break;
                }
            }
        }
        return result;
    }

    public boolean setSelectedCardLog(CardLogDto cardLog) {
        boolean isSet = false;

        if (cardLog != null) {
            List<CardLogView> cardLogViews = getItems();
            if (cardLogViews != null) {
                for (CardLogView card : cardLogViews) {
                    // The first match wins; if none matches, false is returned and the previous
                    // selection stays.
                    if (cardLog.getTranNo().equals(card.getTranNo())) {
                        this.cardLogView = card;
                        notifyDataSetChanged();
                        isSet = true;
                        break;
                    }
                }
            }
        }

        return isSet;
    }

    @Override
    public void updateItems(List<CardLogView> items) {
        // Cleared so that an object from the old list is never kept as the selection.
        cardLogView = null;
        super.updateItems(items);
    }

}
