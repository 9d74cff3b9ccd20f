/*
 * Runs as the long-lived background service of the delivery staff app. It connects a location
 * manager, a delivery manager and a service helper in onCreate, then passes their events on to the
 * UI. Server packets and session changes come in through the helper's adapter and go to the
 * delivery manager. The manager's listener turns order, staff, setting, message and deposit
 * updates into local broadcasts, voice alerts and pop-up activities. The net manager's session
 * ping reads the latest coordinates to build a location-change packet, and a foreground
 * notification is rebuilt whenever the session or connection state changes.
 */
package kr.co.galvazo.app.delivery.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.List;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.OrderService;
import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.common.SoundHelper.SoundKind;
import kr.co.galvazo.app.common.common.geopoint.GeoPoint2;
import kr.co.galvazo.app.common.common.utils.DateUtils;
import kr.co.galvazo.app.common.common.utils.FormatUtils;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.domain.DomainType.AssignTypeCode;
import kr.co.galvazo.app.common.domain.DomainType.ProcessStatusCode;
import kr.co.galvazo.app.common.model.dto.CompanySettingDto;
import kr.co.galvazo.app.common.model.dto.MessageLogDto;
import kr.co.galvazo.app.common.model.dto.OrderDelayDto;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.model.dto.StaffDetailDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.packet.Packet;
import kr.co.galvazo.app.common.packet.callback.DepositChangeCallback;
import kr.co.galvazo.app.common.packet.callback.DepositOutCallback;
import kr.co.galvazo.app.common.packet.request.OrderInfoRequest;
import kr.co.galvazo.app.common.packet.request.StaffLocationChangeRequest;
import kr.co.galvazo.app.common.packet.response.OrderInfoResponse;
import kr.co.galvazo.app.common.service.NetManager;
import kr.co.galvazo.app.common.service.GalvazoService;
import kr.co.galvazo.app.common.service.base.BaseOrderStatus;
import kr.co.galvazo.app.common.service.base.BaseUserStatusCode;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.activity.DepositOutCallbackActivity;
import kr.co.galvazo.app.delivery.activity.LoginActivity;
import kr.co.galvazo.app.delivery.activity.MessageActivity;
import kr.co.galvazo.app.delivery.activity.OrderChangeActivity;
import kr.co.galvazo.app.delivery.activity.OrderChangeMessageActivity;
import kr.co.galvazo.app.delivery.app.AppConstants;
import kr.co.galvazo.app.delivery.app.AppController;

import retrofit2.Call;

import static kr.co.galvazo.app.common.domain.DomainType.ProcessStatusCode.CC;
import static kr.co.galvazo.app.common.domain.DomainType.ProcessStatusCode.CO;
import static kr.co.galvazo.app.common.domain.DomainType.ProcessStatusCode.DA;
import static kr.co.galvazo.app.common.domain.DomainType.ProcessStatusCode.DB;
import static kr.co.galvazo.app.common.domain.DomainType.ProcessStatusCode.SO;
import static kr.co.galvazo.app.common.domain.DomainType.ProcessStatusCode.SR;

/**
 * 기사용 위치전송 서비스
 *
 * onPause/onResume 상태는 존재하지 않는다.
 * 서비스는 스스로 종료하지 않는다.(로그아웃하여 메모리에서 해제될 때만 사용한다)
 * 서비스는 백그라운드 상태로 프로세스가 메모리에 남게된다.
 *
 */
public class DeliveryService extends GalvazoService

        implements NetManager.NetManagerSessionPing
        , DeliveryLocationManager.DeliveryLocationManagerListener
{
    //--------------------------------------------------------------------------------
    // # member
    //--------------------------------------------------------------------------------
    private DeliveryLocationManager deliveryLocationManager;
    /**
     * Answers ready-order, staff and company-setting queries and is told of each session change.
     * It is created first in onCreate, before the location manager and the helper whose events
     * reach it.
     */
    private DeliveryManager deliveryManager;

    /**
     * Created last in onCreate with the adapter below. serviceResume starts the flow of server
     * events into that adapter, and servicePause in onDestroy stops it before teardown.
     */
    private DeliveryServiceHelper serviceHelper;


    //------------------------------------------------------------------------------
    // # DeliveryLocationManagerListener override
    //------------------------------------------------------------------------------
    // 위치가 변경되었다.
    @Override
    public void onDeliveryLocationManagerLocationChanaged(double lng, double lat) {
        // Location fixes are only rebroadcast locally here. Reporting them to the server happens
        // in the session ping below.
        broadcastMyLocation(lng, lat);
    }


    //------------------------------------------------------------------------------
    // # NetManagerSessionPing override
    //------------------------------------------------------------------------------
    @Override
    public Packet<?> onNetManagerSessionPing(TokenInfo session) throws InterruptedException
    {
        // Stays null when the location manager reports no valid fix, so that ping returns null and
        // no location packet is built.
        Packet<?> packet = null;

        if (deliveryLocationManager.isValid())
        {
            int staffNo = session.getNo();

            String token = session.getToken();

            // Blocks the calling thread for ten seconds before reading coordinates, which spaces
            // consecutive pings apart. An interrupt during the wait leaves the method as
            // InterruptedException, without a packet.
            Thread.sleep(10000L);

            // Both points come from static accessors, so the values are whatever the location
            // manager stored last. The geo point's x is sent as longitude and y as latitude, while
            // tm x and y are sent as they are.
            GeoPoint2 geo = DeliveryLocationManager.getGeo();
            GeoPoint2 tm = DeliveryLocationManager.getTm();

            StaffLocationChangeRequest.Form form = new StaffLocationChangeRequest.Form();
            form.setNo(staffNo);
            form.setLng(geo.getX());
            form.setLat(geo.getY());
            form.setX(tm.getX());
            form.setY(tm.getY());
            // The form carries both coordinate systems plus the log flag, so the server gets
            // longitude/latitude and tm x/y from the same reading.
            form.setLogYn(deliveryLocationManager.isLog());

            packet = new StaffLocationChangeRequest(token, form);

            // Broadcasts the same point that was just put in the packet, so the on-screen position
            // matches what is reported to the server.
            broadcastMyLocation(geo.getX(), geo.getY());
        }

        return packet;
    }

    /**
     * Receives server-side events from the helper. Each override calls super first and only then
     * forwards to the managers, so the adapter's own handling, tagged with this class's simple
     * name, always runs before the delivery logic.
     */
    private DeliveryServiceAdapter deliveryServiceListener = new DeliveryServiceAdapter(getClass().getSimpleName()) {
        @Override
        public void onDeliveryServiceSession(TokenInfo session) {
            super.onDeliveryServiceSession(session);

            // Both managers learn of the new session before the notification is rebuilt, and the
            // notification then shows the session's staff name.
            deliveryLocationManager.onSession(session);
            deliveryManager.onSession(session);

            showNotification(session, getSessionState()); // 상태바 알림
        }


        @Override
        public void onDeliveryServiceSessionState(NetManager.SessionState sessionState) {
            super.onDeliveryServiceSessionState(sessionState);

            // The session is read from the service base rather than passed in. On Disconnected the
            // delivery manager gets null, which clears its order list. The notification still
            // shows whatever session the base holds.
            TokenInfo session = getSession();

            if (sessionState == NetManager.SessionState.Connected) {
                deliveryManager.onSession(session);
            }
            else if (sessionState == NetManager.SessionState.Disconnected) {
                deliveryManager.onSession(null);  // 주문리스트 정리
            }

            // Every state change, Connecting included, rebuilds the foreground notification, so
            // its state text, color and off button follow the connection.
            showNotification(session, sessionState); // 상태바 알림
        }


        @Override
        public void onDeliveryServiceReceived(Packet<?> packet) {
            super.onDeliveryServiceReceived(packet);

            // The delivery manager parses the packet and reports any result back through
            // deliveryManagerListener.
            deliveryManager.onReceived(packet);
        }


        @Override
        public void onDeliveryServicePayment(boolean isSuccess, boolean isRetry, Packet<?> result) {
            super.onDeliveryServicePayment(isSuccess, isRetry, result);

            // Payment results reuse the normal received-packet path. The success and retry flags
            // are only seen by the adapter's super call.
            deliveryManager.onReceived(result);
        }
    };        // galvazo 서버 이벤트


    /**
     * Turns delivery manager callbacks into UI effects. Each callback logs and then broadcasts
     * locally. Order changes, messages and deposit withdrawals may also open a pop-up activity.
     * The same listener is passed as the callback target of the order-info request in
     * showOrderDelayChangedActivity.
     */
    private DeliveryManager.DeliveryManagerListener deliveryManagerListener = new DeliveryManager.DeliveryManagerListener() {
        @Override
        public void onDeliveryManagerCompanySetting(CompanySettingDto companySetting) {
            Log.d("galvazo-delivery", "DeliveryService.onDeliveryManagerCompanySetting");
            broadcastCompanySetting(companySetting);
        }

        @Override
        public void onDeliveryManagerStaff(StaffDetailDto staff) {
            Log.d("galvazo-delivery", "DeliveryService.onDeliveryManagerStaff");
            broadcastStaff(staff);
        }

        @Override
        public void onDeliveryManagerOrdersChanged() {
            Log.d("galvazo-delivery", "DeliveryService.onDeliveryManagerOrdersChanged");
            // 주문이 새롭게 변경되었다. 이건 알림이 필요없다.
            broadcastUpdate("kr.co.galvazo.app.delivery.ACTION_ORDERS_CHANGED");
        }

        @Override
        public void onDeliveryManagerOrderChanged(AppConstants.OrderMenu orderMenu, OrderSummaryDto order, boolean changedStatus, DomainType.ReservedCode reservedCode) {
            Log.d("galvazo-delivery", "DeliveryService.onDeliveryManagerOrderChanged");
            // 주문이 변경되었다
            if (reservedCode == null) {
                // An order with a non-null reserved code is not broadcast and so gets no voice
                // alert, yet it still goes through the pop-up check below.
                broadcastOrderChanged(orderMenu, order, changedStatus);
            }

            // Called for every change; showOrderChangeActivity applies its own filters on popup
            // preference, session, staff and status before showing anything.
            showOrderChangeActivity(order, changedStatus);
        }

        @Override
        public void onDeliveryManagerchangeDelayOrders(ArrayList<OrderDelayDto> orderDelayList) {
            Log.d("galvazo-delivery", "DeliveryService.onDeliveryManagerchangeDelayOrders");
            // 픽업시간이 변경된 주문 리스트
            broadcastDelayOrdersChanged(orderDelayList);
        }

        @Override
        public void onDeliveryManagerMessage(MessageLogDto message) {
            Log.d("galvazo-delivery", "DeliveryService.onDeliveryManagerMessage");
            broadcastMessage(message);
            // The broadcast goes first so open screens update. Then sound and pop-up are decided
            // by who the message is addressed to.
            showMessageActivity(message);
        }

        @Override
        public void onDeliveryManagerDepositChange(DepositChangeCallback.Data data) {
            Log.d("galvazo-delivery", "DeliveryService.onDeliveryManagerDepositChange");
            broadcastDepositChange(data);
        }

        @Override
        public void onDeliveryManagerDepositOut(DepositOutCallback.Data data) {
            Log.d("galvazo-delivery", "DeliveryService.onDeliveryManagerDepositOut");
            broadcastDepositOut(data);
            // The pop-up appears only when the deposit's staff number equals the logged-in staff
            // number.
            showDepositOutActivity(data);
        }

        @Override
        public void onCallbackBegin() {
            Log.d("galvazo-delivery", "DeliveryService.onCallbackBegin");
        }

        @Override
        public void onCallbackEnd(boolean isSuccess, int code, String message, Throwable t) {
            Log.d("galvazo-delivery", "DeliveryService.onCallbackEnd");
        }
    };


    //--------------------------------------------------------------------------------
    // # override
    //--------------------------------------------------------------------------------
    @Override
    public String getActionPrefix() {
        // Prefix handed to the base service. Every action string in this class begins with the
        // same value.
        return "kr.co.galvazo.app.delivery";
    }


    @Override
    public boolean processMessage(Message msg)
    {
        // Set to true only by the branches for codes 1103, 1101, 1102 and 1104. Codes 1105 and
        // 1107 do their work but leave it false, as does any other code.
        boolean result = false;

        if (msg.what == 1103) {
            // Runs after the delivery manager's ready-order request finishes, so this broadcast
            // carries the refreshed list. Code 1105 instead sends the list already held, without a
            // request.
            Runnable handler = new Runnable() {
                @Override
                public void run() {
                    List<OrderSummaryDto> orders = deliveryManager.getReadyOrders();
                    // The list is copied into an ArrayList so it can go into the intent as a
                    // Serializable extra. The manager's own list object is not placed in the
                    // intent.
                    ArrayList<OrderSummaryDto> list = new ArrayList<OrderSummaryDto>();
                    list.addAll(orders);
                    broadcastReadyOrderList(list);
                }
            };

            deliveryManager.requestReadyOrders(handler);

            result = true;
        }
        else if (msg.what == 1105) {
            // Sends the list the manager currently holds without contacting the server. It uses a
            // different action and extra key from the 1103 reply, so receivers can tell the two
            // apart.
            List<OrderSummaryDto> orders = deliveryManager.getReadyOrders();
            ArrayList<OrderSummaryDto> list = new ArrayList<OrderSummaryDto>();
            list.addAll(orders);
            broadcastGetReadyOrderList(list);
        }

        else if (msg.what == 1107) {
            // 주문조회조건 설정 변경 => 설정 변경사항 서버 등록요청
            deliveryManager.setStaffsOrderSearcherSettingChanged();
        }

        else if (msg.what == 1101) {
            // 회사 설정 정보를 제시한다. 서비스에 회사별 설정값이 없을 경우에는 먼저 회사별 설정 요청
            // 서버에 요청을 한다
            boolean force = (Boolean) msg.obj;
            Runnable callback = null;

            // force comes from msg.obj, which must be a non-null Boolean or the unboxing cast
            // throws. With force true, the callback re-reads the setting and broadcasts it once
            // the manager invokes it.
            if (force) {
                callback = new Runnable() {
                    @Override
                    public void run() {
                        CompanySettingDto companySetting = deliveryManager.getCompanySetting(null);
                        broadcastCompanySetting(companySetting);
                    }
                };
            }

            // The current setting is broadcast at once. When force is true, a second broadcast
            // follows from the callback, so receivers should expect the same action twice: for
            // example, first the cached value, then the fetched one.
            CompanySettingDto companySetting = deliveryManager.getCompanySetting(callback);
            broadcastCompanySetting(companySetting);

            result = true;
        }

        else if (msg.what == 1102) {
            // 기사정보를 제시한다.  서비스에 기사 정보가 없을 경우에는 먼저 기사정보를 요청
            // 서버에 요청을 한다
            boolean force = (Boolean) msg.obj;
            Runnable callback = null;

            if (force) {
                callback = new Runnable() {
                    @Override
                    public void run() {
                        StaffDetailDto staff = deliveryManager.getStaff(null);
                        broadcastStaff(staff);
                    }
                };
            }

            // Same two-step pattern as company settings. broadcastStaff may instead send an
            // app-finish request when the staff status is a block code.
            StaffDetailDto staff = deliveryManager.getStaff(callback);
            broadcastStaff(staff);

            result = true;
        }
        else if (msg.what == 1104) {
            // GPS 일시중지에서 로케이션 매니저가 깨어나야함.
            deliveryLocationManager.resume();

            // Code 1104 wakes the location manager from its GPS pause before reporting the message
            // as handled.
            result = true;
        }

        return result;
    }



    //--------------------------------------------------------------------------------
    // # etc
    //--------------------------------------------------------------------------------
    @Override
    public void onCreate()
    {
        // Base setup runs before netManager is used below. The managers are built before the
        // helper's serviceResume, so server events that arrive find both managers and both
        // listeners in place.
        super.onCreate();

        // call manager service base net method
        netManager.setSessionPing(this);                                  // service ping event

        // manager
        deliveryManager = new DeliveryManager(this, deliveryManagerListener);

        // 위치관리자
        deliveryLocationManager = new DeliveryLocationManager(this, this);

        // 서비스에 필요한 관리자
        serviceHelper = new DeliveryServiceHelper(this, deliveryServiceListener);

        // resume
        serviceHelper.serviceResume(this);
    }


    @Override
    public void onDestroy()
    {
        // 종료시 서버로 재접속이 일어나지 않도록 한다.
        serviceHelper.servicePause(this);

        // The helper is paused first so no reconnect happens. Then the delivery manager is given a
        // null session to clear its orders, and the location manager is destroyed before the base
        // teardown.
        deliveryManager.onSession(null);
        deliveryLocationManager.destroy();

        super.onDestroy();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // A null intent skips the action checks and goes straight to the base handling.
        if (intent != null) {
            String action = intent.getAction();

            if ("kr.co.galvazo.app.delivery.ACTION_FOREGROUND_START".equals(action)) {
                // 상태바 알림 표시
                showNotification(getSession(), getSessionState());
            }
            else if ("kr.co.galvazo.app.delivery.ACTION_FOREGROUND_STOP".equals(action)) {
                // 상태바 알림 제거
                stopForeground(true);
            }
            else if ("kr.co.galvazo.app.delivery.ACTION_FOREGROUND_LOGOUT".equals(action)) {
                // Logout is requested from the notification action and is carried out by the
                // inherited logout method.
                logout();
            }
        }

        // The return value, and with it the restart behavior, comes from the base class.
        return super.onStartCommand(intent, flags, startId);
    }


    /** 알림표시 */
    private void showNotification(TokenInfo session, NetManager.SessionState sessionState)
    {
        // Builds a custom RemoteViews notification and passes it to startForeground. So each call
        // both updates what the user sees and keeps the service in the foreground.
        String textMessage;

        // 실제 보여질 레이아웃
        RemoteViews notificationView = new RemoteViews(getPackageName(), R.layout.notification_foreground);

        // The view shows the time of the last rebuild, not the time of the last connection change.
        String dt = FormatUtils.datetime2string(DateUtils.currentDate(0L));
        notificationView.setTextViewText(R.id.text_dt, dt);

        // 노티피케이션이 클릭될 activity set
        Intent onIntent = new Intent(this, LoginActivity.class);
        onIntent.setAction("kr.co.galvazo.app.delivery.ACTION_MAIN");
        // NEW_TASK is required when an activity is started from a service context, and CLEAR_TASK
        // makes the login screen start a fresh task.
        onIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // notificationView 클릭시 Intent onIntent가 일어나도록 PendingIntent로 감쌈
        PendingIntent onPendingIntent = PendingIntent.getActivity(this, 0, onIntent, 0);

        // notificationView 클릭될 리스너 설정
        notificationView.setOnClickPendingIntent(R.id.notification_layout, onPendingIntent);


        // 노티피케이션이 삭제될 service set (unlock to close)
        Intent offIntent = new Intent(this, DeliveryService.class);
        // The off button sends ACTION_FOREGROUND_STOP back to this service. onStartCommand handles
        // it with stopForeground(true), which removes the notification while the service keeps
        // running.
        offIntent.setAction("kr.co.galvazo.app.delivery.ACTION_FOREGROUND_STOP");

        // notificationView 클릭시 Intent offIntent 일어나도록 PendingIntent로 감쌈
        PendingIntent offPendingIntent = PendingIntent.getService(this, 0, offIntent, 0);

        // 종료 버튼 리스너 설정
        notificationView.setOnClickPendingIntent(R.id.button_off, offPendingIntent);
        // The off button is hidden while Connected and shown in the Connecting and Disconnected
        // states. For example, after a drop to Disconnected the user can dismiss the notification,
        // but during a live connection they cannot.
        notificationView.setViewVisibility(R.id.button_off, sessionState != NetManager.SessionState.Connected ? View.VISIBLE : View.GONE);


        // message
        if (session == null) {
            // A null session shows the logged-out text. Otherwise the staff name is formatted into
            // the logged-in string resource.
            textMessage = getString(R.string.service_session_out);
        }
        else {
            String staffName = session.getStaffName();
            textMessage = String.format(getString(R.string.service_session_in), staffName);
        }

        notificationView.setTextViewText(R.id.text_message, textMessage);

        // state
        String textState = "";
        // Black with empty state text is kept for any state other than the three checked below.
        // Disconnected and Connecting use the accent color; Connected uses the primary text color.
        int color = Color.BLACK;

        if (sessionState == NetManager.SessionState.Disconnected) {
            textState = getString(R.string.service_session_disconnected);
            color = ContextCompat.getColor(this, R.color.colorAccent);
        }
        else if (sessionState == NetManager.SessionState.Connecting) {
            textState = getString(R.string.service_session_connecting);
            color = ContextCompat.getColor(this, R.color.colorAccent);
        }
        else if (sessionState == NetManager.SessionState.Connected) {
            textState = getString(R.string.service_session_connected);
            color = ContextCompat.getColor(this, R.color.textColorPrimary);
        }

        notificationView.setTextViewText(R.id.text_state, textState);
        notificationView.setTextColor(R.id.text_state, color);

        // build
        NotificationCompat.Builder builder = null;

        // API 26 and later needs a notification channel. Re-creating a channel with the same ID on
        // each rebuild does not add a duplicate. The ID is taken from the app name resource, and
        // low importance with a null sound keeps updates silent.
        if (Build.VERSION.SDK_INT >= 26)
        {
            String CHANNEL_ID = getString(R.string.app_name);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            channel.setSound(null, null);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);

            builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        }
        else {
            builder = new NotificationCompat.Builder(this);
        }

        // The launcher icon is decoded and scaled to 128 by 128 pixels again on every rebuild,
        // because each rebuild creates a new builder.
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        builder.setContentTitle(getString(R.string.service_name))
                .setContentText(getString(R.string.service_message))
                .setLargeIcon(Bitmap.createScaledBitmap(largeIcon, 128, 128, false)) // Notification item 보여주는 size
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContent(notificationView)
                .setOngoing(true)
                .build();

        // The same notification ID is used on every call, so each rebuild replaces the earlier
        // notification instead of adding another.
        startForeground(1001, builder.build());
    }


    //--------------------------------------------------------------------------------
    // # service broadcast sender
    //--------------------------------------------------------------------------------
    private void broadcastUpdate(final String action) {
        // LocalBroadcastManager delivers only within this app process. Receivers must register
        // with the same manager and the matching action string.
        final Intent intent = new Intent(action);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void broadcastCompanySetting(CompanySettingDto companySetting) {
        Intent intent = new Intent("kr.co.galvazo.app.delivery.ACTION_COMPANY_SETTING");
        intent.putExtra("EXTRA_COMPANY_SETTING", companySetting);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void broadcastStaff(StaffDetailDto staff)
    {
        // A staff whose status code is in the block set causes an app-finish broadcast with a
        // logout message instead of the staff broadcast. A null staff skips the check and is
        // broadcast as a null extra.
        if (staff != null && BaseUserStatusCode.STAFF_BLCOK_CODES.contains(staff.getStatusCode()))
        {
            String message = getString(R.string.logout_block_code);
            broadcastFinishApplication(message);
        }
        else
        {
            Intent intent = new Intent("kr.co.galvazo.app.delivery.ACTION_STAFF");
            intent.putExtra("EXTRA_STAFF", staff);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    private void broadcastReadyOrderList(ArrayList<OrderSummaryDto> readyOrderList) {
        // 새로 요청한 대기 주문리스트를 전달한다.
        Intent intent = new Intent("kr.co.galvazo.app.delivery.ACTION_READY_ORDER_LIST");
        intent.putExtra("EXTRA_READY_ORDER_LIST", readyOrderList);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void broadcastGetReadyOrderList(ArrayList<OrderSummaryDto> readyOrderList) {
        // 현재 대기 주문리스트를 전달한다.
        Intent intent = new Intent("kr.co.galvazo.app.delivery.ACTION_GET_READY_ORDER_LIST");
        intent.putExtra("EXTRA_GET_READY_ORDER_LIST", readyOrderList);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void broadcastOrderChanged(AppConstants.OrderMenu orderMenu, OrderSummaryDto order, boolean changedStatus) {
        // A voice alert plays only when an order menu is given. The broadcast is sent either way,
        // and its menu extra may be null.
        if (orderMenu != null) {
            sound(order, changedStatus);
        }

        // 현재 오더 리스트를 받아야 한다.
        Intent intent = new Intent("kr.co.galvazo.app.delivery.ACTION_ORDER_CHANGED");
        intent.putExtra("EXTRA_ORDER_MENU", orderMenu);
        intent.putExtra("EXTRA_ORDER", order);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void broadcastDelayOrdersChanged(ArrayList<OrderDelayDto> orderDelayList) {
        // 현재 오더 리스트를 받아야 한다.
        Intent intent = new Intent("kr.co.galvazo.app.delivery.ACTION_DELAY_ORDERS_CHANGED");
        // After the list is broadcast, the pop-up check looks up only the first delayed order.
        intent.putExtra("EXTRA_DELAY_ORDERS", orderDelayList);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        // 다이얼로그를 호출할 지 검토하고 다이얼로그를 호출한다.
        showOrderDelayChangedActivity(orderDelayList);
    }

    private void broadcastMessage(MessageLogDto message) {
        Intent intent = new Intent("kr.co.galvazo.app.delivery.ACTION_MESSAGE");
        intent.putExtra("EXTRA_MESSAGE", message);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void broadcastDepositChange(DepositChangeCallback.Data data) {
        Intent intent = new Intent("kr.co.galvazo.app.delivery.ACTION_DEPOSIT_CHANGE");
        intent.putExtra("EXTRA_DEPOSIT_CHANGE", data);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void broadcastDepositOut(DepositOutCallback.Data data) {
        Intent intent = new Intent("kr.co.galvazo.app.delivery.ACTION_DEPOSIT_OUT");
        intent.putExtra("EXTRA_DEPOSIT_OUT", data);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void broadcastMyLocation(double lng, double lat) {
        Intent intent = new Intent("kr.co.galvazo.app.delivery.ACTION_MY_LOCATION");
        intent.putExtra("EXTRA_LOCATION_LNG", lng);
        intent.putExtra("EXTRA_LOCATION_LAT", lat);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }



    //--------------------------------------------------------------------------------
    // # dialog(activity) service -> listener
    //--------------------------------------------------------------------------------
    /** 메시지 알림 */
    private void showMessageActivity(MessageLogDto message) {
        TokenInfo session = getSession();

        // Without a session there is no staff or company number to compare, so no sound or pop-up
        // happens.
        if (session == null) {
            return;
        }

        int companyNo = session.getCompanyNo();
        int staffNo = session.getNo();

        // Blocked messages and messages sent by this staff are ignored. For example, with staff 7
        // in company 3, a message from staff 9 to company 3 only plays a sound. A message
        // addressed to staff 7 plays the sound and also opens MessageActivity.
        if (!message.isBlockYn() && message.getFromDeliverNo() != staffNo) {
            boolean isToDelivery = message.getToDeliverNo() == staffNo;
            boolean isToCompany = message.getToStaffCompanyNo() == companyNo;

            if (isToCompany || isToDelivery) {
                // 전체 메시지 및 업체별 메시지는 음성으로만 알린다
                sound(message);

                // 개별 메시지만 메시지엑티비티를 호출한다.
                if (isToDelivery) {
                    Intent intent = new Intent(this, MessageActivity.class);
                    // MULTIPLE_TASK with NEW_TASK and CLEAR_TASK starts the activity in a new task
                    // from the service context, so it does not reuse an existing one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    intent.putExtra("EXTRA_FROM_MESSAGE", message);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        }
    }

    /** 입금안내 */
    private void showDepositOutActivity(DepositOutCallback.Data data) {
        TokenInfo session = getSession();

        if (session == null) {
            return;
        }

        int staffNo = session.getNo();

        // 입금 안내의 대상자가 입금자와 같다면
        if (staffNo == data.getStaffNo()) {
            Intent intent = new Intent(this, DepositOutCallbackActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            intent.putExtra("EXTRA_DEPOSIT_OUT", data);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /** 주문변경 */
    private void showOrderChangeActivity(OrderSummaryDto order, boolean changedStatus)
    {
        // The popup preference must be present and enabled. The later checks drop orders missing a
        // staff number or either status code, because the comparisons below unbox them.
        if (!(preferenceHelper != null && preferenceHelper.isPopupShow())) {
            return;
        }

        TokenInfo session = getSession();

        if (session == null) {
            return;
        }

        int staffNo = session.getNo();

        if (order == null) {
            return;
        }

        if (order.getStaffNo() == null) {
            return;
        }

        if (order.getProcessPreStatusCode() == null || order.getProcessStatusCode() == null) {
            return;
        }

        // 팝업 표시 여부
        boolean isSuccess = false;

        // 기사에게 배정직후
        boolean isAssignChange = order.getAssignTypeCode() == AssignTypeCode.A
                && order.getProcessStatusCode() == DA
                && order.getProcessPreStatusCode() == SO
                && changedStatus;

        // 1. 기사에게 배차된 주문
        if (staffNo == order.getStaffNo()) {
            // The pop-up appears only for orders assigned to this staff, and only when one of
            // these holds: the status became SR from DA or DB; the status is CC or CO; or the
            // order was just assigned. A just-assigned order has assign type A, has moved from SO
            // to DA, and has changedStatus true. For example, my order going from SO to DA with
            // type A opens OrderChangeActivity.
            if ((order.getProcessStatusCode() == SR && (order.getProcessPreStatusCode() == DA || order.getProcessPreStatusCode() == DB))
                    || order.getProcessStatusCode() == CC
                    || order.getProcessStatusCode() == CO
                    || isAssignChange)
            {
                isSuccess = true;
            }
        }

        if (isSuccess) {
            Intent intent = new Intent(this, OrderChangeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            intent.putExtra("EXTRA_ORDER", order);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /** 픽업시간이 변경된 주문 리스트 */
    private void showOrderDelayChangedActivity(ArrayList<OrderDelayDto> orderDelayList) {
        // 주문정보 요청
        if (orderDelayList == null || orderDelayList.size() == 0) {
            // An empty or null list means nothing to look up.
            return;
        }

        TokenInfo session = getSession();

        if (session == null) {
            return;
        }

        // 주문번호를 조회하여 주문정보를 요청한다.
        String token = session.getToken();

        OrderInfoRequest.Form form = new OrderInfoRequest.Form();
        // Only the first entry's order number is requested. Any later entries are only part of the
        // earlier broadcast.
        form.setNo(orderDelayList.get(0).getNo());

        OrderInfoRequest request = new OrderInfoRequest(token, form);

        ServiceUtils serviceUtils = ServiceUtils.getInstance();
        OrderService orderService = serviceUtils.getService(OrderService.class);
        Call<OrderInfoResponse> call = orderService.info(request);

        // The request runs asynchronously. The callback compares the returned order's staff with
        // the session captured here, not the one current when the reply arrives.
        call.enqueue(new ServiceCallback<OrderInfoResponse>(this, deliveryManagerListener) {
            @Override
            public void onSuccess(OrderInfoResponse response) {
                boolean isSuccess = false;
                // 1. 기사에게 배차된 주문
                OrderSummaryDto order = response.getBody();

                if (order != null) {
                    if (order.getStaffNo() != null && order.getStaffNo() == session.getNo()) {
                        // 접수상태의 주문만 팝업을 띄운다.
                        if (BaseOrderStatus.ACCEPT_PROCESS_CODES.contains(order.getProcessStatusCode())) {
                            isSuccess = true;
                        }
                    }
                }

                if (isSuccess) {
                    CharSequence shortAddress = CodeUtils.getShortAddress(order.getDeliveryAddress(), order.getDeliveryAddressBunji(), order.getDeliveryAddressDetail());
                    String date = DateUtils.formatSimpleDateTime(order.getPickupDelayDt());

                    // The text combines shop name, the new pickup time from formatSimpleDateTime,
                    // and the short delivery address.
                    String message = order.getShopName() + " 주문\n픽업시간이 " + date + " 로변경되었습니다.\n" + shortAddress;

                    Intent intent = new Intent(DeliveryService.this, OrderChangeMessageActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    intent.putExtra("EXTRA_ORDER", order);
                    intent.putExtra("EXTRA_MESSAGE", message);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    DeliveryService.this.startActivity(intent);
                }
            }
        });
    }


    //--------------------------------------------------------------------------------
    // # speek
    //--------------------------------------------------------------------------------
    /** 주문 상태변경 음성 알림 */
    private void sound(OrderSummaryDto order, boolean changedStatus)
    {
        // 설정에 따라 음성 재생이 필요없는 경우
        StaffDetailDto staff = deliveryManager.getStaff(null);
        // A missing staff counts as not resting. When staff is present, its setting must be
        // non-null for isRestYn to be read. A resting staff hears no order alerts at all.
        boolean restYn = staff == null ? false : staff.getSetting().isRestYn();

        if (restYn) {
            return;
        }

        TokenInfo session = getSession();

        if (session == null) {
            return;
        }

        int staffNo = session.getNo();                                 // my no

        // The shop name here is the pickup name, and both addresses use the short form built from
        // address, lot number and detail.
        String shopName = order.getPickupName();                            // shop name
        String pickupAddress = CodeUtils.getShortAddress(order.getPickupAddress(), order.getPickupAddressBunji(), order.getPickupAddressDetail()).toString();  // address
        String delayDt = DateUtils.formatDatetime(order.getPickupDelayDt());       // delay
        String deliveryAddress = CodeUtils.getShortAddress(order.getDeliveryAddress(), order.getDeliveryAddressBunji(), order.getDeliveryAddressDetail()).toString();  // address
        ProcessStatusCode processStatus = order.getProcessStatusCode();          // my new process status
        ProcessStatusCode processPreStatus = order.getProcessPreStatusCode();    // my prev process status
        CharSequence processStatusDesc = CodeUtils.getOrderProcessStatus(this, processStatus);    // prossess status

        // 1. 상태변경이 감지되었을 경우에만 변경한다.
        // (접수, 예약완료, 배정완료, 콜완료, 주문취소, 결재완료 및 업체수정)
        if (changedStatus && processStatus != processPreStatus) {
            // Alerts fire only on a real status change reported with changedStatus true. A missing
            // company setting makes deliveryChoice default to true, and isMyOrder needs a non-null
            // staff number equal to the session's.
            CompanySettingDto companySettingDto = AppController.getInstance().getCompanySetting();
            boolean deliveryChoice = companySettingDto == null ? true : companySettingDto.isDeliverAssignYn();
            boolean isMyOrder = order.getStaffNo() != null && order.getStaffNo() == staffNo;

            // 접수, 예약완료
            if (BaseOrderStatus.READY_PROCESS_CODES.contains(processStatus)) {
                // Within the ready states, DR and CC count as cancellations. For my own order in
                // CC, "status, shop" is spoken with the OrderCancel sound; DR speaks the same text
                // with no sound kind. Any other ready change rings the order bell once, but only
                // when deliveryChoice is true.
                boolean isCancel = (processStatus == ProcessStatusCode.DR || processStatus == ProcessStatusCode.CC);

                // 접수, 예약완료 : 내role 성공/취소 하위상태 변경 ------------------------------------------------------------------------------------
                if (isCancel && isMyOrder) {
                    String message = String.format("%s, %s", processStatusDesc, shopName);

                    if (processStatus == ProcessStatusCode.DR) {
                        soundHelper.sound(null, message);
                    }
                    else {
                        soundHelper.sound(SoundKind.OrderCancel, message);
                    }
                }
                else if (deliveryChoice) {
                    // 업체 설정이 배달직접 선택일 경우 접수 알림을 울린다.
                    // 큰벨을 한번 울려준다.
                    soundHelper.sound(SoundKind.Order, null);
                }
            }
            // 배차
            else if (processStatus == ProcessStatusCode.DA) {
                boolean isReadyPre = BaseOrderStatus.READY_PROCESS_CODES.contains(processPreStatus);
                // A change to DA is announced only for my own order whose previous status was in
                // the ready or assign sets. The spoken text adds pickup delay time and delivery
                // address.
                boolean isAssignPre = BaseOrderStatus.ASSIGN_PROCESS_CODES.contains(processPreStatus);

                // 콜접수/예약완료 → 배차 : 내role 콜완료/예약완료/배차 하위상태 변경 ------------------------------------------------------------------
                if (isMyOrder && (isReadyPre || isAssignPre)) {
                    String message = String.format("%s, %s %s %s", processStatusDesc, shopName, delayDt, deliveryAddress);

                    // 1. 콜완료
                    if (order.getProcessPreStatusCode() == ProcessStatusCode.CO) {
                        // A previous status of CO picks the OrderCompany sound; any other
                        // qualifying previous status uses the Order sound.
                        soundHelper.sound(SoundKind.OrderCompany, message);
                    }
                    else {
                        soundHelper.sound(SoundKind.Order, message);
                    }
                }
            }
            else if (processStatus == ProcessStatusCode.SR) {
                // 3. 배송시작 : 알림 없음
            }
        }
    }

    /** 메시지 표출시 음성제어를 위해 호출한다 */
    private void sound(MessageLogDto message) {
        // 음성 문자열 정의
        String msg = "";
        // The spoken text is the sender name followed by the message body, played with the Message
        // sound kind.
        msg = String.format("%s 메세지, %s", message.getFromName(), message.getMessage());

        soundHelper.sound(SoundKind.Message, msg);
    }
}
