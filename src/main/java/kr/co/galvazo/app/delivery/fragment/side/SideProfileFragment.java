/*
 * Builds the side-drawer panel that shows the signed-in staff member's company, name, deposit
 * total, delivery notice and rest state, and lets the user switch sections, change rest status or
 * log out. The hosting activity must implement SideProfileListener: it supplies cached staff and
 * company-setting data, which responseStaff and responseCompanySetting draw, and it receives
 * section changes and logout. The three section radios act as one single-choice group through
 * resetMenus, and changeMenu selects a section from code. Rest changes are sent through
 * StaffSettingService, and dialog answers return through onConfirmDialogCallback, routed by a
 * string tag.
 */
package kr.co.galvazo.app.delivery.fragment.side;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.StaffSettingService;
import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.common.EnvironmentUtils;
import kr.co.galvazo.app.common.model.dto.CompanySettingDto;
import kr.co.galvazo.app.common.model.dto.CompanySummaryDto;
import kr.co.galvazo.app.common.model.dto.DepositDto;
import kr.co.galvazo.app.common.model.dto.StaffDetailDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.packet.request.StaffStatusEditRequest;
import kr.co.galvazo.app.common.packet.response.StaffStatusEditResponse;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.app.AppConstants;
import kr.co.galvazo.app.delivery.base.BaseSimpleFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.ConfirmDialogFragment;

import retrofit2.Call;

/**
 * 사이드바 프로필
 */
public class SideProfileFragment extends BaseSimpleFragment implements
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        ConfirmDialogFragment.ConfirmDialogListener {

    /**
     * Bundle key for the starting section passed to newInstance; it is read only on a fresh start
     * in onActivityCreated.
     */
    private static final String ARG_MENU = "ARG_MENU";

    /**
     * Saved-state key for the current section; it is written in onSaveInstanceState and read back
     * in onCreateView when the fragment is restored.
     */
    private static final String KEY_MENU = "KEY_MENU";

    /**
     * Taken from getContext in onCreateView and used later for code labels and the rest-request
     * callback, so it is set only once the view exists.
     */
    private Context context;

    private AppConstants.Menu menu;

    private TextView versionText;
    private TextView companyNameText;
    private TextView staffNameText;
    private TextView depositPriceText;

    private TextView noticeText;
    private Button restYesButton;
    private Button restNoButton;

    private View settingButton;
    private View logoutButton;

    private RadioButton menuOrderRadio;
    private RadioButton menuMessageRadio;
    private RadioButton menuPaymentRadio;

    private StaffSettingService staffSettingService;

    /**
     * Set in onAttach; every method below calls it without a null check, so they rely on the
     * fragment being attached.
     */
    public SideProfileListener listener;

    /******************************************************************************
     * interface
     ******************************************************************************/
    public interface SideProfileListener {
        /**
         * Each call in this fragment passes refresh false and uses the returned staff; a null
         * return makes responseStaff clear the profile.
         */
        StaffDetailDto onSideProfileRequestStaff(boolean refresh);
        CompanySettingDto onSideProfileRequestCompanySetting(boolean refresh);
        void onSideProfileMenuSelected(AppConstants.Menu menu);
        void onSideProfileLogout();
    }


    /******************************************************************************
     * Life Cycle
     ******************************************************************************/
    public static SideProfileFragment newInstance(AppConstants.Menu menu) {
        SideProfileFragment fragment = new SideProfileFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_MENU, menu);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try{
            this.listener = (SideProfileListener) context;
        }catch (ClassCastException ex){
            throw new ClassCastException(context.toString() +
                    " must implement " + SideProfileListener.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_side_profile, container, false);

        versionText = (TextView) rootView.findViewById(R.id.text_version);
        companyNameText = (TextView) rootView.findViewById(R.id.text_company_name);
        staffNameText = (TextView) rootView.findViewById(R.id.text_staff_name);
        depositPriceText = (TextView) rootView.findViewById(R.id.text_deposit_price);

        noticeText = (TextView) rootView.findViewById(R.id.text_notice);
        restYesButton = (Button) rootView.findViewById(R.id.button_rest_y);
        restNoButton = (Button) rootView.findViewById(R.id.button_rest_n);

        settingButton = rootView.findViewById(R.id.button_setting);
        logoutButton = rootView.findViewById(R.id.button_logout);

        menuOrderRadio = (RadioButton) rootView.findViewById(R.id.radio_order);
        menuMessageRadio = (RadioButton) rootView.findViewById(R.id.radio_message);
        menuPaymentRadio = (RadioButton) rootView.findViewById(R.id.radio_payment);

        noticeText.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        restYesButton.setOnClickListener(this);
        restNoButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);

        menuOrderRadio.setOnCheckedChangeListener(this);
        menuMessageRadio.setOnCheckedChangeListener(this);
        menuPaymentRadio.setOnCheckedChangeListener(this);

        context = getContext();

        ServiceUtils serviceUtils = ServiceUtils.getInstance();
        staffSettingService = serviceUtils.getService(StaffSettingService.class);

        String versionName = EnvironmentUtils.getAppVersionName(context);
        versionText.setText(String.format("Version %s", versionName));

        // On a fresh start the host is asked for both data sets, and the return values are ignored
        // here. On restore only the section is read back, and drawing is left to
        // onActivityCreated.
        if(savedInstanceState == null){
            listener.onSideProfileRequestCompanySetting(false);
            listener.onSideProfileRequestStaff(false);
        }else{
            this.menu = (AppConstants.Menu) savedInstanceState.getSerializable(KEY_MENU);
        }

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_MENU, menu);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onActivityCreated runs after onCreateView, so the radios already exist. A fresh start
        // selects the section passed to newInstance. A restore redraws staff and notice from the
        // host's data instead.
        if(savedInstanceState == null){
            this.menu = (AppConstants.Menu) getArguments().getSerializable(ARG_MENU);

            changeMenu(menu);
        }else{
            responseStaff();

            responseCompanySetting();
        }
    }


    /******************************************************************************
     * View Event
     ******************************************************************************/
    @Override
    public void onClick(View v) {
        // Each branch compares against the exact view instances stored in onCreateView. The
        // rest-yes button is visible only while resting, so it ends rest straight away; starting
        // rest first asks for confirmation.
        if(v == noticeText){
            noticeDialog();
        }else if(v == settingButton){
            // Setting has no radio, so passing the button clears all three radios before the host
            // is told.
            resetMenus(v);
            listener.onSideProfileMenuSelected(AppConstants.Menu.Setting);
        }else if(v == restYesButton){
            requestRestYn(false);
        }else if(v == restNoButton){
            restConfirmDialog();
        }else if(v == logoutButton){
            logoutConfirmDialog();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        // Unchecked events are ignored. Only the newly checked radio clears the others and
        // notifies the host, so one user tap produces one menu callback.
        if(isChecked){
            resetMenus(v);

            if(v == menuOrderRadio){
                listener.onSideProfileMenuSelected(AppConstants.Menu.Order);
            }else if(v == menuMessageRadio){
                listener.onSideProfileMenuSelected(AppConstants.Menu.Message);
            }else if(v == menuPaymentRadio){
                listener.onSideProfileMenuSelected(AppConstants.Menu.Deposit);
            }
        }
    }

    @Override
    public void onConfirmDialogCallback(boolean isOk, String data) {
        // The data tag is the same string each dialog builder set. A "notice" OK needs no action,
        // and Cancel does nothing for any tag.
        if(isOk){
            if("notice".equals(data)){ // do nothing

            }else if("rest".equals(data)){
                requestRestYn(true);
            }else if("logout".equals(data)){
                listener.onSideProfileLogout();
            }
        }
    }

    /**
     * 배송공지사항 다이얼로그
     */
    private void noticeDialog(){
        // Reads the host's cached setting. The notice text is visible only when that setting has a
        // non-empty notice, so a tap normally finds it present.
        CompanySettingDto companySetting = listener.onSideProfileRequestCompanySetting(false);
        String data = "notice";
        String title = getString(R.string.notice);
        String message = companySetting.getDeliverNotice();
        String yes = getString(R.string.ok);
        // The negative label is null here, unlike the other two dialogs, and the tag "notice"
        // makes OK a no-op in onConfirmDialogCallback.
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(true, title, message, null, yes, data, this);
        dialog.show(getChildFragmentManager(), ConfirmDialogFragment.class.getName());
    }

    /**
     * 휴식 확인 다이얼로그
     */
    private void restConfirmDialog(){
        String data = "rest";
        String title = getString(R.string.rest_yn);
        String message = getString(R.string.rest_yn_confirm);
        String no = getString(R.string.no);
        String yes = getString(R.string.yes);
        // OK leads to requestRestYn(true) through the "rest" tag.
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(false, title, message, no, yes, data, this);
        dialog.show(getChildFragmentManager(), ConfirmDialogFragment.class.getName());
    }

    /**
     * 로그아웃 확인 다이얼로그
     */
    private void logoutConfirmDialog(){
        String data = "logout";
        String title = getString(R.string.logout);
        String message = getString(R.string.logout_confirm_message);
        String no = getString(R.string.no);
        String yes = getString(R.string.yes);
        // OK leads to listener.onSideProfileLogout through the "logout" tag.
        ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(false, title, message, no, yes, data, this);
        dialog.show(getChildFragmentManager(), ConfirmDialogFragment.class.getName());
    }


    /******************************************************************************
     * Public Method
     ******************************************************************************/
    /**
     * 메뉴 값에 따라 섹션메뉴변경
     */
    public void changeMenu(AppConstants.Menu menu){
        // Setting has no radio, so the host is told directly. The other sections check their
        // radio, and the host hears of it through onCheckedChanged. If that radio is already
        // checked, CompoundButton sends no change event, so the host gets no callback. A null or
        // unlisted section does nothing.
        if(menu == AppConstants.Menu.Setting){
            listener.onSideProfileMenuSelected(AppConstants.Menu.Setting);
        }else if(menu == AppConstants.Menu.Order){
            menuOrderRadio.setChecked(true);
        }else if(menu == AppConstants.Menu.Message){
            menuMessageRadio.setChecked(true);
        }else if(menu == AppConstants.Menu.Deposit){
            menuPaymentRadio.setChecked(true);
        }
    }

    /**
     * 섹션메뉴 선택이벤트 활성
     */
    private void enableSelectedEvent(boolean isEnabled){
        // Passing null detaches onCheckedChanged, so programmatic setChecked calls do not re-enter
        // the menu logic.
        menuOrderRadio.setOnCheckedChangeListener(isEnabled ? this : null);
        menuMessageRadio.setOnCheckedChangeListener(isEnabled ? this : null);
        menuPaymentRadio.setOnCheckedChangeListener(isEnabled ? this : null);
    }

    /**
     * 섹션메뉴 라디오버튼 초기화
     * @param checkedView 체크된 뷰
     */
    private void resetMenus(View checkedView){
        // Listeners are detached while the other radios are unchecked and attached again
        // afterwards, so this keeps at most one radio checked without firing extra change events.
        enableSelectedEvent(false);

        if(checkedView != menuOrderRadio){
            menuOrderRadio.setChecked(false);
        }
        if(checkedView != menuMessageRadio){
            menuMessageRadio.setChecked(false);
        }
        if(checkedView != menuPaymentRadio){
            menuPaymentRadio.setChecked(false);
        }

        enableSelectedEvent(true);
    }

    /**
     * 직원 정보 응답 처리
     */
    public void responseStaff(){
        StaffDetailDto staff = listener.onSideProfileRequestStaff(false);

        // The profile is drawn only when isMyStaffNo accepts the staff number; otherwise, or when
        // the host has no staff, the fields are blanked.
        boolean isMine = staff != null && isMyStaffNo(staff.getNo());

        if (isMine) {
            CompanySummaryDto company = staff.getCompany();
            // Joins the company name and its kind label with a space; for example "A" and kind
            // label "B" give "A B".
            String companyInfo = String.format(
                    "%s %s",
                    company.getName(),
                    CodeUtils.getCompanyKind(context, company.getKindCode()));

            // With an order group named "G", the example becomes "A B" and "G" on a second line.
            if(staff.getOrderGroup() != null){
                companyInfo =
                        String.format("%s\n%s",
                                companyInfo,
                                staff.getOrderGroup().getName());
            }

            String depositInfo = CodeUtils.price(staff.getDeposit().getTotalPrice());

            companyNameText.setText(companyInfo);
            staffNameText.setText(staff.getName());
            depositPriceText.setText(depositInfo);

            // Only one rest button shows at a time. While resting, the button that ends rest is
            // shown; otherwise the one that asks to start rest is shown.
            boolean restYn = staff.getSetting().isRestYn();
            restYesButton.setVisibility(restYn ? View.VISIBLE : View.GONE);
            restNoButton.setVisibility(restYn ? View.GONE : View.VISIBLE);
        } else {
            companyNameText.setText("");
            staffNameText.setText("");
            depositPriceText.setText("");
            // With no profile, the panel looks as it does when not resting, so only the start-rest
            // button is offered.
            restYesButton.setVisibility(View.GONE);
            restNoButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 회사 설정정보취득 응답 처리
     */
    public void responseCompanySetting(){
        CompanySettingDto companySetting = listener.onSideProfileRequestCompanySetting(false);
        // A null setting and a null notice are both treated as no notice. The view is hidden for
        // null or empty text, and its text is set to "" rather than null.
        String deliverNotice = companySetting == null ? null : companySetting.getDeliverNotice();
        noticeText.setVisibility(TextUtils.isEmpty(deliverNotice) ? View.GONE : View.VISIBLE);
        noticeText.setText(deliverNotice == null ? "" : deliverNotice);
        // Marks the text selected on each call, which a TextView needs for marquee scrolling when
        // its layout uses that ellipsizing.
        noticeText.setSelected(true);
    }

    /**
     * 예치금 총합 변경 처리
     * @param deposit 예치금
     */
    public void responseDepositChange(DepositDto deposit){
        // Updates the total only when the deposit belongs to the session's staff number; pushes
        // for other staff, or a missing session, are ignored.
        TokenInfo session = getSession();
        if(session != null){
            int staffNo = session.getNo();
            if(deposit.getStaffNo() == staffNo){
                String depositInfo = CodeUtils.price(deposit.getTotalPrice());
                depositPriceText.setText(depositInfo);
            }
        }
    }

    /**
     * 휴식여부 변경 요청
     * @param isRest 유무
     */
    private void requestRestYn(boolean isRest){
        // Nothing is sent without a session, and no error is shown.
        TokenInfo session = getSession();
        if(session != null){
            String token = session.getToken();
            int staffNo = session.getNo();

            StaffStatusEditRequest.Form form = new StaffStatusEditRequest.Form();
            form.setStaffNo(staffNo);
            // The form carries only the session's own staff number and the requested rest flag.
            form.setRestYn(isRest);

            StaffStatusEditRequest request = new StaffStatusEditRequest(token, form);
            Call<StaffStatusEditResponse> call = staffSettingService.editStatus(request);
            // The call runs asynchronously, and this method never changes the rest buttons itself.
            // They change only when responseStaff runs again with updated staff data.
            call.enqueue(new ServiceCallback<>(context, getBaseActivity()));
        }
    }
}
