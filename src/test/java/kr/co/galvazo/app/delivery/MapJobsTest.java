/*
 * Follows an order from its detail screen or the accepted list into the map activities and on to
 * navigation apps. It checks markers, selection, centre point, route lines, tracking modes, zoom
 * and the intents sent out. Map state is read from the map library's MapView, taken as the first
 * child of the map container or of the fragment's root view, and coordinates are compared to
 * within 1e-9 degrees. Navigation tests register the navigation app's package with Robolectric's
 * package manager so the app targets it; with no package registered the market page opens instead.
 * chooseInSettings changes the default map or navigation entry before the order is opened.
 */
package kr.co.galvazo.app.delivery;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import net.daum.mf.map.api.MapPOIItem;
import net.daum.mf.map.api.MapPoint;
import net.daum.mf.map.api.MapView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import kr.co.galvazo.app.delivery.activity.MainActivity;
import kr.co.galvazo.app.delivery.activity.OrderDetailActivity;
import kr.co.galvazo.app.delivery.activity.map.DaumMapActivity;
import kr.co.galvazo.app.delivery.activity.map.NaverMapActivity;
import kr.co.galvazo.app.delivery.activity.map.NaverMapFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Maps and navigation from an order (jobs.md 29, 32). */
public class MapJobsTest extends AppTestBase {

    /**
     * These package names are both the targets the tests filter started intents by and the
     * packages install registers.
     */
    private static final String KAKAO_NAVI = "com.locnall.KimGiSa";
    private static final String TMAP = "com.skt.tmap.ku";

    // order 1005: pickup 역삼피자 (37.5008, 127.0365), delivery (37.5, 127.0364); order 1004: pickup (37.4985, 127.029), delivery (37.4993, 127.0405)

    @Test
    public void theShopMapButtonShowsThePickupAndDeliveryOnTheDaumMap() {
        // openOrderDetail picks the order by the text of its delivery address. Coordinates of the
        // resulting order, 1005, are listed above.
        OrderDetailActivity detail = OrderScreens.openOrderDetail(openMain("rider1", "pass1234"), "102동 504호");
        detail.findViewById(R.id.button_shop_map).performClick();

        Intent intent = startedActivity(detail, DaumMapActivity.class);
        // The default is false, so a missing extra fails just as a false one would.
        assertTrue(intent.getBooleanExtra("ARG_IS_PICKUP", false));
        DaumMapActivity map = Robolectric.buildActivity(DaumMapActivity.class, intent).setup().get();
        MapView mapView = mapView(map);
        // Markers appear asynchronously. Tag 1 is the pickup and tag 2 the delivery point.
        waitUntil("markers", () -> mapView.getPOIItems().length == 2);

        assertPoint(37.5008, 127.0365, mapView.findPOIItemByTag(1).getMapPoint());
        assertPoint(37.5, 127.0364, mapView.findPOIItemByTag(2).getMapPoint());
        assertPoint(37.5008, 127.0365, mapView.getMapCenterPoint());
        // Opened for pickup, the map centres on tag 1 and selects it.
        assertEquals(1, mapView.getSelectedPOIItems()[0].getTag());

        // the delivery address moves the map there
        map.findViewById(R.id.text_delivery_address).performClick();
        assertPoint(37.5, 127.0364, mapView.getMapCenterPoint());
        assertEquals(2, mapView.getSelectedPOIItems()[0].getTag());
    }

    @Test
    public void withNaverAsDefaultMapTheRouteLineIsDrawnBetweenBothPoints() {
        MainActivity main = openMain("rider1", "pass1234");
        // Entry 1 of the default-map spinner makes the delivery map button open NaverMapActivity
        // instead of DaumMapActivity.
        chooseInSettings(main, R.id.spin_default_map, 1);
        OrderDetailActivity detail = OrderScreens.openOrderDetail(main, "102동 504호");
        detail.findViewById(R.id.button_delivery_map).performClick();

        Intent intent = startedActivity(detail, NaverMapActivity.class);
        NaverMapActivity map = Robolectric.buildActivity(NaverMapActivity.class, intent).setup().get();
        NaverMapFragment fragment = (NaverMapFragment) map.getSupportFragmentManager().findFragmentByTag("TAG_CONTENT_FRAGMENT");
        // This activity hosts its MapView inside a fragment, as the first child of the fragment's
        // root view.
        MapView mapView = (MapView) ((ViewGroup) fragment.getView()).getChildAt(0);
        waitUntil("route line", () -> mapView.getPolylines().length == 1);

        MapPoint[] line = mapView.getPolylines()[0].getMapPoints();
        assertPoint(37.5008, 127.0365, line[0]);
        assertPoint(37.5, 127.0364, line[1]);
        assertEquals(2, mapView.getPOIItems().length);
        // The centre is the midpoint of pickup and delivery: (37.5008 + 37.5) / 2 = 37.5004 and
        // (127.0365 + 127.0364) / 2 = 127.03645.
        assertPoint((37.5008 + 37.5) / 2, (127.0365 + 127.0364) / 2, mapView.getMapCenterPoint());
    }

    @Test
    public void allMyOrdersAddsTheRidersAcceptedOrdersToTheMap() {
        MainActivity main = openMain("rider1", "pass1234");
        main.findViewById(R.id.radio_accept).performClick();
        // The one-element array lets the lambda hand back the list item it found, because a local
        // captured by a lambda must be effectively final.
        View[] item = new View[1];
        waitUntil("order in the list", () -> (item[0] = OrderScreens.listItem(main.getWindow().getDecorView(), "102동 504호")) != null);
        item[0].findViewById(R.id.button_map).performClick();

        // picked up already: the list opens it on the delivery point
        Intent intent = startedActivity(main, DaumMapActivity.class);
        // The default here is true, so only an explicit false passes.
        assertFalse(intent.getBooleanExtra("ARG_IS_PICKUP", true));
        DaumMapActivity map = Robolectric.buildActivity(DaumMapActivity.class, intent).setup().get();
        MapView mapView = mapView(map);
        waitUntil("markers", () -> mapView.getPOIItems().length == 2);

        map.findViewById(R.id.check_all_order).performClick();
        // The "all my orders" checkbox adds both markers of order 1004 while the centre stays on
        // order 1005's delivery point.
        waitUntil("order 1004 on the map", () -> hasMarkerAt(mapView, 37.4993, 127.0405));
        assertTrue(hasMarkerAt(mapView, 37.4985, 127.029));
        assertPoint(37.5, 127.0364, mapView.getMapCenterPoint());

        map.findViewById(R.id.check_all_order).performClick();
        // Unchecking removes the added markers and leaves the original two.
        assertEquals(2, mapView.getPOIItems().length);
        assertFalse(hasMarkerAt(mapView, 37.4993, 127.0405));
    }

    @Test
    public void myLocationAndZoomControlsActOnTheMapView() {
        OrderDetailActivity detail = OrderScreens.openOrderDetail(openMain("rider1", "pass1234"), "102동 504호");
        detail.findViewById(R.id.button_shop_map).performClick();
        DaumMapActivity map = Robolectric.buildActivity(DaumMapActivity.class, startedActivity(detail, DaumMapActivity.class)).setup().get();
        MapView mapView = mapView(map);
        waitUntil("markers", () -> mapView.getPOIItems().length == 2);

        map.findViewById(R.id.check_my_location).performClick();
        // The my-location box turns on tracking without heading.
        assertEquals(MapView.CurrentLocationTrackingMode.TrackingModeOnWithoutHeading, mapView.getCurrentLocationTrackingMode());

        // the map reports the rider's position: a marker for the rider and the route from there through pickup to delivery
        map.onCurrentLocationUpdate(mapView, MapPoint.mapPointWithGeoCoord(37.4979, 127.0276), 5f);
        MapPOIItem me = mapView.findPOIItemByTag(3);
        assertPoint(37.4979, 127.0276, me.getMapPoint());
        assertEquals("김배달", me.getItemName());
        // The route polyline is tagged with the order number, 1005. Its three points run from the
        // rider through the pickup to the delivery point.
        MapPoint[] route = mapView.findPolylineByTag(1005).getMapPoints();
        assertEquals(3, route.length);
        assertPoint(37.4979, 127.0276, route[0]);
        assertPoint(37.5, 127.0364, route[2]);
        assertPoint(37.4979, 127.0276, mapView.getMapCenterPoint());

        // The heading box switches tracking to the mode with heading.
        map.findViewById(R.id.check_my_head).performClick();
        assertEquals(MapView.CurrentLocationTrackingMode.TrackingModeOnWithHeading, mapView.getCurrentLocationTrackingMode());

        int zoom = mapView.getZoomLevel();
        map.findViewById(R.id.button_plus).performClick();
        assertEquals(zoom - 1, mapView.getZoomLevel());
        map.findViewById(R.id.button_minus).performClick();
        map.findViewById(R.id.button_minus).performClick();
        // Plus took the level from zoom to zoom - 1. Two minus clicks then give zoom - 1 + 2 =
        // zoom + 1.
        assertEquals(zoom + 1, mapView.getZoomLevel());
    }

    @Test
    public void theNaviButtonStartsKakaoNaviToTheDeliveryPoint() throws Exception {
        install(KAKAO_NAVI);
        OrderDetailActivity detail = OrderScreens.openOrderDetail(openMain("rider1", "pass1234"), "102동 504호");
        detail.findViewById(R.id.button_delivery_navi).performClick();

        // startedIntent finds a started intent matching the predicate, here the one aimed at the
        // navigation package.
        Intent navi = startedIntent(detail, "KakaoNavi", intent -> KAKAO_NAVI.equals(intent.getPackage()));
        assertEquals(Intent.ACTION_VIEW, navi.getAction());
        Uri link = navi.getData();
        assertEquals("kakaonavi-sdk", link.getScheme());
        // The destination travels as JSON in the "param" query. x carries the longitude and y the
        // latitude of the delivery point.
        JSONObject destination = new JSONObject(link.getQueryParameter("param")).getJSONObject("destination");
        assertEquals(127.0364, destination.getDouble("x"), 1e-9);
        assertEquals(37.5, destination.getDouble("y"), 1e-9);
    }

    @Test
    public void withTmapChosenTheMapsNaviButtonStartsTmap() {
        install(TMAP);
        MainActivity main = openMain("rider1", "pass1234");
        // Entry 1 of the default-navigation spinner selects the second navigation app.
        chooseInSettings(main, R.id.spin_default_navi, 1);
        OrderDetailActivity detail = OrderScreens.openOrderDetail(main, "102동 504호");
        detail.findViewById(R.id.button_shop_map).performClick();
        DaumMapActivity map = Robolectric.buildActivity(DaumMapActivity.class, startedActivity(detail, DaumMapActivity.class)).setup().get();

        map.findViewById(R.id.button_shop_navi).performClick();
        Intent navi = startedIntent(map, "T map", intent -> TMAP.equals(intent.getPackage()));
        Uri link = navi.getData();
        assertEquals("tmap://route", link.getScheme() + "://" + link.getAuthority());
        // The shop navigation button routes to the pickup point. Its longitude goes in goalx and
        // its latitude in goaly, both as query strings.
        assertEquals("127.0365", link.getQueryParameter("goalx"));
        assertEquals("37.5008", link.getQueryParameter("goaly"));
    }

    @Test
    public void withoutTheNaviAppThePlayStoreOpens() {
        OrderDetailActivity detail = OrderScreens.openOrderDetail(openMain("rider1", "pass1234"), "102동 504호");
        detail.findViewById(R.id.button_shop_navi).performClick();

        // No navigation package is registered in this test, so the button opens that app's market
        // page instead.
        startedIntent(detail, "KakaoNavi market page", intent -> ("market://details?id=" + KAKAO_NAVI).equals(intent.getDataString()));
    }

    // ---- helpers

    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Registers a PackageInfo that carries only the package name with Robolectric's package
        // manager.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Picks an entry of a settings spinner, applies, and goes back to the order menu. */
    private static void chooseInSettings(MainActivity main, int spinnerId, int position) {
        View settings = OrderScreens.openSettings(main);
        ((Spinner) settings.findViewById(spinnerId)).setSelection(position);
        // The apply button is enabled only after the choice changes, so the test waits for it
        // before clicking.
        waitUntil("apply enabled", () -> settings.findViewById(R.id.button_apply).isEnabled());
        settings.findViewById(R.id.button_apply).performClick();
        main.findViewById(R.id.radio_order).performClick();
        // radio_accept is part of the order side menu, so once it exists the order section is
        // back.
        waitUntil("order menu", () -> main.findViewById(R.id.radio_accept) != null);
    }

    private static MapView mapView(DaumMapActivity map) {
        return (MapView) ((ViewGroup) map.findViewById(R.id.map_container)).getChildAt(0);
    }

    private static boolean hasMarkerAt(MapView mapView, double lat, double lng) {
        for (MapPOIItem item : mapView.getPOIItems()) {
            MapPoint.GeoCoordinate point = item.getMapPoint().getMapPointGeoCoord();
            // Marker positions are compared to within 1e-9 degrees, the same tolerance assertPoint
            // uses.
            if (Math.abs(point.latitude - lat) < 1e-9 && Math.abs(point.longitude - lng) < 1e-9) {
                return true;
            }
        }
        return false;
    }

    private static void assertPoint(double lat, double lng, MapPoint point) {
        assertEquals(lat, point.getMapPointGeoCoord().latitude, 1e-9);
        assertEquals(lng, point.getMapPointGeoCoord().longitude, 1e-9);
    }
}
