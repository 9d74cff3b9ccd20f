/*
 * A dialog for writing one message to a single target and for keeping a list of saved reply
 * templates. The target comes from the arguments, as a company, delivery, shop or staff-company
 * number or a customer phone number, and exactly one must be set before anything is loaded or
 * sent. On first creation it fetches the staff's template list for that target and the
 * company-wide template list, and shows them in a recycler adapter. The user can pick a template
 * into the text box, switch lists, or edit the templates in place. Template changes stay local
 * until the dialog is dismissed, when the adapter's whole list is uploaded.
 */
package kr.co.galvazo.app.delivery.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.MessageService;
import kr.co.galvazo.app.common.common.utils.LinkUtils;
import kr.co.galvazo.app.common.common.utils.UiUtils;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.MessageCustomDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.packet.request.MessageSendRequest;
import kr.co.galvazo.app.common.packet.request.MessagesEditRequest;
import kr.co.galvazo.app.common.packet.request.MessagesInfoRequest;
import kr.co.galvazo.app.common.packet.response.MessageSendResponse;
import kr.co.galvazo.app.common.packet.response.MessagesEditResponse;
import kr.co.galvazo.app.common.packet.response.MessagesInfoResponse;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.adapter.recycler.MessageCustomRecyclerAdapter;
import kr.co.galvazo.app.delivery.base.BaseDialogFragment;

import retrofit2.Call;

public class MessageDialogFragment extends BaseDialogFragment
        implements MessageCustomRecyclerAdapter.MessageCustomRecyclerListener,
                    View.OnClickListener,
                    TextWatcher,
                    TextView.OnEditorActionListener,
                    DialogInterface.OnDismissListener {

    /**
     * Screen states. Send composes a message; Custom_Company and Custom_Staff only swap the
     * visible list and toggle buttons on top of the Send layout; Custom is where templates are
     * added, edited and removed.
     */
    public enum EditMode {
        Send,
        Custom_Company,
        Custom_Staff,
        Custom
    }

    public static final String ARG_COMPANY_NO = "ARG_COMPANY_NO";
    public static final String ARG_DELIVERY_NO = "ARG_DELIVERY_NO";
    public static final String ARG_SHOP_NO = "ARG_SHOP_NO";
    public static final String ARG_STAFF_COMPANY_NO = "ARG_STAFF_COMPANY_NO";
    public static final String ARG_CUSTOMER_PHONE_NUMBER = "ARG_CUSTOMER_PHONE_NUMBER";

    /**
     * A zero number or an empty phone means "not this target". The request methods only act when
     * exactly one of the five is set, so callers should pass a single non-zero value. For example
     * (0, 12, 0, 0, null) targets delivery 12.
     */
    public static MessageDialogFragment newInstance(int companyNo, int deliveryNo, int shopNo, int staffCompanyNo, String customerPhoneNumber) {
        MessageDialogFragment fragment = new MessageDialogFragment();

        Bundle arguments = new Bundle();

        arguments.putInt(ARG_COMPANY_NO, companyNo);
        arguments.putInt(ARG_DELIVERY_NO, deliveryNo);
        arguments.putInt(ARG_SHOP_NO, shopNo);
        arguments.putInt(ARG_STAFF_COMPANY_NO, staffCompanyNo);
        arguments.putString(ARG_CUSTOMER_PHONE_NUMBER, customerPhoneNumber);

        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Captured in onCreateDialog and handed to each ServiceCallback and to the SMS link, which run
     * after this method returns.
     */
    private Context context;

    private TextView titleText;

    private RecyclerView customRecyclerView;
    private MessageCustomRecyclerAdapter customAdapter;

    private EditText messageEdit;
    private Button messageButton;
    private Button customButton;
    private Button customCompanyButton;
    private Button customStaffButton;
    private Button closeButton;
    private Button sendButton;

    private Button customAddButton;
    private Button customEditButton;
    private Button customRemoveButton;

    /**
     * Current screen state. It stays null until onCreateDialog sets Send, and setEditMode never
     * stores null, so afterwards it always holds a real mode.
     */
    private EditMode editMode;

    private MessageService messageService;

    /**
     * Both lists stay null until their info request succeeds. staffMessages is the list that the
     * Send and Custom screens show and that requestCustomEdit uploads; companyMessages is only
     * shown in Custom_Company.
     */
    private List<MessageCustomDto> companyMessages;
    private List<MessageCustomDto> staffMessages;

    /**
     * Set by any local add, edit or remove, and cleared whenever a list is reloaded from the
     * server. onDismiss uses it to decide whether to upload the adapter's list.
     */
    private boolean isChanged = false;

    /**
     * Views are bound and put into Send mode before the service exists. This is fine because
     * setEditMode touches only views and the adapter. Network loading waits for onActivityCreated.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View rootView = layoutInflater.inflate(R.layout.dialog_message, null);

        createRootView(rootView);
        setEditMode(EditMode.Send);

        context = getContext();

        ServiceUtils serviceUtils = ServiceUtils.getInstance();
        messageService = serviceUtils.getService(MessageService.class);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);

        builder.setView(rootView);

        AlertDialog dialog = builder.create();
        // Outside taps are ignored. The dismiss listener still fires for every other way the
        // dialog closes, including close(), so pending template edits are always given a chance to
        // upload.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(this);

        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Lists are fetched only on first creation, not when the fragment is restored from saved
        // state. The two requests run in parallel, and each success callback resets the screen to
        // Send.
        if (savedInstanceState == null) {
            requestCustomInfo();
            requestCompanyCustomInfo();
        }
    }

    /**
     * Views are matched by identity against the bound buttons, and any other view is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v == messageButton) {
            setEditMode(EditMode.Send);
        }
        else if (v == customCompanyButton) {
            setEditMode(EditMode.Custom_Company);
        }
        else if (v == customStaffButton) {
            setEditMode(EditMode.Custom_Staff);
        }
        else if (v == customButton) {
            // Custom_Company leaves the company list in the adapter. It is swapped back to the
            // staff list first so that selections and edits in Custom mode apply to the staff
            // templates. From Send or Custom_Staff the adapter already shows the staff list.
            if (editMode == EditMode.Custom_Company && staffMessages != null) {
                customAdapter.updateMessages(staffMessages);
            }

            setEditMode(EditMode.Custom);
        }
        else if (v == closeButton) {
            close();
        }
        else if (v == sendButton) {
            requestSend();
        }
        else if (v == customAddButton) {
            changeCustom(true);
        }
        else if (v == customEditButton) {
            changeCustom(false);
        }
        else if (v == customRemoveButton) {
            removeCustom();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Intentionally empty
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Intentionally Empty
    }

    /**
     * Re-applies the current mode so that button visibility follows the text. In Send, for
     * example, the send button appears once the box is no longer empty, and in Custom the add and
     * edit buttons are re-evaluated.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        setEditMode(null);
    }

    /**
     * On the keyboard's done action, Send mode sends the message. Custom mode saves the text over
     * the selected template; with nothing selected, changeCustom gives it number 0, the same as an
     * add. Returning false leaves the event unconsumed, so the editor's default handling still
     * runs.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (UiUtils.isEditActionDone(actionId, event)) {
            if (editMode == EditMode.Send) {
                requestSend();
            }
            else if (editMode == EditMode.Custom) {
                changeCustom(false);
            }
        }

        return false;
    }

    /**
     * Pending template edits are uploaded only when the dialog goes away, so several adds, edits
     * and removes end up in one edit request.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (isChanged) {
            requestCustomEdit();
        }
    }

    /**
     * A null selection clears the box. Setting the text already triggers afterTextChanged. The
     * extra call in Custom mode refreshes the add, edit and remove buttons against the new
     * selection even when the text is unchanged.
     */
    @Override
    public void onMessageCustomRecyclerCheck(MessageCustomDto message) {
        String messageText = message == null ? "" : message.getMessage();

        messageEdit.setText(messageText);

        if (editMode == EditMode.Custom) {
            setEditMode(null);
        }
    }

    /**
     * The fragment itself is the listener for every button, for the editor action and for text
     * changes, and the adapter reports selections back through onMessageCustomRecyclerCheck.
     */
    private void createRootView(View rootView) {
        titleText = (TextView)rootView.findViewById(R.id.text_title);
        customRecyclerView = (RecyclerView)rootView.findViewById(R.id.list_custom);
        messageEdit = (EditText)rootView.findViewById(R.id.edit_message);
        messageButton = (Button)rootView.findViewById(R.id.button_message);
        customCompanyButton = (Button)rootView.findViewById(R.id.button_custom_company);
        customStaffButton = (Button)rootView.findViewById(R.id.button_custom_staff);
        customButton = (Button)rootView.findViewById(R.id.button_custom);
        closeButton = (Button)rootView.findViewById(R.id.button_close);
        sendButton = (Button)rootView.findViewById(R.id.button_send);

        customAddButton = (Button)rootView.findViewById(R.id.button_custom_add);
        customEditButton = (Button)rootView.findViewById(R.id.button_custom_edit);
        customRemoveButton = (Button)rootView.findViewById(R.id.button_custom_remove);

        messageEdit.setOnEditorActionListener(this);
        messageButton.setOnClickListener(this);
        customCompanyButton.setOnClickListener(this);
        customStaffButton.setOnClickListener(this);
        customButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        customAddButton.setOnClickListener(this);
        customEditButton.setOnClickListener(this);
        customRemoveButton.setOnClickListener(this);

        messageEdit.addTextChangedListener(this);

        customAdapter = new MessageCustomRecyclerAdapter(this);

        customRecyclerView.setAdapter(customAdapter);
    }

    /**
     * Passing null keeps the stored mode and redraws it. Only Send and Custom set the title, hint
     * and full button set. Custom_Company and Custom_Staff change only the list buttons and the
     * list, so they rely on the Send layout already being in place. That holds because their
     * buttons are hidden in Custom mode.
     */
    private void setEditMode(EditMode editMode) {
        if (editMode != null) {
            this.editMode = editMode;
        }
        else {
            editMode = this.editMode;
        }

        if (editMode == EditMode.Send) {
            titleText.setText(R.string.message);
            messageEdit.setHint(R.string.message_hint);

            messageButton.setVisibility(View.GONE);
            customCompanyButton.setVisibility(View.VISIBLE);
            customStaffButton.setVisibility(View.GONE);

            // The staff list can still be null before its request returns. In that case the
            // adapter keeps whatever it showed before.
            if (staffMessages != null) {
                customAdapter.updateMessages(staffMessages);
            }

            customButton.setVisibility(View.VISIBLE);
            sendButton.setVisibility(TextUtils.isEmpty(messageEdit.getText().toString()) ? View.GONE : View.VISIBLE);

            customAddButton.setVisibility(View.GONE);
            customEditButton.setVisibility(View.GONE);
            customRemoveButton.setVisibility(View.GONE);
        }
        else if (editMode == EditMode.Custom_Company) {
            customCompanyButton.setVisibility(View.GONE);
            customStaffButton.setVisibility(View.VISIBLE);

            // companyMessages is passed as is, so it may be null if the company request has not
            // succeeded yet.
            customAdapter.updateMessages(companyMessages);

            sendButton.setVisibility(TextUtils.isEmpty(messageEdit.getText().toString()) ? View.GONE : View.VISIBLE);
        }
        else if (editMode == EditMode.Custom_Staff) {
            customCompanyButton.setVisibility(View.VISIBLE);
            customStaffButton.setVisibility(View.GONE);

            customAdapter.updateMessages(staffMessages);
        }
        else if (editMode == EditMode.Custom) {
            titleText.setText(R.string.message_custom);
            messageEdit.setHint(R.string.message_custom_hint);

            messageButton.setVisibility(View.VISIBLE);
            customCompanyButton.setVisibility(View.GONE);
            customStaffButton.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the button's space in the layout while it is
            // hidden.
            customButton.setVisibility(View.INVISIBLE);
            sendButton.setVisibility(View.GONE);

            String message = messageEdit.getText().toString();
            MessageCustomDto selectedMessage = customAdapter.getSelectedMessage();

            boolean hasMessage = !TextUtils.isEmpty(message);
            boolean hasSelectedMessage = selectedMessage != null;
            // Edit is offered only for a selected template whose number is non-zero and whose text
            // differs from the box. Entries created through the add path carry number 0 from
            // changeCustom, so they never offer edit.
            boolean hasChangedMessage = hasSelectedMessage
                    && selectedMessage.getNo() != 0
                    && !selectedMessage.getMessage().equals(message);
            // Add is offered only when the typed text is not already in the list. Example: with
            // "Hi" (number 5) selected and "Hello" typed and not yet saved, add, edit and remove
            // are all visible. With "Hi" typed, only remove is shown.
            boolean hasNewMessage = !customAdapter.hasMessage(message);

            customAddButton.setVisibility(hasMessage && hasNewMessage ? View.VISIBLE : View.GONE);
            customEditButton.setVisibility(hasMessage && hasChangedMessage ? View.VISIBLE : View.GONE);
            customRemoveButton.setVisibility(hasSelectedMessage ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Builds a new entry from the box text and passes it to the adapter's changeMessage. An add
     * always uses number 0. An edit reuses the selected entry's number, and falls back to 0 when
     * nothing is selected. Empty text does nothing.
     */
    private void changeCustom(boolean isAdd) {
        MessageCustomDto customMessage = customAdapter.getSelectedMessage();
        String editMessage = messageEdit.getText().toString();

        if (!TextUtils.isEmpty(editMessage)) {
            MessageCustomDto message = new MessageCustomDto();

            long no = !isAdd && customMessage != null ? customMessage.getNo() : 0;

            message.setNo(no);
            message.setMessage(editMessage);

            isChanged = true;

            customAdapter.changeMessage(message);

            UiUtils.hideKeyboard(getBaseActivity());

            // Redraws the current mode so the buttons reflect the adapter's changed list and
            // selection.
            setEditMode(null);
        }
    }

    /**
     * Removal goes through the same changeMessage route as add and edit, with the selected entry's
     * text set to null. The entry keeps its number.
     */
    private void removeCustom() {
        MessageCustomDto message = customAdapter.getSelectedMessage();

        if (message != null) {
            isChanged = true;

            message.setMessage(null);

            customAdapter.changeMessage(message);

            UiUtils.hideKeyboard(getBaseActivity());

            setEditMode(null);
        }
    }

    /**
     * Loads the staff's template list for the single target. The kind code comes from the first
     * non-zero field in the order company, delivery, shop, staff company, customer, which is FC,
     * DD, FS, FF or FM. Example: only shopNo 3 set gives count 1 and FS. With shopNo 3 and
     * deliveryNo 12 the count is 2, no request is sent, and staffMessages stays null.
     */
    private void requestCustomInfo() {
        TokenInfo tokenInfo = getSession();

        if (tokenInfo != null) {
            String token = tokenInfo.getToken();
            int staffNo = tokenInfo.getNo();

            int companyNo = getArguments().getInt(ARG_COMPANY_NO);
            int deliveryNo = getArguments().getInt(ARG_DELIVERY_NO);
            int shopNo = getArguments().getInt(ARG_SHOP_NO);
            int staffCompanyNo = getArguments().getInt(ARG_STAFF_COMPANY_NO);
            String customerPhoneNumber = getArguments().getString(ARG_CUSTOMER_PHONE_NUMBER);

            boolean isCustomer = !TextUtils.isEmpty(customerPhoneNumber);

            int count = (companyNo == 0 ? 0 : 1)
                    + (deliveryNo == 0 ? 0 : 1)
                    + (shopNo == 0 ? 0 : 1)
                    + (staffCompanyNo == 0 ? 0 : 1)
                    + (isCustomer ? 1 : 0);

            if (count == 1) {
                DomainType.MessageCustomKindCode kindCode = null;

                if (companyNo != 0) {
                    kindCode = DomainType.MessageCustomKindCode.FC;
                }
                else if (deliveryNo != 0) {
                    kindCode = DomainType.MessageCustomKindCode.DD;
                }
                else if (shopNo != 0) {
                    kindCode = DomainType.MessageCustomKindCode.FS;
                }
                else if (staffCompanyNo != 0) {
                    kindCode = DomainType.MessageCustomKindCode.FF;
                }
                else if (isCustomer) {
                    kindCode = DomainType.MessageCustomKindCode.FM;
                }

                MessagesInfoRequest.Form form = new MessagesInfoRequest.Form();

                form.setStaffNo(staffNo);
                form.setKindCode(kindCode);

                MessagesInfoRequest request = new MessagesInfoRequest(token, form);

                Call<MessagesInfoResponse> call = messageService.info(request);

                call.enqueue(new ServiceCallback<MessagesInfoResponse>(context, getBaseActivity()) {
                    @Override
                    public void onSuccess(MessagesInfoResponse response) {
                        MessagesInfoResponse.Data data = response.getBody();

                        staffMessages = data.getMessages();

                        customAdapter.updateMessages(staffMessages);

                        // The freshly loaded list replaces any local edits, so there is nothing
                        // pending to upload.
                        isChanged = false;

                        // Whichever info response arrives last, the screen ends in Send mode,
                        // which shows the staff list if it has loaded.
                        setEditMode(EditMode.Send);
                    }
                });
            }
        }
    }

    /**
     * Loads the company-wide list with kind code FF. It uses the session's company number, not the
     * dialog arguments, so it runs whatever the target is.
     */
    private void requestCompanyCustomInfo() {
        TokenInfo tokenInfo = getSession();

        if (tokenInfo != null) {
            String token = tokenInfo.getToken();
            int companyNo = tokenInfo.getCompanyNo();

            DomainType.MessageCustomKindCode kindCode = DomainType.MessageCustomKindCode.FF;

            MessagesInfoRequest.Form form = new MessagesInfoRequest.Form();

            form.setCompanyNo(companyNo);
            form.setKindCode(kindCode);

            MessagesInfoRequest request = new MessagesInfoRequest(token, form);

            Call<MessagesInfoResponse> call = messageService.info(request);

            call.enqueue(new ServiceCallback<MessagesInfoResponse>(context, getBaseActivity()) {
                @Override
                public void onSuccess(MessagesInfoResponse response) {
                    MessagesInfoResponse.Data data = response.getBody();

                    // Only stored here. It reaches the adapter when the user switches to
                    // Custom_Company.
                    companyMessages = data.getMessages();

                    isChanged = false;

                    setEditMode(EditMode.Send);
                }
            });
        }
    }

    /**
     * Uploads every entry the adapter currently holds, as number and text pairs in adapter order,
     * with the same kind code rule as requestCustomInfo. If the target count is not exactly 1,
     * nothing is sent and the edits are kept only in the adapter.
     */
    private void requestCustomEdit() {
        TokenInfo tokenInfo = getSession();

        if (tokenInfo != null) {
            String token = tokenInfo.getToken();
            int staffNo = tokenInfo.getNo();

            int companyNo = getArguments().getInt(ARG_COMPANY_NO);
            int deliveryNo = getArguments().getInt(ARG_DELIVERY_NO);
            int shopNo = getArguments().getInt(ARG_SHOP_NO);
            int staffCompanyNo = getArguments().getInt(ARG_STAFF_COMPANY_NO);
            String customerPhoneNumber = getArguments().getString(ARG_CUSTOMER_PHONE_NUMBER);

            boolean isCustomer = !TextUtils.isEmpty(customerPhoneNumber);

            int count = (companyNo == 0 ? 0 : 1)
                    + (deliveryNo == 0 ? 0 : 1)
                    + (shopNo == 0 ? 0 : 1)
                    + (staffCompanyNo == 0 ? 0 : 1)
                    + (isCustomer ? 1 : 0);

            if (count == 1) {
                DomainType.MessageCustomKindCode kindCode = null;

                if (companyNo != 0) {
                    kindCode = DomainType.MessageCustomKindCode.FC;
                }
                else if (deliveryNo != 0) {
                    kindCode = DomainType.MessageCustomKindCode.DD;
                }
                else if (shopNo != 0) {
                    kindCode = DomainType.MessageCustomKindCode.FS;
                }
                else if (staffCompanyNo != 0) {
                    kindCode = DomainType.MessageCustomKindCode.FF;
                }
                else if (isCustomer) {
                    kindCode = DomainType.MessageCustomKindCode.FM;
                }

                List<MessageCustomDto> messages = customAdapter.getMessages();

                int messageCount = messages.size();

                MessagesEditRequest.MessageForm[] messageForms = new MessagesEditRequest.MessageForm[messageCount];

                for (int messageIndex = 0 ; messageIndex < messageCount ; messageIndex++) {
                    MessageCustomDto message = messages.get(messageIndex);

                    MessagesEditRequest.MessageForm messageForm = new MessagesEditRequest.MessageForm();

                    messageForm.setNo(message.getNo());
                    messageForm.setMessage(message.getMessage());

                    messageForms[messageIndex] = messageForm;
                }

                MessagesEditRequest.Form form = new MessagesEditRequest.Form();

                form.setStaffNo(staffNo);
                form.setKindCode(kindCode);
                form.setMessages(messageForms);

                MessagesEditRequest request = new MessagesEditRequest(token, form);

                Call<MessagesEditResponse> call = messageService.edit(request);

                call.enqueue(new ServiceCallback<MessagesEditResponse>(context, getBaseActivity()) {
                    @Override
                    public void onSuccess(MessagesEditResponse response) {
                        MessagesEditResponse.Data data = response.getBody();

                        List<MessageCustomDto> messages = data.getMessages();

                        // The server's returned list replaces the adapter contents. This response
                        // runs after dismissal, so it only updates this fragment's views and flag.
                        customAdapter.updateMessages(messages);

                        isChanged = false;

                        setEditMode(EditMode.Send);
                    }
                });
            }
        }
    }

    /**
     * Sends the box text to the single target. A customer phone hands the text to the SMS link
     * helper instead of the server, so the form built here is unused in that case. The dialog
     * closes right away for SMS, and for the server path only after a successful response.
     */
    private void requestSend() {
        TokenInfo tokenInfo = getSession();

        if (tokenInfo != null) {
            String token = tokenInfo.getToken();
            String message = messageEdit.getText().toString();

            if (!TextUtils.isEmpty(message)) {
                int companyNo = getArguments().getInt(ARG_COMPANY_NO);
                int deliveryNo = getArguments().getInt(ARG_DELIVERY_NO);
                int shopNo = getArguments().getInt(ARG_SHOP_NO);
                int staffCompanyNo = getArguments().getInt(ARG_STAFF_COMPANY_NO);
                String customerPhoneNumber = getArguments().getString(ARG_CUSTOMER_PHONE_NUMBER);

                boolean isCustomer = !TextUtils.isEmpty(customerPhoneNumber);

                int count = (companyNo == 0 ? 0 : 1)
                        + (deliveryNo == 0 ? 0 : 1)
                        + (shopNo == 0 ? 0 : 1)
                        + (staffCompanyNo == 0 ? 0 : 1)
                        + (isCustomer ? 1 : 0);

                if (count == 1) {
                    MessageSendRequest.Form form = new MessageSendRequest.Form();

                    form.setMessage(message);

                    // Each target becomes a one-element array in the matching form field. The
                    // customer case falls through all branches, leaving the form with only the
                    // message.
                    if (companyNo != 0) {
                        form.setCompanyNos(new int[] { companyNo });
                    }
                    else if (deliveryNo != 0) {
                        form.setDeliverNos(new int[] { deliveryNo });
                    }
                    else if (shopNo != 0) {
                        form.setShopNos(new int[] { shopNo });
                    }
                    else if (staffCompanyNo != 0) {
                        form.setStaffCompanyNos(new int[] { staffCompanyNo });
                    }

                    if (isCustomer) {
                        LinkUtils.smsMessage(context, customerPhoneNumber, message);

                        UiUtils.hideKeyboard(getBaseActivity());

                        close();
                    }
                    else {
                        MessageSendRequest request = new MessageSendRequest(token, form);

                        Call<MessageSendResponse> call = messageService.send(request);

                        call.enqueue(new ServiceCallback<MessageSendResponse>(context, getBaseActivity()) {
                            @Override
                            public void onSuccess(MessageSendResponse response) {
                                UiUtils.hideKeyboard(getBaseActivity());

                                close();
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * dismiss() fires onDismiss, so closing after a send also uploads any pending template edits.
     */
    private void close() {
        dismiss();
    }
}
