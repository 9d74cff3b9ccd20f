/*
 * Tests the settings screen reached from the side profile: they change spinners, check boxes and
 * the share seekbar, then check the Apply button's enabled state, the stored preferences, the fake
 * server's rider record or the dialogs the settings buttons open. openSettings must run first; it
 * closes the start notice, clicks Setting and waits until the rider's settings are bound. select
 * idles the main looper after each pick so the spinner listener fires. openDialog polls the
 * settings fragment's child fragments for the shown dialog. The device tests log out and log in
 * again from another device id to check which device the server accepts.
 */
package kr.co.galvazo.app.delivery;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import kr.co.galvazo.app.common.common.MapUtils;
import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.common.SoundHelper;
import kr.co.galvazo.app.common.common.StyleHelper;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.delivery.activity.LoginActivity;
import kr.co.galvazo.app.delivery.activity.MainActivity;
import kr.co.galvazo.app.delivery.app.AppConstants;
import kr.co.galvazo.app.delivery.app.AppController;
import kr.co.galvazo.app.delivery.fragment.SettingFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.AgreementDetailDialog;
import kr.co.galvazo.app.delivery.fragment.dialog.AgreementDetailWebDialog;
import kr.co.galvazo.app.delivery.fragment.dialog.NoticeDialogFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.ResetDeviceDialogFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.ResetPasswordDialogFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, password change, device reset and the terms, from the side profile's Setting menu. */
public class SettingJobsTest extends AppTestBase {

    @Test
    public void appliedSettingsAreKeptInThePreferences() {
        MainActivity main = openMain("rider1", "pass1234");
        openSettings(main);

        // Each position is checked below as a stored value: memo color 2 becomes Green, map 1
        // NAVER, navi 1 TMAP, order sound 3 ORDER_SOUND_RESOURCES[3], cancel sound index 4,
        // message index 6, detail version 1 Version2.
        select(main, R.id.spin_memo_color, 2);
        select(main, R.id.spin_default_map, 1);
        select(main, R.id.spin_default_navi, 1);
        select(main, R.id.spin_order_sound, 3);
        select(main, R.id.spin_order_cancel_sound, 4);
        select(main, R.id.spin_message_sound, 6);
        select(main, R.id.spin_order_detail_version, 1);
        // Each click toggles the box; the false values asserted after Apply show that voice and
        // vibration both started checked.
        main.findViewById(R.id.check_tts).performClick();
        main.findViewById(R.id.check_vibrate).performClick();
        // The labels are clicked, not the boxes; the asserts below compare the boxes' states with
        // the preferences, so a label click is expected to toggle its box.
        for (int text : new int[]{R.id.text_shop_address, R.id.text_shop_delivery_distance, R.id.text_delivery_bunji_detail,
                R.id.text_road_address, R.id.text_memo_single_line, R.id.text_pickup_close, R.id.text_popup}) {
            main.findViewById(text).performClick();
        }
        ((SeekBar) main.findViewById(R.id.seekbar_share)).setProgress(7);
        assertEquals("3.5 km", ((TextView) main.findViewById(R.id.text_share)).getText().toString());

        main.findViewById(R.id.button_apply).performClick();
        // The toast is asserted at once, so the preferences are written during the click.
        assertEquals("설정이 적용되었습니다.", ShadowToast.getTextOfLatestToast());

        PreferenceHelper prefs = PreferenceHelper.getInstance(main);
        assertEquals(StyleHelper.MemoColorKind.Green, prefs.getMemoColor());
        assertEquals(MapUtils.MapKindCode.NAVER, prefs.getDefaultMap());
        assertEquals(MapUtils.NaviKindCode.TMAP, prefs.getDefaultNavi());
        assertEquals(SoundHelper.ORDER_SOUND_RESOURCES[3], prefs.getOrderSound());
        assertEquals(4, prefs.getOrderSoundCancelIndex());
        assertEquals(6, prefs.getMessageSoundIndex());
        assertEquals(DomainType.OrderDetailVersion.Version2, prefs.getOrderDetailVersion());
        assertFalse(prefs.isTts());
        assertFalse(prefs.isVibrate());
        assertEquals(((CheckBox) main.findViewById(R.id.check_shop_address)).isChecked(), prefs.isShopAddress());
        assertEquals(((CheckBox) main.findViewById(R.id.check_road_address)).isChecked(), prefs.isRoadAddress());
        assertEquals(((CheckBox) main.findViewById(R.id.check_pickup_close)).isChecked(), prefs.isPickupClose());
        assertFalse(prefs.isPopupShow());
        assertEquals(3500, prefs.getExposeShareShopDistance());
        // nothing left to apply, and no reload (theme and font unchanged)
        assertFalse(main.findViewById(R.id.button_apply).isEnabled());
        assertFalse(main.isFinishing());
    }

    @Test
    public void applyIsEnabledOnlyByAChangeAndTheShareDistanceStopsAt1Km() {
        MainActivity main = openMain("rider1", "pass1234");
        openSettings(main);
        // Fresh settings match what is stored, so Apply starts disabled.
        assertFalse(main.findViewById(R.id.button_apply).isEnabled());

        // Toggling the popup option twice restores the stored value and disables Apply again: the
        // button follows a difference from the stored settings, not any past change.
        main.findViewById(R.id.text_popup).performClick();
        assertTrue(main.findViewById(R.id.button_apply).isEnabled());
        main.findViewById(R.id.text_popup).performClick();
        assertFalse(main.findViewById(R.id.button_apply).isEnabled());

        select(main, R.id.spin_font_size, 5);
        assertTrue(main.findViewById(R.id.button_apply).isEnabled());
        // Position 3 is the stored font size, so picking it back leaves nothing to apply.
        select(main, R.id.spin_font_size, 3);
        assertFalse(main.findViewById(R.id.button_apply).isEnabled());

        // the share distance cannot go under 1 km (2 steps of 500 m), which is also the stored default
        SeekBar share = main.findViewById(R.id.seekbar_share);
        share.setProgress(0);
        // Progress 0 is raised back to 2 by the screen, which shows "1 km".
        assertEquals(2, share.getProgress());
        assertEquals("1 km", ((TextView) main.findViewById(R.id.text_share)).getText().toString());
        assertFalse(main.findViewById(R.id.button_apply).isEnabled());
    }

    @Test
    public void themeChangeReloadsMainOnTheSettingMenu() {
        MainActivity main = openMain("rider1", "pass1234");
        openSettings(main);

        // Position 1 is the Dark theme, as asserted once main has reloaded.
        select(main, R.id.spin_theme_color, 1);
        main.findViewById(R.id.button_apply).performClick();

        // A theme change finishes the main activity, unlike the other settings.
        assertTrue(main.isFinishing());
        Intent reload = startedActivity(main, MainActivity.class);
        // The menu extra makes the restarted main open the settings again rather than the order
        // list.
        assertEquals(AppConstants.Menu.Setting, reload.getSerializableExtra(MainActivity.EXTRA_MENU));
        // The relaunch is built from the captured intent; the wait then checks that the theme
        // spinner shows the stored position 1.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, reload).setup().get();
        waitUntil("settings again", () -> content(again) instanceof SettingFragment && content(again).getView() != null
                && ((Spinner) again.findViewById(R.id.spin_theme_color)).getSelectedItemPosition() == 1);
        assertEquals(StyleHelper.ThemeColorKind.Dark, PreferenceHelper.getInstance(again).getThemeColor());
    }

    @Test
    public void changedCardDeviceKindIsSentToTheServer() {
        MainActivity main = openMain("rider1", "pass1234");
        openSettings(main);

        // Position 3 is sent as DeviceKindCode.S3; the server record is polled because the change
        // goes over the network.
        select(main, R.id.spin_device_kind, 3);
        main.findViewById(R.id.button_apply).performClick();

        waitUntil("device kind on the server", () -> server.rider("rider1").staff.getSetting().getDeviceKindCode() == DomainType.DeviceKindCode.S3);
        // the server's STAFF_SETTING_EDIT_CALLBACK updates the rider the app holds: nothing is left to apply
        waitUntil("device kind in the app", () -> AppController.getInstance().getStaff().getSetting().getDeviceKindCode() == DomainType.DeviceKindCode.S3
                && !main.findViewById(R.id.button_apply).isEnabled());
        // The spinner still shows the new kind after the app's rider object is updated from the
        // server.
        assertEquals(3, ((Spinner) main.findViewById(R.id.spin_device_kind)).getSelectedItemPosition());
    }

    @Test
    public void previewButtonsPlayTheChosenSoundsAndTheChecksTryVoiceAndVibration() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The listener is set before openMain and collects players in creation order; the exact
        // three-item list below means no other MediaPlayer is created from login on.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        MainActivity main = openMain("rider1", "pass1234");
        openSettings(main);

        // Each preview plays the spinner's current pick: order sound 2, cancel sound 1 and message
        // sound 5, matched against the resource arrays in that order.
        select(main, R.id.spin_order_sound, 2);
        main.findViewById(R.id.button_order_sound).performClick();
        select(main, R.id.spin_order_cancel_sound, 1);
        main.findViewById(R.id.button_order_cancel_sound).performClick();
        select(main, R.id.spin_message_sound, 5);
        main.findViewById(R.id.button_message_sound).performClick();
        List<Integer> played = new ArrayList<>();
        for (ShadowMediaPlayer player : players) {
            played.add(player.getSourceResId());
        }
        assertEquals(List.of(SoundHelper.ORDER_SOUND_RESOURCES[2], SoundHelper.ORDER_SOUND_CANCEL_RESOURCES[1],
                SoundHelper.MESSAGE_SOUND_RESOURCES[5]), played);

        // voice: unchecked then checked again reads a test sentence
        main.findViewById(R.id.check_tts).performClick();
        main.findViewById(R.id.check_tts).performClick();
        // The voice engine is created after the second click and is polled for.
        waitUntil("voice engine", () -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Under Robolectric the engine never reports ready by itself, so onInit is called here;
        // the test sentence is spoken only after it.
        engine.getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS); // the device's voice engine is ready
        assertEquals("음성 테스트", engine.getLastSpokenText());

        // vibration: checking it again vibrates
        android.os.Vibrator vibrator = (android.os.Vibrator) main.getSystemService(android.content.Context.VIBRATOR_SERVICE);
        main.findViewById(R.id.check_vibrate).performClick();
        // The first click unchecks vibration, so nothing vibrates.
        assertFalse(shadowOf(vibrator).isVibrating());
        main.findViewById(R.id.check_vibrate).performClick();
        // Checking it again vibrates once for 500 ms as a test.
        assertEquals(500, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void passwordChangeTakesTheNewPasswordTyped() {
        MainActivity main = openMain("rider1", "pass1234");
        SettingFragment settings = openSettings(main);

        Dialog dialog = openDialog(main, settings, R.id.button_change_password, ResetPasswordDialogFragment.class);
        // The current password, then the new one twice; OK sends them to the server.
        type(dialog, R.id.edit_pwd, "pass1234");
        type(dialog, R.id.edit_reset_pwd, "newpass99");
        type(dialog, R.id.edit_reset_pwd_confirm, "newpass99");
        dialog.findViewById(R.id.button_ok).performClick();

        waitUntil("password changed", () -> "비밀번호가 변경되었습니다.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("newpass99", server.rider("rider1").pwd);
        // A success closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void passwordChangeRefusesAMismatchedConfirmationAndAWrongCurrentPassword() {
        MainActivity main = openMain("rider1", "pass1234");
        SettingFragment settings = openSettings(main);
        Dialog dialog = openDialog(main, settings, R.id.button_change_password, ResetPasswordDialogFragment.class);

        // the new password typed twice differently: refused on the phone (IME done on the confirmation)
        type(dialog, R.id.edit_pwd, "pass1234");
        type(dialog, R.id.edit_reset_pwd, "newpass99");
        type(dialog, R.id.edit_reset_pwd_confirm, "newpass98");
        ((EditText) dialog.findViewById(R.id.edit_reset_pwd_confirm)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Asserted without waiting: the mismatch is found on the phone and nothing is sent.
        assertEquals("새 비밀번호가 일치하지 않습니다.", ShadowToast.getTextOfLatestToast());

        // a wrong current password: refused by the server
        type(dialog, R.id.edit_pwd, "wrong");
        // edit_reset_pwd still holds newpass99, so only the current password and the confirmation
        // are retyped to make the two new ones match.
        type(dialog, R.id.edit_reset_pwd_confirm, "newpass99");
        dialog.findViewById(R.id.button_ok).performClick();
        waitUntil("server refusal", () -> "현재 비밀번호가 일치하지 않습니다.".equals(ShadowToast.getTextOfLatestToast()));

        // A refused change leaves the server password as it was and the dialog open for another
        // try.
        assertEquals("pass1234", server.rider("rider1").pwd);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void deviceResetLetsTheRiderLogInFromAnotherDevice() {
        MainActivity main = openMain("rider1", "pass1234");
        SettingFragment settings = openSettings(main);

        Dialog dialog = openDialog(main, settings, R.id.button_reset_device, ResetDeviceDialogFragment.class);
        // The reset needs the current password, checked by the server.
        type(dialog, R.id.edit_pwd, "pass1234");
        dialog.findViewById(R.id.button_ok).performClick();
        waitUntil("device reset", () -> "기기가 초기화되었습니다.".equals(ShadowToast.getTextOfLatestToast()));

        // Logout and a new device id stand for the rider moving to another phone; startedActivity
        // then expects MainActivity after login.
        logout(main);
        prepareDevice("device-b");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(login, "rider1", "pass1234");
        startedActivity(login, MainActivity.class);
        // After the reset the server binds rider1 to the new device.
        assertEquals("device-b", server.rider("rider1").deviceId);
    }

    @Test
    public void withoutADeviceResetAnotherDeviceIsRefused() {
        MainActivity main = openMain("rider1", "pass1234");
        SettingFragment settings = openSettings(main);

        // a wrong password does not reset the device
        Dialog dialog = openDialog(main, settings, R.id.button_reset_device, ResetDeviceDialogFragment.class);
        type(dialog, R.id.edit_pwd, "wrong");
        ((EditText) dialog.findViewById(R.id.edit_pwd)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitUntil("server refusal", () -> "비밀번호가 일치하지 않습니다.".equals(ShadowToast.getTextOfLatestToast()));

        logout(main);
        prepareDevice("device-b");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(login, "rider1", "pass1234");
        waitUntil("login refused", () -> "다른 기기에 등록된 계정입니다. 기기 초기화 후 로그인하세요.".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login keeps the login screen open, and the server keeps the first device.
        assertFalse(login.isFinishing());
        assertEquals("device-a", server.rider("rider1").deviceId);
    }

    @Test
    public void termsButtonsOpenTheThreeTerms() throws Exception {
        MainActivity main = openMain("rider1", "pass1234");
        SettingFragment settings = openSettings(main);

        // Terms 1 and 3 are plain text dialogs; terms 2 is a web dialog loading agreement_url2.
        Dialog terms1 = openDialog(main, settings, R.id.button_agreement1, AgreementDetailDialog.class);
        assertEquals(main.getString(R.string.agreement_title1), text(terms1, R.id.text_title));
        assertEquals(main.getString(R.string.agreement_content1), text(terms1, R.id.text_agreement));
        // view_back closes the dialog; the next one is opened only once it is gone.
        terms1.findViewById(R.id.view_back).performClick();
        waitUntil("terms closed", () -> !terms1.isShowing());

        Dialog terms2 = openDialog(main, settings, R.id.button_agreement2, AgreementDetailWebDialog.class);
        assertEquals(main.getString(R.string.agreement_title2), text(terms2, R.id.text_title));
        assertEquals(main.getString(R.string.agreement_url2), shadowOf((WebView) terms2.findViewById(R.id.web_view)).getLastLoadedUrl());
        // loadedPage gives the text of the loaded page; each line of agreement_content2 must be in
        // it, and the failing line is the assert message.
        String privacy = loadedPage(terms2.findViewById(R.id.web_view));
        for (String line : main.getString(R.string.agreement_content2).split("\n")) {
            assertTrue(line, privacy.contains(line));
        }
        terms2.findViewById(R.id.view_back).performClick();
        waitUntil("terms closed", () -> !terms2.isShowing());

        Dialog terms3 = openDialog(main, settings, R.id.button_agreement3, AgreementDetailDialog.class);
        assertEquals(main.getString(R.string.agreement_title3), text(terms3, R.id.text_title));
        assertEquals(main.getString(R.string.agreement_content3), text(terms3, R.id.text_agreement));
    }

    // ----------------------------------------------------------------------------------------------

    /** Opens the Setting menu from the side profile as the rider does and waits for the rider's settings. */
    static SettingFragment openSettings(MainActivity main) {
        // The start notice covers the screen after login, so it is closed before the side profile
        // is used.
        closeStartNotice(main);
        waitUntil("side profile", () -> main.findViewById(R.id.button_setting) != null);
        main.findViewById(R.id.button_setting).performClick();
        waitUntil("settings", () -> content(main) instanceof SettingFragment && content(main).getView() != null
                && ((Spinner) main.findViewById(R.id.spin_device_kind)).getSelectedItemPosition() > 0);
        return (SettingFragment) content(main);
    }

    /** The order list opens with the branch's notice pop-up (seed notice 1): the rider closes it. */
    static void closeStartNotice(MainActivity main) {
        // A one-element array lets the polling lambda hand the found fragment back.
        DialogFragment[] notice = new DialogFragment[1];
        waitUntil("start notice", () -> {
            // The content fragment is null until the order list is attached; the notice is its
            // child fragment, tagged with NoticeDialogFragment's class name.
            notice[0] = content(main) == null ? null
                    : (DialogFragment) content(main).getChildFragmentManager().findFragmentByTag(NoticeDialogFragment.class.getName());
            return notice[0] != null && notice[0].getDialog() != null && notice[0].getDialog().isShowing();
        });
        notice[0].getDialog().findViewById(R.id.button_close).performClick();
        // After dismissal the dialog is either released or hidden; both count as closed.
        waitUntil("start notice closed", () -> notice[0].getDialog() == null || !notice[0].getDialog().isShowing());
    }

    static Fragment content(MainActivity main) {
        // The fragment in layout_content, the screen of the menu now shown.
        return main.getSupportFragmentManager().findFragmentById(R.id.layout_content);
    }

    /** Picks a spinner item as the rider does (the selection reaches the listener on the next layout). */
    static void select(MainActivity main, int spinner, int position) {
        ((Spinner) main.findViewById(spinner)).setSelection(position);
        // Running the pending main-looper work delivers the selection to the spinner's listener;
        // without it Apply and the previews would see the old value.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Clicks a settings button and returns the dialog it shows (a child dialog fragment of the settings). */
    static Dialog openDialog(MainActivity main, SettingFragment settings, int button, Class<? extends DialogFragment> type) {
        main.findViewById(button).performClick();
        DialogFragment[] shown = new DialogFragment[1];
        waitUntil(type.getSimpleName(), () -> {
            // Scans all child fragments on each poll and keeps the last matching one whose dialog
            // is showing.
            for (Fragment fragment : settings.getChildFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null
                        && ((DialogFragment) fragment).getDialog().isShowing()) {
                    shown[0] = (DialogFragment) fragment;
                }
            }
            return shown[0] != null;
        });
        // Returns the Dialog itself, so callers look views up in the dialog's own window.
        return shown[0].getDialog();
    }

    static void type(Dialog dialog, int edit, String text) {
        ((EditText) dialog.findViewById(edit)).setText(text);
    }

    static String text(Dialog dialog, int view) {
        return ((TextView) dialog.findViewById(view)).getText().toString();
    }

    /** Logs out from the side profile (confirmed), as the rider does before moving to another phone. */
    static void logout(MainActivity main) {
        main.findViewById(R.id.button_logout).performClick();
        // The confirmation is a child of the side profile fragment in layout_side_header, not of
        // the activity.
        Fragment profile = main.getSupportFragmentManager().findFragmentById(R.id.layout_side_header);
        waitUntil("logout confirmation", () -> profile.getChildFragmentManager().getFragments().size() > 0);
        // The first child fragment is taken as the confirmation dialog.
        Dialog confirm = ((DialogFragment) profile.getChildFragmentManager().getFragments().get(0)).getDialog();
        confirm.findViewById(R.id.button_yes).performClick();
        // Logout ends with main finishing and no stored session; both are polled in one condition.
        waitUntil("logged out", () -> main.isFinishing()
                && PreferenceHelper.getInstance(main).getSession() == null);
    }
}
