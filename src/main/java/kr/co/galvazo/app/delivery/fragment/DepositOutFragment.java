/*
 * Lets a delivery staff member withdraw money from their deposit balance. It shows the total
 * balance, the pending withdrawal and fee, the minimum amount and the payout bank, all taken from
 * staff details that the hosting activity supplies through DepositOutListener. Pressing the out
 * button first re-checks the login password through StaffService. Only if that succeeds does it
 * send the withdrawal through DepositService, whose reply refreshes the balance via
 * responseDeposit and clears the inputs. The content area stays hidden until responseDeposit
 * accepts a deposit whose staff number passes isMyStaffNo.
 */
package kr.co.galvazo.app.delivery.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.DepositService;
import kr.co.galvazo.app.common.api.service.StaffService;
import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.common.utils.FormatUtils;
import kr.co.galvazo.app.common.common.utils.NumberFormatWatcher;
import kr.co.galvazo.app.common.common.utils.UiUtils;
import kr.co.galvazo.app.common.model.dto.DepositDto;
import kr.co.galvazo.app.common.model.dto.StaffDetailDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.packet.request.DepositOutRequest;
import kr.co.galvazo.app.common.packet.request.StaffLoginRequest;
import kr.co.galvazo.app.common.packet.response.DepositOutResponse;
import kr.co.galvazo.app.common.packet.response.StaffLoginResponse;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.base.BaseFragment;
import kr.co.galvazo.app.delivery.base.OnBaseFragmentListener;

import retrofit2.Call;

public class DepositOutFragment extends BaseFragment implements View.OnClickListener {

    public interface DepositOutListener {
        /**
         * Called with true on a fresh start, where the return value is ignored, and with false
         * from responseStaff, which uses the returned details; a null return leaves the screen
         * unchanged.
         */
        StaffDetailDto onDepositOutRequestStaff(boolean request);
    }
    /**
     * Set in onAttach from the host context, so the host activity must implement
     * DepositOutListener before any lifecycle method here runs.
     */
    private DepositOutListener listener;

    /**
     * Captured in onCreateView and used for bank names, preferences, toasts and both service
     * callbacks, so every request depends on onCreateView having run.
     */
    private Context context;

    // service
    private StaffService staffService;
    private DepositService depositService;

    // layout
    private View contentLayout;

    private TextView depositTotalPriceText;
    private TextView depositReadyOutPriceText;
    private TextView depositReadyOutFeeText;
    private TextView minDepositPriceText;

    /**
     * Holds the account's login password: it is sent to the login check and must differ from the
     * deposit password typed below.
     */
    private EditText depositReadPwdEdit;
    private EditText priceEdit;
    private EditText depositPwdEdit;

    private TextView outBankNameText;
    private TextView outBankAccountNo;
    private TextView outBankAccountOwner;

    private Button outButton;

    public static DepositOutFragment newInstance() {
        DepositOutFragment fragment = new DepositOutFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface fails here at attach time, with a
            // message naming the host and the interface, rather than later at the first listener
            // call.
            listener = (DepositOutListener)context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement " + DepositOutListener.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_deposit_out, container, false);
        createRootView(rootView);
        setTitle(R.string.deposit_menu_out);

        // 컨텍스트
        context = getContext();

        // 서비스
        ServiceUtils su = ServiceUtils.getInstance();
        // Both services are fetched whenever the view is created and must be set before the out
        // button can be used.
        depositService = su.getService(DepositService.class);
        staffService = su.getService(StaffService.class);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // A fresh start only asks the host for staff data; after recreation with saved state the
        // views are rebuilt empty, so responseStaff refills them at once from what the host
        // returns.
        super.onActivityCreated(savedInstanceState);

        // 구성 변경에 따른 동작
        if (savedInstanceState == null) {
            // 스테프 정보를 요청한다
            listener.onDepositOutRequestStaff(true);
        } else {
            // 스테프 정보를 요청한다
            responseStaff();
        }
    }

    @Override
    public boolean onFragmentBackPressed() {
        return false;
    }

    @Override
    public OnBaseFragmentListener.HeaderType onFragmentHeaderType() {
        return OnBaseFragmentListener.HeaderType.Home;
    }

    @Override
    public OnBaseFragmentListener.TitleType onFragmentTitleType() {
        return OnBaseFragmentListener.TitleType.Bold;
    }

    @Override
    public void onClick(View v) {
        if (v == outButton) {
            // Starts the two-step chain: login check first, withdrawal only in the login success
            // callback.
            requestLoginCheck();
        }
    }

    private void createRootView(View rv) {
        contentLayout = rv.findViewById(R.id.layout_content);

        depositTotalPriceText = (TextView)rv.findViewById(R.id.text_deposit_total_price);
        depositReadyOutPriceText = (TextView)rv.findViewById(R.id.text_deposit_ready_out_price);
        depositReadyOutFeeText = (TextView)rv.findViewById(R.id.text_deposit_ready_out_fee);
        minDepositPriceText = (TextView)rv.findViewById(R.id.text_min_deposit_price);

        depositReadPwdEdit = (EditText)rv.findViewById(R.id.edit_deposit_real_pwd);
        priceEdit = (EditText)rv.findViewById(R.id.edit_price);
        depositPwdEdit = (EditText)rv.findViewById(R.id.edit_deposit_pwd);

        outBankNameText = (TextView)rv.findViewById(R.id.text_out_bank_name);
        outBankAccountNo = (TextView)rv.findViewById(R.id.text_out_bank_account_no);
        outBankAccountOwner = (TextView)rv.findViewById(R.id.text_out_bank_account_owner);

        outButton = (Button)rv.findViewById(R.id.button_out);
        outButton.setOnClickListener(this);

        // Stays hidden until responseDeposit accepts a deposit, so a staff record without a valid
        // deposit never reveals the form.
        contentLayout.setVisibility(View.GONE);

        // Attaches the number watcher to the amount field; the text is later parsed by
        // FormatUtils.string2double when the request is built.
        NumberFormatWatcher.of(priceEdit);
    }

    public void responseStaff() {
        StaffDetailDto staff = listener.onDepositOutRequestStaff(false);
        // Both a null result and a staff number rejected by isMyStaffNo skip every update, leaving
        // earlier values in place.
        boolean valid = staff != null && isMyStaffNo(staff.getNo());
        if (valid) {
            // 잔액 조회
            DepositDto deposit = staff.getDeposit();
            // Visibility is decided by the deposit check alone: if the deposit is null or belongs
            // to another staff number, the minimum and bank fields below are still filled but
            // remain hidden.
            responseDeposit(deposit);

            // 최소 금액
            String minDepositPrice = CodeUtils.price(staff.getSetting().getMinDepositPrice());
            // Fails with an exception if the staff record has no setting object, since
            // getSetting() is dereferenced without a check.
            minDepositPriceText.setText(minDepositPrice);

            // 출금 은행
            CharSequence outBankName = CodeUtils.getBankName(context, staff.getBankCode());
            outBankNameText.setText(outBankName);
            outBankAccountNo.setText(staff.getBankAccountNo());
            outBankAccountOwner.setText(staff.getBankAccountOwner());
        }
    }

    /**
     * Public so it can also be fed directly; within this class it serves both the staff details
     * and the body of a successful withdrawal reply.
     */
    public void responseDeposit(DepositDto deposit) {
        boolean valid = deposit != null && isMyStaffNo(deposit.getStaffNo());
        if (valid) {
            String depositTotalPrice = CodeUtils.price(deposit.getTotalPrice());
            String depositReadyOutPrice = CodeUtils.price(deposit.getReadyOutPrice());

            String depositReadyOutFee = CodeUtils.price(deposit.getReadyOutFee());

            depositTotalPriceText.setText(depositTotalPrice);
            depositReadyOutPriceText.setText(depositReadyOutPrice);
            depositReadyOutFeeText.setText(depositReadyOutFee);

            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    private void requestLoginCheck() {
        // 세션 정보
        TokenInfo session = getSession();
        // Without a session the press does nothing and shows no message.
        if (session == null) {
            return;
        }

        PreferenceHelper helper = PreferenceHelper.getInstance(context);
        String id = helper.getId();
        // The login check pairs the id stored in preferences with the typed password, and the
        // deliver flag is set to true.
        String pwd = depositReadPwdEdit.getText().toString();

        StaffLoginRequest.Form form = new StaffLoginRequest.Form();
        form.setId(id);
        form.setPwd(pwd);
        form.setDeliver(true);

        StaffLoginRequest request = new StaffLoginRequest(form);
        Call<StaffLoginResponse> call = staffService.login(request);
        // requestDepositOut runs only from onSuccess; other outcomes are left to ServiceCallback
        // and no withdrawal is sent.
        call.enqueue(new ServiceCallback<StaffLoginResponse>(context, getBaseActivity()) {
            @Override
            public void onSuccess(StaffLoginResponse data) {
                super.onSuccess(data);

                requestDepositOut();
            }
        });
    }

    private void requestDepositOut() {
        // 세션 정보
        TokenInfo session = getSession();
        // The session is read again because the login call is asynchronous and completes later.
        if (session == null) {
            return;
        }

        // 요청 폼
        String sessionToken = session.getToken();
        int staffNo = session.getNo();
        // The amount comes straight from the field text; no minimum or balance check is made here
        // before sending.
        double price = FormatUtils.string2double(priceEdit.getText().toString());
        String readPwd = depositReadPwdEdit.getText().toString();
        String pwd = depositPwdEdit.getText().toString();

        // For example, if both password fields hold "1234", a toast is shown and no request is
        // made; only differing values reach the withdrawal call.
        if (readPwd.equals(pwd)) {
            Toast.makeText(context, getString(R.string.reset_deposit_password_real_password_same), Toast.LENGTH_LONG).show();
        } else {
            DepositOutRequest.Form form = new DepositOutRequest.Form();
            form.setStaffNo(staffNo);
            form.setPrice(price);
            form.setDepositPwd(pwd);

            // 출금 신청
            DepositOutRequest request = new DepositOutRequest(sessionToken, form);
            Call<DepositOutResponse> call = depositService.out(request);
            call.enqueue(new ServiceCallback<DepositOutResponse>(context, getBaseActivity()) {
                @Override
                public void onSuccess(DepositOutResponse response) {
                    // The reply body goes through the same checks as the staff deposit, so a null
                    // body or one for another staff number changes nothing on screen.
                    DepositDto data = response.getBody();
                    responseDeposit(data);

                    // Inputs are cleared only after success, so a failed withdrawal leaves the
                    // amount and passwords for another try.
                    depositReadPwdEdit.setText("");
                    priceEdit.setText("");
                    depositPwdEdit.setText("");

                    UiUtils.hideKeyboard(DepositOutFragment.this.getBaseActivity());
                }
            });
        }
    }
}
