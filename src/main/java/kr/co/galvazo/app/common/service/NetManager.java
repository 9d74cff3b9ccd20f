/*
 * Keeps one main server connection and one optional relay connection alive, turning the main
 * line's JSON strings into typed packets and the relay's framed text into RelayCallback objects
 * for a single listener. connect() moves the session to Connecting, and a refresh request is sent
 * once the socket is up; a refresh reply with code "0000" makes it Connected, while any other code
 * or a dropped socket schedules a retry after 10 seconds. Two background loops run while their
 * sockets are connected: run() sends pings on the main line, and LoopRelayThread logs in to the
 * relay and then polls it.
 */
package kr.co.galvazo.app.common.service;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.Sort;
import io.realm.exceptions.RealmError;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.common.utils.DateUtils;
import kr.co.galvazo.app.common.common.utils.FormatUtils;
import kr.co.galvazo.app.common.common.utils.NamingUtils;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.exception.BadAccessException;
import kr.co.galvazo.app.common.model.foundation.RelayData;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.packet.Packet;
import kr.co.galvazo.app.common.packet.callback.RelayCallback;
import kr.co.galvazo.app.common.packet.request.PingRequest;
import kr.co.galvazo.app.common.packet.request.ShopRefreshRequest;
import kr.co.galvazo.app.common.packet.request.StaffRefreshRequest;
import kr.co.galvazo.app.common.packet.response.PingResponse;
import kr.co.galvazo.app.common.packet.response.ShopRefreshResponse;
import kr.co.galvazo.app.common.packet.response.StaffRefreshResponse;
import kr.co.galvazo.app.common.service.base.BaseService;
import kr.co.galvazo.app.common.service.base.RelayOrderRealm;

/**
 * One instance is both the listener for both clients and the Runnable of the main ping loop, so
 * the callbacks and the loop threads all share sessionState, the loop flags and relayPingCode.
 */
public class NetManager implements NetClient.NetClientListener, NetClientRelay.NetClientRelayListener, Runnable {
    
    /**
     * Lets the owner swap a plain ping for a packet of its own; returning null makes ping() wait
     * and then send a PingRequest.
     */
    public interface NetManagerSessionPing {
        Packet<?> onNetManagerSessionPing(TokenInfo session) throws InterruptedException;
    }

    public interface NetManagerListener {
        void onNetManagerReceived(Packet<?> response, Throwable error);
        void onNetManagerChanged(SessionState sessionState);
        void onNetManagerRelayReceived(RelayCallback receive, Throwable error);
        void onNetManagerRelayInitOrder();
        void onNetManagerRelayOrderRealm();
    }

    /**
     * The Handler is made in the constructor, so it posts the delayed retries in reconnect() to
     * the Looper of the thread that built this object.
     */
    private Context context;
    private Handler handler;
    private NetClient netClient;
    private NetClientRelay netClientRelay;
    private PreferenceHelper preferenceHelper;
    private NetManagerListener listener;
    private NetManagerSessionPing sessionPingProcess;
    /**
     * STX and ETX wrap the two-letter relay command in every relay message, in the form STX +
     * command + ETX + payload.
     */
    private char STX = 0x02;
    private char ETX = 0x03;
    private enum RelayPingCode { Ping, Login }
    private SessionState sessionState;
    /**
     * Login makes the relay loop keep sending the login message; a successful L reply switches it
     * to Ping, and connect() or startNetclientRelay() set it back to Login.
     */
    private RelayPingCode relayPingCode;
    /**
     * Set by LoopRelayThread to the Realm it opened on its own thread, so relayPing() must only
     * run on that thread.
     */
    private Realm realm;
    private boolean isLoop;
    private Thread loopThread;
    /**
     * Queued CB messages; a HashSet drops identical asks, and relayPing() sends and removes each
     * one.
     */
    private Set<String> callBackAsks;
    private boolean isLoopRelay;
    private Thread loopRelayThread;

    public NetManager(@NonNull Context context, @NonNull NetManagerListener listener) {
        this.context = context;

        handler = new Handler();
        
        preferenceHelper = PreferenceHelper.getInstance(context);
        
        netClient = new NetClient(this);

        this.listener = listener;
        
        callBackAsks = new HashSet<>();

        sessionState = SessionState.Disconnected;
    }

    /**
     * Only the first call builds the relay client; later calls do nothing, even when that client
     * has since dropped, which leaves reconnecting to connect().
     */
    public void startNetclientRelay() {

        //netClientRelay 처음만 객체 하나생성.
        if(netClientRelay == null) {
            relayPingCode = RelayPingCode.Login;

            netClientRelay = new NetClientRelay(this, context);

            NetClientRelay.ConnectState connectStateRelay = netClientRelay.getConnectState();
            if (connectStateRelay == NetClientRelay.ConnectState.Disconnected) {
                netClientRelay.connect();
            }
        }
    }

    public SessionState getSessionState() {
        return sessionState;
    }

    /**
     * When the socket is Disconnected this only starts connecting, and onNetClientConnected()
     * calls back in to send the refresh; when it is Connected the refresh goes out at once. Any
     * other socket state does nothing here. A BadAccessException from refresh() reaches the
     * caller.
     */
    public synchronized void connect() {

        sessionState = SessionState.Connecting;
        listener.onNetManagerChanged(sessionState);

        NetClient.ConnectState connectState = netClient.getConnectState();
        if (connectState == NetClient.ConnectState.Disconnected) {
            netClient.connect();
        } else if (connectState == NetClient.ConnectState.Connected) {
            refresh();
        }

        if (netClientRelay != null) {

            NetClientRelay.ConnectState connectStateRelay = netClientRelay.getConnectState();
            if (connectStateRelay == NetClientRelay.ConnectState.Disconnected) {
                relayPingCode = RelayPingCode.Login;
                netClientRelay.connect();
            }
        }
    }

    /**
     * Reports Disconnected to the listener but leaves the state at Connecting, so the delayed task
     * reconnects only if disconnect() has not set Disconnected within the 10000 ms.
     */
    private synchronized void reconnect() {
        listener.onNetManagerChanged(SessionState.Disconnected);
        sessionState = SessionState.Connecting;
        if (sessionState == SessionState.Connecting) {
            //10초 있다가 재시도 하도록
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (sessionState == SessionState.Connecting) {
                        connect();
                    }
                }
            }, 10000);
        }
    }

    /**
     * Setting Disconnected first makes any pending 10-second retry from reconnect() skip its
     * connect().
     */
    public synchronized void disconnect() {
        
        sessionState = SessionState.Disconnected;
        netClient.disconnect(false, null);
        if (netClientRelay != null) {
            netClientRelay.disconnect(false, null);
        }
    }

    @Override
    public void onNetClientSent(String send) {
        Log.d("galvazo-service", "NetManager.onNetClientSent: " + send);
    }

    @Override
    public void onNetClientReceived(String receive) {
        Log.d("galvazo-service", "NetManager.onNetClientReceived: " + receive);
        try {
            
            // Exceptions from parsing, such as an unknown service code or a missing packet class,
            // reach the listener as the error argument with a null packet, and checkRefresh is
            // skipped.
            Packet<?> response = convertResponse(receive);
            listener.onNetManagerReceived(response, null);
            checkRefresh(response);
            
        } catch (Exception e) {
            listener.onNetManagerReceived(null, e);
        }
    }

    @Override
    public synchronized void onNetClientConnected() {
        Log.d("galvazo-service", "NetManager.onNetClientConnected");
        if (sessionState == SessionState.Connecting) {
            connect();
        }

        if (!isLoop) {
            isLoop = true;
            loopThread = new Thread(this);
            loopThread.start();
        }
    }

    @Override
    public synchronized void onNetClientDisconnected(Throwable exception) {
        Log.d("galvazo-service", "NetManager.onNetClientDisconnected");
        // Interrupting breaks the loop thread out of its sleep; run() catches that, sees isLoop is
        // false and ends.
        reconnect();

        if (isLoop) {
            isLoop = false;
            loopThread.interrupt();
            loopThread = null;
        }
    }

    @Override
    public void onNetClientConnectError(Throwable e) {
        Log.d("galvazo-service", "onNetClientDisconnected", e);
        reconnect();
    }

    @Override
    public void onNetClientRelayReceived(String receive) {
        Log.d("galvazo-service", "NetManager.onNetClientRelayReceived: " + receive);
        try {

            // A reply that cannot be parsed comes back as null and is dropped without telling the
            // listener.
            RelayCallback relayCallback = convertRelayReceived(receive);
            if(relayCallback != null) {
                // An L reply with status "S" switches the relay loop from login to polling. An L
                // reply with any other status is ignored, so the loop keeps sending login.
                if(relayCallback.getRelayCallbackCommand() == DomainType.RelayCallbackCommand.L){
                        //주문오더 전 로그인 성공
                        if( "S".equals(relayCallback.getRelayCallbackStatus()) ){
                             relayPingCode = RelayPingCode.Ping;
                             listener.onNetManagerRelayInitOrder();
                        }
                }else{
                    listener.onNetManagerRelayReceived(relayCallback, null);
                }
            }

        } catch (Exception e) {
            listener.onNetManagerRelayReceived(null, e);
        }

    }

    @Override
    public void onNetClientRelayConnected() {
        Log.d("galvazo-service", "NetManager.onNetClientRelayConnected");
        // A relay connect also pushes a pending main-line connect forward, so the main refresh can
        // be sent from here too.
        if (sessionState == SessionState.Connecting) {
            connect();
        }

        if (!isLoopRelay) {
            isLoopRelay = true;
            loopRelayThread = new LoopRelayThread();
            loopRelayThread.start();
        }
    }

    @Override
    public void onNetClientRelayDisconnected(Throwable exception) {
        Log.d("galvazo-service", "NetManager.onNetClientRelayDisconnected");
        reconnect();

        if (isLoopRelay) {
            isLoopRelay = false;
            loopRelayThread.interrupt();
            loopRelayThread = null;
        }
    }

    @Override
    public void onNetClientRelayConnectError(Throwable e) {
        Log.d("galvazo-service", "onNetClientRelayDisconnected", e);
        reconnect();
    }

    //연결, 재연결시에 거래처 or 직원 상태
    //성공시에 status를 connected 변경

    private void refresh() {

        // With no stored session nothing is sent, and the state stays Connecting until a later
        // connect.
        TokenInfo session = preferenceHelper.getSession();
        if (session != null) {

            String toJson;
            if (BaseService.isStaff(session)) {

                StaffRefreshRequest request = new StaffRefreshRequest(session.getToken());
                toJson = FormatUtils.toJson(ServiceUtils.getInstance().getGson(), request);

            } else if (BaseService.isShop(session)) {

                ShopRefreshRequest request = new ShopRefreshRequest(session.getToken());
                toJson = FormatUtils.toJson(ServiceUtils.getInstance().getGson(), request);

            } else {
                // A session that is neither staff nor shop ends the refresh with this exception
                // instead of sending a request.
                throw new BadAccessException("unknown net refresh actor");
            }

            netClient.send(toJson);
        }
    }

    /**
     * Only acts while Connecting and only on staff or shop refresh replies; every other packet
     * passes through without changing the state.
     */
    public void checkRefresh(Packet<?> response) {
        if (sessionState == SessionState.Connecting) {

            if (response instanceof StaffRefreshResponse ||
                    response instanceof ShopRefreshResponse) {

                String code = response.getHeader().getResultCode();
                if ("0000".equals(code)) {
                    sessionState = SessionState.Connected;
                    listener.onNetManagerChanged(sessionState);

                } else {
                    reconnect();
                }
            }
        }
    }

    /**
     * Parses the text twice: first as a PingResponse just to read the header's service code, then
     * as the class that this code names.
     */
    @SuppressWarnings("unchecked")
    private Packet<?> convertResponse(String responseString) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        //first load
        Packet<Void> packet = (Packet<Void>) FormatUtils.fromJson(ServiceUtils.getInstance().getGson(), responseString, PingResponse.class);
        //second load
        String serviceCode = packet.getHeader().getServiceCode();

        String code = NamingUtils.convertUnderscoreNameToClassName(serviceCode);
        String type;
        // The suffix picks the package, so for example a code ending in "_RESPONSE" is looked up
        // in the response package under the class name made from it. A code with neither suffix
        // throws here.
        if (serviceCode.endsWith("_CALLBACK")) {
            type = "kr.co.galvazo.app.common.packet.callback";
        } else if (serviceCode.endsWith("_RESPONSE")) {
            type = "kr.co.galvazo.app.common.packet.response";
        } else {
            throw new BadAccessException("unknown net service code");
        }

        // Class.forName throws ClassNotFoundException when no such class exists; the caller
        // reports this to the listener.
        Class<?> clazz = Class.forName(String.format("%s.%s", type, code));
        return (Packet<?>) FormatUtils.fromJson(ServiceUtils.getInstance().getGson(), responseString, clazz);
    }

    /**
     * Slices a fixed layout: two characters of company code, one command character, one status
     * character, then the rest as data. For "XYLSabc" these are XY, L, S and abc.
     */
    private RelayCallback convertRelayReceived(String receiveString)  {

        try {

            //        A2 (2) : 업체회원사코드
            //        C (1) : 커맨드
            //        S (1) : 응답결과코드
            //        D : 메세지

             final String companyCode = receiveString.substring(0, 2);
             final String commandCode = receiveString.substring(2, 3);
             final String statusCode = receiveString.substring(3,4);
             final String data = receiveString.substring(4);

             // valueOf throws for a code that is not in the enum, and substring throws for text
             // shorter than four characters; the catch turns both into a null result.
             return new RelayCallback(
                     DomainType.RelayCompanyCode.valueOf(companyCode),
                     DomainType.RelayCallbackCommand.valueOf(commandCode),
                     statusCode, data);

        } catch (Exception e) {
            Log.d("galvazo-serviceNetManager.convertRelayReceived", ""+e);
        }

        return null;
    }

    public void setSessionPing(NetManagerSessionPing sessionPingProcess) {
        this.sessionPingProcess = sessionPingProcess;
    }

    /**
     * Unlike ping(), this sends a PingRequest at once with no delay and no custom session packet;
     * a null token is sent when there is no session.
     */
    public void requsetPing() throws InterruptedException {
        TokenInfo session = preferenceHelper.getSession();
        String token = session == null ? null : session.getToken();

        PingRequest request = new PingRequest(token);
        String toJson = FormatUtils.toJson(ServiceUtils.getInstance().getGson(), request);
        netClient.send(toJson);
    }

    /**
     * The sleep happens only on the plain-ping path, so a session packet from sessionPingProcess
     * is sent without waiting. Its delay then comes only from the callback itself.
     */
    public void ping(long pingSleep) throws InterruptedException {
        TokenInfo session = preferenceHelper.getSession();
        String token = session == null ? null : session.getToken();

        Packet<?> request = null; 
        if (token != null && sessionPingProcess != null) {
            request = sessionPingProcess.onNetManagerSessionPing(session);
        }

        if (request == null) {
            Thread.sleep(pingSleep);
            request = new PingRequest(token);
        }
        
        String toJson = FormatUtils.toJson(ServiceUtils.getInstance().getGson(), request);
        netClient.send(toJson);
    }

    @Override
    public void run() {
        // The first ping waits 3000 ms and every later one waits 20000 ms. The interval is not
        // reset after an exception, so the loop keeps going after send failures.
        long pingSleep = 3000;
        while (isLoop) {
            try {
                //주기적으로 ping
                ping(pingSleep);
                pingSleep = 20*1000;
                
            } catch (InterruptedException e) {
                Log.w("galvazo-service", "NetManager InterruptedException exception", e);
            
            } catch (Exception e) {
                Log.w("galvazo-service", "NetManager Loop Exception exception", e);
            }
        }

    }

    /**
     * Sends STX + "LO" + ETX + the shop number padded to 30 characters + the cert key. Nothing is
     * sent without a session or with an empty cert key, and the loop tries again on its next pass.
     */
    public void relayLogin() throws InterruptedException{

        if(netClientRelay != null) {
            TokenInfo session = preferenceHelper.getSession();
            if (session != null) {
                int shopNo = session.getNo();
                //STX + "LO" + ETX +  galvazoCode +   certKey

                RelayData relayData = preferenceHelper.getRelayData();
                String certKey = relayData.getCertKey();
                if (TextUtils.isEmpty(certKey) == false) {
                    String callbackCommand = "LO";
                    String galvazoCode = galvazoCode("" + shopNo);
                    String loginCommand = STX + callbackCommand +  ETX + galvazoCode + certKey;
                    netClientRelay.send(loginCommand);
                    Log.d("galvazo-service", "NetManager.onNetClientRelayLoginPing: " + callbackCommand + galvazoCode);
                }
            }
        }
    }

    /**
     * Only queues the CB message, with both the shop number and nId padded to 30 characters; it
     * goes out on the next relayPing().
     */
    public void relayCallbackAsk(String nId) {
        if (netClientRelay != null) {

            TokenInfo session = preferenceHelper.getSession();
            if (session != null) {
                int shopNo = session.getNo();
                String galvazoCode = galvazoCode("" + shopNo);
                String callbackCommand = "CB";
                String nIdCode = galvazoCode(nId);
                final String callBackAsk = STX + callbackCommand + ETX + galvazoCode + nIdCode;
                callBackAsks.add(callBackAsk);
            }
        }
    }

    public void relayPing() throws InterruptedException {
        if (netClientRelay != null) {
            //STX + PingCommand + last status date 'yyyy-MM-dd HH:mm:ss:sss'
            //OI (2): 커맨드
            //yyyy-mm-dd HH:mi:ss:sss  : 보낸주문의마지막일자
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    String JSON_DATETIME_FORMAT = String.format("%s %s", "yyyy-MM-dd", "HH:mm:ss:SSS");
                    // The newest stored relay order by reg_date gives the date for the OI poll;
                    // first(null) returns null on an empty table.
                    RelayOrderRealm relayOrderRealm = realm.where(RelayOrderRealm.class).findAllSorted("reg_date", Sort.DESCENDING).first(null);
                    // With no stored orders the date comes from DateUtils.currentDate with an
                    // offset of -600000, which is 10 minutes in milliseconds.
                    String regDate = FormatUtils.date2string((relayOrderRealm == null) ? DateUtils.currentDate(-(10*60*1000)) : relayOrderRealm.getReg_date(), JSON_DATETIME_FORMAT);

                    String pingCommand = "OI";
                    String pingCommandStr = STX + pingCommand + ETX + regDate;
                    netClientRelay.send(pingCommandStr);

                    //확인 callback
                    for(Iterator<String> iterator = callBackAsks.iterator(); iterator.hasNext();) {
                         String next = iterator.next();
                         netClientRelay.send(next);
                        Log.d("galvazo-service", "NetManager.onNetClientRelayPing.callback: " + next);
                        iterator.remove();
                    }

                    Log.d("galvazo-service", "NetManager.onNetClientRelayPing: " + pingCommandStr);
                }
            });
        }
    }

    /**
     * Right-pads with spaces to 30 characters: "123" gets 27 spaces. A value already 30 characters
     * or longer comes back unchanged, not cut.
     */
    private String galvazoCode(String shopNo) {

        boolean isCheck = true;
        while(isCheck){
            if (shopNo.length() < 30) {
                shopNo += " ";
            }else{
                isCheck = false;
            }
        }

        return shopNo;
    }

    /**
     * Each pass sleeps first: 3000 ms on the first pass, then 10000 ms. It does relay work only
     * when at least one relay store is saved.
     */
    public class LoopRelayThread extends Thread implements Runnable {
        @Override
        public void run() {
            long pingSleep = 3000;
            Realm threadRealm = null;
            while (isLoopRelay) {
                try {

                    Thread.sleep(pingSleep);

                    //중계 매장이 있을때만
                    if(preferenceHelper.getRelayStores().size() > 0){

                        if(relayPingCode == RelayPingCode.Ping){

                            // The Realm is opened lazily on this thread and kept for the whole
                            // loop, because relayPing() needs a Realm on the thread that calls it.
                            if(threadRealm == null){
                                try {
                                    threadRealm  = Realm.getDefaultInstance();
                                }catch ( RealmError e ){

                                    // If the default instance cannot be opened, Realm is set up
                                    // here and a file named "RelayOrderRealm" is opened instead; a
                                    // schema change deletes that file instead of migrating it.
                                    Realm.init(context);

                                    RealmConfiguration realmConfig = new RealmConfiguration.Builder().name("RelayOrderRealm").deleteRealmIfMigrationNeeded().build();
                                    threadRealm = Realm.getInstance(realmConfig);
                                }
                            }
                            realm = threadRealm;

                            relayPing();

                        }else {
                            relayLogin();
                        }
                    }

                    pingSleep = 10*1000;

                    if(preferenceHelper.getRelayStores().size() > 0){
                        // The listener is told on every pass that has relay stores, even when the
                        // relay work above threw.
                        listener.onNetManagerRelayOrderRealm();
                    }

                } catch (InterruptedException e) {
                    Log.w("galvazo-service", "NetManager Relay InterruptedException exception", e);

                } catch (Exception e) {
                    Log.w("galvazo-service", "NetManager Relay Loop Exception exception", e);
                }
            }

            // After the loop ends the Realm is closed, and the shared field is cleared first so
            // relayPing() cannot use a closed instance.
            if (threadRealm != null) {
                if (realm == threadRealm) {
                    realm = null;
                }
                threadRealm.close();
            }

        }
    }

    /**
     * Disconnected is the start state and is set by disconnect(); Connecting is set by connect()
     * and reconnect(); Connected is set only by checkRefresh().
     */
    public enum SessionState {
        Disconnected,
        Connecting,
        Connected
    }
}
