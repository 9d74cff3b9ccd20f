/*
 * Settings screen for delivery staff. It builds spinners, checkboxes and a distance seek bar from
 * parallel key and name arrays, fills them from PreferenceHelper and from the staff record in
 * AppController, and enables the apply button only while some control differs from what is stored.
 * Every spinner, checkbox and seek-bar event leads to updateControls, which recomputes that
 * difference. Applying writes every local preference. It sends a server edit only when the device
 * kind changed, and it asks the host activity to reload when the theme or font size changed. Other
 * buttons open dialogs, preview sounds, run a key exchange or mail the payment logs.
 */
package kr.co.galvazo.app.delivery.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.StaffService;
import kr.co.galvazo.app.common.api.service.StaffSettingService;
import kr.co.galvazo.app.common.common.MapUtils;
import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.common.SoundHelper;
import kr.co.galvazo.app.common.common.StyleHelper;
import kr.co.galvazo.app.common.common.VanUtils;
import kr.co.galvazo.app.common.common.utils.SoundUtils;
import kr.co.galvazo.app.common.common.utils.UiUtils;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.StaffDetailDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.packet.request.StaffSettingEditRequest;
import kr.co.galvazo.app.common.packet.response.StaffSettingEditResponse;
import kr.co.galvazo.app.common.service.base.PaymentLocalLog;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.app.AppController;
import kr.co.galvazo.app.delivery.base.BaseFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.AgreementDetailDialog;
import kr.co.galvazo.app.delivery.fragment.dialog.AgreementDetailWebDialog;
import kr.co.galvazo.app.delivery.fragment.dialog.ResetDeviceDialogFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.ResetPasswordDialogFragment;

import retrofit2.Call;

/**
 * Registers itself as the single listener for every clickable, checkable, selectable and seekable
 * control. Each callback tells the controls apart by comparing the event's view with the stored
 * fields.
 */
public class SettingFragment
        extends BaseFragment
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Callbacks the hosting activity must implement; onAttach enforces this with a cast. Here
     * onSettingRequestStaff(false) is called on a fresh start, and onSettingRequestReload is
     * called after a theme or font change is applied.
     */
    public interface SettingListener {
        StaffDetailDto onSettingRequestStaff(boolean force);
        void onSettingRequestReload();
        void onSettingLogout();
    }

    /**
     * The host activity, cast in onAttach. It is used by onActivityCreated and requestApply, both
     * of which run after attachment.
     */
    private SettingListener listener;
    /**
     * Set from getContext() in onCreateView before createRootView, which needs it to build the
     * localized spinner labels.
     */
    private Context context;

    private PreferenceHelper preferenceHelper;

    private StaffService staffService;
    private StaffSettingService staffSettingService;

    private Spinner themeColorSpin;
    private Spinner fontSizeSpin;
    private Spinner orderDetailVersionSpin;
    private Spinner memoColorSpin;
    private Spinner deviceKindSpin;
    private Spinner defaultMapSpin;
    private Spinner defaultNaviSpin;
    private Spinner orderSoundSpin;
    private Spinner orderSoundCancelSpin;
    private Spinner messageSoundSpin;

    private CheckBox ttsCheck;
    private CheckBox vibrateCheck;

    private CheckBox shopAddressCheck;
    private CheckBox shopDeliveryDistanceCheck;
    private CheckBox deliveryBunjiDetailCheck;
    private CheckBox roadAddressCheck;
    private CheckBox memoSingleLineCheck;
    private CheckBox pickupCloseCheck;
    private CheckBox popupCheck;

    private TextView shopAddressText;
    private TextView shopDeliveryDistanceText;
    private TextView deliveryBunjiDetailText;
    private TextView roadAddressText;
    private TextView memoSingleLineText;
    private TextView pickupCloseText;
    private TextView popupText;

    private Button smartroExchangeKeyButton;
    private Button changePasswordButton;
    private Button resetDeviceButton;
    private View orderSoundButton;
    private View orderSoundCancelButton;
    private View messageSoundButton;
    private Button agreement1Button;
    private Button agreement2Button;
    private Button agreement3Button;
    private Button cardErrorButton;
    private Button applyButton;
    private TextView shareText;
    private SeekBar shareSeekBar;

    /**
     * Stored distance units per seek-bar step. The preference holds progress * 500, while
     * say_minutes_left shows progress / 2 km, so 1000 stored units correspond to one displayed km.
     * Example: progress 3 is stored as 1500 and labelled 1.5 km.
     */
    private final int SEEKBAR_MIN_EXPOSE_SHOP_DISTANCE = 500;
    /**
     * Lowest seek-bar progress allowed. onProgressChanged snaps anything below it back up, so a
     * distance saved from the bar is at least 2 * 500 = 1000.
     */
    private final int SEEKBAR_MIN = 2; // 1km

    /**
     * Each keys array is parallel to its names array and to the positions of the spinner built
     * from it: position i shows names[i] and stands for keys[i]. Entry 0 of deviceKindKeys is
     * null, the choice labelled by device_kind_no.
     */
    private DomainType.DeviceKindCode[] deviceKindKeys;
    private String[] deviceKindNames;
    private MapUtils.MapKindCode[] mapKindKeys;
    private String[] mapKindNames;
    private MapUtils.NaviKindCode[] naviKindKeys;
    private String[] naviKindNames;
    private StyleHelper.ThemeColorKind[] themeColorKeys;
    private String[] themeColorNames;
    private StyleHelper.FontSizeKind[] fontSizeKeys;
    private String[] fontSizeNames;
    private DomainType.OrderDetailVersion[] orderDetailVersionKeys;
    private String[] orderDetailVersionNames;
    private StyleHelper.MemoColorKind[] memoColorKeys;
    private String[] memoColorNames;
    /**
     * Sized from SoundHelper's resource arrays, so a sound spinner position is always a valid
     * index into the matching resource array. The stored sound preference is this position, not a
     * resource id.
     */
    private String[] orderSoundNames;
    private String[] orderSoundCancelNames;
    private String[] messageSoundNames;

    private SoundUtils soundUtils;

    // 텍스트 클릭 시 해당 체크박스 토글
    Map<TextView, CheckBox> textCheckSettingMap;

    /**
     * Creates the fragment without arguments; all of its state comes from preferences and
     * AppController once the view exists.
     */
    public static SettingFragment newInstance() {
        SettingFragment fragment = new SettingFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the host does not implement SettingListener, rethrowing with a message
        // that names the host and the interface.
        try {
            listener = (SettingFragment.SettingListener)context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement " + SettingFragment.SettingListener.class.getSimpleName());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // 레이아웃 inflater
        final View rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        // context and preferenceHelper must be ready before createRootView runs, because it reads
        // context for labels and wires listeners whose callbacks compare the controls against
        // preferenceHelper.
        this.context = getContext();
        preferenceHelper = PreferenceHelper.getInstance(this.context);

        // 서비스 받아오고
        ServiceUtils serviceUtils = ServiceUtils.getInstance();
        // Service interfaces come from the shared ServiceUtils; requestApply calls
        // staffSettingService.edit and enqueues the returned retrofit Call.
        staffService = serviceUtils.getService(StaffService.class);
        staffSettingService = serviceUtils.getService(StaffSettingService.class);

        // 뷰 생성
        createRootView(rootView);
        setTitle(R.string.setting);

        // Created after the view is built; it backs the three sound preview buttons, the TTS test
        // and the vibration test.
        soundUtils = new SoundUtils(context);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only on a fresh start (no saved state) is the host asked to check the staff record, with
        // force false; the returned StaffDetailDto is not used here. The controls are then filled
        // from whatever staff AppController holds.
        if (savedInstanceState == null) {
            // 직원 정보 변경 체크
            listener.onSettingRequestStaff(false);
        }

        // 직원 정보 갱신
        responseStaff();
    }

    @Override
    public void onClick(View view) {
        // Branches compare view identity in order, so a view that matches no stored field falls
        // through every branch and nothing happens.
        if (view == smartroExchangeKeyButton) {
            // 스마트로 키교환
            smartroExchangeKey();
        } else if (view == orderSoundButton) {
            // 주문 사운드 확인
            int soundResource = SoundHelper.ORDER_SOUND_RESOURCES[orderSoundSpin.getSelectedItemPosition()];
            // Plays the currently selected sound, not the saved one, so the user can hear a choice
            // before applying it.
            soundUtils.play(soundResource);
        } else if (view == orderSoundCancelButton) {
            // 주문 취소 사운드 확인
            int soundResource = SoundHelper.ORDER_SOUND_CANCEL_RESOURCES[orderSoundCancelSpin.getSelectedItemPosition()];
            soundUtils.play(soundResource);
        } else if (view == messageSoundButton) {
            // 메세지 사운드 확인
            int soundResource = SoundHelper.MESSAGE_SOUND_RESOURCES[messageSoundSpin.getSelectedItemPosition()];
            soundUtils.play(soundResource);
        } else if (view == changePasswordButton) {
            // 비밀번호 변경
            changePasswordDialog();
        } else if (view == resetDeviceButton) {
            // 장비 초기화
            resetDeviceDialog();
        } else if (textCheckSettingMap.containsKey(view)) {
            // A click on one of the seven label TextViews flips its paired checkbox. That fires
            // onCheckedChanged, which then calls updateControls.
            textCheckSettingMap.get(view).setChecked(!textCheckSettingMap.get(view).isChecked());
        } else if (view == agreement1Button || view == agreement2Button || view == agreement3Button) {
            // 약관보기
            showAgreementDetail((Button)view);
        } else if (view == cardErrorButton) {
            // 카드 오류 보고
            sendCardError();
        } else if (view == applyButton) {
            // 설정변경
            requestApply();
            // The toast appears as soon as requestApply returns. The device-kind edit, if any, is
            // enqueued asynchronously and may still be pending, and the toast is shown even when
            // requestApply found no session.
            Toast.makeText(context, getString(R.string.setting_apply), Toast.LENGTH_SHORT).show();
        }
    }

    // seekbar

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Snaps a progress below SEEKBAR_MIN back to it. Calling setProgress can re-enter this
        // callback with the clamped value. Example: dragging to 0 ends at progress 2, labelled 1
        // km.
        if(progress < SEEKBAR_MIN) {
            progress = SEEKBAR_MIN;
            seekBar.setProgress(SEEKBAR_MIN);
        }

        // The label is refreshed for the clamped value before updateControls compares progress *
        // 500 with the stored distance.
        say_minutes_left(progress);

        updateControls();

    }

    /**
     * Only the progress value matters, so the touch start and stop hooks are left empty.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Turns a step count into a km label (steps / 2) and moves the label over the thumb. Example:
     * 3 gives 1.5 and the label "1.5 km". For 4 the result 2.0 equals (long)2, so the label prints
     * "2 km" without a trailing ".0".
     */
    private void say_minutes_left(int how_many){
        double km = how_many / (double)2;
        String what_to_say = String.valueOf(km);

        if(km == (long)km) {
            what_to_say = String.format("%d", (long)km);
        }

        shareText.setText(String.format("%s %s", what_to_say, "km"));
        // Positioning is posted so it runs after layout, when the seek bar and the label have real
        // widths.
        shareSeekBar.post(new Runnable() {
            @Override
            public void run() {
                int padding = shareSeekBar.getPaddingLeft() + shareSeekBar.getPaddingRight();
                int sPos = shareSeekBar.getLeft() + shareSeekBar.getPaddingLeft();
                // Integer math. It takes the track start plus trackWidth * progress / max, then
                // subtracts half the label width to centre the label on the thumb. Example: left
                // 0, padding 20 + 20, width 440, progress 4, max 20, label width 60 gives 20 +
                // (400 * 4 / 20 - 30) = 70.
                int xPos = sPos + (((shareSeekBar.getWidth() - padding) * shareSeekBar.getProgress() / shareSeekBar.getMax()) - shareText.getWidth() / 2);
                shareText.setX(xPos);
            }
        });
    }

    // checkbox

    private boolean isStart;
    /**
     * Runs for every wired checkbox. Only the TTS and vibrate boxes have side effects, and only
     * when they turn on; every path ends in updateControls.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
        if (compoundButton == ttsCheck && isCheck) {
            // Speaks a fixed test phrase whenever the box becomes checked, whether the user or a
            // setChecked(true) call checked it.
            soundUtils.tts("음성 테스트");
        } else if (compoundButton == vibrateCheck && isCheck) {
            // isStart starts false and is never reset. The first time vibrateCheck becomes
            // checked, which can be responseStaff restoring a true preference, only sets the flag.
            // Every later check vibrates for 500 ms.
            if (isStart) {
                // 두번째 체크 부터 진동
                soundUtils.vibrate(500);
            } else {
                isStart = true;
            }

        }
        updateControls();
    }

    /**
     * Any spinner selection, user or programmatic, rechecks whether the apply button should be
     * enabled.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        updateControls();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Also recomputes on an empty selection. The selectors map position -1 to a default index,
        // so the comparison still works.
        updateControls();
    }

    /**
     * Finds every control, registers this fragment as its listener, gives each spinner its keys,
     * names and adapter, and finally builds textCheckSettingMap. The key arrays built here are
     * read by every selector and by updateControls.
     */
    private void createRootView(View rootView) {
        themeColorSpin = (Spinner)rootView.findViewById(R.id.spin_theme_color);
        fontSizeSpin = (Spinner)rootView.findViewById(R.id.spin_font_size);
        memoColorSpin = (Spinner)rootView.findViewById(R.id.spin_memo_color);
        deviceKindSpin = (Spinner)rootView.findViewById(R.id.spin_device_kind);
        smartroExchangeKeyButton = (Button)rootView.findViewById(R.id.button_smartro_exchange_key);
        defaultMapSpin = (Spinner)rootView.findViewById(R.id.spin_default_map);
        defaultNaviSpin = (Spinner)rootView.findViewById(R.id.spin_default_navi);
        ttsCheck = (CheckBox)rootView.findViewById(R.id.check_tts);
        vibrateCheck = (CheckBox)rootView.findViewById(R.id.check_vibrate);
        orderSoundSpin = (Spinner)rootView.findViewById(R.id.spin_order_sound);
        orderSoundButton = rootView.findViewById(R.id.button_order_sound);
        orderSoundCancelButton = rootView.findViewById(R.id.button_order_cancel_sound);
        messageSoundButton = rootView.findViewById(R.id.button_message_sound);
        orderSoundCancelSpin = (Spinner)rootView.findViewById(R.id.spin_order_cancel_sound);
        messageSoundSpin = (Spinner)rootView.findViewById(R.id.spin_message_sound);
        changePasswordButton = (Button)rootView.findViewById(R.id.button_change_password);
        resetDeviceButton = (Button)rootView.findViewById(R.id.button_reset_device);
        shopAddressText = (TextView)rootView.findViewById(R.id.text_shop_address);
        shopDeliveryDistanceText = (TextView)rootView.findViewById(R.id.text_shop_delivery_distance);
        deliveryBunjiDetailText = (TextView)rootView.findViewById(R.id.text_delivery_bunji_detail);
        roadAddressText = (TextView)rootView.findViewById(R.id.text_road_address);
        memoSingleLineText = (TextView)rootView.findViewById(R.id.text_memo_single_line);
        pickupCloseText = (TextView)rootView.findViewById(R.id.text_pickup_close);
        popupText = (TextView)rootView.findViewById(R.id.text_popup);
        shopAddressCheck = (CheckBox)rootView.findViewById(R.id.check_shop_address);
        shopDeliveryDistanceCheck = (CheckBox)rootView.findViewById(R.id.check_shop_delivery_distance);
        deliveryBunjiDetailCheck = (CheckBox)rootView.findViewById(R.id.check_delivery_bunji_detail);
        roadAddressCheck = (CheckBox)rootView.findViewById(R.id.check_road_address);
        memoSingleLineCheck = (CheckBox)rootView.findViewById(R.id.check_memo_single_line);
        pickupCloseCheck = (CheckBox)rootView.findViewById(R.id.check_pickup_close);
        popupCheck = (CheckBox)rootView.findViewById(R.id.check_popup);
        shareSeekBar = (SeekBar)rootView.findViewById(R.id.seekbar_share);
        shareText = (TextView)rootView.findViewById(R.id.text_share);
        agreement1Button = (Button)rootView.findViewById(R.id.button_agreement1);
        agreement2Button = (Button)rootView.findViewById(R.id.button_agreement2);
        agreement3Button = (Button)rootView.findViewById(R.id.button_agreement3);
        cardErrorButton = (Button)rootView.findViewById(R.id.button_card_error);
        orderDetailVersionSpin = (Spinner)rootView.findViewById(R.id.spin_order_detail_version);
        applyButton = (Button)rootView.findViewById(R.id.button_apply);

        // 버튼/스핀/체크 이벤트 적용
        themeColorSpin.setOnItemSelectedListener(this);
        fontSizeSpin.setOnItemSelectedListener(this);
        memoColorSpin.setOnItemSelectedListener(this);
        deviceKindSpin.setOnItemSelectedListener(this);
        smartroExchangeKeyButton.setOnClickListener(this);
        defaultMapSpin.setOnItemSelectedListener(this);
        defaultNaviSpin.setOnItemSelectedListener(this);
        ttsCheck.setOnCheckedChangeListener(this);
        vibrateCheck.setOnCheckedChangeListener(this);
        orderSoundButton.setOnClickListener(this);
        orderSoundCancelButton.setOnClickListener(this);
        messageSoundButton.setOnClickListener(this);
        orderSoundSpin.setOnItemSelectedListener(this);
        orderSoundCancelSpin.setOnItemSelectedListener(this);
        messageSoundSpin.setOnItemSelectedListener(this);
        changePasswordButton.setOnClickListener(this);
        resetDeviceButton.setOnClickListener(this);
        shopAddressText.setOnClickListener(this);
        shopDeliveryDistanceText.setOnClickListener(this);
        deliveryBunjiDetailText.setOnClickListener(this);
        roadAddressText.setOnClickListener(this);
        memoSingleLineText.setOnClickListener(this);
        pickupCloseText.setOnClickListener(this);
        popupText.setOnClickListener(this);
        shopAddressCheck.setOnCheckedChangeListener(this);
        shopDeliveryDistanceCheck.setOnCheckedChangeListener(this);
        deliveryBunjiDetailCheck.setOnCheckedChangeListener(this);
        roadAddressCheck.setOnCheckedChangeListener(this);
        memoSingleLineCheck.setOnCheckedChangeListener(this);
        pickupCloseCheck.setOnCheckedChangeListener(this);
        popupCheck.setOnCheckedChangeListener(this);
        agreement1Button.setOnClickListener(this);
        agreement2Button.setOnClickListener(this);
        agreement3Button.setOnClickListener(this);
        cardErrorButton.setOnClickListener(this);
        orderDetailVersionSpin.setOnItemSelectedListener(this);
        applyButton.setOnClickListener(this);
        shareSeekBar.setOnSeekBarChangeListener(this);

        // 테마 스핀 구성
        themeColorKeys = new StyleHelper.ThemeColorKind[]{
            StyleHelper.ThemeColorKind.Light,
            StyleHelper.ThemeColorKind.Dark
        };
        themeColorNames = new String[]{
            StyleHelper.getThemeColorName(context, StyleHelper.ThemeColorKind.Light),
            StyleHelper.getThemeColorName(context, StyleHelper.ThemeColorKind.Dark)
        };

        ArrayAdapter<String> themeColorAdapter = new ArrayAdapter<>(context, R.layout.item_spinner_setting, themeColorNames);
        themeColorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        themeColorSpin.setAdapter(themeColorAdapter);

        // 글꼴 크기 스핀 구성
        fontSizeKeys = new StyleHelper.FontSizeKind[]{
            StyleHelper.FontSizeKind.ExtremeSmall,
            StyleHelper.FontSizeKind.MoreSmall,
            StyleHelper.FontSizeKind.Small,
            StyleHelper.FontSizeKind.Medium,
            StyleHelper.FontSizeKind.Large,
            StyleHelper.FontSizeKind.MoreLarge,
            StyleHelper.FontSizeKind.ExtremeLarge
        };
        fontSizeNames = new String[]{
            StyleHelper.getFontSizeName(context, StyleHelper.FontSizeKind.ExtremeSmall),
            StyleHelper.getFontSizeName(context, StyleHelper.FontSizeKind.MoreSmall),
            StyleHelper.getFontSizeName(context, StyleHelper.FontSizeKind.Small),
            StyleHelper.getFontSizeName(context, StyleHelper.FontSizeKind.Medium),
            StyleHelper.getFontSizeName(context, StyleHelper.FontSizeKind.Large),
            StyleHelper.getFontSizeName(context, StyleHelper.FontSizeKind.MoreLarge),
            StyleHelper.getFontSizeName(context, StyleHelper.FontSizeKind.ExtremeLarge)
        };
        ArrayAdapter<String> fontSizeAdapter = new ArrayAdapter<>(context, R.layout.item_spinner_setting, fontSizeNames);
        fontSizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fontSizeSpin.setAdapter(fontSizeAdapter);

        // 메모 컬러 스핀 구성
        memoColorKeys = new StyleHelper.MemoColorKind[]{
                StyleHelper.MemoColorKind.Red,
                StyleHelper.MemoColorKind.Yello,
                StyleHelper.MemoColorKind.Green
        };
        memoColorNames = new String[]{
                StyleHelper.getMemoColorName(context, StyleHelper.MemoColorKind.Red),
                StyleHelper.getMemoColorName(context, StyleHelper.MemoColorKind.Yello),
                StyleHelper.getMemoColorName(context, StyleHelper.MemoColorKind.Green)
        };
        ArrayAdapter<String> memoColorAdapter = new ArrayAdapter<>(context, R.layout.item_spinner_setting, memoColorNames);
        memoColorAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        memoColorSpin.setAdapter(memoColorAdapter);

        // 장치 타잎 스핀 구성
        deviceKindKeys = new DomainType.DeviceKindCode[]{
            null,
            DomainType.DeviceKindCode.S1,
            DomainType.DeviceKindCode.S2,
            DomainType.DeviceKindCode.S3,
            DomainType.DeviceKindCode.S4,
            DomainType.DeviceKindCode.S5,
            DomainType.DeviceKindCode.S6
        };
        deviceKindNames = new String[]{
            getString(R.string.device_kind_no),
            VanUtils.getDeviceKindName(context, DomainType.DeviceKindCode.S1),
            VanUtils.getDeviceKindName(context, DomainType.DeviceKindCode.S2),
            VanUtils.getDeviceKindName(context, DomainType.DeviceKindCode.S3),
            VanUtils.getDeviceKindName(context, DomainType.DeviceKindCode.S4),
            VanUtils.getDeviceKindName(context, DomainType.DeviceKindCode.S5),
            VanUtils.getDeviceKindName(context, DomainType.DeviceKindCode.S6)
        };
        ArrayAdapter<String> deviceKindAdapter = new ArrayAdapter<>(context, R.layout.item_spinner_setting, deviceKindNames);
        deviceKindAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        deviceKindSpin.setAdapter(deviceKindAdapter);

        // 기본 지도 종류 스핀 구성
        mapKindKeys = new MapUtils.MapKindCode[]{
            MapUtils.MapKindCode.DAUM,
            MapUtils.MapKindCode.NAVER
        };
        mapKindNames = new String[]{
            MapUtils.getMapKindName(context, MapUtils.MapKindCode.DAUM),
            MapUtils.getMapKindName(context, MapUtils.MapKindCode.NAVER)
        };
        ArrayAdapter<String> mapKindAdapter = new ArrayAdapter<>(context, R.layout.item_spinner_setting, mapKindNames);
        mapKindAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        defaultMapSpin.setAdapter(mapKindAdapter);

        // 기본 네비 종류 스핀 구성
        naviKindKeys = new MapUtils.NaviKindCode[]{
            MapUtils.NaviKindCode.KAKAO,
            MapUtils.NaviKindCode.TMAP
        };
        naviKindNames = new String[]{
            MapUtils.getNaviKindName(context, MapUtils.NaviKindCode.KAKAO),
            MapUtils.getNaviKindName(context, MapUtils.NaviKindCode.TMAP)
        };
        ArrayAdapter<String> naviKindAdapter = new ArrayAdapter<>(context, R.layout.item_spinner_setting, naviKindNames);
        naviKindAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        defaultNaviSpin.setAdapter(naviKindAdapter);

        // 주문 사운드 구성
        int orderSoundCount = SoundHelper.ORDER_SOUND_RESOURCES.length;
        orderSoundNames = new String[orderSoundCount];
        // Names are fetched per index, so spinner position i always describes resource i of the
        // same SoundHelper array.
        for (int soundIndex = 0; soundIndex < orderSoundCount; soundIndex++) {
            orderSoundNames[soundIndex] = SoundHelper.getOrderSoundName(context, soundIndex);
        }
        ArrayAdapter<String> orderSoundAdapter = new ArrayAdapter<>(context, R.layout.item_spinner_setting, orderSoundNames);
        orderSoundAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        orderSoundSpin.setAdapter(orderSoundAdapter);

        // 주문 취소 사운드 구성
        int orderSoundCancelCount = SoundHelper.ORDER_SOUND_CANCEL_RESOURCES.length;
        orderSoundCancelNames = new String[orderSoundCancelCount];
        for (int soundIndex = 0; soundIndex < orderSoundCancelCount; soundIndex++) {
            orderSoundCancelNames[soundIndex] = SoundHelper.getOrderSoundCancelName(context, soundIndex);
        }
        ArrayAdapter<String> orderSoundCancelAdapter = new ArrayAdapter<>(context, R.layout.item_spinner_setting, orderSoundCancelNames);
        orderSoundCancelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        orderSoundCancelSpin.setAdapter(orderSoundCancelAdapter);

        // 메세지 사운드 구성
        int messageSoundCount = SoundHelper.MESSAGE_SOUND_RESOURCES.length;
        messageSoundNames = new String[messageSoundCount];
        for (int soundIndex = 0; soundIndex < messageSoundCount; soundIndex++) {
            messageSoundNames[soundIndex] = SoundHelper.getMessageSoundName(context, soundIndex);
        }
        ArrayAdapter<String> messageSoundAdapter = new ArrayAdapter<>(context, R.layout.item_spinner_setting, messageSoundNames);
        messageSoundAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        messageSoundSpin.setAdapter(messageSoundAdapter);


        // 주문 상세 버전 스핀 구성
        orderDetailVersionKeys = new DomainType.OrderDetailVersion[] {
            DomainType.OrderDetailVersion.Version1,
            DomainType.OrderDetailVersion.Version2
        };
        // These labels are the enum constants' toString() values rather than localized strings.
        orderDetailVersionNames = new String[] {
            DomainType.OrderDetailVersion.Version1.toString(),
            DomainType.OrderDetailVersion.Version2.toString()
        };
        ArrayAdapter<String> orderDetailVersionAdapter = new ArrayAdapter<>(context, R.layout.item_spinner_setting, orderDetailVersionNames);
        orderDetailVersionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        orderDetailVersionSpin.setAdapter(orderDetailVersionAdapter);

        // 텍스트와 체크박스 연결
        textCheckSettingMap = new HashMap<>();
        // Only these seven labels are map keys; onClick checks membership here before the
        // agreement buttons.
        textCheckSettingMap.put(shopAddressText, shopAddressCheck);
        textCheckSettingMap.put(shopDeliveryDistanceText, shopDeliveryDistanceCheck);
        textCheckSettingMap.put(deliveryBunjiDetailText, deliveryBunjiDetailCheck);
        textCheckSettingMap.put(roadAddressText, roadAddressCheck);
        textCheckSettingMap.put(memoSingleLineText, memoSingleLineCheck);
        textCheckSettingMap.put(pickupCloseText, pickupCloseCheck);
        textCheckSettingMap.put(popupText, popupCheck);
    }

    /**
     * Reports whether the device-kind spinner differs from the device kind on the staff record in
     * AppController, and reports false when there is no staff. A position of -1 is read as index
     * 0, the null key. The comparison is by reference, which holds for enum constants and for
     * null.
     */
    private boolean isChangedStatus() {
        StaffDetailDto staff = AppController.getInstance().getStaff();
        int kindIndex = deviceKindSpin.getSelectedItemPosition();
        if (kindIndex < 0) { kindIndex = 0; }
        DomainType.DeviceKindCode selectedDeviceKindCode = deviceKindKeys[kindIndex];
        return (staff != null && staff.getSetting().getDeviceKindCode() != selectedDeviceKindCode);
    }

    /**
     * Defaults to the first constant when nothing is selected (position -1), then maps the
     * position through ThemeColorKind.values().
     */
    private StyleHelper.ThemeColorKind selectedThemeColor() {
        int selectedIndex = themeColorSpin.getSelectedItemPosition();
        if (selectedIndex < 0) { selectedIndex = 0; }
        StyleHelper.ThemeColorKind themeColorKind = StyleHelper.ThemeColorKind.values()[selectedIndex];
        return themeColorKind;
    }

    /**
     * Position -1 becomes fontSizeKeys.length / 2, which is 3 for seven keys; the index then goes
     * through FontSizeKind.values().
     */
    private StyleHelper.FontSizeKind selectedFontSize() {
        int selectedIndex = fontSizeSpin.getSelectedItemPosition();
        if (selectedIndex < 0) { selectedIndex = fontSizeKeys.length / 2; }
        StyleHelper.FontSizeKind fontSizeKind = StyleHelper.FontSizeKind.values()[selectedIndex];
        return fontSizeKind;
    }

    private StyleHelper.MemoColorKind selectedMemoColor() {
        int selectedIndex = memoColorSpin.getSelectedItemPosition();
        if (selectedIndex < 0) { selectedIndex = 0; }
        StyleHelper.MemoColorKind memoColorKind = StyleHelper.MemoColorKind.values()[selectedIndex];
        return memoColorKind;
    }

    /**
     * Unlike the theme, font and memo selectors, this one and the navi and order-detail selectors
     * index their own keys arrays, with -1 mapped to 0.
     */
    private MapUtils.MapKindCode selectedDefaultMap() {
        int selectedIndex = defaultMapSpin.getSelectedItemPosition();
        if (selectedIndex < 0) { selectedIndex = 0; }
        MapUtils.MapKindCode defaultMapKind = mapKindKeys[selectedIndex];
        return defaultMapKind;
    }

    private MapUtils.NaviKindCode selectedDefaultNavi() {
        int selectedIndex = defaultNaviSpin.getSelectedItemPosition();
        if (selectedIndex < 0) { selectedIndex = 0; }
        MapUtils.NaviKindCode defaultNaviKindCode = naviKindKeys[selectedIndex];
        return defaultNaviKindCode;
    }

    private DomainType.OrderDetailVersion selectedOrderDetailVersion() {
        int selectedIndex = orderDetailVersionSpin.getSelectedItemPosition();
        if (selectedIndex < 0) { selectedIndex = 0; }
        DomainType.OrderDetailVersion orderDetailVersion = orderDetailVersionKeys[selectedIndex];
        return orderDetailVersion;
    }

    /**
     * ORs one difference test per setting; the device kind is checked against the staff record and
     * everything else against PreferenceHelper. If any test differs, apply is enabled and
     * highlighted; otherwise it is disabled with a white background.
     */
    private void updateControls() {
        boolean isEnable = false;
        isEnable |= isChangedStatus();
        isEnable |= (preferenceHelper.getThemeColor() != selectedThemeColor());
        isEnable |= (preferenceHelper.getFontSize() != selectedFontSize());
        isEnable |= (preferenceHelper.getMemoColor() != selectedMemoColor());
        isEnable |= (preferenceHelper.getDefaultMap() != selectedDefaultMap());
        isEnable |= (preferenceHelper.getDefaultNavi() != selectedDefaultNavi());
        isEnable |= (preferenceHelper.isTts() != ttsCheck.isChecked());
        isEnable |= (preferenceHelper.isVibrate() != vibrateCheck.isChecked());
        // Sound settings compare the stored index with the raw spinner position, so an empty
        // spinner (-1) always counts as changed.
        isEnable |= (preferenceHelper.getOrderSoundIndex() != orderSoundSpin.getSelectedItemPosition());
        isEnable |= (preferenceHelper.getOrderSoundCancelIndex() != orderSoundCancelSpin.getSelectedItemPosition());
        isEnable |= (preferenceHelper.getMessageSoundIndex() != messageSoundSpin.getSelectedItemPosition());
        isEnable |= (preferenceHelper.isShopAddress() != shopAddressCheck.isChecked());
        isEnable |= (preferenceHelper.isShopDeliveryDistance() != shopDeliveryDistanceCheck.isChecked());
        isEnable |= (preferenceHelper.isDeliveryBunjiDetail() != deliveryBunjiDetailCheck.isChecked());
        isEnable |= (preferenceHelper.isRoadAddress() != roadAddressCheck.isChecked());
        isEnable |= (preferenceHelper.isMemoSingleLine() != memoSingleLineCheck.isChecked());
        isEnable |= (preferenceHelper.isPickupClose() != pickupCloseCheck.isChecked());
        isEnable |= (preferenceHelper.isPopupShow() != popupCheck.isChecked());
        // Distance compares the stored value with steps * 500. Example: stored 1500 with progress
        // 3 counts as unchanged; progress 4 (2000) enables apply.
        isEnable |= (preferenceHelper.getExposeShareShopDistance() != (shareSeekBar.getProgress() * SEEKBAR_MIN_EXPOSE_SHOP_DISTANCE));
        isEnable |= (preferenceHelper.getOrderDetailVersion() != selectedOrderDetailVersion());

        applyButton.setEnabled(isEnable);
        applyButton.setBackgroundColor(isEnable ? Color.parseColor("#FFE08C") : Color.parseColor("#FFFFFF"));
    }

    /**
     * Uses the device kind already saved on the staff record, not the spinner, so an unapplied
     * spinner change has no effect here. Does nothing when AppController holds no staff.
     */
    private void smartroExchangeKey() {
        StaffDetailDto staff = AppController.getInstance().getStaff();
        if (staff == null) { return; }
        DomainType.DeviceKindCode deviceKindCode = staff.getSetting().getDeviceKindCode();
        VanUtils.smartroExchangeKey(this, deviceKindCode);
    }

    // 비밀번호 변경
    private void changePasswordDialog() {
        ResetPasswordDialogFragment dialog = ResetPasswordDialogFragment.newInstance();
        // Dialogs go through the child fragment manager, tagged with their class name, and the
        // soft keyboard is hidden right after.
        dialog.show(getChildFragmentManager(), ResetPasswordDialogFragment.class.getName());
        UiUtils.hideKeyboard(getBaseActivity());
    }

    // 장비정보 초기화
    private void resetDeviceDialog() {
        ResetDeviceDialogFragment dialog = ResetDeviceDialogFragment.newInstance();
        dialog.show(getChildFragmentManager(), ResetDeviceDialogFragment.class.getName());
        UiUtils.hideKeyboard(getBaseActivity());
    }

    /**
     * Copies the stored settings into the controls, but only when AppController holds a staff
     * record whose number isMyStaffNo accepts; otherwise the controls keep their current state.
     * The device kind comes from the staff record and everything else from PreferenceHelper. The
     * spinners are set with animate false.
     */
    public void responseStaff() {
        StaffDetailDto staff = AppController.getInstance().getStaff();
        boolean isMyStaff = (staff != null && isMyStaffNo(staff.getNo()));
        if (isMyStaff) {
            StyleHelper.ThemeColorKind themeColorKind = preferenceHelper.getThemeColor();
            // indexOf on the keys array turns a stored enum back into a spinner position.
            themeColorSpin.setSelection(Arrays.asList(themeColorKeys).indexOf(themeColorKind), false);
            StyleHelper.FontSizeKind fontSizeKind = preferenceHelper.getFontSize();
            fontSizeSpin.setSelection(Arrays.asList(fontSizeKeys).indexOf(fontSizeKind), false);
            StyleHelper.MemoColorKind memoColorKind = preferenceHelper.getMemoColor();
            memoColorSpin.setSelection(Arrays.asList(memoColorKeys).indexOf(memoColorKind), false);
            DomainType.DeviceKindCode deviceKindCode = staff.getSetting().getDeviceKindCode();
            deviceKindSpin.setSelection(Arrays.asList(deviceKindKeys).indexOf(deviceKindCode), false);
            MapUtils.MapKindCode defaultMapCode = preferenceHelper.getDefaultMap();
            defaultMapSpin.setSelection(Arrays.asList(mapKindKeys).indexOf(defaultMapCode), false);
            MapUtils.NaviKindCode defaultNaviCode = preferenceHelper.getDefaultNavi();
            defaultNaviSpin.setSelection(Arrays.asList(naviKindKeys).indexOf(defaultNaviCode), false);
            ttsCheck.setChecked(preferenceHelper.isTts());
            vibrateCheck.setChecked(preferenceHelper.isVibrate());
            // Sound preferences are already positions, so they are passed straight to
            // setSelection.
            orderSoundSpin.setSelection(preferenceHelper.getOrderSoundIndex(), false);
            orderSoundCancelSpin.setSelection(preferenceHelper.getOrderSoundCancelIndex(), false);
            messageSoundSpin.setSelection(preferenceHelper.getMessageSoundIndex(), false);
            shopAddressCheck.setChecked(preferenceHelper.isShopAddress());
            shopDeliveryDistanceCheck.setChecked(preferenceHelper.isShopDeliveryDistance());
            deliveryBunjiDetailCheck.setChecked(preferenceHelper.isDeliveryBunjiDetail());
            roadAddressCheck.setChecked(preferenceHelper.isRoadAddress());
            memoSingleLineCheck.setChecked(preferenceHelper.isMemoSingleLine());
            pickupCloseCheck.setChecked(preferenceHelper.isPickupClose());
            popupCheck.setChecked(preferenceHelper.isPopupShow());
            int exposeShareShopDistance = preferenceHelper.getExposeShareShopDistance();
            // Converts the stored distance into a step count. Values under SEEKBAR_MIN become 2
            // steps; otherwise the value is divided by 500. Examples: 0 gives 2 (1 km) and 1500
            // gives 3 (1.5 km). 800 gives 1, which onProgressChanged then raises to 2.
            exposeShareShopDistance = exposeShareShopDistance < SEEKBAR_MIN ? SEEKBAR_MIN : exposeShareShopDistance / SEEKBAR_MIN_EXPOSE_SHOP_DISTANCE;
            shareSeekBar.setProgress(exposeShareShopDistance);
            DomainType.OrderDetailVersion orderDetailVersion = preferenceHelper.getOrderDetailVersion();
            orderDetailVersionSpin.setSelection(Arrays.asList(orderDetailVersionKeys).indexOf(orderDetailVersion), false);

            // Recomputes the apply state after every control has been reset to its stored value.
            updateControls();
        }
    }




    /**
     * 적용
     */
    private void requestApply() {
        TokenInfo session = getSession();
        // Without a session nothing is saved locally and nothing is sent to the server.
        if (session != null) {
            String token = session.getToken();
            int staffNo = session.getNo();
            boolean isReload = false;

            // 변경시에만 장치타잎 변경 요청
            if (isChangedStatus()) {
                // Reaches the server only when the device kind changed. The request carries the
                // session token and staff number, and the shared ServiceCallback handles the
                // response. The staff record in AppController is not updated by this method.
                DomainType.DeviceKindCode deviceKindCode = deviceKindKeys[deviceKindSpin.getSelectedItemPosition()];

                StaffSettingEditRequest.Form form = new StaffSettingEditRequest.Form();
                form.setStaffNo(staffNo);
                form.setDeviceKindCode(deviceKindCode);

                StaffSettingEditRequest request = new StaffSettingEditRequest(token, form);
                Call<StaffSettingEditResponse> call = staffSettingService.edit(request);
                call.enqueue(new ServiceCallback<StaffSettingEditResponse>(context, getBaseActivity()));
            }

            // 테마나 글꼴이 바뀌면 화면 다시 불러오기
            isReload = (preferenceHelper.getThemeColor() != selectedThemeColor()) // 테마
                    || (preferenceHelper.getFontSize() != selectedFontSize()); // 글꼴

            // isReload must be computed above, before these setters. Once the new theme and font
            // are written, both comparisons would be equal and a reload would never be requested.
            preferenceHelper.setThemeColor(selectedThemeColor());
            preferenceHelper.setFontSize(selectedFontSize());
            preferenceHelper.setMemoColor(selectedMemoColor());
            preferenceHelper.setDefaultMap(selectedDefaultMap());
            preferenceHelper.setDefaultNavi(selectedDefaultNavi());
            preferenceHelper.setTts(ttsCheck.isChecked());
            preferenceHelper.setVibrate(vibrateCheck.isChecked());
            preferenceHelper.setOrderSoundIndex(orderSoundSpin.getSelectedItemPosition());
            preferenceHelper.setOrderSoundCancelIndex(orderSoundCancelSpin.getSelectedItemPosition());
            preferenceHelper.setMessageSoundIndex(messageSoundSpin.getSelectedItemPosition());
            preferenceHelper.setShopAddress(shopAddressCheck.isChecked());
            preferenceHelper.setShopDeliveryDistance(shopDeliveryDistanceCheck.isChecked());
            preferenceHelper.setDeliveryBunjiDetail(deliveryBunjiDetailCheck.isChecked());
            preferenceHelper.setRoadAddess(roadAddressCheck.isChecked());
            preferenceHelper.setMemoSingleLine(memoSingleLineCheck.isChecked());
            preferenceHelper.setPickupClose(pickupCloseCheck.isChecked());
            preferenceHelper.setPopupShow(popupCheck.isChecked());
            int ExposeShareShopDistance = shareSeekBar.getProgress();
            // Stores steps times 500, the inverse of the division in responseStaff. Example:
            // progress 4 is stored as 2000.
            preferenceHelper.setExposeShareShopDistance(ExposeShareShopDistance * SEEKBAR_MIN_EXPOSE_SHOP_DISTANCE);
            preferenceHelper.setOrderDetailVersion(selectedOrderDetailVersion());

            // 폰트나 테마 변경된 경우에 즉시 반영 요청
            if (isReload) {
                // A theme or font change is handed to the host to rebuild the screen. Otherwise
                // updateControls disables apply, since every preference now matches its control.
                listener.onSettingRequestReload();
            } else {
                updateControls();
            }
        }
    }

    /**
     * Agreements 1 and 3 show string-resource text in AgreementDetailDialog. Agreement 2 opens its
     * URL in AgreementDetailWebDialog and returns before the text dialog is created.
     */
    private void showAgreementDetail(Button button) {
        String title = null;
        String content = null;

        if (button == agreement1Button) {
            title = context.getString(R.string.agreement_title1);
            content = context.getString(R.string.agreement_content1);
        } else if (button == agreement2Button) {
            // 웹 페이지로 약관 표시
            title = context.getString(R.string.agreement_title2);
            String url = context.getString(R.string.agreement_url2);

            AgreementDetailWebDialog dialog = AgreementDetailWebDialog.newInstance(title, url);
            // Both agreement dialogs use this fragment's class name as their tag in the child
            // fragment manager.
            dialog.show(getChildFragmentManager(), getClass().getName());
            return;
        } else if (button == agreement3Button) {
            title = context.getString(R.string.agreement_title3);
            content = context.getString(R.string.agreement_content3);
        }

        AgreementDetailDialog dialog = AgreementDetailDialog.newInstance(title, content);
        dialog.show(getChildFragmentManager(), getClass().getName());
    }

    /**
     * Reads the locally stored payment logs and sends them as a mail share intent shown through a
     * chooser.
     */
    private void sendCardError() {
        List<PaymentLocalLog> paymentLocalLogs = preferenceHelper.getPaymentLogs();

        Gson gson = new GsonBuilder().create();
        // Gson serializes the whole list into one JSON string, which becomes the EXTRA_TEXT body
        // of the mail.
        String json = gson.toJson(paymentLocalLogs);

        // 결제 로그를 메일로 보냄 (Gmail 우선, 실패 시 기본 선택)
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        String mail = "support@mail.example";
        try{
            // The recipient, subject, body and MIME type are set the same way in both branches;
            // the try branch also sets a target mail app package.
            sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mail});
            sendIntent.setType("text/html");
            sendIntent.setPackage("com.google.android.gm");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "카드 오류");
            sendIntent.putExtra(Intent.EXTRA_TEXT, json);
            startActivity(Intent.createChooser(sendIntent, "카드 오류 보내기"));
        }catch(Exception e){
            e.printStackTrace();
            sendIntent.setType("text/html");
            sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mail});
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "카드 오류");
            sendIntent.putExtra(Intent.EXTRA_TEXT, json);
            startActivity(Intent.createChooser(sendIntent, "카드 오류 보내기"));
        }
    }
}
