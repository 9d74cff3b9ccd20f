/*
 * Base screen that ties its lifecycle to the delivery service through DeliveryServiceHelper and
 * gives every service event a default handler. The helper is built first, then the three creation
 * hooks run, then the service is created and bound; resume, pause and destroy are forwarded the
 * same way. Progress for server requests is reference-counted so overlapping calls share one
 * dialog. Most event handlers only log, and subclasses override the ones they need; errors and
 * forced finishes show a toast.
 */
package kr.co.galvazo.app.delivery.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.util.List;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.model.dto.CompanySettingDto;
import kr.co.galvazo.app.common.model.dto.MessageLogDto;
import kr.co.galvazo.app.common.model.dto.OrderDelayDto;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.model.dto.StaffDetailDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.packet.Packet;
import kr.co.galvazo.app.common.packet.callback.DepositChangeCallback;
import kr.co.galvazo.app.common.packet.callback.DepositOutCallback;
import kr.co.galvazo.app.common.service.NetManager;
import kr.co.galvazo.app.delivery.app.AppConstants;
import kr.co.galvazo.app.delivery.service.DeliveryServiceHelper;
import kr.co.galvazo.app.delivery.service.DeliveryServiceListener;

/**
 * <pre>
 *
 *   화면 공통 Activity
 *   - onCreate 를 onCreateBefore(화면 구성) → onCreateInternal → onCreateAfter(데이터) 순서로 나눈다.
 *   - DeliveryService 에 연결하고(DeliveryServiceHelper) 서비스의 이벤트를 받는다.
 *     연결되면 세션을 요청하고, 받은 세션을 session 에 보관한다.
 *   - 서버 요청(ServiceCallback)의 시작/종료에 진행 표시를 보이고 결과 메세지를 알린다.
 *
 * </pre>
 */
public abstract class BaseActivity extends AppCompatActivity implements DeliveryServiceListener {

    /** 로그인 세션 (서비스로부터 받는다) */
    protected TokenInfo session;

    /** 델리버리서비스 연결 */
    protected DeliveryServiceHelper serviceHelper;

    /** 진행 표시 */
    private ProgressDialog progressDialog;
    /**
     * Counts requests begun but not yet ended, e.g. two overlapping calls step it 1, 2, 1, 0, and
     * the dialog hides only at 0.
     */
    private int progressCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built before the hooks, so subclasses can already use serviceHelper inside them.
        serviceHelper = new DeliveryServiceHelper(this, this);

        // Fixed order: a layout set in onCreateBefore is already in place when onCreateInternal
        // runs.
        onCreateBefore(savedInstanceState);
        onCreateInternal(savedInstanceState);
        onCreateAfter(savedInstanceState);

        // 서비스 시작 및 연결
        serviceHelper.serviceCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called after super.onResume; servicePause mirrors it before super.onPause.
        serviceHelper.serviceResume(this);
    }

    @Override
    protected void onPause() {
        serviceHelper.servicePause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Forces the count to zero and hides the dialog even if requests are still open, since the
        // window is going away.
        progressCount = 0;
        dismissProgress();

        // Service connection is released only after the dialog is gone.
        serviceHelper.serviceDestroy(this);
        super.onDestroy();
    }

    /** 화면 구성 (setContentView) */
    protected void onCreateBefore(Bundle savedInstanceState) {
    }

    /** 화면 구성 후 공통 처리 */
    protected void onCreateInternal(Bundle savedInstanceState) {
    }

    /** 화면 데이터 처리 */
    protected void onCreateAfter(Bundle savedInstanceState) {
    }

    public TokenInfo getSession() {
        return session;
    }

    /** 진행 표시 시작 */
    protected void beginProgress() {
        // No dialog is created or shown once the activity is finishing.
        if (isFinishing()) {
            return;
        }

        // Created once and reused; it cannot be cancelled by the user, so only endProgress or
        // onDestroy hides it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }

        // Keeps repeated calls from showing it twice.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /** 진행 표시 종료 */
    protected void endProgress() {
        // Subclasses may override endProgress, but onDestroy calls dismissProgress directly,
        // bypassing it.
        dismissProgress();
    }

    private void dismissProgress() {
        // Does nothing if the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException ex) {
                // 이미 창에서 떨어진 경우
                Log.w("galvazo-delivery", getClass().getSimpleName() + ".dismissProgress", ex);
            }
        }
    }

    //------------------------------------------------------------------------------
    // # ServiceCallbackListener override
    //------------------------------------------------------------------------------
    @Override
    public void onCallbackBegin() {
        Log.d("galvazo-delivery", getClass().getSimpleName() + ".onCallbackBegin");

        // Only the first of overlapping requests shows the dialog.
        progressCount++;
        if (progressCount == 1) {
            beginProgress();
        }
    }

    @Override
    public void onCallbackEnd(boolean isSuccess, int code, String message, Throwable throwable) {
        Log.d("galvazo-delivery", getClass().getSimpleName() + ".onCallbackEnd");

        // Clamped at zero, so an end without a matching begin, or one after onDestroy's reset,
        // never makes the count negative.
        progressCount = Math.max(0, progressCount - 1);
        if (progressCount == 0) {
            endProgress();
        }

        // 성공 메세지 및 실패 메세지는 리스너에서 띄운다.
        ServiceCallback.toastCallback(this, isSuccess, message, throwable);
    }

    //------------------------------------------------------------------------------
    // # DeliveryServiceListener override
    //------------------------------------------------------------------------------
    @Override
    public void onDeliveryServiceConnected(boolean isConnected) {
        Log.d("galvazo-delivery", getClass().getSimpleName() + ".onDeliveryServiceConnected: " + isConnected);

        // 서비스에 연결되면 세션을 요청한다.
        if (isConnected) {
            // The session arrives later in onDeliveryServiceSession; on a disconnect nothing is
            // requested and the stored session is kept.
            serviceHelper.session();
        }
    }

    @Override
    public void onDeliveryServiceSession(TokenInfo session) {
        Log.d("galvazo-delivery", getClass().getSimpleName() + ".onDeliveryServiceSession");
        // Stored as given, even null; fragments read it through getSession.
        this.session = session;
    }

    @Override
    public void onDeliveryServiceSessionState(NetManager.SessionState sessionState) {
        Log.d("galvazo-delivery", getClass().getSimpleName() + ".onDeliveryServiceSessionState: " + sessionState);
    }

    @Override
    public void onDeliveryServiceReceived(Packet<?> packet) {
        // Default handlers from here on only log; screens override what they need.
        Log.d("galvazo-delivery", getClass().getSimpleName() + ".onDeliveryServiceReceived");
    }

    @Override
    public void onDeliveryServicePayment(boolean isSuccess, boolean isRetry, Packet<?> result) {
        Log.d("galvazo-delivery", getClass().getSimpleName() + ".onDeliveryServicePayment: " + isSuccess);
    }

    @Override
    public void onDeliveryServiceError(String message, Throwable throwable) {
        Log.w("galvazo-delivery", getClass().getSimpleName() + ".onDeliveryServiceError: " + message, throwable);

        // A null or empty message is only logged.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** 사용할 수 없는 기사(정지 등) : 알리고 로그아웃 후 앱을 종료한다. */
    @Override
    public void onFinishApplication(String message) {
        Log.d("galvazo-delivery", getClass().getSimpleName() + ".onFinishApplication: " + message);

        if (!TextUtils.isEmpty(message)) {
            // Uses the application context so the toast stays up after finishAffinity closes this
            // activity.
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }

        // Logs out through the service first, then closes this activity and those below it in the
        // task that share its affinity.
        serviceHelper.logout();
        finishAffinity();
    }

    @Override
    public void onDeliveryServiceOrdersChanged() {
        Log.d("galvazo-delivery", getClass().getSimpleName() + ".onDeliveryServiceOrdersChanged");
    }

    @Override
    public void onDeliveryServiceOrderChanged(AppConstants.OrderMenu orderMenu, OrderSummaryDto order) {
        Log.d("galvazo-delivery", getClass().getSimpleName() + ".onDeliveryServiceOrderChanged: " + orderMenu);
    }

    @Override
    public void onDeliveryServiceDelayOrderChanged(List<OrderDelayDto> delayOrders) {
        Log.d("galvazo-delivery", getClass().getSimpleName() + ".onDeliveryServiceDelayOrderChanged");
    }

    @Override
    public void onDeliveryServiceReadyOrderList(List<OrderSummaryDto> readyOrderList) {
        Log.d("galvazo-delivery", getClass().getSimpleName() + ".onDeliveryServiceReadyOrderList");
    }

    @Override
    public void onDeliveryServiceGetReadyOrderList(List<OrderSummaryDto> orderList) {
        Log.d("galvazo-delivery", getClass().getSimpleName() + ".onDeliveryServiceGetReadyOrderList");
    }

    @Override
    public void onDeliveryServiceCompanySetting(CompanySettingDto setting) {
        Log.d("galvazo-delivery", getClass().getSimpleName() + ".onDeliveryServiceCompanySetting");
    }

    @Override
    public void onDeliveryServiceStaff(StaffDetailDto staff) {
        Log.d("galvazo-delivery", getClass().getSimpleName() + ".onDeliveryServiceStaff");
    }

    @Override
    public void onDeliveryServiceMessage(MessageLogDto message) {
        Log.d("galvazo-delivery", getClass().getSimpleName() + ".onDeliveryServiceMessage");
    }

    @Override
    public void onDeliveryServiceDepositChange(DepositChangeCallback.Data depositChange) {
        Log.d("galvazo-delivery", getClass().getSimpleName() + ".onDeliveryServiceDepositChange");
    }

    @Override
    public void onDeliveryServiceDepositOut(DepositOutCallback.Data depositOut) {
        Log.d("galvazo-delivery", getClass().getSimpleName() + ".onDeliveryServiceDepositOut");
    }

    @Override
    public void onDeliveryMyLocation(double lng, double lat) {
        // Logged only by default; the coordinates arrive as longitude, then latitude.
        Log.d("galvazo-delivery", getClass().getSimpleName() + ".onDeliveryMyLocation");
    }
}
