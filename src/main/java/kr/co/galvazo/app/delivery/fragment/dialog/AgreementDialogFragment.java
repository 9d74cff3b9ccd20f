/*
 * Asks the user to accept three agreements, each with a check box and a link to its full text.
 * Items one and three open AgreementDetailDialog with text from resources; item two opens
 * AgreementDetailWebDialog with a URL. OK requires all three boxes; it then sends a staff edit
 * that stamps all three agreement dates with one timestamp, copies them into the staff held by
 * AppController, reports true and closes. Close or a failed request reports false and closes. The
 * listener comes from newInstance or, if absent, from the hosting activity.
 */
package kr.co.galvazo.app.delivery.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Date;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.StaffService;
import kr.co.galvazo.app.common.common.utils.DateUtils;
import kr.co.galvazo.app.common.model.dto.StaffDetailDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.packet.request.StaffEditRequest;
import kr.co.galvazo.app.common.packet.response.StaffEditResponse;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.app.AppController;
import kr.co.galvazo.app.delivery.base.BaseDialogFragment;

import retrofit2.Call;

/**
 * 이용약관 다이얼로그
 */
public class AgreementDialogFragment extends BaseDialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * 리스너
     */
    private AgreementDialogListener listener;

    /**
     * 뷰
     */
    private View contentLayout;
    /**
     * Only the check-all box has a change listener: it pushes its state down to the three items,
     * but unchecking a single item leaves it checked.
     */
    private CheckBox agreementAllCheck;
    private CheckBox agreementOneCheck, agreementTwoCheck, agreementThreeCheck;
    private TextView detailAgreementOneText, detailAgreementTwoText, detailAgreementThreeText;
    private Button closeButton, okButton;

    /**
     * 서비스
     */
    private StaffService staffService;

    /**
     * 내용
     */
    private String agreementTitle1, agreementTitle2, agreementTitle3;
    private String agreementContent1;
    /**
     * Item two is a URL opened in a web dialog; items one and three hold the text itself.
     */
    private String agreementUrl2;
    private String agreementContent3;

    /**
     * 컨텍스트
     */
    private Context context;

    /**
     * 생성자 (newInstance)
     */
    public static AgreementDialogFragment newInstance(@NonNull final AgreementDialogListener listener) {
        final Bundle args = new Bundle();

        final AgreementDialogFragment dialog = new AgreementDialogFragment();
        // The listener is held only in this field, not in the Bundle, which is why onCreateDialog
        // also looks for one on the activity.
        dialog.listener = listener;

        dialog.setArguments(args);
        return dialog;
    }

    /**
     * 생성
     */
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        final View rootView = layoutInflater.inflate(R.layout.dialog_agreement, null);

        context = getContext();

        // Falls back to the hosting activity when no listener was set, for example when the
        // fragment was built without newInstance.
        if (listener == null && getActivity() instanceof AgreementDialogListener) {
            listener = (AgreementDialogListener) getActivity();
        }

        // 서비스
        final ServiceUtils serviceUtils = ServiceUtils.getInstance();
        staffService = serviceUtils.getService(StaffService.class);

        // Must run after context is assigned, because it reads the titles, contents and URL
        // through it.
        rootView(rootView);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.FullDialogTheme);
        builder.setView(rootView);
        return builder.create();
    }

    /**
     * 재개
     */
    @Override
    public void onResume() {
        super.onResume();

        final Window window = getDialog().getWindow();
        final Point size = new Point();

        final Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);

        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, display.getHeight());
        // As in the detail dialog, the content area is pinned to the display height after the
        // window is made full screen.
        contentLayout.setLayoutParams(layoutParams);
    }

    /**
     * 클릭
     */
    @Override
    public void onClick(final View v) {
        if (v == detailAgreementOneText) {
            showAgreementDetailDialog(agreementTitle1, agreementContent1);
        } else if (v == detailAgreementTwoText) {
            showAgreementDetailWebDialog(agreementTitle2, agreementUrl2);
        } else if (v == detailAgreementThreeText) {
            showAgreementDetailDialog(agreementTitle3, agreementContent3);
        } else if (v == closeButton) {
            // The listener is told false before the dialog is dismissed.
            notifyFinish(false);
            dismiss();
        } else if (v == okButton) {
            // Acceptance depends only on the three item boxes; the check-all box's own state is
            // not consulted.
            final boolean isAllCheck = agreementOneCheck.isChecked() && agreementTwoCheck.isChecked() && agreementThreeCheck.isChecked();
            if (isAllCheck) {
                requestStaffEdit();
            } else {
                Toast.makeText(context, context.getString(R.string.agreement_please_check_all), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 체크
     */
    @Override
    public void onCheckedChanged(final CompoundButton v, final boolean isChecked) {
        if (v == agreementAllCheck) {
            // Setting the three items triggers no further callback because they have no change
            // listener.
            agreementOneCheck.setChecked(isChecked);
            agreementTwoCheck.setChecked(isChecked);
            agreementThreeCheck.setChecked(isChecked);
        }
    }

    /**
     * 직원 수정 요청
     */
    private void requestStaffEdit() {
        final TokenInfo session = getSession();
        if (session != null) {
            final String token = session.getToken();
            // The session's no is sent as the staff number to edit.
            final int no = session.getNo();
            // One timestamp is reused for all three agreement dates and for the local copy, so
            // both sides hold the same values.
            final Date now = DateUtils.currentDate(0L);

            final StaffEditRequest.Form form = new StaffEditRequest.Form();
            form.setNo(no);
            form.setAgree1Dt(now);
            form.setAgree2Dt(now);
            form.setAgree3Dt(now);

            final StaffEditRequest request = new StaffEditRequest(token, form);

            final Call<StaffEditResponse> call = staffService.edit(request);
            call.enqueue(new ServiceCallback<StaffEditResponse>(context, getBaseActivity()) {
                @Override
                public void onSuccess(StaffEditResponse response) {
                    // The base callback's success handling runs before the local update.
                    super.onSuccess(response);

                    // The cached staff gets the same three dates that were sent and is stored
                    // back, so it matches the server after a successful edit.
                    StaffDetailDto staff = AppController.getInstance().getStaff();
                    staff.setAgree1Dt(now);
                    staff.setAgree2Dt(now);
                    staff.setAgree3Dt(now);
                    AppController.getInstance().setStaff(staff);

                    notifyFinish(true);
                    dismiss();
                }

                @Override
                public void onFailure(Call<StaffEditResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    // On failure the result is false and the dialog closes, so retrying means
                    // opening it again.
                    notifyFinish(false);
                    dismiss();
                }
            });
        }
    }

    /**
     * 자세히 보기 다이얼로그 호출
     */
    private void showAgreementDetailDialog(final String title, final String content) {
        AgreementDetailDialog dialog = AgreementDetailDialog.newInstance(title, content);
        // Shown through the fragment manager on top of this dialog, which stays open underneath.
        dialog.show(getFragmentManager(), AgreementDetailDialog.class.getName());
    }

    /**
     * 자세히 보기 웹 다이얼로그 호출
     */
    private void showAgreementDetailWebDialog(final String title, final String url) {
        AgreementDetailWebDialog dialog = AgreementDetailWebDialog.newInstance(title, url);
        dialog.show(getFragmentManager(), AgreementDetailWebDialog.class.getName());
    }

    /**
     * 뷰 생성
     */
    private void rootView(final View rootView) {
        contentLayout = rootView.findViewById(R.id.layout_content);

        agreementAllCheck = (CheckBox) rootView.findViewById(R.id.check_agreement_all);
        agreementOneCheck = (CheckBox) rootView.findViewById(R.id.check_agreement_one);
        agreementTwoCheck = (CheckBox) rootView.findViewById(R.id.check_agreement_two);
        agreementThreeCheck = (CheckBox) rootView.findViewById(R.id.check_agreement_three);

        detailAgreementOneText = (TextView) rootView.findViewById(R.id.text_detail_agreement_one);
        detailAgreementTwoText = (TextView) rootView.findViewById(R.id.text_detail_agreement_two);
        detailAgreementThreeText = (TextView) rootView.findViewById(R.id.text_detail_agreement_three);

        closeButton = (Button) rootView.findViewById(R.id.button_close);
        okButton = (Button) rootView.findViewById(R.id.button_ok);

        agreementAllCheck.setOnCheckedChangeListener(this);

        detailAgreementOneText.setOnClickListener(this);
        detailAgreementTwoText.setOnClickListener(this);
        detailAgreementThreeText.setOnClickListener(this);

        closeButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        agreementTitle1 = context.getString(R.string.agreement_title1);
        agreementTitle2 = context.getString(R.string.agreement_title2);
        agreementTitle3 = context.getString(R.string.agreement_title3);

        agreementContent1 = context.getString(R.string.agreement_content1);
        agreementUrl2 = context.getString(R.string.agreement_url2);
        agreementContent3 = context.getString(R.string.agreement_content3);
    }

    /**
     * 리스너 종료 알림
     */
    private void notifyFinish(final boolean status) {
        // With no listener from newInstance or the activity, the result is silently dropped.
        if (listener != null) {
            listener.finishAgreementDialog(status);
        }
    }

    /**
     * 이용약관 다이얼로그 리스너
     */
    public interface AgreementDialogListener {
        /**
         * 종료
         */
        void finishAgreementDialog(final boolean status);
    }
}
