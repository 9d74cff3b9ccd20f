/*
 * Holds a list of message DTOs with one optional selection. Every change goes through
 * notifyChanged, which sorts the list by message text before the rebind, so positions can change
 * after any call. changeMessage adds, replaces and deletes in one step. It removes the entry
 * matched by number, or by text when the number is 0, then adds the message back only if its text
 * is non-empty. The selection is reset on edits and list replacement.
 */
package kr.co.galvazo.app.delivery.adapter.recycler;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kr.co.galvazo.app.common.common.utils.ArrayUtils;
import kr.co.galvazo.app.common.model.dto.MessageCustomDto;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.holder.MessageCustomRecyclerViewHolder;

public class MessageCustomRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements MessageCustomRecyclerViewHolder.MessageCustomHolderListener {
  private List<MessageCustomDto> messages = new ArrayList<>();
  private MessageCustomRecyclerListener listener;

  /** 선택한 메시지 */
  private MessageCustomDto selectedMessage;

  /** 소팅용 */
  private static Comparator<MessageCustomDto> sorter = new Comparator<MessageCustomDto>() {
    @Override
    public int compare(MessageCustomDto o1, MessageCustomDto o2) {
      // Uses String.compareTo, so ordering is case-sensitive by character code; "Zoo" sorts before
      // "apple".
      return o1.getMessage().compareTo(o2.getMessage());
    }
  };

  public MessageCustomRecyclerAdapter(@NonNull MessageCustomRecyclerListener listener) {
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return this.messages.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_custom, parent, false);
    MessageCustomRecyclerViewHolder viewHolder = new MessageCustomRecyclerViewHolder(view, this);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    MessageCustomDto message = messages.get(position);
    MessageCustomRecyclerViewHolder viewHolder = (MessageCustomRecyclerViewHolder) holder;
    viewHolder.setMessage(message, this.selectedMessage);
  }

  @Override
  public void onMessageCustomHolderCheck(MessageCustomDto message, boolean isChecked) {
    // Same single-selection rule: checking a row replaces the selection, and unchecking clears it
    // to null.
    this.selectedMessage = isChecked ? message : null;
    this.listener.onMessageCustomRecyclerCheck(selectedMessage);
    notifyChanged();
  }

  private void notifyChanged() {
    // Sorts the stored list in place; after updateMessages this is the caller's own list object,
    // so the caller sees it reordered.
    Collections.sort(this.messages, sorter);
    notifyDataSetChanged();
  }

  /**
   * Returns the adapter's live list, so a caller that changes it alters what is shown without any
   * notify.
   */
  public List<MessageCustomDto> getMessages() {
    return this.messages;
  }

  public boolean hasMessage(String messageText) {
    for(MessageCustomDto message : this.messages) {
      // Exact, case-sensitive text match; an empty list gives false.
      if (message.getMessage().equals(messageText)) return true;
    }
    return false;
  }

  public MessageCustomDto getSelectedMessage() {
    return this.selectedMessage;
  }

  /**
   * 메시지 수정
   */
  public void changeMessage(MessageCustomDto message) {
    // A message with number 0 and non-empty text is matched by text: {no=0, text="On my way"}
    // replaces any entry whose text is "On my way".
    final long no = message.getNo();

    if (no == 0 && !TextUtils.isEmpty(message.getMessage())) {
      ArrayUtils.removeIf(this.messages, new ArrayUtils.EqFunc<MessageCustomDto>() {
        @Override
        public boolean eq(MessageCustomDto item) {
          return item.getMessage().equals(message.getMessage());
        }
      });
    } else {
      // Otherwise entries are matched by number; with number 0 and empty text, every entry
      // numbered 0 is removed.
      ArrayUtils.removeIf(this.messages, new ArrayUtils.EqFunc<MessageCustomDto>() {
        @Override
        public boolean eq(MessageCustomDto item) {
          return item.getNo() == no;
        }
      });
    }

    // Empty text turns the call into a delete: {no=5, text=""} removes entry 5 and adds nothing.
    if (!TextUtils.isEmpty(message.getMessage())) this.messages.add(message);
    // The selection is cleared because the selected object may just have been removed or replaced.
    this.selectedMessage = null;
    notifyChanged();
  }

  /**
   * 아이템이 갱신되면 기존에 선택된 아이템 떄문에 선택이 되므로 미선택처리함.
   * @param messages      메시지 목록
   */
  public void updateMessages(List<MessageCustomDto> messages) {
    this.selectedMessage = null;
    this.messages = messages;
    notifyChanged();
  }

  public interface MessageCustomRecyclerListener {

    /**
     * 메시지 선택할 경우 발생하는 이벤트
     * @param message     선택한 메시지
     */
    void onMessageCustomRecyclerCheck(MessageCustomDto message);
  }
}
