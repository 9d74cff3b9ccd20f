/*
 * Shows a tabbed picker of stored message templates that either hands a chosen template to a
 * listener or sends typed text to one recipient. Tabs and ViewPager pages are kept in step. The
 * pager adapter reports a tapped template through onSelectedMessageCommon, which fills the text
 * field and records the selected message and menu that drive the add and remove buttons, shown
 * only on the Staff tab. Adding goes through an edit dialog and removing through a confirm dialog;
 * both end by posting the menu's full template list and replacing the adapter's list with the
 * server's reply. Sending needs exactly one nonzero target number or a customer phone number, and
 * the phone case goes out by SMS instead of the server.
 */
package kr.co.galvazo.app.delivery.fragment.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import kr.co.galvazo.app.common.packet.response.MessageSendResponse;
import kr.co.galvazo.app.common.packet.response.MessagesEditResponse;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.adapter.pager.MessageCommonPagerAdapter;
import kr.co.galvazo.app.delivery.app.AppConstants;
import kr.co.galvazo.app.delivery.base.BaseDialogFragment;

import retrofit2.Call;

public class MessageCommonDialogFragment extends BaseDialogFragment implements
        View.OnClickListener, TabLayout.OnTabSelectedListener, MessageCommonPagerAdapter.MessageCommonPagerAdapterListener,
        EditDialogFragment.EditDialogFragmentListener, ConfirmDialogFragment.ConfirmDialogListener {

    /**
     * Argument keys; the four numbers read back as 0 when absent, and 0 means that kind of target
     * is not used when sending.
     */
    public static final String ARG_COMPANY_NO = "ARG_COMPANY_NO";
    public static final String ARG_DELIVERY_NO = "ARG_DELIVERY_NO";
    public static final String ARG_SHOP_NO = "ARG_SHOP_NO";
    public static final String ARG_STAFF_COMPANY_NO = "ARG_STAFF_COMPANY_NO";
    public static final String ARG_CUSTOMER_PHONE_NUMBER = "ARG_CUSTOMER_PHONE_NUMBER";
    public static final String ARG_MESSAGE_TYPE = "ARG_MESSAGE_TYPE";
    public static final String ARG_MESSAGE_COMMONE_MENU = "ARG_MESSAGE_COMMONE_MENU";

    private Context context;
    private MessageService messageService;
    /**
     * All enum constants in declaration order, indexed by tab position to find the current tab's
     * menu.
     */
    private AppConstants.MessageCommonMenu[] messageCommonMenus;
    /**
     * The menu and message last reported by the pager adapter; together they decide which of add
     * and remove is visible and what Select hands to the listener.
     */
    private AppConstants.MessageCommonMenu selectedMessageCommonMenu;
    private MessageCustomDto selectedMessage;
    /**
     * Maps editable tabs to their menu; addTab puts only the Staff tab here.
     */
    private Map<TabLayout.Tab, AppConstants.MessageCommonMenu> modifyTab;

    /**
     * Held only in a field, not in the arguments, so it is set only when the fragment is built
     * through newInstance.
     */
    private MessageCommonDialogFragmentListener listener;
    private TabLayout tabLayout;
    private ViewPager pager;
    private EditText messageEdit;
    private Button closeButton;
    private Button addButton;
    private Button removeButton;
    private Button sendButton;
    private Button selectButton;
    private MessageCommonPagerAdapter pagerAdapter;

    public MessageCommonDialogFragment() {

    }

    public static MessageCommonDialogFragment newInstance(
            int companyNo, int deliveryNo, int shopNo, int staffCompanyNo,
            String customerPhoneNumber,
            MessageType messageType,
            MessageCommonDialogFragmentListener listener,
            AppConstants.MessageCommonMenu messageCommonMenu) {

        Bundle args = new Bundle();
        args.putInt(ARG_COMPANY_NO, companyNo);
        args.putInt(ARG_DELIVERY_NO, deliveryNo);
        args.putInt(ARG_SHOP_NO, shopNo);
        args.putInt(ARG_STAFF_COMPANY_NO, staffCompanyNo);
        args.putString(ARG_CUSTOMER_PHONE_NUMBER, customerPhoneNumber);
        args.putSerializable(ARG_MESSAGE_TYPE, messageType);
        args.putSerializable(ARG_MESSAGE_COMMONE_MENU, messageCommonMenu);

        MessageCommonDialogFragment fragment = new MessageCommonDialogFragment();
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_message_common, null);

        // Context and service are obtained before createRootView because the pager adapter built
        // there takes the context.
        this.context = getContext();
        ServiceUtils serviceUtils = ServiceUtils.getInstance();
        this.messageService = serviceUtils.getService(MessageService.class);

        createRootView(rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        if (view == closeButton) {
            dismiss();
        } else if (view == addButton) {
            showEditDialogFragment();
        } else if (view == removeButton) {
            showConfirmDialogFragment();
        } else if (view == sendButton) {
            requestSend();
        } else if (view == selectButton) {
            // Select does nothing until a template has been tapped and a listener was supplied;
            // when both exist it reports the template and dismisses.
            if (listener != null && selectedMessage != null) {
                listener.onSelectedMessage(selectedMessage);
                dismiss();
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Visibility is recomputed per tab, since the stored selection may belong to another tab's
        // menu.
        isButtonVisible(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onSelectedMessageCommon(MessageCustomDto message, AppConstants.MessageCommonMenu messageCommonMenu) {
        // A null message clears the field and also resets the stored selection to null.
        messageEdit.setText(message == null ? "" : message.getMessage());

        this.selectedMessageCommonMenu = messageCommonMenu;
        this.selectedMessage = message;

        // 편집 가능 여부에 따라 edit/delete 버튼 보여주기.
        TabLayout.Tab selectedTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        // Visibility is refreshed only on an editable tab; on other tabs add and remove stay as
        // onTabSelected left them, hidden.
        if (modifyTab.containsKey(selectedTab)) {   // 편집가능영역탭?
            isButtonVisible(selectedTab);
        }
    }

    @Override
    public void onEditDialogCallback(boolean isOk, String data, String message) {
        if (isOk) {
            // data has the form command|menu built in showEditDialogFragment, split on an escaped
            // pipe because TextUtils.split takes a regex; a menu printed as Staff gives the parts
            // add-command and Staff, and the second goes to valueOf.
            String[] arrData = TextUtils.split(data, "\\|");

            String cmd = arrData[0];
            if (context.getString(R.string.message_custom_add).equals(cmd)) {
                if (!TextUtils.isEmpty(arrData[1])) {
                    AppConstants.MessageCommonMenu menu = AppConstants.MessageCommonMenu.valueOf(arrData[1]);
                    // The new template, with only its text set, is appended to the menu's current
                    // list, or to a new list if the adapter has none, and the whole list is
                    // posted.
                    List<MessageCustomDto> messages = pagerAdapter.getMessages(menu);

                    MessageCustomDto messageDto = new MessageCustomDto();
                    messageDto.setMessage(message);
                    if (messages == null) {
                        messages = new ArrayList<>();
                    }
                    messages.add(messageDto);

                    requestMessagesEdit(messages, menu);
                }
            }
        }
    }

    @Override
    public void onConfirmDialogCallback(boolean isOk, String data) {
        // data is the remove title passed in showConfirmDialogFragment, so only that confirm
        // dialog can trigger a removal.
        if (isOk && data.equals(getString(R.string.message_custom_remove_title))) {
            removeMessage();
        }
    }

    private void requestSend() {
        TokenInfo token = getSession();
        if (token != null) {
            String tokenKey = token.getToken();

            String message = messageEdit.getText().toString();
            // Empty text is ignored without feedback.
            if (TextUtils.isEmpty(message)) {
                return;
            }

            int companyNo = getArguments().getInt(ARG_COMPANY_NO);
            int deliveryNo = getArguments().getInt(ARG_DELIVERY_NO);
            int shopNo = getArguments().getInt(ARG_SHOP_NO);
            int staffCompanyNo = getArguments().getInt(ARG_STAFF_COMPANY_NO);
            String customerPhoneNumber = getArguments().getString(ARG_CUSTOMER_PHONE_NUMBER);

            boolean isCustomer = false;
            if (!TextUtils.isEmpty(customerPhoneNumber)) {
                isCustomer = true;
            }
            // 1 AND 만 된다.
            int countAnd = (companyNo == 0 ? 0 : 1) + (deliveryNo == 0 ? 0 : 1) + (shopNo == 0 ? 0 : 1) + (staffCompanyNo == 0 ? 0 : 1) + (isCustomer ? 1 : 0);
            // Exactly one target must be set, with each nonzero number and a non-empty phone
            // counting 1. With deliveryNo 12 and the rest 0 the count is 1 and the form gets [12];
            // with deliveryNo 12 and shopNo 5 the count is 2 and nothing is sent.
            if (countAnd == 1) {
                MessageSendRequest.Form form = new MessageSendRequest.Form();
                form.setMessage(message);

                // Checked in the order company, delivery, shop, staff company; because the count
                // is 1, at most one of them fills the form.
                if (companyNo != 0) {
                    form.setCompanyNos(new int[]{companyNo});
                } else if (deliveryNo != 0) {
                    form.setDeliverNos(new int[]{deliveryNo});
                } else if (shopNo != 0) {
                    form.setShopNos(new int[]{shopNo});
                } else if (staffCompanyNo != 0) {
                    form.setStaffCompanyNos(new int[]{staffCompanyNo});
                }

                // A customer number is handed to LinkUtils.smsMessage and the dialog closes at
                // once with no server request; other targets close only after the send succeeds.
                if (isCustomer) {
                    LinkUtils.smsMessage(context, customerPhoneNumber, message);
                    UiUtils.hideKeyboard(getBaseActivity());
                    close();
                } else {

                    MessageSendRequest request = new MessageSendRequest(tokenKey, form);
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

    private void requestMessagesEdit(List<MessageCustomDto> messages, final AppConstants.MessageCommonMenu menu) {
        TokenInfo token = getSession();
        if (token != null) {
            String tokenKey = token.getToken();
            int staffNo = token.getNo();
            // kindCode stays null when the session number is 0 and becomes FC otherwise.
            DomainType.MessageCustomKindCode kindCode = null;
            if (staffNo != 0) {
                kindCode = DomainType.MessageCustomKindCode.FC;
            }

            // Each template becomes a form with its number and text, in list order; the request
            // carries every template of the menu, so a removed entry is simply absent.
            int messageLength = messages.size();
            MessagesEditRequest.MessageForm[] messageForms = new MessagesEditRequest.MessageForm[messageLength];
            for (int messageIndex = 0; messageIndex < messageLength; messageIndex++) {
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

            MessagesEditRequest request = new MessagesEditRequest(tokenKey, form);
            Call<MessagesEditResponse> call = messageService.edit(request);
            // menu is final so the callback can use it; on success the adapter's list for that
            // menu is replaced by the list the server returns.
            call.enqueue(new ServiceCallback<MessagesEditResponse>(context, getBaseActivity()) {
                @Override
                public void onSuccess(MessagesEditResponse response) {
                    MessagesEditResponse.Data data = response.getBody();

                    List<MessageCustomDto> messages = data.getMessages();
                    pagerAdapter.changeMessages(messages, menu);
                }
            });
        }
    }

    private void close() {
        dismiss();
    }

    private void showEditDialogFragment() {
        int tabPosition = tabLayout.getSelectedTabPosition();
        // The selected tab's position indexes the menu array, so the add targets whichever menu
        // that tab maps to.
        AppConstants.MessageCommonMenu messageCommonMenu = this.messageCommonMenus[tabPosition];
        if (messageCommonMenu != null) {
            final String title = context.getString(R.string.message_custom_add);
            final String message = messageEdit.getText().toString();
            final String hint = context.getString(R.string.message_custom_add_hint);
            final String no = context.getString(R.string.close);
            final String yes = context.getString(R.string.add);
            // The command and menu are packed into data and come back in onEditDialogCallback,
            // which splits them; the current field text is passed to the edit dialog as well.
            final String data = String.format("%s|%s", context.getString(R.string.message_custom_add), messageCommonMenu);

            EditDialogFragment dialogFragment = EditDialogFragment.newInstance(false, title, message, hint, no, yes, data, this);
            dialogFragment.show(getChildFragmentManager(), EditDialogFragment.class.getName());
        }
    }

    private void showConfirmDialogFragment() {
        // data repeats the title so onConfirmDialogCallback can recognise this dialog's answer.
        final String data = getString(R.string.message_custom_remove_title);
        final String title = getString(R.string.message_custom_remove_title);
        final String message = getString(R.string.message_custom_remove_message);
        final String no = getString(R.string.no);
        final String yes = getString(R.string.yes);

        ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(false, title, message, no, yes, data, this);
        dialogFragment.show(getChildFragmentManager(), ConfirmDialogFragment.class.getName());
        UiUtils.hideKeyboard(getBaseActivity());
    }

    private void removeMessage() {
        int tabPosition = tabLayout.getSelectedTabPosition();
        AppConstants.MessageCommonMenu messageCommonMenu = this.messageCommonMenus[tabPosition];
        if (messageCommonMenu != null) {
            List<MessageCustomDto> messages = pagerAdapter.getMessages(messageCommonMenu);
            // The selected template is matched by number against the adapter's list for the tab.
            MessageCustomDto message = pagerAdapter.getSelectedMessage(messageCommonMenu);
            if (message != null) {
                for (MessageCustomDto msgCustoming : messages) {
                    if (message.getNo() == msgCustoming.getNo()) {
                        // Returning right after remove matters, since continuing the for-each over
                        // the changed list can throw ConcurrentModificationException. Only the
                        // first match is removed, and no match means nothing is sent.
                        messages.remove(msgCustoming);
                        requestMessagesEdit(messages, messageCommonMenu);
                        return;
                    }
                }
            }
        }
    }

    private void isButtonVisible(TabLayout.Tab tab) {
        // On an editable tab add and remove are complementary: remove shows only when the tab's
        // menu equals the selected menu and a message is selected, add in every other case; on
        // other tabs both are hidden. On the Staff tab with a Staff template selected, remove is
        // visible and add is gone.
        addButton.setVisibility(modifyTab.containsKey(tab) && (modifyTab.get(tab) != selectedMessageCommonMenu || (selectedMessage == null)) ? View.VISIBLE : View.GONE);
        removeButton.setVisibility(!modifyTab.containsKey(tab) || modifyTab.get(tab) != selectedMessageCommonMenu || (selectedMessage == null) ? View.GONE : View.VISIBLE);
    }

    private void createRootView(View rootView) {
        tabLayout = rootView.findViewById(R.id.layout_tab);
        pager = rootView.findViewById(R.id.pager);
        messageEdit = rootView.findViewById(R.id.edit_message);
        closeButton = rootView.findViewById(R.id.button_close);
        addButton = rootView.findViewById(R.id.button_add);
        removeButton = rootView.findViewById(R.id.button_remove);
        sendButton = rootView.findViewById(R.id.button_send);
        selectButton = rootView.findViewById(R.id.button_select);

        addTab();

        // These listeners keep tabs and pages in step both ways, and this fragment also hears tab
        // changes to refresh the buttons.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager));
        tabLayout.addOnTabSelectedListener(this);

        this.pagerAdapter = new MessageCommonPagerAdapter(getChildFragmentManager(), context, this);
        pager.setAdapter(this.pagerAdapter);
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // A limit of 2 with three pages keeps every page alive while switching tabs.
        pager.setOffscreenPageLimit(2);

        AppConstants.MessageCommonMenu mCommonMenu = (AppConstants.MessageCommonMenu) getArguments().getSerializable(ARG_MESSAGE_COMMONE_MENU);
        int idx = 0;
        // The requested menu picks the start tab: Shop 0, Staff 1, Common 2, and anything else,
        // null included, 0; an index past the last tab also falls back to 0.
        if (mCommonMenu == AppConstants.MessageCommonMenu.Shop) {
            idx = 0;
        }
        if (mCommonMenu == AppConstants.MessageCommonMenu.Staff) {
            idx = 1;
        }
        if (mCommonMenu == AppConstants.MessageCommonMenu.Common) {
            idx = 2;
        }

        int tabLen = tabLayout.getTabCount();
        if ((tabLen - 1) < idx) {
            idx = 0;
        }
        pager.setCurrentItem(idx);

        closeButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        removeButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        selectButton.setOnClickListener(this);

        MessageType messageType = (MessageType) getArguments().getSerializable(ARG_MESSAGE_TYPE);
        // Select mode shows only the select button, Send mode shows the send button and the text
        // field, and a missing type hides all three.
        selectButton.setVisibility(messageType == MessageType.Select ? View.VISIBLE : View.GONE);
        sendButton.setVisibility(messageType == MessageType.Send ? View.VISIBLE : View.GONE);
        messageEdit.setVisibility(messageType == MessageType.Send ? View.VISIBLE : View.GONE);
    }

    private void addTab() {

        this.messageCommonMenus = AppConstants.MessageCommonMenu.values();
        TabLayout.Tab tabStore = tabLayout.newTab().setText(getString(R.string.message_menu_shop));
        TabLayout.Tab tabStaff = tabLayout.newTab().setText(getString(R.string.message_menu_staff));
        TabLayout.Tab tabCommon = tabLayout.newTab().setText(getString(R.string.message_menu_common));
        tabLayout.addTab(tabStore);
        tabLayout.addTab(tabStaff);
        tabLayout.addTab(tabCommon);

        if (this.modifyTab == null) {
            this.modifyTab = new HashMap<>();
        }

        // Only the Staff tab is registered as editable; tabs are added in Shop, Staff, Common
        // order to match the start-tab indices in createRootView.
        this.modifyTab.put(tabStaff, AppConstants.MessageCommonMenu.Staff);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    /**
     * Receives the template picked with the Select button.
     */
    public interface MessageCommonDialogFragmentListener {
        void onSelectedMessage(MessageCustomDto message);
    }

    /**
     * Chooses between returning a template (Select) and sending text (Send).
     */
    public enum MessageType {
        Select, Send
    }
}
