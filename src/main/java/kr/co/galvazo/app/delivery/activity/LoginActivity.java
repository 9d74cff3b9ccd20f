/*
 * Gates entry to MainActivity behind two independent checks: an app version check against the
 * server, and a staff login session delivered by the service helper. The version check runs on
 * every resume. Its result either shows an upgrade dialog or sets isVersion. The session arrives
 * through deliveryServiceListener and is stored in session. Both results call complete(), which
 * shows the login form once the version is accepted. Only when both are present does it save the
 * id, and the password if that is enabled, then open the password change dialog or MainActivity.
 * Login first makes sure the app is exempt from battery optimization, then sends the form through
 * the helper.
 */
package kr.co.galvazo.app.delivery.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.StaffService;
import kr.co.galvazo.app.common.api.service.VersionService;
import kr.co.galvazo.app.common.common.EnvironmentUtils;
import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.common.StyleHelper;
import kr.co.galvazo.app.common.common.utils.UiUtils;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.packet.request.StaffLoginRequest;
import kr.co.galvazo.app.common.packet.request.VersionRequest;
import kr.co.galvazo.app.common.packet.response.VersionResponse;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.fragment.dialog.ConfirmDialogFragment;
import kr.co.galvazo.app.delivery.fragment.dialog.ModifyPasswordDialogFragment;
import kr.co.galvazo.app.delivery.service.DeliveryServiceAdapter;
import kr.co.galvazo.app.delivery.service.DeliveryServiceHelper;

import retrofit2.Call;

public class LoginActivity extends AppCompatActivity
    implements View.OnClickListener, TextView.OnEditorActionListener,
    ConfirmDialogFragment.ConfirmDialogListener, ModifyPasswordDialogFragment.ModifyPasswordDialogListener {

  /**
   * Matched in onActivityResult to spot the return from the battery optimization settings screen.
   */
  private final int IGNORE_BATTERY_OPTIMIZATIONS_REQUEST_CODE = 1234;

  // ui
  private TextView versionText;
  private ImageView bgImage;
  private EditText idEdit;
  private EditText pwdEdit;
  private Button loginButton;
  private View loginLayout;
  private View passwordSaveLayout;
  private CheckBox passwordSaveCheck;
  private View progress;

  private PreferenceHelper preferenceHelper;
  private DeliveryServiceHelper serviceHelper;
  private VersionService versionService;
  private StaffService staffService;

  /**
   * isVersion and session are the two gates that complete() waits for; either may become set
   * first.
   */
  private boolean isVersion;
  private TokenInfo session;

  /**
   * Shared with the helper, the version request and the password dialog, so all their calls toggle
   * the same progress view and use the same toast handling.
   */
  private DeliveryServiceAdapter deliveryServiceListener = new DeliveryServiceAdapter(getClass().getSimpleName()) {
    @Override
    public void onDeliveryServiceConnected(boolean isConnected) {
      super.onDeliveryServiceConnected(isConnected);
      // Asks for the current session as soon as the service connects. completeSession runs only
      // when a non-null session reaches onDeliveryServiceSession.
      serviceHelper.session();
    }

    @Override
    public void onDeliveryServiceSession(TokenInfo session) {
      super.onDeliveryServiceSession(session);
      if (session != null) {
        completeSession(session);
      }
    }

    @Override
    public void onDeliveryServiceError(String message, Throwable throwable) {
      super.onDeliveryServiceError(message, throwable);
      Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCallbackBegin() {
      super.onCallbackBegin();
      progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCallbackEnd(boolean isSuccess, int code, String message, Throwable throwable) {
      super.onCallbackEnd(isSuccess, code, message, throwable);
      progress.setVisibility(View.GONE);
      // 성공 메세지 및 실패 메세지는 리스너로 빠질와서 띄워주도록.
      ServiceCallback.toastCallback(LoginActivity.this, isSuccess, message, throwable);
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // 화면 Reload 여부
    StyleHelper.onCreateReload(this);
    setContentView(R.layout.activity_login);

    versionText = (TextView) findViewById(R.id.text_version);
    bgImage = (ImageView) findViewById(R.id.image_bg);
    idEdit = (EditText) findViewById(R.id.edit_id);
    pwdEdit = (EditText) findViewById(R.id.edit_pwd);
    loginButton = (Button) findViewById(R.id.button_login);
    loginLayout = findViewById(R.id.layout_login);
    passwordSaveLayout = findViewById(R.id.layout_password_save);
    passwordSaveCheck = (CheckBox) findViewById(R.id.check_password_save);
    progress = findViewById(R.id.progress);

    // Only a click on passwordSaveLayout changes this box, so the preference is updated in the
    // same click handler.
    passwordSaveCheck.setClickable(false);

    // The form stays hidden until complete() sees isVersion set.
    loginLayout.setVisibility(View.GONE);
    progress.setVisibility(View.GONE);

    bgImage.setOnClickListener(this);
    pwdEdit.setOnEditorActionListener(this);
    loginButton.setOnClickListener(this);
    passwordSaveLayout.setOnClickListener(this);

    ServiceUtils serviceUtils = ServiceUtils.getInstance();
    versionService = serviceUtils.getService(VersionService.class);
    staffService = serviceUtils.getService(StaffService.class);

    preferenceHelper = PreferenceHelper.getInstance(this);

    serviceHelper = new DeliveryServiceHelper(this, deliveryServiceListener);
    serviceHelper.serviceCreate(this);

    String versionName = EnvironmentUtils.getAppVersionName(this);
    versionText.setText(String.format("Version %s", versionName));
    idEdit.setText(preferenceHelper.getId());
    pwdEdit.setText(preferenceHelper.getPwd());
    passwordSaveCheck.setChecked(preferenceHelper.isPwdSave());

    // If Play services are unavailable, this shows the error dialog and finishes at once.
    GoogleApiAvailability googleApi = GoogleApiAvailability.getInstance();
    int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
    if (code != ConnectionResult.SUCCESS) {
      googleApi.getErrorDialog(this, code, 0).show();
      finish();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Destroys the service binding before tryDestroy on the helper.
    serviceHelper.serviceDestroy(this);
    serviceHelper.tryDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();
    serviceHelper.serviceResume(this);

    // Runs on every resume, so coming back to this screen repeats the version check and its
    // dialog.
    requestVersion();
  }

  @Override
  protected void onPause() {
    super.onPause();
    serviceHelper.servicePause(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // An OK result reruns login(), which now passes the exemption check and sends the form. Any
    // other result only shows a toast and sends nothing.
    if (requestCode == IGNORE_BATTERY_OPTIMIZATIONS_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
      login();
    } else if (requestCode == IGNORE_BATTERY_OPTIMIZATIONS_REQUEST_CODE) {
      Toast.makeText(this, getString(R.string.battery_optimizations_message), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Request code 0 is the one login() passes to requestPermission. A grant reruns login().
    if (requestCode == 0 && grantResults.length > 0
        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      // 1. 로그인
      login();
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId,
      KeyEvent event) {
    boolean isHandle = false;

    if (UiUtils.isEditActionDone(actionId, event)) {
      login();
    }

    // Always false, even after login() runs.
    return isHandle;
  }

  @Override
  public void onClick(View v) {
    if (v == bgImage) {
      // 키보드 숨기기
      UiUtils.hideKeyboard(this);
    } else if (v == loginButton) {
      // 1. 로그인
      login();

      // 키보드 숨기기
      UiUtils.hideKeyboard(this);
    } else if (v == passwordSaveLayout) {
      // 비밀번호 저장 체크 버튼 클릭.
      boolean savePassword = !passwordSaveCheck.isChecked();
      // Turning the option off clears the stored password at once. Turning it on stores nothing
      // until complete() runs after a successful login.
      passwordSaveCheck.setChecked(savePassword);
      if (!savePassword) {
        preferenceHelper.setPwd("");
      }
      preferenceHelper.setPwdSave(savePassword);
    }
  }

  @Override
  public void onConfirmDialogCallback(boolean isOk, String data) {
    // 버전 처리
    String[] arr = TextUtils.split(data, "\\|");
    boolean isRecommend = TextUtils.equals(arr[0], "Y");
    String upgradeUrl = arr[1];
    // Upgrade opens the URL and closes this screen. The negative button continues only for a
    // recommended upgrade ("Y"). For a required one ("N") it quits the app screen.
    if (isOk) {
      Uri uri = Uri.parse(upgradeUrl);
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      startActivity(intent);
      finish();
    } else {
      if (isRecommend) {
        completeVersion();
      } else {
        finish();
      }
    }
  }

  @Override
  public void continueUsingPassword() {
    // 비밀번호 사용하지 않고 메인으로 가기.
    intentMain();
  }

  /**
   * If the session arrives first, nothing visible happens. When the version check then passes,
   * both gates are set, the id is saved and the app moves on.
   */
  private void complete() {
    // view
    if (isVersion) {
      loginLayout.setVisibility(View.VISIBLE);
    }

    if (isVersion && session != null) {
      // The id is saved on every completed login. The password is saved only while the save option
      // is on.
      preferenceHelper.setId(idEdit.getText().toString());
      if (preferenceHelper.isPwdSave()) {
        preferenceHelper.setPwd(pwdEdit.getText().toString());
      }
      // When the change flag is set, the password dialog comes first. intentMain clears the flag
      // afterwards.
      if (preferenceHelper.isPwdChange()) {
        changePasswordDialog();
      } else {
        intentMain();
      }
    }
  }

  private void completeVersion() {
    this.isVersion = true;
    complete();
  }

  private void completeSession(TokenInfo session) {
    this.session = session;
    complete();
  }

  private void changePasswordDialog() {
    ModifyPasswordDialogFragment dialog = ModifyPasswordDialogFragment.newInstance(deliveryServiceListener, session, this);
    dialog.show(getSupportFragmentManager(), ModifyPasswordDialogFragment.class.getName());
  }

  private void intentMain() {
    // Cleared so the next login goes straight to the main screen.
    preferenceHelper.setPwdChange(false);
    Intent mainIntent = new Intent(LoginActivity.this, MainActivity.class);
    startActivity(mainIntent);
    finish();
    // Replaces the default transition with a fade, applied as this activity finishes.
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
  }

  /**
   * 버전 체크.
   */
  private void requestVersion() {
    VersionRequest.Form form = new VersionRequest.Form();
    // The server answers with version data for this version kind.
    form.setVersionKind("A_Deliver");

    VersionRequest request = new VersionRequest(form);
    Call<VersionResponse> call = versionService.info(request);

    call.enqueue(new ServiceCallback<VersionResponse>(this, deliveryServiceListener) {
      @Override
      public void onSuccess(VersionResponse response) {
        VersionResponse.Data version = response.getBody();
        responseVersion(version);
      }
    });
  }

  private void responseVersion(VersionResponse.Data version) {
    int versionCode = EnvironmentUtils.getAppVersionCode(this);
    // With versionCode 10, min 8 and max 12, 10 < 12 and 10 >= 8 give "Y" with a "late" button.
    // With versionCode 7 it is "N" with "quit". With 12 or more, no dialog is shown.
    if (versionCode < version.getMaxVersionCode()) {
      boolean isRecommend = versionCode >= version.getMinVersionCode();
      String upgradeUrl = version.getUpgradeUrl();
      String data = String.format("%s|%s", isRecommend ? "Y" : "N", upgradeUrl);
      String title = getString(R.string.upgrade);
      String message = version.getUpgradeMessage();
      String negative = isRecommend ? getString(R.string.late) : getString(R.string.quit);
      String yes = getString(R.string.upgrade_now);
      ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(false, title, message, negative, yes, data, this);
      dialog.show(getSupportFragmentManager(), ConfirmDialogFragment.class.getName());
    } else {
      completeVersion();
    }
  }

  private void login() {
    // 배터리 최적화 예외 권한 요청
    EnvironmentUtils.requestPermission(this, 0, Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, null);

    Intent intent = new Intent();
    String packageName = getPackageName();
    PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
    // On M and later, while the app is not exempt, the settings screen opens and login stops here.
    // The form is sent only when the app is exempt or on older releases.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && !pm.isIgnoringBatteryOptimizations(packageName)) {
      intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
      intent.setData(Uri.parse("package:" + packageName));
      startActivityForResult(intent, IGNORE_BATTERY_OPTIMIZATIONS_REQUEST_CODE);
    } else {
      String id = idEdit.getText().toString();
      String pwd = pwdEdit.getText().toString();
      String deviceId = EnvironmentUtils.getDeviceId(this);
      String memo = memo();

      StaffLoginRequest.Form form = new StaffLoginRequest.Form();
      form.setId(id);
      form.setPwd(pwd);
      // Every login from this screen sets the deliver flag to true.
      form.setDeliver(true);
      form.setDeviceId(deviceId);
      form.setMemo(memo);

      // The helper's callbacks arrive through deliveryServiceListener, which is also where a
      // non-null session leads to completeSession.
      serviceHelper.login(form);
    }
  }

  private String memo() {
    String manufacturer = memoException(Build.MANUFACTURER); // 제조사
    String model = memoException(Build.MODEL); // 모델
    String version = memoException(Build.VERSION.RELEASE); // 버전
    String sdk = memoException("" + Build.VERSION.SDK_INT); // SDK
    String appVersion = memoException(EnvironmentUtils.getAppVersionName(this)); // 앱버전

    // Produces a comma-separated device summary such as "제조사:X,모델명:Y,버전:Z,sdk:23,앱버전:1.0".
    String memo = "제조사:" + manufacturer
        + "," + "모델명:" + model
        + "," + "버전:" + version
        + "," + "sdk:" + sdk
        + "," + "앱버전:" + appVersion;
    return memo;
  }

  private String memoException(String data) {
    // Returns its input unchanged, so a null value becomes the text "null" in the memo.
    return data;
  }
}
