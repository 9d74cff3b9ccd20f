/*
 * Abstract bound Android service that takes client commands as Messenger messages, passes them to
 * the session, network and payment managers, and reports those managers' events back as in-process
 * local broadcasts. The managers are built in onCreate and the handler reads them on each message.
 * A session change fans out in a fixed order: the payment manager is told, the session is
 * broadcast, then the network link is connected or dropped. Each broadcast action is the
 * subclass's getActionPrefix() joined to one of the ACTION_ suffixes. Subclasses also handle any
 * message code that is not listed here through processMessage.
 */
package kr.co.galvazo.app.common.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.gson.Gson;

import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.common.SoundHelper;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.packet.Packet;
import kr.co.galvazo.app.common.packet.callback.RelayCallback;
import kr.co.galvazo.app.common.packet.request.CardPaymentRequest;
import kr.co.galvazo.app.common.packet.request.ShopLoginRequest;
import kr.co.galvazo.app.common.packet.request.StaffLoginRequest;

public abstract class GalvazoService extends Service implements SessionManager.SessionManagerListener, NetManager.NetManagerListener, PaymentManager.PaymentManagerListener {

    /**
     * These are suffixes, not full actions: getFullAction turns ACTION_SESSION into
     * "pos.ACTION_SESSION" when the prefix is "pos", so receivers must register for the prefixed
     * form.
     */
    public static final String	ACTION_SESSION					= "ACTION_SESSION";
    public static final String	ACTION_SESSION_STATUS			= "ACTION_SESSION_STATUS";
    public static final String	ACTION_RECEIVED					= "ACTION_RECEIVED";
    public static final String	ACTION_RECEIVED_RELAY  			= "ACTION_RECEIVED_RELAY";
    public static final String 	ACTION_PAYMENT					= "ACTION_PAYMENT";
    public static final String 	ACTION_FINISH_APPLICATION 		= "ACTION_FINISH_APPLICATION";
    public static final String 	ACTION_SESSION_CALLBACK_BEGIN	= "ACTION_SESSION_CALLBACK_BEGIN";
    public static final String 	ACTION_SESSION_CALLBACK_END		= "ACTION_SESSION_CALLBACK_END";

    /**
     * Some keys are reused across actions: EXTRA_SUCCESS and EXTRA_PACKET appear in both payment
     * and callback-end or packet broadcasts, so a key means something only together with the
     * action.
     */
    public static final String EXTRA_SESSION		= "EXTRA_SESSION";
    public static final String EXTRA_SESSION_STATE 	= "EXTRA_SESSION_STATE";
    public static final String EXTRA_PACKET			= "EXTRA_PACKET";
    public static final String EXTRA_RECEIVED_RELAY = "EXTRA_RECEIVED_RELAY";
    public static final String EXTRA_SUCCESS		= "EXTRA_SUCCESS";
    public static final String EXTRA_RETRY			= "EXTRA_RETRY";
    public static final String EXTRA_MESSAGE		= "EXTRA_MESSAGE";
    public static final String EXTRA_CODE			= "EXTRA_CODE";
    public static final String EXTRA_ERROR			= "EXTRA_ERROR";

    /**
     * Values for Message.what sent by clients through the Messenger returned from onBind.
     */
    public static final int MESSAGE_SESSION                     = 1000;
    public static final int MESSAGE_LOGIN                       = 1001;
    public static final int MESSAGE_LOGOUT                      = 1002;
    public static final int MESSAGE_TRY_DESTROY                 = 1003;
    public static final int MESSAGE_PAYMENT                     = 1004;
    public static final int MESSAGE_PING                        = 1005;

    /**
     * Any code not matched in the handler switch, this one excepted, is passed to the subclass's
     * processMessage.
     */
    public static final int MESSAGE_NETCLIENTRELAY_START        = 1100;

    /**
     * All five are null until onCreate runs.
     */
    protected PaymentManager     paymentManager;
    protected SessionManager     sessionManager;
    protected NetManager         netManager;
    protected PreferenceHelper  	preferenceHelper;
    protected SoundHelper  		soundHelper;

    /**
     * Called on every broadcast, so it should return the same value for the service's whole life.
     */
    public abstract String getActionPrefix();

    /**
     * Built when the service object is constructed, so the no-argument Handler binds to the
     * constructing thread's Looper and messages are handled one at a time on it.
     */
    private Messenger messenger = new Messenger(new GalvazoServiceHandler());

    public class GalvazoServiceHandler extends Handler {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_SESSION:
                {
                    // Reads the stored session rather than asking SessionManager; when no one is
                    // logged in, the broadcast carries null.
                    TokenInfo token = preferenceHelper.getSession();
                    broadcastSession(token);
                } break;
                case MESSAGE_LOGIN:
                {
                    // Any other msg.obj type, including null, is ignored without a reply.
                    if (msg.obj instanceof StaffLoginRequest.Form) {
                        StaffLoginRequest.Form form = (StaffLoginRequest.Form) msg.obj;
                        login(form);
                    } else if (msg.obj instanceof ShopLoginRequest.Form) {
                        ShopLoginRequest.Form form = (ShopLoginRequest.Form) msg.obj;
                        login(form);
                    }
                } break;
                case MESSAGE_LOGOUT:
                {
                    logout();
                } break;
                case MESSAGE_TRY_DESTROY:
                {
                    // Stops only when no session is stored; while one is stored the request is
                    // dropped.
                    TokenInfo token = preferenceHelper.getSession();
                    if (token == null) {
                        stopSelf();
                    }
                } break;
                case MESSAGE_NETCLIENTRELAY_START: {
                    netManager.startNetclientRelay();
                } break;
                case MESSAGE_PAYMENT:
                    // 카드결제 호출
                    CardPaymentRequest.Form form = (CardPaymentRequest.Form) msg.obj;
                    // A failure while writing the payment log is caught here so that the payment
                    // still goes ahead below.
                    try {
                        CodeUtils.setPaymentLogs(getApplicationContext(), form.getNo(), "GalvazoService.MESSAGE_PAYMENT" + " : CardPaymentRequest.Form : " + form.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    paymentManager.processPayment(form);
                    break;

                    case MESSAGE_PING:
                    TokenInfo token = preferenceHelper.getSession();
                    // A ping is sent only while a session is stored; an interruption is printed
                    // and the message ends.
                    if (token != null) {
                        try {
                            netManager.requsetPing();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    // processMessage returns true when the subclass consumed the message;
                    // otherwise it falls through to Handler's default handling.
                    if (!processMessage(msg)) {
                        super.handleMessage(msg);
                    }
                    break;
            }
        }
    }

    public abstract boolean processMessage(Message msg);

    @Override
    public void onCreate() {
        super.onCreate();

        // Every manager gets this service as its listener, so all results come back through the
        // callbacks below. They exist before any client message arrives, because onBind follows
        // onCreate.
        soundHelper 	 = new SoundHelper(this);
        preferenceHelper = PreferenceHelper.getInstance(this);
        sessionManager   = new SessionManager(this, this);
        netManager		 = new NetManager(this,this);
        paymentManager	 = new PaymentManager(this, this, this);

    }

    @Override
    public void onDestroy() {
        // Logs out and disconnects before the sound resources are released.
        logout();

        soundHelper.destroy();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Clients reach the service only through this Messenger; they talk by sending Message
        // objects, not by calling methods.
        return this.messenger.getBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Session Handlers
     * SessionManager의 세션 변화에 반응하는 이벤트 핸들러.
     */

    @Override
    public void onSessionManagerChanged(TokenInfo session, boolean isRefresh) {
        // A null session means logged out; isRefresh is only logged here.
        Log.d("galvazo-service", "GalvazoService.onSessionManagerChanged: " + session + ", " + isRefresh);

        //@ 각 매니저는 세션이 변경될 때마다 동작해야 하는 사항이 있으므로 적절한 처리를 해주어야 함.
        paymentManager.onSession(session);

        //@ 세션을 Broadcast로 전달한다.
        broadcastSession(session);

        //@ 로그인 혹은 로그아웃에 따라서 NetManager의 Connection을 승인
        if (session == null) {
            netManager.disconnect();
        } else {
            netManager.connect();
        }

    }

    /**
     * Begin and end broadcasts bracket one asynchronous manager request, so receivers can show and
     * hide progress.
     */
    @Override
    public void onSessionManagerCallbackBegin() {

        Log.d("galvazo-service", "GalvazoService.onSessionManagerCallbackBegin");
        broadcastUpdate(ACTION_SESSION_CALLBACK_BEGIN);
    }

    @Override
    public void onSessionManagerCallbackEnd(boolean isSuccess, int code, String message, Throwable t) {
        Log.d("galvazo-service", "GalvazoService.onSessionManagerCallbackEnd");
        broadcastCallbackEnd(isSuccess, code, message, t);
    }



    /**
     * NetManager Handlers
     * NetManager의 세션 변화에 반응하는 이벤트 핸들러.
     *
     */
    @Override
    public void onNetManagerChanged(NetManager.SessionState state) {
        Log.d("galvazo-service", "GalvazoService.onNetManagerChanged: " + state);

        //@ SessionState 변화를 Broadcast로 전달.
        broadcastSessionState(state);

    }

    @Override
    public void onNetManagerReceived(Packet<?> packet, Throwable t) {
        Log.d("galvazo-service", "GalvazoService.onNetManagerReceived: " + packet, t);

        // The Throwable is only logged; receivers get the packet alone, which may be null when t
        // is set.
        broadcastPacket(packet);

    }

    @Override
    public void onNetManagerRelayReceived(RelayCallback relayCallBack, Throwable t) {

        // Serializing the relay for the log is guarded so that a Gson failure still lets the
        // broadcast go out.
        try {
            Gson gson = new Gson();

            Log.d("galvazo-service", "GalvazoService.onNetManagerRelayReceived: " + gson.toJson(relayCallBack), t);
        } catch(Exception e) {
            Log.d("galvazo-service", "GalvazoService.onNetManagerRelayReceived: " + e, t);
        }

        broadcastRelay(relayCallBack);

    }

    @Override
    public void onNetManagerRelayInitOrder() {

    }

    @Override
    public void onNetManagerRelayOrderRealm() {

    }

    /**
     * PaymentManager Handlers
     * PaymentManager의 결제 결과에 대해 반응하는 이벤트 핸들러.
     */
    @Override
    public void onPaymentManagerResult(boolean isSuccess, boolean isRetry, Packet<?> packet) {
        // isRetry is passed to receivers unchanged in EXTRA_RETRY next to the success flag.
        Log.d("galvazo-service", "GalvazoService.onPaymentManagerSuccess");
        //@ 결제 결과를 받았으므로 결제 결과 Broadcast 전달.
        broadcastPayment(isSuccess, isRetry, packet);
    }

    @Override
    public void onPaymentManagerCallbackBegin() {
        Log.d("galvazo-service", "GalvazoService.onPaymentManagerCallbackBegin");
        // Payment requests reuse the session begin and end actions, so a receiver cannot tell from
        // the action which manager started the request.
        broadcastUpdate(ACTION_SESSION_CALLBACK_BEGIN);
    }

    @Override
    public void onPaymentManagerCallbackEnd(boolean isSuccess, int code, String message, Throwable t) {
        Log.d("galvazo-service", "GalvazoService.onPaymentManagerCallbackEnd");
        broadcastCallbackEnd(isSuccess, code, message, t);
    }


    /**
     * Helper functions
     */

    private void login(StaffLoginRequest.Form form) {
        sessionManager.login(form);
    }

    private void login(ShopLoginRequest.Form form) {
        sessionManager.login(form);
    }

    /**
     * Disconnects the network directly as well as asking SessionManager to log out.
     */
    public void logout() {
        sessionManager.logout();
        netManager.disconnect();
    }

    /**
     * Comes from stored preferences, so it reflects the last saved session rather than whether the
     * network is connected.
     */
    public TokenInfo getSession() {
        return preferenceHelper.getSession();
    }
    public NetManager.SessionState getSessionState() {
        return netManager.getSessionState();
    }

    private String getFullAction(String action) {
        // Joins prefix and action with a single dot, e.g. "pos" and "ACTION_PAYMENT" give
        // "pos.ACTION_PAYMENT".
        String fullAction = String.format("%s.%s", getActionPrefix(), action);
        return fullAction;
    }

    private Intent getBroadcastIntent(String action) {
        String fullAction = getFullAction(action);
        Intent intent = new Intent(fullAction);
        return intent;
    }

    private void broadcastUpdate(String action) {
        Intent intent = getBroadcastIntent(action);
        // LocalBroadcastManager delivers only to receivers registered in this app process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void broadcastSession(TokenInfo session) {
        Intent intent = getBroadcastIntent(ACTION_SESSION);
        // For this putExtra overload to compile, TokenInfo must be Parcelable or Serializable; a
        // null session is put as a null extra.
        intent.putExtra(EXTRA_SESSION, session);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void broadcastSessionState(NetManager.SessionState state) {
        Intent intent = getBroadcastIntent(ACTION_SESSION_STATUS);
        intent.putExtra(EXTRA_SESSION_STATE, state);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void broadcastPacket(Packet<?> packet) {
        Intent intent = getBroadcastIntent(ACTION_RECEIVED);
        intent.putExtra(EXTRA_PACKET, packet);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void broadcastRelay(RelayCallback relayCallback) {
        Intent intent = getBroadcastIntent(ACTION_RECEIVED_RELAY);
        intent.putExtra(EXTRA_RECEIVED_RELAY, relayCallback);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void broadcastPayment(boolean isSuccess, boolean isRetry, Packet<?> packet) {
        Intent intent = getBroadcastIntent(ACTION_PAYMENT);
        intent.putExtra(EXTRA_SUCCESS, isSuccess);
        intent.putExtra(EXTRA_RETRY, isRetry);
        intent.putExtra(EXTRA_PACKET, packet);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void broadcastCallbackEnd(boolean isSuccess, int code, String message, Throwable throwable) {
        Intent intent = getBroadcastIntent(ACTION_SESSION_CALLBACK_END);
        intent.putExtra(EXTRA_SUCCESS, isSuccess);
        intent.putExtra(EXTRA_CODE, code);
        intent.putExtra(EXTRA_MESSAGE, message);
        // The Throwable travels as a Serializable extra and may be null.
        intent.putExtra(EXTRA_ERROR, throwable);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Protected so that subclasses can ask the UI to close with a message; nothing in this class
     * calls it.
     */
    protected void broadcastFinishApplication(String message) {
        Intent intent = getBroadcastIntent(ACTION_FINISH_APPLICATION);
        intent.putExtra(EXTRA_MESSAGE, message);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
