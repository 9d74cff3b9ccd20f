/*
 * Shows a staff member's deposit settings: balance figures including pending management and
 * delivery amounts, the virtual account for deposits with its minimum, the payout bank and the
 * minimum deposit. All of these come from staff details that the hosting activity supplies through
 * DepositSettingListener. The listener is called with true on a fresh start and with false to read
 * the details back in responseStaff. Buttons open a password-reset dialog or a bank-edit dialog as
 * child fragments. The bank-edit dialog reads staff details through this fragment, which forwards
 * the request to the host.
 */
package kr.co.galvazo.app.delivery.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.common.utils.UiUtils;
import kr.co.galvazo.app.common.model.dto.DepositDto;
import kr.co.galvazo.app.common.model.dto.StaffDetailDto;
import kr.co.galvazo.app.common.model.dto.VbankDto;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.base.BaseFragment;
import kr.co.galvazo.app.delivery.base.OnBaseFragmentListener;
import kr.co.galvazo.app.delivery.fragment.dialog.EditBankDialogFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.ResetDepositPasswordDialogFragment;

/**
 * Implements EditBankDialogListener so the bank-edit dialog, created with this fragment as its
 * listener, can ask for staff details without knowing the host.
 */
public class DepositSettingFragment extends BaseFragment implements View.OnClickListener, EditBankDialogFragment.EditBankDialogListener {

    public interface DepositSettingListener {
        /**
         * Called with true on a fresh start, where the return is ignored, and with false to read
         * back the details used by responseStaff and the edit dialog; null leaves the screen
         * unchanged.
         */
        StaffDetailDto onDepositSettingRequestStaff(boolean request);
    }
    /**
     * Assigned in onAttach; every read of staff data goes through it, including the dialog's.
     */
    private DepositSettingListener listener;

    private Context context;

    // layout
    private View contentLayout;

    private TextView depositTotalPriceText;
    private TextView depositReadyOutPriceText;
    private TextView depositReadyOutFeeText;
    private TextView minDepositPriceText;
    private TextView depositReadyManagePriceText;
    private TextView depositReadyDeliveryPriceText;

    private TextView inBankNameText;
    private TextView inBankAccountNo;
    private TextView inBankAccountOwner;
    private TextView inBankMinAmount;

    private TextView outBankNameText;
    private TextView outBankAccountNo;
    private TextView outBankAccountOwner;

    private Button outBankEditButton;
    private Button passwordResetButton;

    public static DepositSettingFragment newInstance() {
        DepositSettingFragment fragment = new DepositSettingFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement DepositSettingListener fails at attach time with a
            // message naming the host and the interface.
            listener = (DepositSettingListener)context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement " + DepositSettingListener.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_deposit_setting, container, false);
        createRootView(rootView);
        setTitle(R.string.deposit_menu_setting);

        // 컨텍스트
        context = getContext();

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // A fresh start only requests staff data; recreated views start empty, so responseStaff
        // fills them immediately from the host's current answer.
        super.onActivityCreated(savedInstanceState);

        // 구성 변경에 따른 동작
        if (savedInstanceState == null) {
            // 스테프 정보를 요청한다
            listener.onDepositSettingRequestStaff(true);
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
    public StaffDetailDto onEditBankDialogRequestStaff() {
        // Uses request=false, the same call responseStaff makes, so the dialog sees the same
        // details this screen shows.
        return listener.onDepositSettingRequestStaff(false);
    }

    @Override
    public void onClick(View v) {
        // Buttons are compared by identity with the fields set in createRootView.
        if (v == outBankEditButton) {
            editVbankDialog();
        } else if (v == passwordResetButton) {
            resetDepositPasswordDialog();
        }
    }

    private void createRootView(View rv) {
        contentLayout = rv.findViewById(R.id.layout_content);

        depositTotalPriceText = (TextView)rv.findViewById(R.id.text_deposit_total_price);
        depositReadyOutPriceText = (TextView)rv.findViewById(R.id.text_deposit_ready_out_price);
        depositReadyOutFeeText = (TextView)rv.findViewById(R.id.text_deposit_ready_out_fee);
        minDepositPriceText = (TextView)rv.findViewById(R.id.text_min_deposit_price);
        depositReadyManagePriceText = (TextView)rv.findViewById(R.id.text_deposit_ready_manage_price);
        depositReadyDeliveryPriceText = (TextView)rv.findViewById(R.id.text_deposit_ready_delivery_price);

        inBankNameText = (TextView)rv.findViewById(R.id.text_in_bank_name);
        inBankAccountNo = (TextView)rv.findViewById(R.id.text_in_bank_account_no);
        inBankAccountOwner = (TextView)rv.findViewById(R.id.text_in_bank_account_owner);
        inBankMinAmount = (TextView)rv.findViewById(R.id.text_in_bank_min_amount);

        outBankNameText = (TextView)rv.findViewById(R.id.text_out_bank_name);
        outBankAccountNo = (TextView)rv.findViewById(R.id.text_out_bank_account_no);
        outBankAccountOwner = (TextView)rv.findViewById(R.id.text_out_bank_account_owner);

        outBankEditButton = (Button)rv.findViewById(R.id.button_out_bank_edit);
        passwordResetButton = (Button)rv.findViewById(R.id.button_password_reset);

        outBankEditButton.setOnClickListener(this);
        passwordResetButton.setOnClickListener(this);

        // The content appears only once responseStaff or responseDeposit accepts data for this
        // staff number.
        contentLayout.setVisibility(View.GONE);
        // The bank-edit button starts hidden and this class never makes it visible.
        outBankEditButton.setVisibility(View.GONE);
    }

    private void resetDepositPasswordDialog() {
        ResetDepositPasswordDialogFragment fragment = ResetDepositPasswordDialogFragment.newInstance();
        // Shown through the child fragment manager, tagged with the dialog's class name, and the
        // keyboard is closed after it is shown.
        fragment.show(getChildFragmentManager(), ResetDepositPasswordDialogFragment.class.getName());

        // 키보드 닫기
        UiUtils.hideKeyboard(getBaseActivity());
    }

    private void editVbankDialog() {
        // Passing this fragment makes it the dialog's listener, which is how
        // onEditBankDialogRequestStaff gets called.
        EditBankDialogFragment fragment = EditBankDialogFragment.newInstance(this);
        fragment.show(getChildFragmentManager(), EditBankDialogFragment.class.getName());

        // 키보드 닫기
        UiUtils.hideKeyboard(getBaseActivity());
    }

    public void responseStaff() {
        StaffDetailDto staff = listener.onDepositSettingRequestStaff(false);
        // A null result or a staff number rejected by isMyStaffNo skips every update, including
        // showing the content.
        boolean valid = staff != null && isMyStaffNo(staff.getNo());
        if (valid) {
            // 잔액 조회
            DepositDto deposit = staff.getDeposit();
            // Balance rows update only if the embedded deposit passes its own check; otherwise
            // they keep their earlier text.
            responseDeposit(deposit);

            // 최소 금액
            String minDepositPrice = CodeUtils.price(staff.getSetting().getMinDepositPrice());
            minDepositPriceText.setText(minDepositPrice);

            // 입금 은행
            VbankDto vbank = staff.getVbank();
            // Without a virtual account the four fields are blanked so values from an earlier
            // staff record are not left behind.
            if (vbank != null) {
                CharSequence inBankName = CodeUtils.getBankName(context, vbank.getVbankCode());
                inBankNameText.setText(inBankName);
                inBankAccountNo.setText(vbank.getVbankAccountNo());
                inBankAccountOwner.setText(vbank.getVbankAccountOwner());
                inBankMinAmount.setText(CodeUtils.price(vbank.getMinAmount()));
            } else {
                inBankNameText.setText("");
                inBankAccountNo.setText("");
                inBankAccountOwner.setText("");
                inBankMinAmount.setText("");
            }

            // 출금 은행
            CharSequence outBankName = CodeUtils.getBankName(context, staff.getBankCode());
            outBankNameText.setText(outBankName);
            outBankAccountNo.setText(staff.getBankAccountNo());
            outBankAccountOwner.setText(staff.getBankAccountOwner());

            // Shown whenever the staff record is valid, even if the deposit was rejected; the
            // out-withdrawal screen instead shows its content only from responseDeposit.
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    public void responseDeposit(DepositDto deposit) {
        // Public so a deposit can be pushed in directly; the same null and staff-number checks
        // apply as for the embedded deposit.
        boolean valid = deposit != null && isMyStaffNo(deposit.getStaffNo());
        if (valid) {
            String depositTotalPrice = CodeUtils.price(deposit.getTotalPrice());
            String depositReadyOutPrice = CodeUtils.price(deposit.getReadyOutPrice());
            String depositReadyOutFee = CodeUtils.price(deposit.getReadyOutFee());
            String depositReadyManagePrice = CodeUtils.price(deposit.getReadyManagePrice());
            String depositReadyDeliveryPrice = CodeUtils.price(deposit.getReadyDeliveryPrice());

            depositTotalPriceText.setText(depositTotalPrice);
            depositReadyOutPriceText.setText(depositReadyOutPrice);
            depositReadyOutFeeText.setText(depositReadyOutFee);
            depositReadyManagePriceText.setText(depositReadyManagePrice);
            depositReadyDeliveryPriceText.setText(depositReadyDeliveryPrice);

            contentLayout.setVisibility(View.VISIBLE);
        }
    }
}
