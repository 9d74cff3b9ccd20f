/*
 * Acts as the client side of DeliveryService. It starts the service, as a foreground service on
 * API 26 and up, binds to it, and keeps the Messenger it hands back. Each public request becomes a
 * Message with a fixed `what` code sent to that Messenger. Results come back as local broadcasts,
 * which DeliveryServiceReceiver matches by action, unpacks and passes to the one
 * DeliveryServiceListener, storing company settings and staff in AppController along the way. Call
 * serviceCreate before any request, and pair serviceResume with servicePause and serviceCreate
 * with serviceDestroy. Failures are reported through onDeliveryServiceError and are never thrown
 * to the caller.
 */
package kr.co.galvazo.app.delivery.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.content.WakefulBroadcastReceiver;

import java.util.ArrayList;
import java.util.List;

import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.exception.BadAccessException;
import kr.co.galvazo.app.common.model.dto.CompanySettingDto;
import kr.co.galvazo.app.common.model.dto.MessageLogDto;
import kr.co.galvazo.app.common.model.dto.OrderDelayDto;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.model.dto.StaffDetailDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.packet.Packet;
import kr.co.galvazo.app.common.packet.callback.DepositChangeCallback;
import kr.co.galvazo.app.common.packet.callback.DepositOutCallback;
import kr.co.galvazo.app.common.packet.request.CardPaymentRequest;
import kr.co.galvazo.app.common.packet.request.ShopLoginRequest;
import kr.co.galvazo.app.common.packet.request.StaffLoginRequest;
import kr.co.galvazo.app.common.service.NetManager;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.app.AppConstants;
import kr.co.galvazo.app.delivery.app.AppController;

public class DeliveryServiceHelper {

    /**
     * Raw Class used to build the explicit intent that both starts and binds the service.
     */
    private static final Class SERVICE_CLASS = DeliveryService.class;

    private Context context;
    private PreferenceHelper pref;
    private DeliveryServiceConnection serviceConnection;
    private DeliveryServiceReceiver serviceReceiver;
    /**
     * Null until onServiceConnected runs and set back to null by onServiceDisconnected;
     * validService checks this field before every send.
     */
    private Messenger service;
    private DeliveryServiceListener serviceListener;

    /**
     * The connection and receiver are created once here because unbindService and
     * unregisterReceiver must be given the same instances that were bound and registered.
     */
    public DeliveryServiceHelper(@NonNull Context context, @NonNull DeliveryServiceListener listener) {
        this.context = context;
        this.pref = PreferenceHelper.getInstance(context);
        this.serviceConnection = new DeliveryServiceConnection();
        this.serviceReceiver = new DeliveryServiceReceiver();
        this.serviceListener = listener;
    }

    /**
     * A new filter is built on each serviceResume. The first seven actions get the package prefix
     * from getFullAction and the rest are written out in full, so all of them share the same form.
     * An action added here also needs a matching branch in onReceive, or its broadcasts are
     * silently dropped.
     */
    private IntentFilter makeIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(getFullAction("ACTION_SESSION"));
        intentFilter.addAction(getFullAction("ACTION_SESSION_STATUS"));
        intentFilter.addAction(getFullAction("ACTION_RECEIVED"));
        intentFilter.addAction(getFullAction("ACTION_PAYMENT"));
        intentFilter.addAction(getFullAction("ACTION_SESSION_CALLBACK_BEGIN"));
        intentFilter.addAction(getFullAction("ACTION_SESSION_CALLBACK_END"));
        intentFilter.addAction(getFullAction("ACTION_FINISH_APPLICATION"));

        // service (internal)
        intentFilter.addAction("kr.co.galvazo.app.delivery.ACTION_ORDERS_CHANGED");
        intentFilter.addAction("kr.co.galvazo.app.delivery.ACTION_ORDER_CHANGED");
        intentFilter.addAction("kr.co.galvazo.app.delivery.ACTION_DELAY_ORDERS_CHANGED");
        intentFilter.addAction("kr.co.galvazo.app.delivery.ACTION_READY_ORDER_LIST");
        intentFilter.addAction("kr.co.galvazo.app.delivery.ACTION_GET_READY_ORDER_LIST");
        intentFilter.addAction("kr.co.galvazo.app.delivery.ACTION_COMPANY_SETTING");
        intentFilter.addAction("kr.co.galvazo.app.delivery.ACTION_STAFF");
        intentFilter.addAction("kr.co.galvazo.app.delivery.ACTION_MESSAGE");
        intentFilter.addAction("kr.co.galvazo.app.delivery.ACTION_DEPOSIT_CHANGE");
        intentFilter.addAction("kr.co.galvazo.app.delivery.ACTION_DEPOSIT_OUT");
        intentFilter.addAction("kr.co.galvazo.app.delivery.ACTION_MY_LOCATION");

        return intentFilter;
    }

    /**
     * Starting the service keeps it alive apart from the binding. bindService then delivers the
     * Messenger asynchronously through serviceConnection, so a request made right after this call
     * still fails validService until onServiceConnected has run.
     */
    public void serviceCreate(Context context) {
        Intent intent = new Intent(context, SERVICE_CLASS);
        intent.setAction("kr.co.galvazo.app.delivery.ACTION_FOREGROUND_START");

        // From API 26, a service started from the background must go through
        // startForegroundService, and the platform then expects it to call startForeground soon
        // after.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }

        context.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Unbinding does not clear `service`, because onServiceDisconnected is only called when the
     * service's process dies and not on a normal unbind.
     */
    public void serviceDestroy(Context context) {
        context.unbindService(this.serviceConnection);   // 서비스 연결 해제
    }

    public void serviceResume(Context context) {
        // LocalBroadcastManager delivers only broadcasts sent inside this process, on the main
        // thread. Calling this twice without servicePause registers the same receiver again.
        LocalBroadcastManager.getInstance(context).registerReceiver(this.serviceReceiver, makeIntentFilter());
    }

    public void servicePause(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this.serviceReceiver);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    public void session() {
        // Each request method follows this shape: validService reports to the listener and returns
        // false while unbound, so nothing is sent and nothing is queued.
        if ( !validService() ) return;

        // The `what` code is the only thing the service dispatches on. Each request method uses
        // its own code, except the two login overloads, which share 1001.
        Message msg = Message.obtain(null, 1000);

        try {
            this.service.send(msg);
        } catch (RemoteException ex) {
            // A RemoteException means the service's process is unreachable; it is turned into the
            // remote-error string for the listener and not rethrown.
            errorService(ex);
        }
    }

    public void login(StaffLoginRequest.Form form) {
        if ( !validService() ) return;

        Message msg = Message.obtain(null, 1001, form);

        try {
            this.service.send(msg);
        } catch (RemoteException ex) {
            errorService(ex);
        }
    }

    public void login(ShopLoginRequest.Form form) {
        if ( !validService() ) return;

        // Same code 1001 as the staff login; the two overloads differ only in the form object they
        // carry as obj.
        Message msg = Message.obtain(null, 1001, form);

        try {
            this.service.send(msg);
        } catch (RemoteException ex) {
            errorService(ex);
        }
    }

    public void logout() {
        if ( !validService() ) return;

        Message msg = Message.obtain(null, 1002);

        try {
            this.service.send(msg);
        } catch (RemoteException ex) {
            errorService(ex);
        }
    }

    public void tryDestroy() {
        if ( !validService() ) return;

        Message msg = Message.obtain(null, 1003);

        try {
            this.service.send(msg);
        } catch (RemoteException ex) {
            errorService(ex);
        }
    }

    public void requestPing() {
        if ( !validService() ) return;

        Message msg = Message.obtain(null, 1005);

        try {
            this.service.send(msg);
        } catch (RemoteException ex) {
            errorService(ex);
        }
    }

    /**
     * Card payment is the one request that persists its form before sending, so a request made
     * while unbound or one whose send fails is not lost.
     */
    public void payment(CardPaymentRequest.Form form) {
        try {
            // Building this log string calls validService, which already notifies the listener
            // when unbound. The try block keeps a logging failure from stopping the form from
            // being saved and sent.
            CodeUtils.setPaymentLogs(context, form.getNo() ,"DeliveryServiceHelper.payment : CardPaymentRequest.Form : "+form.toString()+" : !validService() : "+(!validService()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // kept until the service has accepted the request
        pref.setPaymentForm(form);

        // If unbound, the method returns with the form still stored in preferences.
        if ( !validService() ) return;

        Message msg = Message.obtain(null, 1004, form);

        try {
            this.service.send(msg);
            // The stored form is cleared only after send returns normally; if send throws
            // RemoteException, the form stays stored.
            pref.setPaymentForm(null);
        } catch (RemoteException ex) {
            try {
                CodeUtils.setPaymentLogs(context, form.getNo() ,"DeliveryServiceHelper.payment.error : CardPaymentRequest.Form : "+form.toString()+" : !validService() : "+(!validService())+" : ex : "+(ex));
            } catch (Exception e) {
                e.printStackTrace();
            }

            errorService(ex);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    public void requestReadyOrderList() {
        if ( !validService() ) return;

        Message msg = Message.obtain(null, 1103);

        try {
            this.service.send(msg);
        } catch (RemoteException ex) {
            errorService(ex);
        }
    }

    public void getReadyOrderList() {
        if ( !validService() ) return;

        Message msg = Message.obtain(null, 1105);

        try {
            this.service.send(msg);
        } catch (RemoteException ex) {
            errorService(ex);
        }
    }

    public void changeOrderSearcher() {
        if ( !validService() ) return;

        Message msg = Message.obtain(null, 1107);

        try {
            this.service.send(msg);
        } catch (RemoteException ex) {
            errorService(ex);
        }
    }

    /**
     * Returns the value cached in AppController straight away, or null while unbound. With force
     * it also asks the service (code 1101, obj Boolean true) to refresh. The fresh value arrives
     * later through ACTION_COMPANY_SETTING, so the value returned here is still the old one.
     */
    public CompanySettingDto requestCompanySetting(boolean force) {
        if ( !validService() ) return null;

        if (force) {
            Message msg = Message.obtain(null, 1101);
            msg.obj = force;

            try {
                this.service.send(msg);
            } catch (RemoteException ex) {
                errorService(ex);
            }
        }

        return AppController.getInstance().getCompanySetting();
    }

    /**
     * Works like requestCompanySetting but for staff details, using code 1102 and the ACTION_STAFF
     * broadcast.
     */
    public StaffDetailDto requestStaff(boolean force) {
        if ( !validService() ) return null;

        if (force) {
            Message msg = Message.obtain(null, 1102);
            msg.obj = force;

            try {
                this.service.send(msg);
            } catch (RemoteException ex) {
                errorService(ex);
            }
        }

        return AppController.getInstance().getStaff();
    }

    public void requestLocationStart() {
        if ( !validService() ) return;

        Message msg = Message.obtain(null, 1104);

        try {
            this.service.send(msg);
        } catch (RemoteException ex) {
            errorService(ex);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    public class DeliveryServiceConnection implements ServiceConnection {

        /**
         * The binder is wrapped in a Messenger before the listener is told, so the listener can
         * send requests from inside onDeliveryServiceConnected(true).
         */
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            DeliveryServiceHelper.this.service = new Messenger(service);
            DeliveryServiceHelper.this.serviceListener.onDeliveryServiceConnected(true);
        }

        /**
         * The listener is told before `service` is cleared, so validService still passes during
         * that callback even though the remote process is gone.
         */
        @Override
        public void onServiceDisconnected(ComponentName className) {
            // 서비스의 프로세스가 죽었을 때 호출되는 콜백 메소드
            DeliveryServiceHelper.this.serviceListener.onDeliveryServiceConnected(false);
            DeliveryServiceHelper.this.service = null;
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    private String getFullAction(String value) {
        // For example, "ACTION_SESSION" becomes "kr.co.galvazo.app.delivery.ACTION_SESSION".
        return String.format("%s.%s", "kr.co.galvazo.app.delivery", value);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    public class DeliveryServiceReceiver extends WakefulBroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Actions are tested one after another and the first match wins; an action with no
            // branch has no effect. A missing serializable extra arrives as null, and missing
            // primitives arrive as their defaults.
            String action = intent.getAction();

            if ( getFullAction("ACTION_SESSION").equals(action) ) {
                TokenInfo session = (TokenInfo) intent.getSerializableExtra("EXTRA_SESSION");
                serviceListener.onDeliveryServiceSession(session);
            }
            else if ( getFullAction("ACTION_SESSION_STATUS").equals(action) ) {
                NetManager.SessionState sessionState = (NetManager.SessionState) intent.getSerializableExtra("EXTRA_SESSION_STATE");
                serviceListener.onDeliveryServiceSessionState(sessionState);
            }
            else if ( getFullAction("ACTION_RECEIVED").equals(action) ) {
                Packet<?> packet = (Packet<?>) intent.getSerializableExtra("EXTRA_PACKET");
                serviceListener.onDeliveryServiceReceived(packet);
            }
            else if ( getFullAction("ACTION_PAYMENT").equals(action) ) {
                // Both flags default to false when the extra is absent, which reads as a failed
                // payment that should not be retried.
                boolean success = intent.getBooleanExtra("EXTRA_SUCCESS", false);
                boolean retry = intent.getBooleanExtra("EXTRA_RETRY", false);
                Packet<?> result = (Packet<?>) intent.getSerializableExtra("EXTRA_PACKET");

                serviceListener.onDeliveryServicePayment(success, retry, result);
            }

            ////////////////////////////////////////////////////////////////////////////////////////

            else if ( getFullAction("ACTION_SESSION_CALLBACK_BEGIN").equals(action) ) {
                serviceListener.onCallbackBegin();
            }
            else if ( getFullAction("ACTION_SESSION_CALLBACK_END").equals(action) ) {
                boolean success = intent.getBooleanExtra("EXTRA_SUCCESS", false);
                // A missing code is passed on as 0, and a missing message or error as null.
                int code = intent.getIntExtra("EXTRA_CODE", 0);
                String message = intent.getStringExtra("EXTRA_MESSAGE");
                Throwable throwable = (Throwable) intent.getSerializableExtra("EXTRA_ERROR");

                serviceListener.onCallbackEnd(success, code, message, throwable);
            }
            else if ( getFullAction("ACTION_FINISH_APPLICATION").equals(action) ) {
                String message = intent.getStringExtra("EXTRA_MESSAGE");
                serviceListener.onFinishApplication(message);
            }

            ////////////////////////////////////////////////////////////////////////////////////////
            // DeliveryService - internal

            else if ( "kr.co.galvazo.app.delivery.ACTION_ORDERS_CHANGED".equals(action) ) {
                serviceListener.onDeliveryServiceOrdersChanged();
            }
            else if ( "kr.co.galvazo.app.delivery.ACTION_ORDER_CHANGED".equals(action) ) {
                AppConstants.OrderMenu orderMenu = (AppConstants.OrderMenu) intent.getSerializableExtra("EXTRA_ORDER_MENU");
                OrderSummaryDto order = (OrderSummaryDto) intent.getSerializableExtra("EXTRA_ORDER");

                serviceListener.onDeliveryServiceOrderChanged(orderMenu, order);
            }
            else if ( "kr.co.galvazo.app.delivery.ACTION_DELAY_ORDERS_CHANGED".equals(action) ) {
                // Unchecked cast of the serialized list; the ArrayList is handed on as a plain
                // List.
                ArrayList<OrderDelayDto> delayOrders = (ArrayList<OrderDelayDto>) intent.getSerializableExtra("EXTRA_DELAY_ORDERS");
                serviceListener.onDeliveryServiceDelayOrderChanged(delayOrders);
            }
            else if ( "kr.co.galvazo.app.delivery.ACTION_READY_ORDER_LIST".equals(action) ) {
                List<OrderSummaryDto> readyOrderList = (List<OrderSummaryDto>) intent.getSerializableExtra("EXTRA_READY_ORDER_LIST");
                serviceListener.onDeliveryServiceReadyOrderList(readyOrderList);
            }
            else if ( "kr.co.galvazo.app.delivery.ACTION_GET_READY_ORDER_LIST".equals(action) ) {
                List<OrderSummaryDto> getReadOrderList = (List<OrderSummaryDto>) intent.getSerializableExtra("EXTRA_GET_READY_ORDER_LIST");
                serviceListener.onDeliveryServiceGetReadyOrderList(getReadOrderList);
            }
            else if ( "kr.co.galvazo.app.delivery.ACTION_COMPANY_SETTING".equals(action) ) {
                CompanySettingDto setting = (CompanySettingDto) intent.getSerializableExtra("EXTRA_COMPANY_SETTING");
                // The cache is updated before the listener runs, so a listener that calls
                // requestCompanySetting sees the new value.
                AppController.getInstance().setCompanySetting(setting);
                serviceListener.onDeliveryServiceCompanySetting(setting);
            }
            else if ( "kr.co.galvazo.app.delivery.ACTION_STAFF".equals(action) ) {
                StaffDetailDto staff = (StaffDetailDto) intent.getSerializableExtra("EXTRA_STAFF");
                // The cache is updated before the listener runs, for the same reason as the
                // company setting.
                AppController.getInstance().setStaff(staff);
                serviceListener.onDeliveryServiceStaff(staff);
            }
            else if ( "kr.co.galvazo.app.delivery.ACTION_MESSAGE".equals(action) ) {
                MessageLogDto messageLog = (MessageLogDto) intent.getSerializableExtra("EXTRA_MESSAGE");
                serviceListener.onDeliveryServiceMessage(messageLog);
            }
            else if ( "kr.co.galvazo.app.delivery.ACTION_DEPOSIT_CHANGE".equals(action) ) {
                DepositChangeCallback.Data depositChange = (DepositChangeCallback.Data) intent.getSerializableExtra("EXTRA_DEPOSIT_CHANGE");
                serviceListener.onDeliveryServiceDepositChange(depositChange);
            }
            else if ( "kr.co.galvazo.app.delivery.ACTION_DEPOSIT_OUT".equals(action) ) {
                DepositOutCallback.Data depositOut = (DepositOutCallback.Data) intent.getSerializableExtra("EXTRA_DEPOSIT_OUT");
                serviceListener.onDeliveryServiceDepositOut(depositOut);
            }
            else if ( "kr.co.galvazo.app.delivery.ACTION_MY_LOCATION".equals(action) ) {
                // Both coordinates default to -1 when missing and are passed on longitude first,
                // in the order the listener declares.
                double lng = intent.getDoubleExtra("EXTRA_LOCATION_LNG", -1);
                double lat = intent.getDoubleExtra("EXTRA_LOCATION_LAT", -1);

                serviceListener.onDeliveryMyLocation(lng, lat);
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    private void errorService(Throwable throwable) {
        // Used only when a send throws; every such failure reports the same localized message
        // along with the original exception.
        String message = context.getString(R.string.service_error_remote);
        serviceListener.onDeliveryServiceError(message, throwable);
    }

    /**
     * Has a side effect: besides returning false while unbound, it sends an error to the listener,
     * so each failed request produces one error callback.
     */
    private boolean validService() {
        if (service == null) {
            String message = context.getString(R.string.service_error_invalid);
            // The exception carries the same text as the message, so the listener gets that text
            // from either argument.
            Throwable ex = new BadAccessException(message);

            serviceListener.onDeliveryServiceError(message, ex);
            return false;
        }

        return true;
    }
}
