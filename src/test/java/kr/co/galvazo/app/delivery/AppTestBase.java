package kr.co.galvazo.app.delivery;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import kr.co.galvazo.app.common.common.CryptoHelper;
import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.common.utils.PreferenceUtils;
import kr.co.galvazo.app.delivery.service.DeliveryService;
import kr.co.galvazo.app.stub.StubServer;
import kr.co.galvazo.app.stub.StubState;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests run the app under Robolectric (the host) against the stub server on 127.0.0.1.
 * One server serves the whole run; each test starts from the seed state.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static so one server serves every test class in the run; null until the first test starts
     * it.
     */
    protected static StubServer server;
    /** The DeliveryService the host started last (startDeliveryService). */
    protected static DeliveryService deliveryService;

    @Before
    public void startServer() throws Exception {
        // With galvazo.api.url set, nothing is started or reset here.
        if (server == null && System.getProperty("galvazo.api.url") != null) {
            // README: the app started against a stub server run apart, named by the settings
        } else if (server == null) {
            server = new StubServer(StubState.loadSeed());
            // Port 0 for both the API and the push socket lets the system pick free ports.
            server.start(0, 0);
            server.pointAppHere();
        } else {
            // Later tests only go back to the seed state; the ports the app points at stay the
            // same.
            server.reset();
        }
        // the app's singletons outlive one Robolectric application: start each test with fresh ones
        String[][] singletons = {{PreferenceHelper.class.getName(), "instance"}, {PreferenceUtils.class.getName(), "instance"},
                {"android.support.v4.content.LocalBroadcastManager", "mInstance"},
                {"kr.co.galvazo.app.delivery.service.DeliveryLocationManager", "geo"},
                {"kr.co.galvazo.app.delivery.service.DeliveryLocationManager", "tm"}};
        // Each named static field is set to null by reflection; a renamed field fails every test
        // with NoSuchFieldException.
        for (String[] singleton : singletons) {
            Field instance = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Services started in this test: the host ends them after it (else their threads outlive the test and broadcast into the next). */
    private static final java.util.List<org.robolectric.android.controller.ServiceController<DeliveryService>> services = new java.util.ArrayList<>();

    @After
    public void stopServices() {
        // The first settle runs before the services are destroyed, while they can still handle the
        // answers.
        settleCalls(); // answers still on their way reach the app while its service still holds the rider
        for (org.robolectric.android.controller.ServiceController<DeliveryService> service : services) {
            // Runs the service's onDestroy so its threads stop before the next test.
            service.destroy();
        }
        services.clear();
        // the answers of calls still on their way are handled now, by this test's app (else they reach the next test's)
        settleCalls();
    }

    /** Waits until the app's server calls are all answered and their answers handled (a push can come before its call's answer). */
    protected static void settleCalls() {
        // Null before the app's first call; the loop below counts that as quiet.
        okhttp3.Dispatcher calls = callDispatcher();
        long end = System.currentTimeMillis() + 15000;
        // Returns after 5 quiet polls in a row, about 100 ms; after 15 s it returns without
        // failing, unlike waitUntil.
        for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            // Any running or queued call resets the quiet count to 0.
            quiet = calls == null || calls.runningCallsCount() + calls.queuedCallsCount() == 0 ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException ex) {
                // Restores the interrupt flag instead of swallowing it.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The dispatcher of the app's server calls (ServiceUtils' Retrofit), or null before the first call. */
    private static okhttp3.Dispatcher callDispatcher() {
        try {
            Field field = kr.co.galvazo.app.common.api.ServiceUtils.class.getDeclaredField("retrofit");
            field.setAccessible(true);
            // Depends on ServiceUtils holding its Retrofit in a field named "retrofit" and on that
            // Retrofit using an OkHttpClient as its call factory.
            retrofit2.Retrofit retrofit = (retrofit2.Retrofit) field.get(kr.co.galvazo.app.common.api.ServiceUtils.getInstance());
            return retrofit == null ? null : ((okhttp3.OkHttpClient) retrofit.callFactory()).dispatcher();
        } catch (ReflectiveOperationException ex) {
            // A missing field or failed access makes every settle fail loudly.
            throw new IllegalStateException(ex);
        }
    }

    /** The host's part: the system would create DeliveryService and hand its binder to whoever binds it. */
    protected static DeliveryService startDeliveryService() {
        Application application = RuntimeEnvironment.getApplication();
        // create runs onCreate only; onBind below is called by hand.
        org.robolectric.android.controller.ServiceController<DeliveryService> controller = Robolectric.buildService(DeliveryService.class).create();
        // Recorded so stopServices destroys it after the test.
        services.add(controller);
        DeliveryService service = controller.get();
        deliveryService = service;
        IBinder binder = service.onBind(new Intent(application, DeliveryService.class));
        // From here on, binding to DeliveryService returns this service's binder.
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, DeliveryService.class), binder);
        return service;
    }

    /** The device's part: an Android id, and the battery optimization exemption the rider granted. */
    protected static void prepareDevice(String deviceId) {
        Application application = RuntimeEnvironment.getApplication();
        android.provider.Settings.Secure.putString(application.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, deviceId);
        android.os.PowerManager power = (android.os.PowerManager) application.getSystemService(android.content.Context.POWER_SERVICE);
        // Lets the app see the battery optimization exemption as already granted.
        shadowOf(power).setIgnoringBatteryOptimizations(application.getPackageName(), true);
    }

    /** The device's part for location: GPS on and the location permissions granted. */
    protected static void allowLocation() {
        Application application = RuntimeEnvironment.getApplication();
        android.location.LocationManager location = (android.location.LocationManager) application.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The device's part: a location fix handed to the app's location listener (the running DeliveryService's). */
    protected static void handLocation(double lat, double lng) {
        try {
            Field field = DeliveryService.class.getDeclaredField("deliveryLocationManager");
            field.setAccessible(true);
            android.location.Location location = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
            location.setLatitude(lat);
            location.setLongitude(lng);
            ((kr.co.galvazo.app.delivery.service.DeliveryLocationManager) field.get(deliveryService)).onLocationChanged(location);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** Logs in from the launcher activity as a rider does and opens the MainActivity it starts. */
    protected static kr.co.galvazo.app.delivery.activity.MainActivity openMain(String id, String pwd) {
        // Device id, location and the service are set up before LoginActivity starts, since the
        // login flow finds them in place.
        prepareDevice("device-a");
        allowLocation();
        startDeliveryService();
        org.robolectric.android.controller.ActivityController<kr.co.galvazo.app.delivery.activity.LoginActivity> controller =
                Robolectric.buildActivity(kr.co.galvazo.app.delivery.activity.LoginActivity.class).setup();
        android.app.Activity login = controller.get();
        login(login, id, pwd);
        Intent intent = startedActivity(login, kr.co.galvazo.app.delivery.activity.MainActivity.class);
        // the service asks for the rider and the company settings at login: opened before their answers, MainActivity asks again,
        // and the service's at-once reply (still empty) can land after the answers and clear them while the order list opens
        waitUntil("rider and company settings from the login", () -> kr.co.galvazo.app.delivery.app.AppController.getInstance().getStaff() != null
                && kr.co.galvazo.app.delivery.app.AppController.getInstance().getCompanySetting() != null);
        // the host ends the finished LoginActivity (else it keeps its receivers and opens MainActivity again on every session broadcast)
        controller.pause().stop().destroy();
        // Started with the intent LoginActivity sent, as the system would.
        kr.co.galvazo.app.delivery.activity.MainActivity main =
                Robolectric.buildActivity(kr.co.galvazo.app.delivery.activity.MainActivity.class, intent).setup().get();
        waitUntil("rider in the side profile", () -> kr.co.galvazo.app.delivery.app.AppController.getInstance().getStaff() != null);
        // pushes (callbacks) reach the rider only once the push socket has refreshed its session
        waitUntil("push connection", () -> server.pushConnectionCount(kr.co.galvazo.app.delivery.app.AppController.getInstance().getStaff().getNo()) > 0);
        // the order list asks for the app notices when it opens: let the answer land before the test leaves the list
        waitUntil("app notices answered", () -> server.served("NOTICE_SEARCH_REQUEST") > 0);
        // served counts the request only, so a further 300 ms gives the answer time to be handled
        // on the main looper.
        long settled = System.currentTimeMillis() + 300;
        waitUntil("notice answer handled", () -> System.currentTimeMillis() > settled);
        return main;
    }

    /** Types the login form of a started LoginActivity and presses the login button. */
    protected static void login(android.app.Activity activity, String id, String pwd) {
        // The form becomes visible only after LoginActivity's own start-up; typing before then is
        // not checked.
        waitUntil("login form", () -> activity.findViewById(R.id.layout_login).getVisibility() == android.view.View.VISIBLE);
        ((android.widget.EditText) activity.findViewById(R.id.edit_id)).setText(id);
        ((android.widget.EditText) activity.findViewById(R.id.edit_pwd)).setText(pwd);
        activity.findViewById(R.id.button_login).performClick();
    }

    /** Waits for an activity started outside any activity (the service's pop-ups start from the application). */
    protected static Intent startedFromApp(Class<?> target) {
        return startedActivity(RuntimeEnvironment.getApplication(), target);
    }

    /** Waits for the activity to start the given activity (other started intents, e.g. permission requests, are passed over). */
    protected static Intent startedActivity(android.content.ContextWrapper from, Class<?> target) {
        return startedIntent(from, target.getSimpleName() + " started",
                intent -> intent.getComponent() != null && intent.getComponent().getClassName().equals(target.getName()));
    }

    /** Waits for the app to start an intent that the test wants (the last such one; other started intents are passed over). */
    protected static Intent startedIntent(android.content.ContextWrapper from, String what, java.util.function.Predicate<Intent> wanted) {
        Intent[] found = new Intent[1];
        waitUntil(what, () -> {
            // Every started intent is drained, and the last match wins; unmatched ones are gone
            // for later checks.
            for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (wanted.test(intent)) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits for a fragment (a dialog) shown under its class name. */
    protected static <F extends android.support.v4.app.Fragment> F shown(android.support.v4.app.FragmentManager fm, Class<F> type) {
        return shown(fm, type.getName());
    }

    /** Waits for a fragment (a dialog) shown under the given tag. */
    @SuppressWarnings("unchecked")
    protected static <F extends android.support.v4.app.Fragment> F shown(android.support.v4.app.FragmentManager fm, String tag) {
        android.support.v4.app.Fragment[] found = new android.support.v4.app.Fragment[1];
        waitUntil(tag + " shown", () -> {
            found[0] = fm.findFragmentByTag(tag);
            // A fragment can be found by tag before it is attached, so isAdded is checked too.
            return found[0] != null && found[0].isAdded();
        });
        return (F) found[0];
    }

    /** The rider picks the day in the date picker the fragment opened (TAG_CALENDAR_DIALOG), then taps its OK button. */
    protected static void pickDay(android.support.v4.app.Fragment opener, java.util.Calendar day) {
        android.support.v4.app.FragmentManager fm = opener.getChildFragmentManager();
        // Waits until the picker is resumed so its view exists for the clicks below.
        waitUntil("date picker", () -> fm.findFragmentByTag("TAG_CALENDAR_DIALOG") != null && fm.findFragmentByTag("TAG_CALENDAR_DIALOG").isResumed());
        com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment picker =
                (com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment) fm.findFragmentByTag("TAG_CALENDAR_DIALOG");
        // Calendar.MONTH is 0-based (January is 0) and is passed on unchanged.
        picker.onDayOfMonthSelected(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        picker.getView().findViewById(com.codetroopers.betterpickers.R.id.done_button).performClick();
        waitUntil("date picker closed", () -> fm.findFragmentByTag("TAG_CALENDAR_DIALOG") == null);
    }

    /** The text of the app's own page (file:///android_asset/...) that the web view loaded, tags left out. */
    protected static String loadedPage(android.webkit.WebView view) throws java.io.IOException {
        String url = shadowOf(view).getLastLoadedUrl();
        String assets = "file:///android_asset/";
        if (url == null || !url.startsWith(assets)) {
            // fail throws, so the asset is never opened for a foreign URL.
            fail("not a page of the app's own: " + url);
        }
        try (java.io.InputStream page = view.getContext().getAssets().open(url.substring(assets.length()))) {
            // Tags are stripped with a regex, leaving text and whitespace, for contains checks.
            return new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).replaceAll("<[^>]*>", "");
        }
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        waitUntil(what, 15000, condition);
    }

    /** The same, for what takes longer (the app's own retry and push loops). */
    protected static void waitUntil(String what, long millis, BooleanSupplier condition) {
        // The condition is polled every 20 ms, each time after idling the main looper.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Runs main-thread work posted by other threads, such as server answers, before each
            // check.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
            }
        }
        // Only reached when the condition never held in time.
        fail("timed out waiting for " + what);
    }
}
