/*
 * Runs the main screen of the delivery app: a navigation drawer with a profile header and a side
 * menu, beside a main content area, each slot holding one fragment found again by a fixed tag.
 * Callbacks from the delivery service reach this activity through the base class's hooks. Each is
 * passed on only to the fragment currently in the slot that can use it, found by an instanceof
 * check on the tagged fragment. Fragments call back through the listener interfaces the activity
 * implements, and their data requests are forwarded to serviceHelper. Once the service connects,
 * GPS must be on and fine location granted, or the user is logged out and the screen closes.
 */
package kr.co.galvazo.app.delivery.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.common.StyleHelper;
import kr.co.galvazo.app.common.common.utils.BackPressFinishHolder;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.CompanySettingDto;
import kr.co.galvazo.app.common.model.dto.DepositDto;
import kr.co.galvazo.app.common.model.dto.MessageLogDto;
import kr.co.galvazo.app.common.model.dto.OrderDelayDto;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.model.dto.StaffDetailDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.packet.callback.DepositChangeCallback;
import kr.co.galvazo.app.common.packet.callback.DepositOutCallback;
import kr.co.galvazo.app.common.packet.request.CardPaymentRequest;
import kr.co.galvazo.app.common.service.NetManager;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.app.AppConstants;
import kr.co.galvazo.app.delivery.app.AppConstants.DepositMenu;
import kr.co.galvazo.app.delivery.app.AppConstants.Menu;
import kr.co.galvazo.app.delivery.app.AppConstants.MessageMenu;
import kr.co.galvazo.app.delivery.app.AppConstants.OrderMenu;
import kr.co.galvazo.app.delivery.app.AppController;
import kr.co.galvazo.app.delivery.base.BaseFragment;
import kr.co.galvazo.app.delivery.base.BaseTitleActivity;
import kr.co.galvazo.app.delivery.fragment.DepositListFragment;
import kr.co.galvazo.app.delivery.fragment.DepositOutFragment;
import kr.co.galvazo.app.delivery.fragment.DepositSettingFragment;
import kr.co.galvazo.app.delivery.fragment.DepositStatsFragment;
import kr.co.galvazo.app.delivery.fragment.MessageListFragment;
import kr.co.galvazo.app.delivery.fragment.MessageListPageFragment;
import kr.co.galvazo.app.delivery.fragment.OrderDetailV2Fragment;
import kr.co.galvazo.app.delivery.fragment.OrderListFragment;
import kr.co.galvazo.app.delivery.fragment.OrderListPageFragment;
import kr.co.galvazo.app.delivery.fragment.SettingFragment;
import kr.co.galvazo.app.delivery.fragment.side.SideDepositFragment;
import kr.co.galvazo.app.delivery.fragment.side.SideEmptyFragment;
import kr.co.galvazo.app.delivery.fragment.side.SideMessageFragment;
import kr.co.galvazo.app.delivery.fragment.side.SideOrderFragment;
import kr.co.galvazo.app.delivery.fragment.side.SideProfileFragment;

/**
 * Implements the listener interface of every fragment it hosts, so fragments never talk to each
 * other directly. A side menu selection reaches the content fragment through this class, and the
 * reverse also holds. Each listener method either forwards to serviceHelper or looks up the tagged
 * fragment and calls it.
 */
public class MainActivity extends BaseTitleActivity
        implements
            DrawerLayout.DrawerListener,
            NavigationView.OnNavigationItemSelectedListener,
            SideProfileFragment.SideProfileListener,
            SettingFragment.SettingListener,
            SideOrderFragment.SideOrderListener,
            OrderListFragment.OrderListListener,
            OrderListPageFragment.OrderListPageListener,
            OrderDetailV2Fragment.OrderDetailV2Listener,
            SideMessageFragment.SideMessageListener,
            MessageListFragment.MessageListListener,
            MessageListPageFragment.MessageListPageListener,
            SideDepositFragment.SideDepositListener,
            DepositStatsFragment.DepositStatsListener,
            DepositListFragment.DepositListListener,
            DepositOutFragment.DepositOutListener,
            DepositSettingFragment.DepositSettingListener
{

    /**
     * Bundle key under which onSaveInstanceState stores the current menu, so a recreated activity
     * restores the same top-level section instead of falling back to Order.
     */
    private static final String KEY_MENU = "KEY_MENU";
    /**
     * Intent extra that chooses the starting section on a fresh launch. onSettingRequestReload
     * passes Menu.Setting here so the restarted screen reopens on the settings page.
     */
    public static final String EXTRA_MENU = "EXTRA_MENU";

    /**
     * Tags identify the fragment in each container. Every replace in this class uses the same tag
     * for its container, so findFragmentByTag returns the one fragment currently in that slot, or
     * null if the slot is empty.
     */
    private static final String TAG_SIDE_PROFILE_FRAGMENT = "TAG_SIDE_PROFILE_FRAGMENT";
    private static final String TAG_SIDE_CONTENT_FRAGMENT = "TAG_SIDE_CONTENT_FRAGMENT";
    private static final String TAG_CONTENT_FRAGMENT = "TAG_CONTENT_FRAGMENT";

    /**
     * Result code a child activity returns to report an order whose processing status changed. The
     * order travels as a serializable OrderSummaryDto under EXTRA_PROCESS_STATUS_CODE and is
     * handled in onActivityResult.
     */
    public static final int RESULT_PROCESS_STATUS_CODE = 9999;
    public static final String EXTRA_PROCESS_STATUS_CODE = "EXTRA_PROCESS_STATUS_CODE";

    private DrawerLayout drawer;
    private NavigationView navigationView;
    /**
     * Built in onCreateAfter and used only as the last step of onBackPressed, after the drawer and
     * the current fragment have both declined the back press.
     */
    private BackPressFinishHolder backPressFinishHolder;

    /**
     * Current top-level section. It is set in onCreateAfter before any fragment is created, saved
     * in onSaveInstanceState, passed to SideProfileFragment.newInstance and changed only by
     * selectMenu.
     */
    private AppConstants.Menu menu;

    /**
     * Request code for the system location settings screen. onActivityResult uses it to re-check
     * GPS when the user comes back.
     */
    public static final int REQUEST_LOCATION_SETTING = 1001;
    public static final int REQUEST_LOCATION_FINE = 1002;

    /**
     * Action string shared with whatever sends SMS with a result PendingIntent. sentReceiver only
     * reacts to broadcasts carrying exactly this action.
     */
    private final String SMS_SENT = "SMS_SENT";

    /**
     * Runs before onCreateAfter in the base class's creation sequence. The receiver registered
     * here is paired with the unregisterReceiver in onDestroy, so moving one of the two calls
     * needs the other moved with it.
     */
    @Override
    public void onCreateBefore(Bundle savedInstanceState) {
        StyleHelper.onCreateReload(this);
        setContentView(R.layout.activity_main);

        // 시간 변경 및 SMS 발송 결과 수신
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(SMS_SENT);
        registerReceiver(sentReceiver, intentFilter);
    }

    @Override
    public void onCreateAfter(Bundle savedInstanceState) {

        // Passes the activity title through the overridden setTitle so the base class can apply it
        // to its toolbar.
        setTitle(getTitle());

        drawer = findViewById(R.id.drawer_layout);

        drawer.setDrawerShadow(R.drawable.side_shadow, GravityCompat.START);
        // Registers the activity itself so onDrawerSlide can shift the content as the drawer
        // moves. The toggle below is added as a second, separate listener.
        drawer.addDrawerListener(this);

        // The toggle ties the toolbar's navigation button to the drawer. syncState makes the icon
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        // On a fresh start the section comes from the launching intent, with Order as the default
        // when no extra is given. After recreation the saved value is used, even if the intent
        // asks for something else. For example, a restart from onSettingRequestReload has no saved
        // state and reads Menu.Setting from the extra.
        if(savedInstanceState == null) {

            menu = (Menu)getIntent().getSerializableExtra(EXTRA_MENU);

            if(menu == null) {
                menu = Menu.Order;
            }

        }
        else {
            menu = (Menu)savedInstanceState.getSerializable(KEY_MENU);
        }

        // The holder gets the message_more_back string resource, which it can show on a back press
        // that does not finish the screen.
        backPressFinishHolder = new BackPressFinishHolder(this, R.string.message_more_back);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the section chosen by selectMenu, so a rotation or process recreation keeps it.
        outState.putSerializable(KEY_MENU, menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreateBefore. Without this the activity's
        // receiver would outlive it.
        unregisterReceiver(sentReceiver);
    }

    /**
     * Handles two unrelated broadcasts. When the system clock changes, it pings the server through
     * serviceHelper. When an SMS send result arrives, it shows a toast, but only for success.
     */
    private BroadcastReceiver sentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (Intent.ACTION_TIME_CHANGED.equals(action)) {
                serviceHelper.requestPing();
            }
            else if(SMS_SENT.equals(action)) {

                // getResultCode returns the result attached by the SMS send. Only RESULT_OK
                // produces the confirmation toast; any failure code passes silently.
                if (getResultCode() == Activity.RESULT_OK) {
                    String sentMessage = getString(R.string.message_send_sms_message);
                    Toast.makeText(context, sentMessage, Toast.LENGTH_SHORT).show();
                }
            }

        }
    };

    /**
     * The two checks below are independent ifs, not an if/else chain. A result is tested for the
     * location request code and then, separately, for the order-status result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // When the user returns from the location settings screen, GPS is checked again. If it is
        // on, checkLocationManager runs from the start and goes on to the permission step. If it
        // is still off, failLocatinManager logs out and closes the screen.
        if(requestCode == MainActivity.REQUEST_LOCATION_SETTING) {
            final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean isEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (isEnabled) {
                checkLocationManager();
            }
            else {
                failLocatinManager();
            }
        }
        // 주문 상태
        if (resultCode == RESULT_PROCESS_STATUS_CODE) {
            try {
                OrderSummaryDto order = (OrderSummaryDto)data.getSerializableExtra(EXTRA_PROCESS_STATUS_CODE);
                if(order != null) {
                    OrderListFragment orderListFragment = getContentFragmentForOrderList();
                    if(orderListFragment != null) {
                        // The returned order is always forwarded to the order list under
                        // OrderMenu.Complete, and only when the order list is the current content.
                        orderListFragment.onDeliveryServiceOrderChanged(OrderMenu.Complete, order);
                    }
                }
            }
            catch(Exception ex) {

            }
        }

    }


    /**
     * Handles every permission result without checking requestCode. Only the first entry is
     * inspected, which is ACCESS_FINE_LOCATION in the request made by checkLocationManager. An
     * empty array, as on a cancelled dialog, counts as denial, and denial logs the user out.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkLocationManager();
        }
        else {
            failLocatinManager();
        }
    }

    /**
     * Walks the location prerequisites in order: GPS provider enabled, then fine location
     * permission, then starting location updates. It returns false whenever it has handed off to
     * the settings screen or the permission dialog. Those paths call back in through
     * onActivityResult or onRequestPermissionsResult, which run this method again until it reaches
     * serviceHelper.requestLocationStart.
     */
    private boolean checkLocationManager() {

        // LocationManager 확인
        final LocationManager manager = (LocationManager) getSystemService( Context.LOCATION_SERVICE );
        boolean isEnabled = manager.isProviderEnabled( LocationManager.GPS_PROVIDER );
        if( !isEnabled ) {

            String message = getString(R.string.location_setting_required);
            ServiceCallback.toastCallback(this, false, message, null);

            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Started for a result with REQUEST_LOCATION_SETTING so onActivityResult can tell that
            // the user came back from this screen.
            this.startActivityForResult(intent, REQUEST_LOCATION_SETTING);
            return false;

        }

        // 권한 확인
        int check = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if(check != PackageManager.PERMISSION_GRANTED) {

            // Asks for fine and coarse location together. The request code 100 is not checked on
            // return, because onRequestPermissionsResult treats every result as this one.
            ActivityCompat.requestPermissions(this, new String[] {
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            }, 100);

            return false;

        }

        // Reached only when GPS is enabled and fine location is granted.
        serviceHelper.requestLocationStart();
        return true;
    }

    /**
     * The terminal path when location cannot be obtained: it shows a failure toast, logs out
     * through serviceHelper and finishes the activity. The main screen therefore never stays open
     * without location.
     */
    private void failLocatinManager() {

        String message = getString(R.string.location_setting_fail);
        ServiceCallback.toastCallback(this, false, message, null);

        serviceHelper.logout();
        finish();

    }

    /**
     * Back press is consumed in priority order. An open drawer is closed first. Otherwise the
     * current fragment gets a chance through fragmentListener.onFragmentBackPressed. Only when
     * there is no listener, or it returns false, does backPressFinishHolder handle the press.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {

            drawer.closeDrawer(GravityCompat.START);

        }
        else {

            if( (fragmentListener == null || (!fragmentListener.onFragmentBackPressed())) ) {
                backPressFinishHolder.onBackPressed();
            }

        }
    }

    /**
     * Moves the content container sideways by the drawer's width times the slide fraction, so the
     * content appears to be pushed by the drawer. For example, a 300 px drawer at offset 0.5
     * shifts the content by 150 px, and by the full 300 px when the drawer is fully open.
     */
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

        View container = findViewById(R.id.container);
        container.setTranslationX(drawerView.getWidth() * slideOffset);

    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    /**
     * Returning true marks the item as handled, so the NavigationView shows it as selected. The
     * only action taken is closing the drawer, since sections are switched from the side fragments
     * instead.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        closeDrawer();

        return true;

    }

    /********************************************************************************************************************
     * Delivery Service Fragment
     *******************************************************************************************************************/

    @Override
    public void onDeliveryServiceConnected(boolean isConnected) {
        Log.d("galvazo-delivery", "MainActivity.onDeliveryServiceConnected");

        super.onDeliveryServiceConnected(isConnected);

        // Runs the location check every time the service reports a connection, whatever the value
        // of isConnected. A reconnect can therefore prompt for GPS or permission again.
        checkLocationManager();
    }

    @Override
    public void onDeliveryServiceSession(TokenInfo session) {
        Log.d("galvazo-delivery", "MainActivity.onDeliveryServiceSession");

        super.onDeliveryServiceSession(session);

        // Staff and company setting cached in AppController are replayed through the same handlers
        // a server response would use, so fragments update at once. When nothing is cached, a
        // request is sent with refresh set to true, and the result arrives later through
        // onDeliveryServiceStaff or onDeliveryServiceCompanySetting.
        StaffDetailDto staff = AppController.getInstance().getStaff();
        if(staff == null) {
            serviceHelper.requestStaff(true);
        }
        else {
            onDeliveryServiceStaff(staff);
        }

        CompanySettingDto companySetting = AppController.getInstance().getCompanySetting();
        if(companySetting == null) {
            serviceHelper.requestCompanySetting(true);
        }
        else {
            onDeliveryServiceCompanySetting(companySetting);
        }
    }

    @Override
    public void onDeliveryServiceSessionState(final NetManager.SessionState sessionState) {
        super.onDeliveryServiceSessionState(sessionState);

        // The order list is told only about the Connected state. Disconnects and other states
        // reach the base class but not the fragment.
        OrderListFragment orderListFragment = getContentFragmentForOrderList();
        if(orderListFragment != null) {

            // 'Connected' 상태일 때만 주문 목록에 전달
            if (sessionState == NetManager.SessionState.Connected) {
                orderListFragment.onDeliveryServiceSessionState();
            }

        }

    }

    @Override
    public void onDeliveryServiceCompanySetting(CompanySettingDto companySetting) {
        Log.d("galvazo-delivery", "MainActivity.onDeliveryServiceCompanySetting");

        super.onDeliveryServiceCompanySetting(companySetting);

        // A new company setting refreshes the order list and both company and staff data in the
        // side profile header. Each is skipped when that fragment is not present.
        OrderListFragment orderListFragment = getContentFragmentForOrderList();
        if(orderListFragment != null) {
            orderListFragment.onCompanySetting();
        }

        SideProfileFragment sideProfileFragment = getSideProfileFragment();
        if(sideProfileFragment != null) {
            sideProfileFragment.responseCompanySetting();
            sideProfileFragment.responseStaff();
        }

    }

    @Override
    public void onDeliveryServiceStaff(StaffDetailDto staff) {
        Log.d("galvazo-delivery", "MainActivity.onDeliveryServiceStaff");

        super.onDeliveryServiceStaff(staff);

        // The profile header is created only once staff data first arrives, so the drawer header
        // stays empty until then. On later calls the existing header just refreshes its staff
        // view.
        replaceSideProfileFragment();

        // Only the content fragment types that show staff data are notified. At most one of them
        // can be current, since they share the content tag.
        SettingFragment settingFragment = getContentFragmentForSetting();
        if(settingFragment != null) {
            settingFragment.responseStaff();
        }

        DepositOutFragment depositOutFragment = getContentFragmentForDepositOut();
        if(depositOutFragment != null) {
            depositOutFragment.responseStaff();
        }

        DepositSettingFragment depositSettingFragment = getContentFragmentForDepositSetting();
        if(depositSettingFragment != null) {
            depositSettingFragment.responseStaff();
        }

    }

    // 접수 주문 & 지연 체크
    @Override
    public void onDeliveryServiceOrdersChanged() {
        // A change to the order set triggers a fetch of the ready-order list through
        // serviceHelper, which covers orders taken in and the delay check.
        super.onDeliveryServiceOrdersChanged();
        serviceHelper.getReadyOrderList();
    }

    @Override
    public void onDeliveryServiceOrderChanged(OrderMenu orderMenu, OrderSummaryDto order) {
        Log.d("galvazo-delivery", "MainActivity.onDeliveryServiceOrderChanged: " + orderMenu);

        super.onDeliveryServiceOrderChanged(orderMenu, order);

        // The list and detail screens share TAG_CONTENT_FRAGMENT, so at most one of the two
        // branches below runs for a given change.
        OrderListFragment orderListFragment = getContentFragmentForOrderList();
        if(orderListFragment != null) {
            orderListFragment.onDeliveryServiceOrderChanged(orderMenu, order);
        }

        OrderDetailV2Fragment orderDetailFragment = getContentFragmentForOrderDetail();
        if(orderDetailFragment != null) {
            orderDetailFragment.responseOrderInfo(order);
        }

    }

    @Override
    public void onDeliveryServiceDelayOrderChanged(List<OrderDelayDto> orderDelayList) {
        Log.d("galvazo-delivery", "MainActivity.onDeliveryServiceDelayOrderChanged");

        super.onDeliveryServiceDelayOrderChanged(orderDelayList);

        OrderListFragment orderListFragment = getContentFragmentForOrderList();
        if(orderListFragment != null) {
            orderListFragment.onDeliveryServiceDelayOrderChanged(orderDelayList);
        }

    }

    @Override
    public void onDeliveryServiceReadyOrderList(List<OrderSummaryDto> orders) {
        Log.d("galvazo-delivery", "MainActivity.onDeliveryServiceReadyOrderList");
        super.onDeliveryServiceReadyOrderList(orders);

        // Both ready-list callbacks, this one and onDeliveryServiceGetReadyOrderList below, feed
        // the same fragment method. The list cannot tell which path the data came from.
        OrderListFragment orderListFragment = getContentFragmentForOrderList();
        if(orderListFragment != null) {
            orderListFragment.onDeliveryServiceReadyOrderList(orders);
        }
    }

    @Override
    public void onDeliveryServiceGetReadyOrderList(List<OrderSummaryDto> orders) {
        Log.d("galvazo-delivery", "MainActivity.onDeliveryServiceGetReadyOrderList");
        super.onDeliveryServiceGetReadyOrderList(orders);

        OrderListFragment orderListFragment = getContentFragmentForOrderList();
        if(orderListFragment != null) {
            orderListFragment.onDeliveryServiceReadyOrderList(orders);
        }
    }

    @Override
    public void onDeliveryServiceMessage(MessageLogDto message) {
        Log.d("galvazo-delivery", "MainActivity.onDeliveryServiceMessage");
        super.onDeliveryServiceMessage(message);

        // A new message is shown only if the message list is the current content. Otherwise only
        // the base class sees it.
        MessageListFragment messageListFragment = getContentFragmentForMessageList();
        if(messageListFragment != null) {
            messageListFragment.onDeliveryServiceMessage(message);
        }
    }


    @Override
    public void onDeliveryServiceDepositChange(DepositChangeCallback.Data data) {
        Log.d("galvazo-delivery", "MainActivity.onDeliveryServiceDepositChange");

        super.onDeliveryServiceDepositChange(data);

        // Every deposit in the change is forwarded one by one. The side profile header receives
        // them whenever it exists. Among the three content fragments, only the one currently shown
        // receives them, as all three share the content tag.
        SideProfileFragment sideProfileFragment = getSideProfileFragment();
        if(sideProfileFragment != null) {
            for(DepositDto deposit : data.getDeposits()) {
                sideProfileFragment.responseDepositChange(deposit);
            }
        }

        OrderDetailV2Fragment orderDetailFragment = getContentFragmentForOrderDetail();
        if(orderDetailFragment != null) {
            for(DepositDto deposit : data.getDeposits()) {
                orderDetailFragment.responseDeposit(deposit);
            }
        }

        DepositOutFragment depositOutFragment = getContentFragmentForDepositOut();
        if(depositOutFragment != null) {
            for(DepositDto deposit : data.getDeposits()) {
                depositOutFragment.responseDeposit(deposit);
            }
        }

        DepositSettingFragment depositSettingFragment = getContentFragmentForDepositSetting();
        if(depositSettingFragment != null) {
            for(DepositDto deposit : data.getDeposits()) {
                depositSettingFragment.responseDeposit(deposit);
            }
        }

    }


    @Override
    public void onDeliveryServiceDepositOut(DepositOutCallback.Data data) {
        Log.d("galvazo-delivery", "MainActivity.onDeliveryServiceDepositOut");

        // Beyond the base class handling, no fragment here is notified of a deposit withdrawal.
        super.onDeliveryServiceDepositOut(data);

    }


    /********************************************************************************************************************
     * Side Profile Fragment
     *******************************************************************************************************************/

    @Override
    public StaffDetailDto onSideProfileRequestStaff(boolean refresh) {
        // Returns whatever serviceHelper returns for the staff lookup and passes the refresh flag
        // through unchanged. The other RequestStaff and RequestCompanySetting callbacks below work
        // the same way.
        return serviceHelper.requestStaff(refresh);
    }

    @Override
    public CompanySettingDto onSideProfileRequestCompanySetting(boolean refresh) {
        return serviceHelper.requestCompanySetting(refresh);
    }

    @Override
    public void onSideProfileMenuSelected(Menu menu) {
        // Hands the chosen section to selectMenu, which swaps the side menu and, for Setting, the
        // content as well.
        selectMenu(menu);
    }

    @Override
    public void onSideProfileLogout() {
        // Unlike onSettingLogout, this logout also clears the notice-check preference before
        // finishing.
        serviceHelper.logout();
        PreferenceHelper.getInstance(this).setMyNoticeNoCheck(false);
        finish();
    }


    /********************************************************************************************************************
     * Setting Fragment
     *******************************************************************************************************************/

    @Override
    public StaffDetailDto onSettingRequestStaff(boolean refresh) {
        return serviceHelper.requestStaff(refresh);
    }

    @Override
    public void onSettingRequestReload() {
        // 다시 읽기

        finish();

        // Starts a new MainActivity with no saved state, so it reads EXTRA_MENU and opens on the
        // settings section.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(EXTRA_MENU, Menu.Setting);
        startActivity(intent);

    }

    @Override
    public void onSettingLogout() {
        // Logs out through serviceHelper and closes the screen, leaving the notice-check
        // preference as it is.
        serviceHelper.logout();
        finish();
    }


    /********************************************************************************************************************
     * Side Order Fragment
     *******************************************************************************************************************/

    @Override
    public void onSideOrderSelected(OrderMenu orderMenu) {

        // If the order list is already the content, it only switches its tab. Otherwise a new list
        // is created for that tab. Staff and company setting are then replayed from AppController
        // so views depending on them refresh. The replace transaction is committed asynchronously,
        // so these replayed calls still find whatever content fragment was present before it.
        OrderListFragment orderListFragment = getContentFragmentForOrderList();
        if(orderListFragment != null) {
            orderListFragment.selectOrderMenu(orderMenu);
        }
        else {

            orderListFragment = OrderListFragment.newInstance(orderMenu);
            replaceContentFragment(orderListFragment);

            StaffDetailDto staff = AppController.getInstance().getStaff();
            CompanySettingDto companySetting = AppController.getInstance().getCompanySetting();
            onDeliveryServiceStaff(staff);
            onDeliveryServiceCompanySetting(companySetting);

        }

        // The drawer closes after every order-menu choice, whether the list was reused or newly
        // created.
        drawer.closeDrawer(GravityCompat.START);

    }

    /********************************************************************************************************************
     * Side Message Fragment
     *******************************************************************************************************************/

    @Override
    public void onSideMessageSelected(MessageMenu messageMenu) {

        // Reuses the current message list by switching its tab, or creates one for the chosen tab.
        // Unlike the order path, no cached data is replayed here.
        MessageListFragment messageListFragment = getContentFragmentForMessageList();
        if(messageListFragment != null) {
            messageListFragment.selectMessageMenu(messageMenu);
        }
        else {
            messageListFragment = MessageListFragment.newInstance(messageMenu);
            replaceContentFragment(messageListFragment);
        }

        drawer.closeDrawer(GravityCompat.START);

    }

    /********************************************************************************************************************
     * Side Deposit Fragment
     *******************************************************************************************************************/
    @Override
    public StaffDetailDto onSideDepositRequestStaff(@NonNull boolean refresh) {
        return serviceHelper.requestStaff(refresh);
    }

    @Override
    public void onSideDepositSelected(DepositMenu depositMenu) {

        // Each deposit screen is created only when it is not already the content, so choosing the
        // current screen again leaves it and its state untouched. Move creates nothing, and the
        // drawer still closes afterwards.
        if(depositMenu == DepositMenu.Info) {

            DepositStatsFragment depositStatsFragment = getContentFragmentForDepositStats();
            if(depositStatsFragment == null) {
                depositStatsFragment = DepositStatsFragment.newInstance();
                replaceContentFragment(depositStatsFragment);
            }

        }
        else if(depositMenu == DepositMenu.List) {

            DepositListFragment depositListFragment = getContentFragmentForDepositList();
            if(depositListFragment == null) {
                depositListFragment = DepositListFragment.newInstance();
                replaceContentFragment(depositListFragment);
            }

        }
        else if(depositMenu == DepositMenu.Out) {

            DepositOutFragment depositOutFragment = getContentFragmentForDepositOut();
            if(depositOutFragment == null) {
                depositOutFragment = DepositOutFragment.newInstance();
                replaceContentFragment(depositOutFragment);
            }

        }
        else if(depositMenu == DepositMenu.Move) {

        }
        else if(depositMenu == DepositMenu.Setting) {

            DepositSettingFragment depositSettingFragment = getContentFragmentForDepositSetting();
            if(depositSettingFragment == null) {
                depositSettingFragment = DepositSettingFragment.newInstance();
                replaceContentFragment(depositSettingFragment);
            }

        }

        drawer.closeDrawer(GravityCompat.START);

    }

    /********************************************************************************************************************
     * Order List Fragment
     *******************************************************************************************************************/

    @Override
    public void onOrderListSelected(AppConstants.OrderMenu orderMenu) {

        // Keeps the side menu in step with the tab chosen in the list. When the side slot holds
        // some other fragment type, it is replaced by a SideOrderFragment opened on that tab.
        Fragment fragment = getSideContentFragment();
        if(fragment instanceof SideOrderFragment) {
            SideOrderFragment sideOrderFragment = (SideOrderFragment)fragment;
            sideOrderFragment.selectOrderMenu(orderMenu);
        }
        else {
            SideOrderFragment sideOrderFragment = SideOrderFragment.newInstance(orderMenu);
            replaceSideContentFragment(sideOrderFragment);
        }

    }

    @Override
    public void onOrderListGetReadyOrders() {
        serviceHelper.getReadyOrderList();
    }

    @Override
    public void onAgreementCancel() {

        // Declining the agreement logs the user out and finishes, the same way a failed location
        // check does.
        serviceHelper.logout();
        finish();

    }

    /********************************************************************************************************************
     * Order List Page Fragment
     *******************************************************************************************************************/


    @Override
    public void onOrderGroupsSelected() {

        // Asks serviceHelper to change the order searcher when the order groups are selected in
        // the list page.
        serviceHelper.changeOrderSearcher();

    }

    @Override
    public void onOrderListPageReadyRequest(boolean isReadyRefresh) {
        // The flag chooses between a fresh server request for ready orders (true) and the
        // getReadyOrderList path (false).
        if(isReadyRefresh) {
            serviceHelper.requestReadyOrderList();
        }
        else {
            serviceHelper.getReadyOrderList();
        }
    }

    @Override
    public void onOrderListPageDetail(long orderNo, DomainType.ProcessStatusCode processStatusCode) {

        // Detail requests go through the list fragment, which decides how to show them. They are
        // ignored when the content is not an order list. The list receives null as its third
        // argument.
        Fragment fragment = getContentFragment();
        if(fragment instanceof OrderListFragment) {
            OrderListFragment orderListFragment = (OrderListFragment)fragment;
            orderListFragment.onOrderListPageDetail(orderNo, processStatusCode, null);
        }

    }

    @Override
    public void onOrderPageListChange(OrderSummaryDto order) {

    }

    @Override
    public void onAcceptSize(int acceptCount) {

        // Accept and complete counts from the list pages are sent back to the parent order list,
        // which owns the tab badges. They are dropped when no order list is shown.
        OrderListFragment orderListFragment = getContentFragmentForOrderList();
        if(orderListFragment != null) {
            orderListFragment.onDeliveryServiceAcceptOrderList(acceptCount);
        }


    }

    @Override
    public void onCompleteSize(int completeCount) {

        OrderListFragment orderListFragment = getContentFragmentForOrderList();
        if(orderListFragment != null) {
            orderListFragment.onDeliveryServiceCompleteOrderList(completeCount);
        }

    }

    @Override
    public int getAcceptCount() {

        // Reports 0 when the order list is not the current content, so callers cannot tell that
        // case from a real count of zero.
        int count = 0;

        OrderListFragment orderListFragment = getContentFragmentForOrderList();
        if(orderListFragment != null) {
            count = orderListFragment.getAcceptCount();
        }

        return count;
    }

    /********************************************************************************************************************
     * Order Detail Fragment
     *******************************************************************************************************************/

    @Override
    public CompanySettingDto onOrderDetailRequestCompanySetting(boolean refresh) {
        return serviceHelper.requestCompanySetting(refresh);
    }

    @Override
    public StaffDetailDto onOrderDetailRequestStaff(boolean refresh) {
        return serviceHelper.requestStaff(refresh);
    }

    @Override
    public void onOrderDetailPayment(CardPaymentRequest.Form form) {

        // The payment form is written to the payment log, keyed by its number, before payment
        // starts. A logging failure is printed and does not stop the payment call below.
        try {
            CodeUtils.setPaymentLogs(this, form.getNo(), "MainActivity.onOrderDetailPayment : CardPaymentRequest.Form : " + form.toString());
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }

        serviceHelper.payment(form);

    }

    @Override
    public void onOrderDetailReplace(long orderNo, OrderDetailV2Fragment.EditMode editMode) {

        // Only the order number is forwarded, so the list fragment reopens that order's detail.
        // The edit mode is not passed on.
        OrderListFragment orderListFragment = getContentFragmentForOrderList();
        if(orderListFragment != null) {
            orderListFragment.onOrderListPageDetailReplace(orderNo);
        }

    }

    /********************************************************************************************************************
     * Message List Fragment
     *******************************************************************************************************************/

    @Override
    public void onMessageListSelected(MessageMenu messageMenu) {

        // Mirrors onOrderListSelected for messages: it syncs the side message menu or replaces the
        // side slot with one set to the given tab.
        Fragment fragment = getSideContentFragment();
        if(fragment instanceof SideMessageFragment) {
            SideMessageFragment sideMessageFragment = (SideMessageFragment)fragment;
            sideMessageFragment.selectMessageMenu(messageMenu);
        }
        else {
            SideMessageFragment sideMessageFragment = SideMessageFragment.newInstance(messageMenu);
            replaceSideContentFragment(sideMessageFragment);
        }

    }

    /********************************************************************************************************************
     * Message List Page Fragment
     *******************************************************************************************************************/

    @Override
    public void onMessageListPageTest() {

    }

    /********************************************************************************************************************
     * Deposit Stats Fragment
     *******************************************************************************************************************/


    @Override
    public StaffDetailDto onDepositStatsRequestStaff(@NonNull boolean refresh) {
        return serviceHelper.requestStaff(refresh);
    }

    /********************************************************************************************************************
     * Deposit List Fragment
     *******************************************************************************************************************/

    @Override
    public void onDepositListTest() {

    }

    /********************************************************************************************************************
     * Deposit Out Fragment
     *******************************************************************************************************************/


    @Override
    public StaffDetailDto onDepositOutRequestStaff(@NonNull boolean refresh) {
        return serviceHelper.requestStaff(refresh);
    }

    /********************************************************************************************************************
     * Deposit Setting Fragment
     *******************************************************************************************************************/

    @Override
    public StaffDetailDto onDepositSettingRequestStaff(@NonNull boolean refresh) {
        return serviceHelper.requestStaff(refresh);
    }


    /********************************************************************************************************************
     * Function
     *******************************************************************************************************************/

    public void setDrawerLock(boolean isLock) {
        // Locked closed stops the user from swiping the drawer open. Unlocked restores normal
        // swipe and toggle behaviour.
        if(isLock) {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        else {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    private void closeDrawer() {
        drawer.closeDrawer(GravityCompat.START);
    }

    /**
     * These lookups return null when their container is empty. Callers use that null as the test
     * for whether a fragment is on screen.
     */
    private SideProfileFragment getSideProfileFragment() {
        return (SideProfileFragment)getSupportFragmentManager().findFragmentByTag(TAG_SIDE_PROFILE_FRAGMENT);
    }

    private Fragment getSideContentFragment() {
        return getSupportFragmentManager().findFragmentByTag(TAG_SIDE_CONTENT_FRAGMENT);
    }

    private Fragment getContentFragment() {
        return getSupportFragmentManager().findFragmentByTag(TAG_CONTENT_FRAGMENT);
    }

    /**
     * Each typed getter returns the content fragment only when it is of the wanted class, and null
     * otherwise. A null result therefore means either no content at all or a different screen.
     */
    private SettingFragment getContentFragmentForSetting() {

        Fragment fragment = getContentFragment();
        return (fragment instanceof SettingFragment) ? (SettingFragment)fragment : null;
    }

    private OrderListFragment getContentFragmentForOrderList() {

        Fragment fragment = getContentFragment();
        return (fragment instanceof OrderListFragment) ? (OrderListFragment)fragment : null;
    }

    private OrderDetailV2Fragment getContentFragmentForOrderDetail() {

        Fragment fragment = getContentFragment();
        return (fragment instanceof OrderDetailV2Fragment) ? (OrderDetailV2Fragment)fragment : null;
    }

    private MessageListFragment getContentFragmentForMessageList() {

        Fragment fragment = getContentFragment();
        return (fragment instanceof MessageListFragment) ? (MessageListFragment)fragment : null;
    }

    private DepositStatsFragment getContentFragmentForDepositStats() {

        Fragment fragment = getContentFragment();
        return (fragment instanceof DepositStatsFragment) ? (DepositStatsFragment)fragment : null;
    }

    private DepositListFragment getContentFragmentForDepositList() {

        Fragment fragment = getContentFragment();
        return (fragment instanceof DepositListFragment) ? (DepositListFragment)fragment : null;
    }

    private DepositOutFragment getContentFragmentForDepositOut() {

        Fragment fragment = getContentFragment();
        return (fragment instanceof DepositOutFragment) ? (DepositOutFragment)fragment : null;
    }

    private DepositSettingFragment getContentFragmentForDepositSetting() {

        Fragment fragment = getContentFragment();
        return (fragment instanceof DepositSettingFragment) ? (DepositSettingFragment)fragment : null;
    }

    /**
     * The header is created at most once. It uses commitNowAllowingStateLoss, which runs the
     * transaction synchronously, so the new fragment is already attached when isAdded is checked
     * below. An existing header just refreshes, because the staff data may have changed since it
     * last drew.
     */
    private void replaceSideProfileFragment() {

        SideProfileFragment sideProfileFragment = getSideProfileFragment();

        if(sideProfileFragment == null) {

            final FragmentManager fm = getSupportFragmentManager();

            sideProfileFragment = SideProfileFragment.newInstance(menu);

            /* Transaction */
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.layout_side_header, sideProfileFragment, TAG_SIDE_PROFILE_FRAGMENT);

            /* Transaction Commit */
            transaction.commitNowAllowingStateLoss();

        }

        /* Staff 체크 (이전 Staff 값과 새로운 Staff 값이 다를 수 있다...) */
        if(sideProfileFragment.isAdded()) {
            sideProfileFragment.responseStaff();
        }

    }

    private void replaceSideContentFragment(@NonNull Fragment sideContentfragment) {

        /* Tag */

        final FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Replacing under the same tag keeps a single side fragment, so getSideContentFragment
        // sees only the newest one once the transaction has run.
        transaction.replace(R.id.layout_side_content, sideContentfragment, TAG_SIDE_CONTENT_FRAGMENT);

        /* Transaction Commit */

        transaction.commitAllowingStateLoss();

    }

    private void replaceContentFragment(@NonNull Fragment contentfragment) {

        // The outgoing content fragment gets onDestroyTab before it is replaced, provided it
        // extends BaseFragment.
        Fragment beforeFragment = getContentFragment();
        if(beforeFragment instanceof BaseFragment) {
            BaseFragment beforeBaseFragment = (BaseFragment)beforeFragment;
            beforeBaseFragment.onDestroyTab();
        }

        /* Tag */

        final FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Every content screen uses TAG_CONTENT_FRAGMENT, which is why all the typed getters and
        // the callbacks above can assume only one content fragment at a time.
        transaction.replace(R.id.layout_content, contentfragment, TAG_CONTENT_FRAGMENT);

        /* Transaction Commit */

        transaction.commitAllowingStateLoss();

    }

    private void updateSideContent() {

        if(menu == Menu.Setting) {

            SideEmptyFragment sideEmptyFragment = (SideEmptyFragment)getSideContentFragment();

        }
        else if(menu == Menu.Order) {

            SideOrderFragment sideOrderFragment = (SideOrderFragment)getSideContentFragment();

        }
        else if(menu == Menu.Deposit) {

            SideDepositFragment sideDepositFragment = (SideDepositFragment)getSideContentFragment();

        }

    }

    /**
     * Records the new section first, so a later save or a newly created profile header uses it,
     * then installs the matching side menu. Only Setting also replaces the main content and closes
     * the drawer. For the other sections the content stays as it was until the user picks an item
     * in the new side menu. For example, choosing Message shows a SideMessageFragment opened on
     * its Shop tab.
     */
    private void selectMenu(Menu menu) {

        final Menu prev = this.menu;
        this.menu = menu;

        if(menu == Menu.Setting) {
            replaceSideContentFragment(SideEmptyFragment.newInstance());
            replaceContentFragment(SettingFragment.newInstance());
            drawer.closeDrawer(GravityCompat.START);
        }
        else if(menu == Menu.Order) {
            replaceSideContentFragment(SideOrderFragment.newInstance(OrderMenu.Ready));
        }
        else if(menu == Menu.Message) {
            replaceSideContentFragment(SideMessageFragment.newInstance(MessageMenu.Shop));
        }
        else if(menu == Menu.Deposit) {
            // The deposit side menu is created with null as its starting selection.
            replaceSideContentFragment(SideDepositFragment.newInstance(null));
        }

    }

}
