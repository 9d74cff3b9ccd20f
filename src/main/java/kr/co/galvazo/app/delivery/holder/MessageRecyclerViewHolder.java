/*
 * Shows one received message with sender name, formatted time and body, and reports taps on the
 * body. setMessage stores the message and fills the three texts; a tap on the body text passes
 * that stored message to the listener. Without a listener the row is display only, because no
 * click handler is attached.
 */
package kr.co.galvazo.app.delivery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import kr.co.galvazo.app.common.common.utils.DateUtils;
import kr.co.galvazo.app.common.model.dto.MessageLogDto;
import kr.co.galvazo.app.delivery.R;

public class MessageRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private MessageHolderListener listener;

    private final TextView nameText;
    private final TextView dtText;
    private final TextView messageText;

    private MessageLogDto message;

    public MessageRecyclerViewHolder(View itemView, MessageHolderListener listener) {
        super(itemView);

        this.listener = listener;

        nameText = (TextView) itemView.findViewById(R.id.text_name);
        dtText = (TextView) itemView.findViewById(R.id.text_dt);
        messageText = (TextView) itemView.findViewById(R.id.text_message);

        // Only the message body is clickable, and only when a listener was supplied, so onClick
        // never uses a null listener.
        if (null != listener) {
            messageText.setOnClickListener(this);
        }
    }

    public void setMessage(MessageLogDto messageDto) {
        // Kept so onClick can report the message bound to this row at tap time.
        message = messageDto;

        nameText.setText(messageDto.getFromName());
        dtText.setText(DateUtils.formatDatetime(messageDto.getCreatedDt()));
        messageText.setText(messageDto.getMessage());
    }

    //========================================================
    // CLICK
    //========================================================
    @Override
    public void onClick(View v) {
        // Ignores clicks from any view other than the body text.
        if (v == messageText) {
            listener.onMessageHolderClick(message);
        }
    }

    //========================================================
    // Listener Interface
    //========================================================
    public interface MessageHolderListener {
        void onMessageHolderClick(MessageLogDto messageDto);
    }

}
