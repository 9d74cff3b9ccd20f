/*
 * Shows a message log and gives each row one of four layouts by sender: the current staff member,
 * a shop, a manager, or another deliverer. getItemViewType decides the sender for each position by
 * comparing against staffNo, so setStaffNo should be called before rows are bound. Pages from
 * addMessages are appended at the end, and getLastNo reads the last entry's number for paging.
 * newMessage inserts at the front. refresh and loaded set and clear a flag that callers read
 * through isLoading.
 */
package kr.co.galvazo.app.delivery.adapter.recycler;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import kr.co.galvazo.app.common.model.dto.MessageLogDto;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.holder.MessageRecyclerViewHolder;

/**
 * <pre>
 *   쪽지 리스트
 * </pre>
 */
public class MessageListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MessageRecyclerViewHolder.MessageHolderListener {
  private List<MessageLogDto> messages;
  private MessageRecyclerListener listener;

  /** 뷰 타입. 내것, 매장, 본사, 배달원 */
  private final int VIEW_TYPE_ME = 1, VIEW_TYPE_SHOP = 2, VIEW_TYPE_COMPANY = 3, VIEW_TYPE_DELIVER = 4;

  /** 내가 보낸 메시지 구분용 직원 번호 */
  private int staffNo;

  public MessageListRecyclerAdapter(MessageRecyclerListener listener) {
    messages = new ArrayList<>();
    this.listener = listener;
  }

  public void setStaffNo(int staffNo) {
    this.staffNo = staffNo;
  }

  /**
   * True from refresh until loaded is called.
   */
  private boolean isRefreshLoading;

  @Override
  public int getItemViewType(int position) {
    MessageLogDto message = messages.get(position);
    // The own-message check runs first, so a message from this staff number uses the "me" layout
    // even if a shop or manager number is also set. Until setStaffNo is called, staffNo is 0, so
    // any message with sender deliverer number 0 counts as mine.
    if (message.getFromDeliverNo() == this.staffNo) return VIEW_TYPE_ME;
    if (message.getFromShopNo() != 0) return VIEW_TYPE_SHOP;
    if (message.getFromManagerNo() != 0) return VIEW_TYPE_COMPANY;
    // Neither a shop nor a manager number is set, so the sender is taken to be another deliverer.
    return VIEW_TYPE_DELIVER;
  }

  @Override
  public int getItemCount() {
    return this.messages.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    MessageListRecyclerAdapter adapter = this;

    // An unknown view type falls back to the "me" layout.
    @LayoutRes int resId = R.layout.item_message_me;
    if (viewType == VIEW_TYPE_ME) {
      resId = R.layout.item_message_me;
    } else if (viewType == VIEW_TYPE_SHOP) {
      resId = R.layout.item_message_shop;
    } else if (viewType == VIEW_TYPE_COMPANY) {
      resId = R.layout.item_message_company;
    } else if (viewType == VIEW_TYPE_DELIVER) {
      resId = R.layout.item_message_deliver;
    }

    View view = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
    // With no listener, the holder gets null instead of this adapter, so it is not wired to
    // onMessageHolderClick, which calls listener directly.
    MessageRecyclerViewHolder viewHolder = new MessageRecyclerViewHolder(view, listener == null ? null : adapter);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // All four branches bind the same way; the view type matters only for the layout chosen in
    // onCreateViewHolder.
    int viewType = getItemViewType(position);

    if (viewType == VIEW_TYPE_ME) {
      MessageLogDto message = messages.get(position);
      MessageRecyclerViewHolder viewHolder = (MessageRecyclerViewHolder) holder;
      viewHolder.setMessage(message);
    } else if (viewType == VIEW_TYPE_SHOP) {
      MessageLogDto message = messages.get(position);
      MessageRecyclerViewHolder viewHolder = (MessageRecyclerViewHolder) holder;
      viewHolder.setMessage(message);
    } else if (viewType == VIEW_TYPE_COMPANY) {
      MessageLogDto message = messages.get(position);
      MessageRecyclerViewHolder viewHolder = (MessageRecyclerViewHolder) holder;
      viewHolder.setMessage(message);
    } else if (viewType == VIEW_TYPE_DELIVER) {
      MessageLogDto message = messages.get(position);
      MessageRecyclerViewHolder viewHolder = (MessageRecyclerViewHolder) holder;
      viewHolder.setMessage(message);
    }
  }


  @Override
  public void onMessageHolderClick(MessageLogDto message) {
    this.listener.onMessageRecyclerClick(message);
  }

  /** 리플래시 */
  public void refresh() {
    // The list is emptied at once, so getItemCount and getLastNo report 0 until new data arrive.
    isRefreshLoading = true;
    messages.clear();
    notifyDataSetChanged();
  }

  public void loaded() {
    isRefreshLoading = false;
    notifyDataSetChanged();
  }

  /**
   * 로딩 체크
   */
  public boolean isLoading() {
    return this.isRefreshLoading;
  }

  /**
   * 마지막 메시지 번호. 페이징 처리를 위한 메소드
   * @return    메시지 번호
   */
  public long getLastNo() {
    // Returns the number of the last entry in list order, or 0 when the list is empty, as it is
    // right after refresh.
    if (this.messages.size() > 0) {
      int lastPosition = this.messages.size() - 1;
      MessageLogDto lastMessage = this.messages.get(lastPosition);
      return lastMessage.getNo();
    }
    return 0;
  }

  public void addMessages(List<MessageLogDto> messages) {
    // Appended after existing rows, so later pages extend the end of the list that getLastNo
    // reads.
    this.messages.addAll(messages);
    notifyDataSetChanged();
  }

  /**
   * 새로운 메시지 추가
   * @param message     메시지
   */
  public void newMessage(MessageLogDto message) {
    // Inserted at position 0, ahead of every loaded page, so getLastNo does not change.
    this.messages.add(0, message);
    notifyDataSetChanged();
  }

  public interface MessageRecyclerListener {

    /**
     * 메시지를 클릭할 경우 발생하는 이벤트
     * @param message     클릭한 메시지
     */
    void onMessageRecyclerClick(MessageLogDto message);
  }
}
