/*
 * Shows one preset message as a checkbox row and reports check changes to a listener. setMessage
 * stores the message, sets its text and checks the row when it is the selected message, removing
 * the change listener meanwhile so binding does not fire callbacks.
 */
package kr.co.galvazo.app.delivery.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import kr.co.galvazo.app.common.model.dto.MessageCustomDto;
import kr.co.galvazo.app.delivery.R;

public class MessageCommonRecyclerHolder extends RecyclerView.ViewHolder implements CheckBox.OnCheckedChangeListener {

    private MessageCommonHolderListener listener;
    private final CheckBox messageCheck;

    private MessageCustomDto message;

    public MessageCommonRecyclerHolder(View itemView, @NonNull MessageCommonHolderListener listener) {
        super(itemView);
        this.listener = listener;

        messageCheck = (CheckBox) itemView.findViewById(R.id.check);
        // Attached once; setMessage detaches and reattaches it around each programmatic
        // setChecked.
        messageCheck.setOnCheckedChangeListener(this);
    }

    public void setMessage(MessageCustomDto messageDto, MessageCustomDto select) {
        message = messageDto;

        messageCheck.setText(messageDto.getMessage());

        messageCheck.setOnCheckedChangeListener(null);
        // Reference comparison: only the very same object counts as selected, and a null selection
        // leaves the row unchecked.
        messageCheck.setChecked(select != null && messageDto == select);
        messageCheck.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reports the message stored by the last setMessage together with the new checked state.
        listener.onMessageCommonHolderCheck(message, isChecked);
    }

    //========================================================
    // Listener Interface
    //========================================================
    public interface MessageCommonHolderListener {
        void onMessageCommonHolderCheck(MessageCustomDto messageDto, boolean isChecked);
    }
}
