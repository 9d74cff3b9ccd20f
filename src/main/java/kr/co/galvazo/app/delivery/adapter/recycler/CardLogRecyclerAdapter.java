/*
 * Lists card transaction logs with single selection, starting empty until updateCardLogs supplies
 * items. Row holders report checks to the adapter, which stores the chosen log, notifies its
 * listener and rebinds all rows so each holder compares itself with the selection. A selection can
 * also be set from outside by matching transaction numbers against the current list.
 */
package kr.co.galvazo.app.delivery.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import kr.co.galvazo.app.common.model.dto.CardLogDto;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.holder.CardLogRecyclerViewHolder;

public class CardLogRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CardLogRecyclerViewHolder.CardLogHolderListener {

    private List<CardLogDto> cardLogs;
    private CardLogDto selectedCardLog;

    private CardLogRecyclerListener listener;

    public interface CardLogRecyclerListener {
        void onCardLogRecyclerCheck(CardLogDto cardLogDto);
    }

    public CardLogRecyclerAdapter(CardLogRecyclerListener listener) {
        cardLogs = new ArrayList<CardLogDto>();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return cardLogs.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_log, parent, false);
        // Without a listener the holder gets no callback target, so rows made here cannot reach
        // the listener call in onCardLogHolderCheck.
        return new CardLogRecyclerViewHolder(view, listener == null ? null : this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardLogDto cardLogDto = cardLogs.get(position);
        CardLogRecyclerViewHolder viewHolder = (CardLogRecyclerViewHolder) holder;
        viewHolder.setCardLog(cardLogDto, selectedCardLog);
    }

    @Override
    public void onCardLogHolderCheck(CardLogDto cardLogDto, boolean isCheck) {
        selectedCardLog = isCheck ? cardLogDto : null;
        listener.onCardLogRecyclerCheck(selectedCardLog);
        notifyDataSetChanged();
    }

    public CardLogDto getSelectedCardLog() {
        return selectedCardLog;
    }

    public void updateCardLogs(List<CardLogDto> items) {
        // A new list invalidates the old selection, so it is cleared before the list is replaced.
        selectedCardLog = null;
        cardLogs = items;
        notifyDataSetChanged();
    }

    /**
     * Selects the entry in the current list whose transaction number equals the given one and
     * returns true; the list's own object is stored, not the argument. Returns false and leaves
     * the selection unchanged for a null argument or when nothing matches.
     */
    public boolean setSelectedCardLog(CardLogDto selectedCardLog) {
        boolean isSet = false;

        if (selectedCardLog != null && cardLogs != null) {
            for (CardLogDto cardLog : cardLogs) {
                if (selectedCardLog.getTranNo().equals(cardLog.getTranNo())) {
                    this.selectedCardLog = cardLog;
                    notifyDataSetChanged();
                    isSet = true;
                    break;
                }
            }
        }

        return isSet;
    }

}
