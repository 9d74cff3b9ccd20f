/*
 * Map screen for one order, built on MapView from net.daum.mf.map.api. The order comes from the
 * fragment arguments, and the MapView is created in code inside a FrameLayout, with this fragment
 * as its event listener. Only two events act: map initialisation and a double tap both call
 * initMap. initMap clears the map, places pickup and delivery markers, draws a straight two-point
 * line between them, and fits the camera to both points. All other map events are empty.
 */
package kr.co.galvazo.app.delivery.activity.map;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.common.utils.UiUtils;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.delivery.R;

import net.daum.mf.map.api.CameraUpdate;
import net.daum.mf.map.api.CameraUpdateFactory;
import net.daum.mf.map.api.MapPOIItem;
import net.daum.mf.map.api.MapPoint;
import net.daum.mf.map.api.MapPointBounds;
import net.daum.mf.map.api.MapPolyline;
import net.daum.mf.map.api.MapView;

/**
 * 주문의 출발지(픽업)와 도착지(배달)를 경로선과 함께 보여주는 지도 Fragment
 * (NaverMapActivity 의 내용 화면)
 */
public class NaverMapFragment extends Fragment implements MapView.MapViewEventListener {
    /**
     * Key for the Serializable OrderSummaryDto that newInstance puts into the arguments.
     */
    private static final String ARG_ORDER = "ARG_ORDER";

    /** 태그 - 출발지 */
    private static final int TAG_MARKER_PICKUP = 1;
    /** 태그 - 도착지 */
    private static final int TAG_MARKER_DELIVERY = 2;

    /** 주문 */
    private OrderSummaryDto order;
    /** 지도 */
    private MapView mapView;

    /**
     * Public no-argument constructor that the framework uses to re-create the fragment; the order
     * then comes back from the arguments.
     */
    public NaverMapFragment() {
    }

    public static NaverMapFragment newInstance(OrderSummaryDto order) {
        NaverMapFragment fragment = new NaverMapFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ORDER, order);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // With no arguments the order stays null, and initMap then returns without drawing.
        order = getArguments() == null ? null : (OrderSummaryDto) getArguments().getSerializable(ARG_ORDER);

        // 지도 화면 컨테이너
        FrameLayout mapContainer = new FrameLayout(inflater.getContext());
        // The MapView is created with the activity as its context, while the container uses the
        // inflater's context.
        mapView = new MapView(getActivity());
        mapView.setMapViewEventListener(this);
        mapContainer.addView(mapView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        return mapContainer;
    }

    /**
     * Map 초기화 완료 시
     */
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

    /**
     * Map 더블 클릭 시 : 두 지점이 보이도록 다시 이동
     */
    @Override
    public void onMapViewDoubleTapped(MapView mapView, MapPoint mapPoint) {
        initMap();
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

    /**
     * 출발지/도착지 마커와 경로선을 그리고 두 지점이 모두 보이도록 카메라를 옮긴다.
     */
    private void initMap() {
        // Nothing is drawn without an order or a view. It also stops when the fragment is
        // detached, because getResources and getContext below need an attached fragment.
        if (order == null || mapView == null || !isAdded()) {
            return;
        }

        // Markers and lines are cleared first, so that each double tap redraws the map instead of
        // adding copies.
        mapView.removeAllPOIItems();
        mapView.removeAllPolylines();

        // 출발지
        String pickupName = CodeUtils.getOrderPickupName(order);
        // mapPointWithGeoCoord takes latitude first, then longitude.
        MapPoint pickupPoint = MapPoint.mapPointWithGeoCoord(order.getPickupLat(), order.getPickupLng());
        MapPOIItem pickupMarker = createMarker(pickupName, pickupPoint, R.drawable.map_marker_pickup, TAG_MARKER_PICKUP);

        // 도착지 (지번 주소, 도로명 주소가 있으면 도로명 주소)
        String deliveryName;
        // The road address is used only when both street and building are non-empty. For example,
        // a street with an empty building falls back to bunji plus detail.
        if (TextUtils.isEmpty(order.getDeliveryAddressStreet()) || TextUtils.isEmpty(order.getDeliveryAddressBuilding())) {
            deliveryName = CodeUtils.getShortAddress(null, order.getDeliveryAddressBunji(), order.getDeliveryAddressDetail()).toString();
        } else {
            deliveryName = CodeUtils.getShortAddress(null, order.getDeliveryAddressStreet(), order.getDeliveryAddressBuilding()).toString();
        }
        MapPoint deliveryPoint = MapPoint.mapPointWithGeoCoord(order.getDeliveryLat(), order.getDeliveryLng());
        // KIDARI일 경우, 도착지 좌표가 0이면 출발지 좌표 사용
        if ("KIDARI".equals(order.getPartnerCode()) && (order.getDeliveryLat() == 0 || order.getDeliveryLng() == 0)) {
            // Both markers then share one point and the line has zero length, so the camera bounds
            // shrink to that single point.
            deliveryPoint = pickupPoint;
            deliveryName = pickupName;
        }
        createMarker(deliveryName, deliveryPoint, R.drawable.map_marker_delivery, TAG_MARKER_DELIVERY);

        // 경로선 (출발지 -> 도착지)
        MapPolyline line = new MapPolyline();
        // The (int) cast keeps only the low 32 bits of the long order number as the line tag.
        line.setTag((int) order.getNo());
        line.setLineColor(getResources().getColor(R.color.polyLine_one));
        line.addPoint(pickupPoint);
        line.addPoint(deliveryPoint);
        mapView.addPolyline(line);

        // 두 지점이 모두 보이도록 이동
        Context context = getContext();
        // 20 dp of padding, converted to pixels for this screen, keeps both markers away from the
        // map edges.
        int padding = UiUtils.dp2px(context, 20);
        // The bounds span the two points, and the last two arguments keep the resulting zoom level
        // between 1 and 7.
        CameraUpdate update = CameraUpdateFactory.newMapPointBounds(new MapPointBounds(pickupPoint, deliveryPoint), padding, 1.0f, 7.0f);
        mapView.moveCamera(update);
        // The pickup marker is selected with animation, so it is shown as the current item after
        // the camera moves.
        mapView.selectPOIItem(pickupMarker, true);
    }

    /**
     * Marker 추가
     */
    private MapPOIItem createMarker(String name, MapPoint point, int iconId, int tag) {
        MapPOIItem marker = new MapPOIItem();
        marker.setItemName(name);
        // Tag 1 marks the pickup marker and tag 2 the delivery marker, which tells the two apart
        // on the map.
        marker.setTag(tag);
        marker.setMapPoint(point);
        marker.setMarkerType(MapPOIItem.MarkerType.CustomImage);
        marker.setCustomImageResourceId(iconId);
        // Autoscale is off so the image keeps its size. Anchor (0.5, 1.0) places the image's
        // bottom centre on the point.
        marker.setCustomImageAutoscale(false);
        marker.setCustomImageAnchor(0.5f, 1.0f);
        mapView.addPOIItem(marker);
        return marker;
    }
}
