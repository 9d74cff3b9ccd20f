/*
 * Shows one order's pickup and delivery locations on a Daum map, along with the courier's live
 * position. The BaseActivity hooks run in turn: onCreateBefore wires the views, onCreateInternal
 * inserts the MapView, and onCreateAfter reads the order from the intent. Markers and the route
 * line are drawn only after the map reports it is initialized. Each location fix goes through
 * moveMyLocation, which replaces the "me" marker and rebuilds the polyline. Once a position
 * exists, address taps and double taps fit the camera to both order points instead of centering on
 * one marker. Two checkboxes choose the tracking mode, and heading tracking always implies
 * location tracking.
 */
package kr.co.galvazo.app.delivery.activity.map;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.common.StyleHelper;
import kr.co.galvazo.app.common.common.utils.UiUtils;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.delivery.R;
import kr.co.galvazo.app.delivery.base.BaseActivity;
import kr.co.galvazo.app.delivery.common.MapViewUtils;

import net.daum.mf.map.api.CameraUpdate;
import net.daum.mf.map.api.CameraUpdateFactory;
import net.daum.mf.map.api.MapPOIItem;
import net.daum.mf.map.api.MapPoint;
import net.daum.mf.map.api.MapPointBounds;
import net.daum.mf.map.api.MapPolyline;
import net.daum.mf.map.api.MapView;

public class DaumMapActivityCopy extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, MapView.MapViewEventListener, MapView.POIItemEventListener,
        MapView.CurrentLocationEventListener {

    /**
     * Tags let createMarker find and replace an existing marker, so each kind appears at most once
     * on the map.
     */
    private static final int TAG_MARKER_PICKUP = 1;

    private static final int TAG_MARKER_DELIVERY = 2;

    private static final int TAG_MARKER_MY_LOCATION = 3;

    /**
     * The route line has its own tag, which updatePolyline uses to find and remove the previous
     * line before drawing a new one.
     */
    private static final int TAG_POLYLINE = 11;

    private MapView mapView;

    private TextView shopAddressText;

    private TextView deliveryAddressText;

    private View shopNaviButton;

    private View deliveryNaviButton;

    private CheckBox myLocationCheck;

    private CheckBox myHeadCheck;

    private OrderSummaryDto order;

    /**
     * This decides which point is framed first and on a double tap. It is true when the intent
     * lacks the extra.
     */
    private boolean isPickup;

    private MapPoint pickupPoint;

    private MapPoint deliveryPoint;

    /**
     * This stays null until a location fix arrives with a session present. While it is set,
     * movePoint switches to bounds mode and the polyline starts from this point.
     */
    private MapPoint myLocationPoint;

    private MapPOIItem pickupMarker;

    private MapPOIItem deliveryMarker;

    private MapPOIItem myLocationMarker;

    @Override
    public void onCreateBefore(Bundle savedInstanceState) {
        StyleHelper.onCreateReload(this);

        setContentView(R.layout.activity_map_daum);

        shopAddressText = (TextView) findViewById(R.id.text_shop_address);
        deliveryAddressText = (TextView) findViewById(R.id.text_delivery_address);
        shopNaviButton = findViewById(R.id.button_shop_navi);
        deliveryNaviButton = findViewById(R.id.button_delivery_navi);
        myLocationCheck = (CheckBox) findViewById(R.id.check_my_location);
        myHeadCheck = (CheckBox) findViewById(R.id.check_my_head);

        // The activity is the only listener for all four views, and onClick tells them apart by
        // reference.
        shopAddressText.setOnClickListener(this);
        deliveryAddressText.setOnClickListener(this);
        shopNaviButton.setOnClickListener(this);
        deliveryNaviButton.setOnClickListener(this);
        myLocationCheck.setOnCheckedChangeListener(this);
        myHeadCheck.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        // The listeners are attached before the view is added, so onMapViewInitialized can reach
        // initMap and location callbacks reach this class.
        mapView = new MapView(this);
        mapView.setMapViewEventListener(this);
        mapView.setPOIItemEventListener(this);
        mapView.setCurrentLocationEventListener(this);

        ViewGroup mapContainer = (ViewGroup) findViewById(R.id.map_container);
        mapContainer.addView(mapView);
    }

    @Override
    public void onCreateAfter(Bundle savedInstanceState) {
        // The intent must carry ARG_ORDER, because the address lines below dereference order
        // directly.
        order = (OrderSummaryDto) getIntent().getSerializableExtra("ARG_ORDER");
        isPickup = getIntent().getBooleanExtra("ARG_IS_PICKUP", true);

        CharSequence pickupAddress = CodeUtils.getNewShortAddress(order.getPickupAddress(),
                order.getPickupAddressBunji(), order.getPickupAddressDetail(),
                order.getPickupAddressStreet(), order.getPickupAddressBuilding());

        // The same text is later read back as the destination name for navigation.
        shopAddressText.setText(pickupAddress);

        CharSequence deliveryAddress = CodeUtils.getNewShortAddress(order.getDeliveryAddress(),
                order.getDeliveryAddressBunji(), order.getDeliveryAddressDetail(),
                order.getDeliveryAddressStreet(), order.getDeliveryAddressBuilding());

        deliveryAddressText.setText(deliveryAddress);
    }

    @Override
    public void onClick(View v) {
        if (v == shopAddressText) {
            // Tapping an address frames the map and does not start navigation. That happens only
            // through the navi buttons.
            movePoint(true);
        } else if (v == deliveryAddressText) {
            movePoint(false);
        } else if (v == shopNaviButton) {
            String name = shopAddressText.getText().toString();
            // Coordinates are passed longitude first, which is the order navi is called with here.
            MapViewUtils.navi(this, name, order.getPickupLng(), order.getPickupLat());
        } else if (v == deliveryNaviButton) {
            String name = deliveryAddressText.getText().toString();
            MapViewUtils.navi(this, name, order.getDeliveryLng(), order.getDeliveryLat());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Both checkboxes go through changeMode, which also brings the other box into line.
        changeMode(button);
    }

    @Override
    public void onMapViewInitialized(MapView mapView) {
        initMap();
    }

    @Override
    public void onMapViewCenterPointMoved(MapView mapView, MapPoint mapPoint) {
    }

    @Override
    public void onMapViewZoomLevelChanged(MapView mapView, int zoomLevel) {
    }

    @Override
    public void onMapViewSingleTapped(MapView mapView, MapPoint mapPoint) {
    }

    @Override
    public void onMapViewDoubleTapped(MapView mapView, MapPoint mapPoint) {
        // A double tap returns the view to the starting point chosen by isPickup. Once a location
        // is known, it fits both points instead.
        movePoint(isPickup);
    }

    @Override
    public void onMapViewLongPressed(MapView mapView, MapPoint mapPoint) {
    }

    @Override
    public void onMapViewDragStarted(MapView mapView, MapPoint mapPoint) {
    }

    @Override
    public void onMapViewDragEnded(MapView mapView, MapPoint mapPoint) {
    }

    @Override
    public void onMapViewMoveFinished(MapView mapView, MapPoint mapPoint) {
    }

    @Override
    public void onPOIItemSelected(MapView mapView, MapPOIItem mapPOIItem) {

    }

    @Override
    public void onCalloutBalloonOfPOIItemTouched(MapView mapView, MapPOIItem mapPOIItem) {

    }

    @Override
    public void onCalloutBalloonOfPOIItemTouched(MapView mapView, MapPOIItem mapPOIItem, MapPOIItem.CalloutBalloonButtonType buttonType) {

    }

    @Override
    public void onDraggablePOIItemMoved(MapView mapView, MapPOIItem mapPOIItem, MapPoint mapPoint) {

    }

    @Override
    public void onCurrentLocationUpdate(MapView mapView, MapPoint currentLocation, float accuracyInMeters) {
        // The accuracy value is ignored, and every fix is treated the same.
        updateLocation(currentLocation);
    }

    @Override
    public void onCurrentLocationDeviceHeadingUpdate(MapView mapView, float headingAngle) {
        updateAngle(headingAngle);
    }

    @Override
    public void onCurrentLocationUpdateFailed(MapView mapView) {
    }

    @Override
    public void onCurrentLocationUpdateCancelled(MapView mapView) {
    }

    /**
     * This runs once the map is ready. It places both markers first, then applies the current
     * checkbox state as the tracking mode, then draws the line that connects the markers, and
     * finally moves the camera.
     */
    private void initMap() {
        String pickupName = CodeUtils.getOrderPickupName(order);

        pickupPoint = MapPoint.mapPointWithGeoCoord(order.getPickupLat(), order.getPickupLng());
        pickupMarker = createMarker(pickupName, pickupPoint, R.drawable.map_marker_pickup, TAG_MARKER_PICKUP);

        String name;

        // The delivery label uses street plus building only when both are non-empty. If either is
        // missing, it falls back to the bunji and detail fields.
        if (TextUtils.isEmpty(order.getDeliveryAddressStreet()) || TextUtils.isEmpty(order.getDeliveryAddressBuilding())) {
            name = CodeUtils.getShortAddress(null, order.getDeliveryAddressBunji(), order.getDeliveryAddressDetail()).toString();
        } else {
            name = CodeUtils.getShortAddress(null, order.getDeliveryAddressStreet(), order.getDeliveryAddressBuilding()).toString();
        }

        deliveryPoint = MapPoint.mapPointWithGeoCoord(order.getDeliveryLat(), order.getDeliveryLng());
        deliveryMarker = createMarker(name, deliveryPoint, R.drawable.map_marker_delivery, TAG_MARKER_DELIVERY);

        changeMode(null);

        updatePolyline(TAG_POLYLINE);

        movePoint(isPickup);
    }

    /**
     * Removing any marker with the same tag first means repeated location fixes move the single
     * "me" marker rather than stacking new ones.
     */
    private MapPOIItem createMarker(String name, MapPoint point, int imageResourceId, int tag) {
        MapPOIItem existMarker = mapView.findPOIItemByTag(tag);

        if (existMarker != null) {
            mapView.removePOIItem(existMarker);
        }

        MapPOIItem marker = new MapPOIItem();
        marker.setItemName(name);
        marker.setTag(tag);
        marker.setMapPoint(point);
        marker.setMarkerType(MapPOIItem.MarkerType.CustomImage);
        marker.setCustomImageResourceId(imageResourceId);
        marker.setCustomImageAutoscale(false);
        // An anchor of (0.5, 1.0) puts the image's bottom centre on the coordinate, so the pin's
        // tip marks the spot.
        marker.setCustomImageAnchor(0.5f, 1.0f);

        mapView.addPOIItem(marker);

        return marker;
    }

    /**
     * The line is rebuilt from scratch on every call. Its vertex order is current position (if
     * known), then pickup, then delivery.
     */
    private void updatePolyline(int tag) {
        MapPolyline existPolyline = mapView.findPolylineByTag(tag);

        if (existPolyline != null) {
            mapView.removePolyline(existPolyline);
        }

        MapPolyline polyline = new MapPolyline();
        polyline.setTag(tag);
        // An alpha of 128 makes the orange-red line about half transparent, so the map shows
        // through it.
        polyline.setLineColor(Color.argb(128, 255, 51, 0));

        if (myLocationPoint != null) {
            polyline.addPoint(myLocationPoint);
        }

        polyline.addPoint(pickupPoint);
        polyline.addPoint(deliveryPoint);

        mapView.addPolyline(polyline);
    }

    private void movePoint(boolean isPickup) {
        if (myLocationPoint == null) {
            MapPoint point;
            MapPOIItem item;

            // Without a position, this centers on the chosen point with animation and selects its
            // marker.
            if (isPickup) {
                point = pickupPoint;
                item = pickupMarker;
            } else {
                point = deliveryPoint;
                item = deliveryMarker;
            }

            mapView.setMapCenterPoint(point, true);
            mapView.selectPOIItem(item, true);
        } else {
            // With a position, the isPickup argument is not used. The bounds cover only pickup and
            // delivery, so the courier's own location can fall outside the view.
            int padding = UiUtils.dp2px(this, 20f);

            MapPoint.GeoCoordinate pickupGeo = pickupPoint.getMapPointGeoCoord();
            MapPoint.GeoCoordinate deliveryGeo = deliveryPoint.getMapPointGeoCoord();

            // For example, pickup (37.50, 127.03) and delivery (37.48, 127.05) give a bottom-left
            // corner of (37.48, 127.03) and a top-right corner of (37.50, 127.05).
            MapPoint bottomLeft = MapPoint.mapPointWithGeoCoord(
                    Math.min(pickupGeo.latitude, deliveryGeo.latitude),
                    Math.min(pickupGeo.longitude, deliveryGeo.longitude));
            MapPoint topRight = MapPoint.mapPointWithGeoCoord(
                    Math.max(pickupGeo.latitude, deliveryGeo.latitude),
                    Math.max(pickupGeo.longitude, deliveryGeo.longitude));

            // There is a 20 dp margin around the box, and the zoom level is limited to the range 1
            // to 7.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newMapPointBounds(
                    new MapPointBounds(bottomLeft, topRight), padding, 1f, 7f);

            mapView.moveCamera(cameraUpdate);
        }
    }

    /**
     * The parameters run longitude then latitude, and the point is built latitude first. While
     * session is null, nothing happens and myLocationPoint stays null.
     */
    private void moveMyLocation(double lng, double lat) {
        if (session != null) {
            String name = session.getStaffName();

            myLocationPoint = MapPoint.mapPointWithGeoCoord(lat, lng);

            myLocationMarker = createMarker(name, myLocationPoint, R.drawable.map_marker_me, TAG_MARKER_MY_LOCATION);

            // The line is redrawn so that its first vertex follows the new position.
            updatePolyline(TAG_POLYLINE);

            boolean isLocation = myLocationCheck.isChecked();

            // The camera follows the courier only while the location box is checked. The marker is
            // selected without animation so the centering animation stands alone.
            if (isLocation) {
                mapView.selectPOIItem(myLocationMarker, false);
                mapView.setMapCenterPoint(myLocationPoint, true);
            }
        }
    }

    /**
     * When called with null, this only applies the current checkbox state. Unchecking location
     * also unchecks heading, and checking heading also checks location.
     */
    private void changeMode(CompoundButton button) {
        if (button == myLocationCheck) {
            if (!myLocationCheck.isChecked()) {
                myHeadCheck.setOnClickListener(null);
                // setChecked also fires onCheckedChanged on the other box, so changeMode runs
                // nested for that box first. The nested and outer calls end on the same tracking
                // mode.
                myHeadCheck.setChecked(false);
                myHeadCheck.setOnClickListener(this);
            }
        } else if (button == myHeadCheck) {
            if (myHeadCheck.isChecked()) {
                myLocationCheck.setOnClickListener(null);
                myLocationCheck.setChecked(true);
                myLocationCheck.setOnClickListener(this);
            }
        }

        boolean isLocation = myLocationCheck.isChecked();
        boolean isHead = myHeadCheck.isChecked();

        net.daum.mf.map.api.MapView.CurrentLocationTrackingMode trackingMode;

        // Heading takes priority over plain location. With neither box checked, tracking stays on
        // but the map does not move, so current-location callbacks can keep updating the marker
        // and line.
        if (isHead) {
            trackingMode = net.daum.mf.map.api.MapView.CurrentLocationTrackingMode.TrackingModeOnWithHeading;
        } else if (isLocation) {
            trackingMode = net.daum.mf.map.api.MapView.CurrentLocationTrackingMode.TrackingModeOnWithoutHeading;
        } else {
            trackingMode = net.daum.mf.map.api.MapView.CurrentLocationTrackingMode.TrackingModeOnWithoutHeadingWithoutMapMoving;
        }

        mapView.setCurrentLocationTrackingMode(trackingMode);
    }

    private void updateLocation(MapPoint currentLocation) {
        MapPoint.GeoCoordinate point = currentLocation.getMapPointGeoCoord();

        // Longitude goes first here to match the parameter order of moveMyLocation.
        moveMyLocation(point.longitude, point.latitude);
    }

    private void updateAngle(float headingAngle) {

    }
}
