/*
 * Shows one card approval log row and lets the user toggle whether it is the one being viewed.
 * setCardLog fills the texts, marks the row selected when it is the same object as the viewed log,
 * and shows either the approving company or the cancel time. A click reports the inverse of the
 * current selection to the listener; the holder never changes its own selection, so the adapter
 * must rebind to show the change.
 */
package kr.co.galvazo.app.delivery.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.model.dto.CardLogDto;
import kr.co.galvazo.app.delivery.R;

public class CardLogRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private CardLogHolderListener listener;

    private final View contentLayout;
    private final TextView provalCompanyText;
    private final TextView provalNoText;
    private final TextView provalPriceText;
    private final TextView provalDtText;
    private final TextView cancelDtText;

    private CardLogDto cardLog;

    public CardLogRecyclerViewHolder(View itemView, CardLogHolderListener listener) {
        super(itemView);

        this.listener = listener;

        contentLayout = itemView.findViewById(R.id.layout_content);
        provalNoText = (TextView) itemView.findViewById(R.id.text_proval_no);
        provalDtText = (TextView) itemView.findViewById(R.id.text_proval_dt);
        provalPriceText = (TextView) itemView.findViewById(R.id.text_proval_price);
        provalCompanyText = (TextView) itemView.findViewById(R.id.text_proval_company);
        cancelDtText = (TextView) itemView.findViewById(R.id.text_cancel_dt);

        // Clicks are wired only when a listener exists, so onClick never runs with a null
        // listener.
        if (null != listener) {
            contentLayout.setOnClickListener(this);
        }
    }

    public void setCardLog(CardLogDto cardLog, CardLogDto viewCardLog) {
        this.cardLog = cardLog;

        // Reference identity: the same object must be passed in, an equal copy will not highlight.
        contentLayout.setSelected(cardLog == viewCardLog);

        provalNoText.setText(cardLog.getProvalNo());
        provalDtText.setText(cardLog.getProvalDt());
        provalPriceText.setText(CodeUtils.price(cardLog.getProvalPrice()));

        String cancelText = cardLog.getCancelDt();
        // A null or empty cancel time counts as not cancelled; any non-empty text marks the log
        // cancelled.
        boolean isCancel = !TextUtils.isEmpty(cancelText);

        String companyText = cardLog.getProvalCompany();
        // The company text shows blank rather than null.
        if (null == cardLog.getProvalCompany()) {
            companyText = "";
        }

        // Exactly one of the two texts is visible: cancelled rows show the cancel time, others the
        // company.
        provalCompanyText.setVisibility(isCancel ? View.GONE : View.VISIBLE);
        cancelDtText.setVisibility(isCancel ? View.VISIBLE : View.GONE);

        provalCompanyText.setText(companyText);
        cancelDtText.setText(cancelText);
    }


    //========================================================
    // CLICK
    //========================================================
    @Override
    public void onClick(View v) {
        // A selected row reports false and an unselected row true, e.g. tapping the highlighted
        // row asks to stop viewing it.
        boolean isView = contentLayout.isSelected();

        listener.onCardLogHolderCheck(cardLog, !isView);
    }

    //========================================================
    // Listener Interface
    //========================================================
    public interface CardLogHolderListener {
        void onCardLogHolderCheck(CardLogDto cardLog, boolean isView);
    }

}
