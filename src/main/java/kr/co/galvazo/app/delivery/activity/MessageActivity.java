/*
 * Shows a reply screen for one received message and keeps it on top of the lock screen.
 * onCreateBefore builds the views, sets the control state, attaches an empty list adapter and gets
 * the MessageService. onCreateAfter then reads the originating MessageLogDto from the intent into
 * fromMessage, which requestSend and newMessage both read, and shows it in the list. Sending posts
 * the typed text to the company or shop that sent the original message and clears the input on
 * success. updateControls runs again after every text edit and every session change, and also
 * gates each send.
 */
package kr.co.galvazo.app.delivery.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.MessageService;
import kr.co.galvazo.app.common.common.StyleHelper;
import kr.co.galvazo.app.common.common.utils.UiUtils;
import kr.co.galvazo.app.common.model.dto.MessageCustomDto;
import kr.co.galvazo.app.common.model.dto.MessageLogDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.packet.request.MessageSendRequest;
import kr.co.galvazo.app.common.packet.response.MessageSendResponse;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.adapter.recycler.MessageListRecyclerAdapter;
import kr.co.galvazo.app.delivery.base.BaseActivity;
import kr.co.galvazo.app.delivery.fragment.dialog.MessageCommonDialogFragment;

import retrofit2.Call;

public class MessageActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener, TextWatcher, MessageCommonDialogFragment.MessageCommonDialogFragmentListener {
    /**
     * Intent key for the Serializable MessageLogDto being answered; onCreateAfter casts it without
     * a null check.
     */
    public static final String EXTRA_FROM_MESSAGE = "EXTRA_FROM_MESSAGE";

    // common
    private View progressView;
    private Button closeButton;

    // list
    private RecyclerView messageRecyclerView;

    // message
    private EditText messageEdit;
    private Button customButton;
    private Button sendButton;

    // adapter
    private MessageListRecyclerAdapter messageAdapter;

    // service
    private MessageService messageService;

    // message
    private MessageLogDto fromMessage;

    @Override
    public void onCreateBefore(Bundle savedInstanceState) {
        StyleHelper.onCreateReload(this);

        // dialog
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        // create
        setContentView(R.layout.activity_message);
        createView();
        // Run before any text is typed, so Send starts disabled until the field holds text and a
        // session exists.
        updateControls();
        createMessageListAdapter(this.messageRecyclerView);

        // service
        ServiceUtils serviceUtils = ServiceUtils.getInstance();
        this.messageService = serviceUtils.getService(MessageService.class);
    }

    @Override
    public void onCreateAfter(Bundle savedInstanceState) {
        this.fromMessage = (MessageLogDto)getIntent().getSerializableExtra(EXTRA_FROM_MESSAGE);

        this.messageAdapter.newMessage(this.fromMessage);
    }

    @Override
    public void beginProgress() {
        this.progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void endProgress() {
        this.progressView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if(v == this.closeButton) {
            finish();
        } else if(v == this.customButton) {
            requestMessageDialog();
        } else if(v == this.sendButton) {
            requestSend();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // nothing...
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // nothing...
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateControls();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean done = UiUtils.isEditActionDone(actionId, event);
        if (done) {
            requestSend();
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the send attempt.
        return false;
    }

    @Override
    public void onDeliveryServiceMessage(final MessageLogDto message) {
        // Every pushed message is passed to newMessage, which decides whether it belongs to this
        // conversation.
        Log.d("galvazo-delivery", "MessageActivity.onDeliveryServiceMessage");

        // 새로운 메세지 표시
        newMessage(message);
    }

    @Override
    public void onSelectedMessage(MessageCustomDto customMessage) {
        // 현재 메세지 보여주기
        this.messageEdit.setText(customMessage.getMessage());
    }

    private void createView() {
        // common
        this.progressView = findViewById(R.id.progress);
        this.messageRecyclerView = (RecyclerView)findViewById(R.id.list_message);
        this.messageEdit = (EditText)findViewById(R.id.edit_message);
        this.closeButton = (Button)findViewById(R.id.button_close);
        this.customButton = (Button)findViewById(R.id.button_custom);
        this.sendButton = (Button)findViewById(R.id.button_send);

        // events
        this.messageRecyclerView.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
        this.customButton.setOnClickListener(this);
        this.sendButton.setOnClickListener(this);
        this.messageEdit.setOnEditorActionListener(this);
        this.messageEdit.addTextChangedListener(this);

        // progress
        this.progressView.setVisibility(View.GONE);
    }

    /**
     * Returns true only when a session exists and the field is non-empty. For example, with a
     * session and an empty field, the edit box is enabled, Send is disabled and the result is
     * false. Without a session both controls are disabled.
     */
    private boolean updateControls() {
        boolean enabled = true;

        // session
        TokenInfo session = getSession();
        enabled = enabled && session != null;

        // message controls
        this.messageEdit.setEnabled(enabled);
        String message = this.messageEdit.getText().toString();
        enabled = enabled && TextUtils.isEmpty(message) == false;
        this.sendButton.setEnabled(enabled);

        return enabled;
    }

    private void createMessageListAdapter(@NonNull RecyclerView recyclerView) {
        // Starts with no items; onCreateAfter and newMessage add entries through the adapter's
        // newMessage.
        this.messageAdapter = new MessageListRecyclerAdapter(null);
        recyclerView.setAdapter(this.messageAdapter);
    }

    private void requestMessageDialog() {
        // The dialog opens only while a session exists; otherwise the button does nothing.
        TokenInfo token = getSession();
        if(token != null) {
            MessageCommonDialogFragment dialog = MessageCommonDialogFragment.newInstance(
                    0, 0,
                    0, 0,
                    "",
                    MessageCommonDialogFragment.MessageType.Select,
                    this,
                    null
            );
            dialog.show(getSupportFragmentManager(), MessageCommonDialogFragment.class.getName());

            UiUtils.hideKeyboard(this);
        }
    }

    private void requestSend() {
        // The same checks that drive the Send button also block sends triggered from the keyboard
        // action.
        if(updateControls() == false) {
            return;
        }

        TokenInfo token = getSession();
        if(token == null) {
            return;
        }

        String accessToken = token.getToken();

        String message = this.messageEdit.getText().toString();
        if(TextUtils.isEmpty(message)) {
            return;
        }

        // 요청
        MessageSendRequest.Form form = new MessageSendRequest.Form();
        form.setMessage(message);
        // A nonzero fromManagerNo sends the reply to the original sender's company. Otherwise a
        // nonzero fromShopNo sends it to that shop, and when both are 0 neither recipient list is
        // set.
        if(this.fromMessage.getFromManagerNo() != 0) {
            form.setCompanyNos(new int[] {
                    this.fromMessage.getFromCompanyNo()
            });
        } else if(this.fromMessage.getFromShopNo() != 0) {
            form.setShopNos(new int[] {
                    this.fromMessage.getFromShopNo()
            });
        }

        MessageSendRequest request = new MessageSendRequest(accessToken, form);
        Call<MessageSendResponse> call = this.messageService.send(request);
        call.enqueue(new ServiceCallback<MessageSendResponse>(this, this) {
            @Override
            public void onSuccess(final MessageSendResponse response) {
                // 입력창 지움
                MessageActivity.this.messageEdit.setText("");
                MessageActivity.this.updateControls();

                UiUtils.hideKeyboard(MessageActivity.this);
            }
        });
    }

    /**
     * A message is shown only when three checks all pass: it comes from the deliverer the original
     * was addressed to, and its company and shop numbers equal the original sender's. For example,
     * if the original went from company 5, shop 0 to deliverer 12, a message from deliverer 12 to
     * company 5, shop 0 is shown, while one to company 6 is ignored.
     */
    public void newMessage(MessageLogDto message) {
        // 메세지 처리
        // 원하지 않은 관제에서 수신 된 메시지면 무시 해야함

        boolean show = true;
        if(message.getFromDeliverNo() != fromMessage.getToDeliverNo()) {
            show = false;
        }
        if(message.getToCompanyNo() != fromMessage.getFromCompanyNo()) {
            show = false;
        }
        if(message.getToShopNo() != fromMessage.getFromShopNo()) {
            show = false;
        }

        if(show) {
            // UI 표시
            this.messageAdapter.newMessage(message);

            // 화면 종료
            finish();
        }
    }

    @Override
    public void onDeliveryServiceSession(TokenInfo session) {
        Log.d("galvazo-delivery", "MessageActivity.onDeliveryServiceSession");
        // The base class handles the session first, then the Send and edit controls are recomputed
        // for it.
        super.onDeliveryServiceSession(session);
        updateControls();
    }

}
