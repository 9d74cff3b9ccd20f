/*
 * Shows a message log for one message menu (Shop, Company or All) and, outside the Shop menu, lets
 * the user type and send a message. onCreateView binds the views, reads the menu from the
 * arguments and builds the adapter; onActivityCreated then loads the first page through
 * requestMessageList, whose callback passes the list to responseMessageList and scrolls with
 * reposition. Swipe refresh reloads the list or fetches the page after the adapter's last number,
 * newMessage inserts pushed messages that match the menu and session, and requestSend posts the
 * edit text and clears it. Each request first needs a non-null session from getSession and returns
 * early without one.
 */
package kr.co.galvazo.app.delivery.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.MessageService;
import kr.co.galvazo.app.common.common.utils.UiUtils;
import kr.co.galvazo.app.common.model.dto.MessageCustomDto;
import kr.co.galvazo.app.common.model.dto.MessageLogDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.model.params.MessageSearchParams;
import kr.co.galvazo.app.common.packet.request.MessageSearchRequest;
import kr.co.galvazo.app.common.packet.request.MessageSendRequest;
import kr.co.galvazo.app.common.packet.response.MessageSearchResponse;
import kr.co.galvazo.app.common.packet.response.MessageSendResponse;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.activity.MessageActivity;
import kr.co.galvazo.app.delivery.adapter.recycler.MessageListRecyclerAdapter;
import kr.co.galvazo.app.delivery.adapter.recycler.MessageListRecyclerAdapter.MessageRecyclerListener;
import kr.co.galvazo.app.delivery.app.AppConstants;
import kr.co.galvazo.app.delivery.base.BaseSimpleFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.MessageCommonDialogFragment;

import retrofit2.Call;

/**
 * One instance handles its own view events, the adapter's row clicks and the selection dialog's
 * result, so all UI callbacks end up in this class.
 */
public class MessageListPageFragment extends BaseSimpleFragment implements View.OnClickListener, TextWatcher, TextView.OnEditorActionListener, SwipyRefreshLayout.OnRefreshListener, MessageListRecyclerAdapter.MessageRecyclerListener, MessageCommonDialogFragment.MessageCommonDialogFragmentListener {

    /**
     * onAttach requires the hosting context to implement this; nothing in this class calls
     * onMessageListPageTest.
     */
    public interface MessageListPageListener {
        void onMessageListPageTest();
    }

    public MessageListPageFragment.MessageListPageListener listener;

    /**
     * Bundle key under which newInstance stores the serialized MessageMenu and onCreateView reads
     * it back.
     */
    private static final String ARG_MESSAGE_MENU = "ARG_MESSAGE_MENU";

    private Context context;

    private View warnEmptyText;
    private View bottomAppBar;
    private EditText messageEdit;
    private Button customButton;
    private Button sendButton;

    private SwipyRefreshLayout swipeRefreshLayout;

    private RecyclerView messageRecyclerView;
    private MessageListRecyclerAdapter messageAdapter;

    private MessageService messageService;

    /**
     * Use this factory rather than the bare constructor: onCreateView reads getArguments() without
     * a null check, so a fragment built without arguments fails there.
     */
    public static MessageListPageFragment newInstance(AppConstants.MessageMenu messageMenu) {
        MessageListPageFragment fragment = new MessageListPageFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_MESSAGE_MENU, messageMenu);
        fragment.setArguments(args);
        return fragment;
    }

    public MessageListPageFragment() {
    }

    private AppConstants.MessageMenu messageMenu;

    /**
     * The host is cast to MessageListPageListener, and a host that does not implement it gets a
     * ClassCastException whose message names the interface.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (MessageListPageFragment.MessageListPageListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement " + MessageListPageFragment.MessageListPageListener.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_message_list_page, container, false);

        createRootView(rootView);
        updateControls();

        // Views are bound and updateControls has already run before the context, the service and
        // the menu are set below.
        this.context = getContext();
        ServiceUtils serviceUtils = ServiceUtils.getInstance();
        this.messageService = serviceUtils.getService(MessageService.class);

        Bundle args = this.getArguments();
        // messageMenu is assigned only here, after the first updateControls call;
        // requestMessageList calls updateControls again once the menu is known.
        this.messageMenu = (AppConstants.MessageMenu) args.getSerializable(ARG_MESSAGE_MENU);

        // 어댑터 생성
        this.createMessageListAdapter(this.messageRecyclerView);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load is a refresh, so the adapter is cleared and the list is fetched from the
        // newest messages.
        this.requestMessageList(true);
    }

    @Override
    public void onClick(View v) {
        if (v == this.customButton) {
            this.requestMessageDialog();
        } else if (v == this.sendButton) {
            this.requestSend();
        }
    }

    /**
     * The adapter receives this listener only for the Shop menu, so this runs only there; messages
     * the current staff member sent themselves are ignored.
     */
    @Override
    public void onMessageRecyclerClick(MessageLogDto message) {
        TokenInfo session = this.getSession();
        if (session == null) {
            return;
        }
        int staffNo = session.getNo();
        if (message.getFromDeliverNo() != staffNo) {
            // The clicked message is passed as a serializable extra, and CLEAR_TASK with NEW_TASK
            // makes MessageActivity the root of a fresh task.
            Intent intent = new Intent(this.context, MessageActivity.class);
            intent.putExtra("EXTRA_FROM_MESSAGE", message);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    /**
     * Re-evaluates the send button after every edit, so the button follows the text becoming empty
     * or non-empty.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        this.updateControls();
    }

    /**
     * Returning false even after sending leaves the editor's default handling of the action in
     * place.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean done = UiUtils.isEditActionDone(actionId, event);
        if (done) {
            this.requestSend();
        }
        return false;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A pull from the bottom edge reloads from scratch; a pull from the top asks for the page
        // after the adapter's last message number.
        this.requestMessageList(direction == SwipyRefreshLayoutDirection.BOTTOM);
    }

    /**
     * Setting the text fires afterTextChanged, which calls updateControls and can enable the send
     * button.
     */
    @Override
    public void onSelectedMessage(MessageCustomDto message) {
        // 메시지 설정
        this.messageEdit.setText(message.getMessage());
    }

    // 뷰 생성
    private void createRootView(View rootView) {
        // 리프레쉬 뷰
        this.swipeRefreshLayout = (SwipyRefreshLayout)rootView.findViewById(R.id.refresh);
        // 리사이클러 뷰
        this.messageRecyclerView = (RecyclerView)rootView.findViewById(R.id.list_message);
        // 데이터 없음 경고 텍스트
        this.warnEmptyText = rootView.findViewById(R.id.text_warn_empty);
        // 기본은 비활성
        this.warnEmptyText.setVisibility(View.GONE);
        // 하단 앱 바
        this.bottomAppBar = rootView.findViewById(R.id.appbar_bottom);
        this.customButton = (Button)rootView.findViewById(R.id.button_custom);
        this.sendButton = (Button)rootView.findViewById(R.id.button_send);
        this.messageEdit = (EditText)rootView.findViewById(R.id.edit_message);
        // 리프레쉬 리스너 설정
        this.swipeRefreshLayout.setOnRefreshListener(this);
        // 기타 리스너 설정
        this.customButton.setOnClickListener(this);
        this.sendButton.setOnClickListener(this);
        this.messageEdit.setOnEditorActionListener(this);
        // Enter/done on the keyboard and each text change are routed back to this fragment.
        this.messageEdit.addTextChangedListener(this);
    }

    // 컨트롤 갱신
    private boolean updateControls() {
        // The result is a chain of checks: menu is not Shop, then a session exists, then the text
        // is non-empty. For Company with a session and text "hi" it returns true; with empty text
        // the bar shows and the edit is enabled but send is disabled; for Shop the bar is hidden
        // and everything is false.
        boolean enabled = false;
        if (this.messageMenu != AppConstants.MessageMenu.Shop) {
            enabled = true;
        }
        // 하단 뷰 설정
        this.bottomAppBar.setVisibility(enabled ? View.VISIBLE : View.GONE);
        // 세션 정보
        TokenInfo session = this.getSession();
        enabled = enabled && (session != null);
        // 메시지 에디트 텍스트 가능 여부
        this.messageEdit.setEnabled(enabled);
        // 메시지 값 가져오기
        String message = this.messageEdit.getText().toString();
        enabled = enabled && !TextUtils.isEmpty(message);
        // 전송 버튼 가능 여부
        this.sendButton.setEnabled(enabled);
        // 가능 여부 반환
        return enabled;
    }

    // 어댑터 생성
    private void createMessageListAdapter(@NonNull RecyclerView recyclerView) {
        // Any menu other than Shop passes null, so the adapter gets no click listener.
        MessageRecyclerListener messageRecyclerListener = null;
        if (this.messageMenu == AppConstants.MessageMenu.Shop) {
            messageRecyclerListener = this;
        }
        this.messageAdapter = new MessageListRecyclerAdapter(messageRecyclerListener);
        recyclerView.setAdapter(this.messageAdapter);
    }

    // 메시지 다이얼로그를 요청한다.
    private void requestMessageDialog() {
        // No dialog is shown without a session.
        TokenInfo session = this.getSession();
        if (session == null) {
            return;
        }

        int shopNo = session.getCompanyNo();

        // Opened in Select mode with this fragment as listener, so the chosen text comes back
        // through onSelectedMessage.
        MessageCommonDialogFragment dialog =
                MessageCommonDialogFragment.newInstance(0, 0, 0, 0, "", MessageCommonDialogFragment.MessageType.Select, this, null);

        // The child fragment manager ties the dialog to this fragment's lifecycle.
        dialog.show(getChildFragmentManager(), MessageCommonDialogFragment.class.getName());

        // 다이얼로그가 나타나면 입력 키보드를 숨기도록 한다.
        UiUtils.hideKeyboard(this.getBaseActivity());
    }

    // 메시지 목록 갱신 요청
    public void requestMessageList(boolean isRefresh) {
        // updateControls runs before the session check, so the controls reflect the current state
        // even when no request is sent.
        this.updateControls();
        TokenInfo session = this.getSession();
        if (session == null) {
            return;
        }

        String token = session.getToken();
        int companyNo = session.getCompanyNo();
        int staffNo = session.getNo();
        // 검색 폼 설정
        MessageSearchParams form = new MessageSearchParams();
        // 페이지 값은 하드 코딩
        form.setSize(100);
        // 추가 로딩인 경우
        if (!isRefresh) {
            // 어댑터의 마지막 메시지 번호
            long lastNo = this.messageAdapter.getLastNo();
            // 현재 가장 마지막 메시지를 기준으로 다음 메시지를 가져온다.
            form.setLastNo(lastNo);
        }

        // All three menus send the same staff and company numbers and differ only in search kind;
        // any other menu value leaves the kind unset.
        if (this.messageMenu == AppConstants.MessageMenu.Shop) { // 배달원 -> 가맹점
            form.setSearchKind(MessageSearchParams.SearchKind.DS);
            form.setStaffNo(staffNo);
            form.setCompanyNo(companyNo);
        } else if (this.messageMenu == AppConstants.MessageMenu.Company) { // 배달원 -> 운영사
            form.setSearchKind(MessageSearchParams.SearchKind.DC);
            form.setStaffNo(staffNo);
            form.setCompanyNo(companyNo);
        } else if (this.messageMenu == AppConstants.MessageMenu.All) { // 운영사 -> 서비스 배달원 전체
            form.setSearchKind(MessageSearchParams.SearchKind.FF);
            form.setStaffNo(staffNo);
            form.setCompanyNo(companyNo);
        }
        // 요청 포맷 생성
        MessageSearchRequest request = new MessageSearchRequest(token, form);
        // 메시지 목록 조회 요청
        Call<MessageSearchResponse> call = this.messageService.search(request);
        // 로딩 상태 확인
        if (!this.messageAdapter.isLoading()) {
            // 리프레쉬 요청이면 초기화
            if (isRefresh) this.messageAdapter.refresh();
            // 비동기화 요청
            call.enqueue(new ServiceCallback<MessageSearchResponse>(this.context, this.getBaseActivity()) {
                // The staff number is handed to the adapter before the messages are added, then a
                // refresh also scrolls to the newest entry.
                @Override
                public void onSuccess(MessageSearchResponse response) {
                    // 바디 가져오기
                    MessageSearchResponse.Data data = response.getBody();
                    // 리스트 반환
                    List<MessageLogDto> messages = data.getList();
                    // 직원 번호 설정
                    messageAdapter.setStaffNo(staffNo);
                    // 응답 처리
                    responseMessageList(messages);
                    // 리프레시 인 경우
                    if (isRefresh) {
                        // 최신 메시지로 위치시킨다.
                        reposition();
                    }
                }

                // Ends the adapter's loading state and the spinner here as well as in
                // responseMessageList, so the next request is not blocked by isLoading.
                @Override
                public void onComplete() {
                    // 로드 종료
                    messageAdapter.loaded();
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        }
    }

    // 전송!!
    private void requestSend() {
        // updateControls doubles as the gate: it returns false for the Shop menu, without a
        // session or with empty text, so nothing is sent then.
        boolean done = this.updateControls();
        if (!done) {
            return;
        }
        TokenInfo session = this.getSession();
        if (session == null) {
            return;
        }
        String token = session.getToken();
        int companyNo = session.getCompanyNo();

        // 메시지 값
        String message = this.messageEdit.getText().toString();
        if (TextUtils.isEmpty(message)) {
            return;
        }

        // 폼 설정
        MessageSendRequest.Form form = new MessageSendRequest.Form();
        // 메시지 설정
        form.setMessage(message);

        // Company targets the session's company through companyNos and All through
        // staffCompanyNos; other menus leave both unset.
        if (this.messageMenu == AppConstants.MessageMenu.Company) { // 배달원 -> 운영사
            form.setCompanyNos(new int[] { companyNo });

        } else if (this.messageMenu == AppConstants.MessageMenu.All) { // 운영사 -> 서비스 배달원 전체
            form.setStaffCompanyNos(new int[] { companyNo });
        }

        // 요청 생성
        MessageSendRequest request = new MessageSendRequest(token, form);
        // 서비스 요청
        Call<MessageSendResponse> call = this.messageService.send(request);
        // 비동기화 요청
        call.enqueue(new ServiceCallback<MessageSendResponse>(this.context, this.getBaseActivity()) {
            // Clearing the text fires the watcher, and the explicit updateControls then leaves the
            // send button disabled until new text is typed.
            @Override
            public void onSuccess(MessageSendResponse response) {
                // 메시지 초기화
                messageEdit.setText("");
                // 버튼 상태 갱신
                updateControls();
                // 입력 키보드를 숨기도록 한다.
                UiUtils.hideKeyboard(getBaseActivity());
            }
        });
    }

    // 메시지 목록 응답
    public void responseMessageList(List<MessageLogDto> messages) {
        // 리스트 추가
        this.messageAdapter.addMessages(messages);
        // 데이터 존재 여부
        this.warnEmptyText.setVisibility(this.messageAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // 로드 종료
        this.messageAdapter.loaded();
        // responseMessageList is public, so any caller gets the loading state reset and the
        // spinner stopped, not just the requestMessageList callback.
        this.swipeRefreshLayout.setRefreshing(false);
    }

    // 새 메시지
    public void newMessage(MessageLogDto message) {
        // Pushed messages are dropped without a session because the match below needs the staff
        // and company numbers.
        TokenInfo session = this.getSession();
        if (session == null) {
            return;
        }
        int companyNo = session.getCompanyNo();
        int staffNo = session.getNo();
        // && binds tighter than ||, so with staff number 7 a message from deliverer 7 to shop 3
        // matches, as does one from shop 3 to deliverer 7, both only under the Shop menu.
        boolean isShop = (this.messageMenu == AppConstants.MessageMenu.Shop && (message.getFromDeliverNo() == staffNo && message.getToShopNo() != 0 || (message.getFromShopNo() != 0 && message.getToDeliverNo() == staffNo)));
        // Same shape as the Shop test, but the other side is a company (outgoing) or a manager
        // (incoming).
        boolean isCompany = (this.messageMenu == AppConstants.MessageMenu.Company && (message.getFromDeliverNo() == staffNo && message.getToCompanyNo() != 0 || (message.getFromManagerNo() != 0 && message.getToDeliverNo() == staffNo)));
        // Under All, only the message's staff company number has to equal the session's company
        // number.
        boolean isAll = (this.messageMenu == AppConstants.MessageMenu.All && message.getToStaffCompanyNo() == companyNo);

        // Each of the three matches inserts the message and scrolls the same way; a message that
        // matches none is dropped.
        if (isShop) {
            this.messageAdapter.newMessage(message);
            this.reposition();
        } else if (isCompany) {
            this.messageAdapter.newMessage(message);
            this.reposition();
        } else if (isAll) {
            this.messageAdapter.newMessage(message);
            this.reposition();
        }
    }

    // 재설정
    public void reposition() {
        // 아이템이 없는 경우 경고 텍스트를 표시한다.
        this.warnEmptyText.setVisibility(this.messageAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // UI를 위한 스레드 핸들러
        Handler handler = new Handler();
        // 0.5 초 후에 스크롤
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The Handler built in reposition posts to the calling thread's Looper; after 500
                // ms the list jumps to position 0, the newest message, but only when the list
                // exists and is visible.
                if (messageRecyclerView != null) {
                    int visibility = messageRecyclerView.getVisibility();
                    if (visibility == View.VISIBLE) {
                        // 최신 목록으로 스크롤 처리
                        messageRecyclerView.scrollToPosition(0);
                    }
                }
            }
        }, 500);
    }
}
