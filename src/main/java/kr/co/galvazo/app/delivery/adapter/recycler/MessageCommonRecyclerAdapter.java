/*
 * Shows a list of message DTOs in which at most one row can be selected. A holder reports a check
 * through the holder listener. The adapter then stores the selection, passes it on to its own
 * listener and rebinds every row, so each holder can compare its message with the selected one.
 * Replacing the list or clearing the selection drops the selection.
 */
package kr.co.galvazo.app.delivery.adapter.recycler;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import kr.co.galvazo.app.common.model.dto.MessageCustomDto;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.holder.MessageCommonRecyclerHolder;

public class MessageCommonRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MessageCommonRecyclerHolder.MessageCommonHolderListener {
  private List<MessageCustomDto> messages;
  private MessageCommonRecyclerListener listener;

  /** 선택한 메시지 */
  private MessageCustomDto selectedMessage;

  public MessageCommonRecyclerAdapter(List<MessageCustomDto> messages, @NonNull MessageCommonRecyclerListener listener) {
    this.messages = messages;
    this.listener = listener;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_common, parent, false);
    MessageCommonRecyclerHolder viewHolder = new MessageCommonRecyclerHolder(view, this);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    MessageCustomDto message = messages.get(position);
    MessageCommonRecyclerHolder viewHolder = (MessageCommonRecyclerHolder) holder;
    // The holder gets the current selection, which may be null, and works out its own checked
    // state from it.
    viewHolder.setMessage(message, selectedMessage);
  }

  @Override
  public int getItemCount() {
    return this.messages.size();
  }

  @Override
  public void onMessageCommonHolderCheck(MessageCustomDto message, boolean isChecked) {
    // Unchecking clears the selection and checking another row replaces it, so there is never more
    // than one selected message.
    this.selectedMessage = isChecked ? message : null;
    this.listener.onMessageCommonRecyclerCheck(selectedMessage);
    // A full rebind is needed so that the row that was checked before is bound again against the
    // new selection.
    notifyDataSetChanged();
  }

  /**
   * 아이템이 갱신되면 기존에 선택된 아이템 떄문에 선택이 되므로 미선택처리함.
   * @param messages      메시지 목록
   */
  public void updateMessages(List<MessageCustomDto> messages) {
    this.selectedMessage = null;
    this.messages = messages;
    notifyDataSetChanged();
  }

  /**
   * Only the selection is reset here; the list stays as it is and every row is rebound against a
   * null selection.
   */
  public void clearMessages() {
    this.selectedMessage = null;
    notifyDataSetChanged();
  }

  /**
   * Null when nothing is selected.
   */
  public MessageCustomDto getSelectedMessage() {
    return this.selectedMessage;
  }

  public interface MessageCommonRecyclerListener {

    /**
     * 메시지 선택할 경우 발생하는 이벤트
     * @param message     선택한 메시지
     */
    void onMessageCommonRecyclerCheck(MessageCustomDto message);
  }
}
