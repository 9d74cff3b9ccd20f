/*
 * Stand-in for the Daum (Kakao) Map SDK class net.daum.mf.map.api.MapView (a map renderer that no registry
 * serves; see DESIGN.md section 2). An empty View that keeps the markers, polylines, centre, zoom level and
 * tracking mode it is given, and, like the SDK once its map is ready, tells its MapViewEventListener
 * onMapViewInitialized after it is attached to a window. It draws nothing and has no location source.
 */
package net.daum.mf.map.api;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {

    public interface MapViewEventListener {
        void onMapViewInitialized(MapView mapView);

        void onMapViewCenterPointMoved(MapView mapView, MapPoint mapCenterPoint);

        void onMapViewZoomLevelChanged(MapView mapView, int zoomLevel);

        void onMapViewSingleTapped(MapView mapView, MapPoint mapPoint);

        void onMapViewDoubleTapped(MapView mapView, MapPoint mapPoint);

        void onMapViewLongPressed(MapView mapView, MapPoint mapPoint);

        void onMapViewDragStarted(MapView mapView, MapPoint mapPoint);

        void onMapViewDragEnded(MapView mapView, MapPoint mapPoint);

        void onMapViewMoveFinished(MapView mapView, MapPoint mapPoint);
    }

    public interface POIItemEventListener {
        void onPOIItemSelected(MapView mapView, MapPOIItem poiItem);

        void onCalloutBalloonOfPOIItemTouched(MapView mapView, MapPOIItem poiItem);

        void onCalloutBalloonOfPOIItemTouched(MapView mapView, MapPOIItem poiItem, MapPOIItem.CalloutBalloonButtonType buttonType);

        void onDraggablePOIItemMoved(MapView mapView, MapPOIItem poiItem, MapPoint newMapPoint);
    }

    public interface CurrentLocationEventListener {
        void onCurrentLocationUpdate(MapView mapView, MapPoint currentLocation, float accuracyInMeters);

        void onCurrentLocationDeviceHeadingUpdate(MapView mapView, float headingAngle);

        void onCurrentLocationUpdateFailed(MapView mapView);

        void onCurrentLocationUpdateCancelled(MapView mapView);
    }

    public enum CurrentLocationTrackingMode {
        TrackingModeOff,
        TrackingModeOnWithoutHeading,
        TrackingModeOnWithHeading,
        TrackingModeOnWithoutHeadingWithoutMapMoving
    }

    /** Zoom levels of the Daum map: a smaller level is closer. */
    private static final int MIN_ZOOM_LEVEL = -2;
    private static final int MAX_ZOOM_LEVEL = 14;

    private final List<MapPOIItem> poiItems = new ArrayList<>();
    private final List<MapPolyline> polylines = new ArrayList<>();
    private MapPOIItem selectedPOIItem;
    private MapPoint mapCenterPoint;
    private int zoomLevel = 4;
    private CurrentLocationTrackingMode currentLocationTrackingMode = CurrentLocationTrackingMode.TrackingModeOff;
    private boolean initialized;

    private MapViewEventListener mapViewEventListener;
    private POIItemEventListener poiItemEventListener;
    private CurrentLocationEventListener currentLocationEventListener;

    public MapView(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!initialized) {
            initialized = true;
            // Here the listener hears only this one posted onMapViewInitialized. Taps, drags, zoom
            // and centre changes never reach the MapViewEventListener, because this stub has no
            // touch handling.
            post(new Runnable() {
                @Override
                public void run() {
                    if (mapViewEventListener != null) {
                        mapViewEventListener.onMapViewInitialized(MapView.this);
                    }
                }
            });
        }
    }

    public void setMapViewEventListener(MapViewEventListener listener) {
        this.mapViewEventListener = listener;
    }

    public void setPOIItemEventListener(POIItemEventListener listener) {
        // Stored but never called in this stub: no marker can be touched or dragged. The SDK calls
        // onPOIItemSelected when the user taps a marker.
        this.poiItemEventListener = listener;
    }

    public void setCurrentLocationEventListener(CurrentLocationEventListener listener) {
        this.currentLocationEventListener = listener;
    }

    // ---- markers

    public void addPOIItem(MapPOIItem poiItem) {
        poiItems.add(poiItem);
    }

    public void removePOIItem(MapPOIItem poiItem) {
        poiItems.remove(poiItem);
        if (selectedPOIItem == poiItem) {
            selectedPOIItem = null;
        }
    }

    public void removeAllPOIItems() {
        poiItems.clear();
        selectedPOIItem = null;
    }

    public MapPOIItem findPOIItemByTag(int tag) {
        for (MapPOIItem poiItem : poiItems) {
            if (poiItem.getTag() == tag) {
                return poiItem;
            }
        }
        return null;
    }

    public MapPOIItem[] getPOIItems() {
        return poiItems.toArray(new MapPOIItem[0]);
    }

    public void selectPOIItem(MapPOIItem poiItem, boolean animated) {
        selectedPOIItem = poiItems.contains(poiItem) ? poiItem : null;
    }

    public MapPOIItem[] getSelectedPOIItems() {
        return selectedPOIItem == null ? new MapPOIItem[0] : new MapPOIItem[]{selectedPOIItem};
    }

    // ---- polylines

    public void addPolyline(MapPolyline polyline) {
        polylines.add(polyline);
    }

    public void removePolyline(MapPolyline polyline) {
        polylines.remove(polyline);
    }

    public void removeAllPolylines() {
        polylines.clear();
    }

    public MapPolyline findPolylineByTag(int tag) {
        for (MapPolyline polyline : polylines) {
            if (polyline.getTag() == tag) {
                return polyline;
            }
        }
        return null;
    }

    public MapPolyline[] getPolylines() {
        return polylines.toArray(new MapPolyline[0]);
    }

    // ---- camera

    public void setMapCenterPoint(MapPoint mapPoint, boolean animated) {
        // The animated flag is ignored and the centre changes at once. The SDK can animate the
        // move.
        mapCenterPoint = mapPoint;
    }

    public MapPoint getMapCenterPoint() {
        return mapCenterPoint;
    }

    /** Centres the bounds and keeps the zoom level inside the update's range. */
    public void moveCamera(CameraUpdate update) {
        mapCenterPoint = update.bounds.getCenter();
        // The SDK picks the zoom level that fits the bounds. Here the current level is only
        // clamped into the update's range. For example, with a range of 1 to 8 and a current level
        // of 4, the level stays 4.
        zoomLevel = Math.max((int) Math.ceil(update.minZoomLevel), Math.min((int) Math.floor(update.maxZoomLevel), zoomLevel));
    }

    public void zoomIn(boolean animated) {
        zoomLevel = Math.max(MIN_ZOOM_LEVEL, zoomLevel - 1);
    }

    public void zoomOut(boolean animated) {
        zoomLevel = Math.min(MAX_ZOOM_LEVEL, zoomLevel + 1);
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    // ---- current location

    public void setCurrentLocationTrackingMode(CurrentLocationTrackingMode mode) {
        // Only stored: no tracking starts. Nothing ever reaches the CurrentLocationEventListener
        // here, unlike the SDK, which reports location updates while a tracking mode other than
        // TrackingModeOff is on.
        this.currentLocationTrackingMode = mode;
    }

    public CurrentLocationTrackingMode getCurrentLocationTrackingMode() {
        return currentLocationTrackingMode;
    }
}
