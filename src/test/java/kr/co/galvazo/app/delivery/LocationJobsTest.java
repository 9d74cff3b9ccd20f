/*
 * Tests the delivery service's location and time-sync work. The login helper sets the GPS provider
 * and location permission, starts the service, logs rider1 in through the login activity and
 * builds the main activity from the intent that activity started. One test hands a fix straight to
 * the service's location manager, read by reflection, and checks the stored latitude, the
 * converted TM point and the position the push loop sends. Another checks that pings set the
 * stored time offset from the stub server clock. The rest cover location turned off or not
 * permitted: refusing ends with the main activity finishing and the session cleared.
 */
package kr.co.galvazo.app.delivery;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.common.geopoint.GeoPoint2;
import kr.co.galvazo.app.delivery.activity.LoginActivity;
import kr.co.galvazo.app.delivery.activity.MainActivity;
import kr.co.galvazo.app.delivery.service.DeliveryLocationManager;
import kr.co.galvazo.app.delivery.service.DeliveryService;
import kr.co.galvazo.app.stub.PaymentMapsFixtures;
import kr.co.galvazo.app.stub.StubState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Location reporting and time sync over the push socket (jobs.md 48, 49). */
public class LocationJobsTest extends AppTestBase {

    /**
     * Set by login and read by locationListener, so login must run before a fix is delivered.
     */
    private DeliveryService service;

    @Test
    public void theRidersFixIsConvertedAndSentToTheServer() throws Exception {
        MainActivity main = login(true, true);

        // Seoul City Hall, WGS84; its KATEC coordinates are (309947, 552092)
        locationListener().onLocationChanged(fix(37.5666103, 126.9783882));
        // The latitude is stored in preferences at once, before anything is sent.
        assertEquals(37.5666103, PreferenceHelper.getInstance(main).getLat(), 1e-7);
        GeoPoint2 tm = DeliveryLocationManager.getTm();
        // Each converted coordinate may differ by up to 2 units from the expected point.
        assertEquals(309947, tm.getX(), 2);
        assertEquals(552092, tm.getY(), 2);

        StubState.Rider rider = server.rider("rider1");
        // The stub server sees the position only when the push loop sends it, so the wait allows
        // up to 40 seconds.
        waitUntil("position sent by the push loop", 40000, () -> rider.getLat() != null);
        assertEquals(37.5666103, rider.getLat(), 1e-7);
        assertEquals(126.9783882, rider.getLng(), 1e-7);
    }

    @Test
    public void withoutAFixThePushLoopPingsAndThePingSetsTheTimeOffset() {
        // The stub server clock is set 90,000 ms away from the device's. The stored offset must
        // land within 3,000 ms of that.
        PaymentMapsFixtures.setServerClock(server, 90000);
        MainActivity main = login(true, true);
        PreferenceHelper pref = PreferenceHelper.getInstance(main);

        waitUntil("ping answered", 20000, () -> Math.abs(pref.getTimeSync() - 90000) < 3000);
        // No fix was delivered, so the server has no latitude for the rider.
        assertNull(server.rider("rider1").getLat());

        // the device clock is changed: the app pings at once
        PaymentMapsFixtures.setServerClock(server, -60000);
        // After ACTION_TIME_CHANGED the offset must follow the new −60,000 within 5 seconds, far
        // sooner than the first ping's 20-second wait.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        waitUntil("ping after the clock change", 5000, () -> Math.abs(pref.getTimeSync() + 60000) < 3000);
    }

    @Test
    public void locationOffAsksForTheSettingsThenLogsOut() {
        MainActivity main = login(false, true);
        waitUntil("asked to turn location on", () -> ShadowToast.showedToast(main.getString(R.string.location_setting_required)));
        // The settings screen is opened for a result, and that result decides the outcome.
        ShadowActivity.IntentForResult settings = locationSettingsRequest(main);

        // the rider comes back without turning it on
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        // A cancelled result shows the failure toast, finishes the main activity and clears the
        // session.
        assertEquals(main.getString(R.string.location_setting_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
        waitUntil("logged out", () -> PreferenceHelper.getInstance(main).getSession() == null);
    }

    @Test
    public void locationTurnedOnInTheSettingsKeepsTheRiderLoggedIn() {
        MainActivity main = login(false, true);
        ShadowActivity.IntentForResult settings = locationSettingsRequest(main);

        // The provider is enabled before the result is delivered, so the app's check after the
        // result sees location on.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertFalse(main.isFinishing());
        assertTrue(PreferenceHelper.getInstance(main).getSession() != null);
    }

    @Test
    public void locationPermissionRefusedLogsOut() {
        // Location is on but no permission is granted, so the main activity asks for it.
        MainActivity main = login(true, false);
        waitUntil("permission asked", () -> shadowOf(main).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);

        // Both entries are denied, which leads to the same failure toast, finish and logout as a
        // cancelled settings request.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(main.getString(R.string.location_setting_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
        waitUntil("logged out", () -> PreferenceHelper.getInstance(main).getSession() == null);
    }

    // ---- helpers

    /** Logs rider 11 in from the launcher activity with location on or off and permitted or not. */
    private MainActivity login(boolean locationOn, boolean permitted) {
        // The device, the provider state and the permissions are set before the service starts and
        // the login activity is built.
        prepareDevice("device-a");
        Application application = RuntimeEnvironment.getApplication();
        LocationManager location = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, locationOn);
        if (permitted) {
            shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        service = startDeliveryService();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(login, "rider1", "pass1234");
        // Robolectric only records the intent LoginActivity started, so MainActivity is built from
        // it.
        Intent intent = startedActivity(login, MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The listener DeliveryLocationManager gives the fused location provider (the device hands it its fixes). */
    private DeliveryLocationManager locationListener() throws Exception {
        // Reads the service's private field by name; renaming that field breaks this lookup.
        Field field = DeliveryService.class.getDeclaredField("deliveryLocationManager");
        field.setAccessible(true);
        return (DeliveryLocationManager) field.get(service);
    }

    private static Location fix(double lat, double lng) {
        Location location = new Location("fused");
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static ShadowActivity.IntentForResult locationSettingsRequest(Activity main) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitUntil("location settings opened", () -> {
            // Each poll drains every started-for-result intent and keeps the one for the location
            // settings screen, ignoring any others.
            for (ShadowActivity.IntentForResult next; (next = shadowOf(main).getNextStartedActivityForResult()) != null; ) {
                if (Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(next.intent.getAction())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
