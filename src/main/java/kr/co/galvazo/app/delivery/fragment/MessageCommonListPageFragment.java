/*
 * A pager page that fetches one category of custom messages (Shop, Staff or Common) from the
 * server as soon as its view is created and shows them in a recycler list, with an empty-list
 * notice when nothing comes back. The menu travels in the arguments bundle, while the listener is
 * held only in a field set by newInstance or setListener. When a response arrives, the adapter is
 * created the first time and updated after that. A check in the adapter is forwarded to the
 * listener together with this page's menu. The host can clear, read or replace the list, but
 * getSelectedMessage and changeMessages need the adapter, which exists only after the first
 * successful response.
 */
package kr.co.galvazo.app.delivery.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.MessageService;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.MessageCustomDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.packet.request.MessagesInfoRequest;
import kr.co.galvazo.app.common.packet.response.MessagesInfoResponse;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.adapter.recycler.MessageCommonRecyclerAdapter;
import kr.co.galvazo.app.delivery.app.AppConstants;
import kr.co.galvazo.app.delivery.base.BaseSimpleFragment;

import retrofit2.Call;

public class MessageCommonListPageFragment extends BaseSimpleFragment implements MessageCommonRecyclerAdapter.MessageCommonRecyclerListener {
    private static final String ARG_MESSAGE_COMMON_MENU = "ARG_MESSAGE_COMMON_MENU";

    private Context context;
    private MessageService messageService;
    private MessageCommonListPageFragmentListener listener;

    private AppConstants.MessageCommonMenu messageCommonMenu; // 메시지 공용 메뉴

    private View warnEmptyText;
    private RecyclerView messageRecyclerView;
    private MessageCommonRecyclerAdapter messageCommonRecyclerAdapter;
    private List<MessageCustomDto> messages;

    /**
     * The menu goes into the arguments as a Serializable and is read back in onCreateView; the
     * listener is assigned straight to the field.
     */
    public static MessageCommonListPageFragment newInstance(AppConstants.MessageCommonMenu messageCommonMenu, @NonNull MessageCommonListPageFragmentListener listener) {
        Bundle args = new Bundle();
        MessageCommonListPageFragment fragment = new MessageCommonListPageFragment();
        args.putSerializable(ARG_MESSAGE_COMMON_MENU, messageCommonMenu);
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(MessageCommonListPageFragmentListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_message_common_list_page, container, false);

        // The context is kept so the request callback can be built with it later.
        context = getContext();
        ServiceUtils serviceUtils = ServiceUtils.getInstance();
        messageService = serviceUtils.getService(MessageService.class);
        createRootView(rootView);

        // The menu must be read before requestMessagesInfo, which skips the request when it is
        // null.
        messageCommonMenu = (AppConstants.MessageCommonMenu) getArguments().getSerializable(ARG_MESSAGE_COMMON_MENU);

        requestMessagesInfo(); // 생성 때 바로 조회
        return rootView;
    }

    @Override
    public void onMessageCommonRecyclerCheck(MessageCustomDto message) {
        // The page's own menu is sent along so the host can tell which page the checked message
        // came from.
        listener.onSelectedMessageCommon(message, messageCommonMenu);
    }

    private void requestMessagesInfo() {
        TokenInfo session = getSession();
        // Without a session or a menu, no request is sent and the list stays empty and hidden.
        if (session != null && messageCommonMenu != null) {
            String token = session.getToken();
            int staffNo = session.getNo();
            int companyNo = session.getCompanyNo();
            MessagesInfoRequest.Form form = new MessagesInfoRequest.Form();

            // Each menu fills a different form: Shop sends the company number with CS, Staff sends
            // the staff number with FC, and Common sends the company number with FF. A menu
            // outside these three gets a form with no kind code.
            if (messageCommonMenu == AppConstants.MessageCommonMenu.Shop) {
                form.setCompanyNo(companyNo);
                form.setKindCode(DomainType.MessageCustomKindCode.CS);
            }
            if (messageCommonMenu == AppConstants.MessageCommonMenu.Staff) {
                form.setStaffNo(staffNo);
                form.setKindCode(DomainType.MessageCustomKindCode.FC);
            }
            if (messageCommonMenu == AppConstants.MessageCommonMenu.Common) {
                form.setCompanyNo(companyNo);
                form.setKindCode(DomainType.MessageCustomKindCode.FF);
            }

            MessagesInfoRequest request = new MessagesInfoRequest(token, form);
            Call<MessagesInfoResponse> call = messageService.info(request);
            call.enqueue(new ServiceCallback<MessagesInfoResponse>(context, getBaseActivity()) {
                @Override
                public void onSuccess(MessagesInfoResponse response) {
                    // Only the message list from the response body is used.
                    responseMessagesInfo(response.getBody().getMessages());
                }
            });
        }
    }

    private void responseMessagesInfo(List<MessageCustomDto> messages) {
        this.messages = messages;

        // The adapter is created on the first response so it starts with real data; later
        // responses reuse it and swap in the new list.
        if (messageCommonRecyclerAdapter == null) {
            messageCommonRecyclerAdapter = new MessageCommonRecyclerAdapter(messages, this);
            messageRecyclerView.setAdapter(messageCommonRecyclerAdapter);
        } else {
            messageCommonRecyclerAdapter.updateMessages(messages);
        }

        // For example, an empty list of size 0 shows the warning, while any message hides it.
        warnEmptyText.setVisibility(messages.size() == 0 ? View.VISIBLE : View.GONE);
    }

    private void createRootView(View rootView) {
        messageRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler);
        warnEmptyText = rootView.findViewById(R.id.text_warn_empty);
        // The warning stays hidden until a response decides whether the list is empty.
        warnEmptyText.setVisibility(View.GONE);
    }

    public void clear() {
        // Only the adapter is emptied; the messages field still returns the last list, and before
        // the first response this does nothing.
        if (messageCommonRecyclerAdapter != null) messageCommonRecyclerAdapter.clearMessages();
    }

    public List<MessageCustomDto> getMessages() {
        return messages;
    }

    public MessageCustomDto getSelectedMessage() {
        // This throws if called before the first response has created the adapter.
        return messageCommonRecyclerAdapter.getSelectedMessage();
    }

    public void changeMessages(List<MessageCustomDto> messages) {
        this.messages = messages;
        // Same precondition: the adapter must already exist.
        messageCommonRecyclerAdapter.updateMessages(messages);
        warnEmptyText.setVisibility(messages.size() == 0 ? View.VISIBLE : View.GONE);
    }

    public interface MessageCommonListPageFragmentListener {
        void onSelectedMessageCommon(MessageCustomDto message, AppConstants.MessageCommonMenu menu);
    }
}
