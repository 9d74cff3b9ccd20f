/*
 * Shows one delivery order's pickup and drop-off points on an embedded map, with optional
 * device-location tracking and the courier's other accepted orders. Setup runs in three create
 * steps: the layout and listeners, then the map view, then the order from the intent. When the map
 * reports it is ready, initMap draws the selected order. Checking the all-orders box fetches
 * accepted orders and runs initMap for each one; this fills three lists that share one index per
 * order. Location updates set myLocationPoint, redraw one line per order, and change how movePoint
 * frames the camera.
 */
package kr.co.galvazo.app.delivery.activity.map;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kr.co.galvazo.app.common.api.ServiceCallback;
import kr.co.galvazo.app.common.api.ServiceUtils;
import kr.co.galvazo.app.common.api.service.OrderService;
import kr.co.galvazo.app.common.common.CodeUtils;
import kr.co.galvazo.app.common.common.StyleHelper;
import kr.co.galvazo.app.common.common.utils.ArrayUtils;
import kr.co.galvazo.app.common.common.utils.DateUtils;
import kr.co.galvazo.app.common.common.utils.UiUtils;
import kr.co.galvazo.app.common.domain.DomainType;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.common.model.foundation.TokenInfo;
import kr.co.galvazo.app.common.model.params.OrderSearchParams;
import kr.co.galvazo.app.common.packet.request.OrderSearchRequest;
import kr.co.galvazo.app.common.packet.response.OrderSearchResponse;
import kr.co.galvazo.app.common.service.base.BaseOrderStatus;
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

import retrofit2.Call;

/**
 * 카카오 지도 Activity
 */
public class DaumMapActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, MapView.MapViewEventListener,
        MapView.POIItemEventListener, MapView.CurrentLocationEventListener {
    /** 태그 - 출발지 */
    private static final int TAG_MARKER_PICKUP = 1;
    /** 태그 - 도착지 */
    private static final int TAG_MARKER_DELIVERY = 2;
    /** 태그 - 내 위치 */
    private static final int TAG_MARKER_MY_LOCATION = 3;
    /** 태그 - PolyLine */
    private static final int TAG_POLYLINE = 11;

    /** 주문 */
    private OrderSummaryDto order;
    /** 주문 목록 */
    private List<OrderSummaryDto> orderList;
    /**
     * Line color for the selected order; every other order's line takes a color from colorList,
     * cycled by its list index.
     */
    private int orderPolyLineColor;

    /** 주문 서비스 */
    private OrderService orderService;

    /** 카카오 맵 */
    private MapView mapView;

    /** 출발지 주소 */
    private TextView shopAddressText;
    /** 도착지 주소 */
    private TextView deliveryAddressText;
    /** 대기 주문 목록 (전체지도) */
    private CheckBox allOrderCheck;
    /** 내 위치 모드 */
    private CheckBox myLocationCheck;
    /** 내 방향 모드 */
    private CheckBox myHeadCheck;

    /** 출발지 길찾기 버튼 */
    private View shopNaviButton;
    /** 도착지 길찾기 버튼 */
    private View deliveryNaviButton;
    /** Plus 버튼 */
    private View plusButton;
    /** Minus 버튼 */
    private View minusButton;

    /** Map 화면 컨테이너 */
    private ViewGroup mapContainer;

    /** 출발지 마커 */
    private MapPOIItem pickupMarker;
    /** 배송지 마커 */
    private MapPOIItem deliveryMarker;
    /** 내 위치 마커 */
    private MapPOIItem myLocationMarker;

    /** 출발지 좌표 */
    private MapPoint pickupPoint;
    /** 출발지 좌표 목록 */
    private List<MapPoint> pickupPointList;
    /** 도착지 좌표 */
    private MapPoint deliveryPoint;
    /** 도착지 좌표 목록 */
    private List<MapPoint> deliveryPointList;
    /** 내 위치 좌표 */
    private MapPoint myLocationPoint;
    /** 색상 목록 */
    private List<Integer> colorList;

    /** 출발지 표시 여부 (false 이면 도착지) */
    private boolean isPickup;

    /**
     * Runs before the map exists. The lists are created only while null, and colorList must exist
     * before getColor fills it at the end.
     */
    @Override
    public void onCreateBefore(Bundle savedInstanceState) {
        try {
            StyleHelper.onCreateReload(this);
            setContentView(R.layout.activity_map_daum);

            /** Retrofit을 활용한 서비스 */
            ServiceUtils serviceUtils = ServiceUtils.getInstance();
            // The Retrofit order service is kept for requestAcceptOrders.
            orderService = serviceUtils.getService(OrderService.class);

            // 출발지 주소
            shopAddressText = (TextView) findViewById(R.id.text_shop_address);
            // 도착지 주소
            deliveryAddressText = (TextView) findViewById(R.id.text_delivery_address);
            // 출발지 길찾기 버튼
            shopNaviButton = findViewById(R.id.button_shop_navi);
            // 도착지 길찾기 버튼
            deliveryNaviButton = findViewById(R.id.button_delivery_navi);
            // 대기 주문 목록 (전체지도)
            allOrderCheck = (CheckBox) findViewById(R.id.check_all_order);
            // 내 위치 모드
            myLocationCheck = (CheckBox) findViewById(R.id.check_my_location);
            // 내 방향 모드
            myHeadCheck = (CheckBox) findViewById(R.id.check_my_head);
            // Plus 버튼
            plusButton = findViewById(R.id.button_plus);
            // Minus 버튼
            minusButton = findViewById(R.id.button_minus);

            // 리스너 연결
            shopAddressText.setOnClickListener(this);
            // The activity is the single click and check listener; onClick and onCheckedChanged
            // tell the views apart by reference comparison.
            deliveryAddressText.setOnClickListener(this);
            shopNaviButton.setOnClickListener(this);
            deliveryNaviButton.setOnClickListener(this);
            allOrderCheck.setOnCheckedChangeListener(this);
            myLocationCheck.setOnCheckedChangeListener(this);
            myHeadCheck.setOnCheckedChangeListener(this);
            plusButton.setOnClickListener(this);
            minusButton.setOnClickListener(this);

            // Marker 목록
            if (pickupPointList == null) {
                // pickupPointList, deliveryPointList and orderList are parallel: entry i of each
                // belongs to the same order. initMap appends to all three together, and
                // moveMyLocation walks them with one shared index.
                pickupPointList = new ArrayList<>();
            }
            if (deliveryPointList == null) {
                deliveryPointList = new ArrayList<>();
            }

            // Order List
            if (orderList == null) {
                orderList = new ArrayList<>();
            }

            // Color List
            if (colorList == null) {
                colorList = new ArrayList<>();
            }
            // Fills colorList with eight colors. If colorList stayed empty, the modulo in
            // updatePolyline would divide by zero; the exception would be swallowed and no line
            // would be drawn.
            getColor();
        } catch (Exception e) {
        }
    }

    /**
     * Map 생성 및 초기화
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        // The MapView is built in code and added to the layout's container; the event listener is
        // set first so onMapViewInitialized can start the drawing.
        try {
            mapView = new MapView(this);
            mapView.setMapViewEventListener(this);
            mapContainer = (ViewGroup) findViewById(R.id.map_container);
            mapContainer.addView(mapView);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreateAfter(Bundle savedInstanceState) {
        try {
            // Without an "ARG_ORDER" extra, order is null and the getter below throws; the catch
            // swallows it, so both address texts stay blank.
            order = (OrderSummaryDto) getIntent().getSerializableExtra("ARG_ORDER");
            // Defaults to true, so the map frames the pickup point unless the caller asks for the
            // drop-off.
            isPickup = getIntent().getBooleanExtra("ARG_IS_PICKUP", true);

            // 출발지 표시 텍스트
            CharSequence shopAddress = CodeUtils.getNewShortAddress(order.getPickupAddress(),
                    order.getPickupAddressBunji(), order.getPickupAddressDetail(),
                    order.getPickupAddressStreet(), order.getPickupAddressBuilding());
            // The displayed text is built from five parts of the pickup address; the navi buttons
            // later reuse this text as the destination name.
            shopAddressText.setText(shopAddress);

            // 도착지 표시 텍스트
            CharSequence deliveryAddress = CodeUtils.getNewShortAddress(order.getDeliveryAddress(),
                    order.getDeliveryAddressBunji(), order.getDeliveryAddressDetail(),
                    order.getDeliveryAddressStreet(), order.getDeliveryAddressBuilding());
            deliveryAddressText.setText(deliveryAddress);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The two address texts act as buttons that recenter the map. The navi buttons hand the shown
     * text and the coordinates, longitude first, to MapViewUtils.navi.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v == shopAddressText) {
                // 출발지로 이동
                movePoint(true);
            } else if (v == deliveryAddressText) {
                // 도착지로 이동
                movePoint(false);
            } else if (v == shopNaviButton) {
                // 출발지의 길찾기
                String name = shopAddressText.getText().toString();
                MapViewUtils.navi(this, name, order.getPickupLng(), order.getPickupLat());
            } else if (v == deliveryNaviButton) {
                // 도착지로의 길찾기
                String name = deliveryAddressText.getText().toString();
                MapViewUtils.navi(this, name, order.getDeliveryLng(), order.getDeliveryLat());
            } else if (v == plusButton) {
                zoomInOut(true);
            } else if (v == minusButton) {
                zoomInOut(false);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Every checkbox goes through changeMode, which decides from the button reference which
        // rule applies.
        changeMode(button);
    }

    @Override
    public void onMapViewInitialized(MapView mapView) {
        // The POI and location listeners are attached only once the map is ready, and initMap runs
        // here because it adds items to the map.
        this.mapView.setPOIItemEventListener(this);
        this.mapView.setCurrentLocationEventListener(this);
        initMap(order);
    }

    /**
     * Map 중심점 변경 시
     *
     * @param mapView
     * @param mapPoint
     */
    @Override
    public void onMapViewCenterPointMoved(MapView mapView, MapPoint mapPoint) {

    }

    /**
     * Map 줌레벨 변경 시
     *
     * @param mapView
     * @param i
     */
    @Override
    public void onMapViewZoomLevelChanged(MapView mapView, int i) {

    }

    /**
     * Map 단일 클릭 시
     *
     * @param mapView
     * @param mapPoint
     */
    @Override
    public void onMapViewSingleTapped(MapView mapView, MapPoint mapPoint) {

    }

    /**
     * Map 더블 클릭 시
     *
     * @param mapView
     * @param mapPoint
     */
    @Override
    public void onMapViewDoubleTapped(MapView mapView, MapPoint mapPoint) {
        // A double tap returns the camera to the point the activity was opened for, chosen by
        // isPickup.
        movePoint(isPickup);
    }

    /**
     * Map 롱 클릭 시
     *
     * @param mapView
     * @param mapPoint
     */
    @Override
    public void onMapViewLongPressed(MapView mapView, MapPoint mapPoint) {

    }

    /**
     * Map 드래그 시작 시
     *
     * @param mapView
     * @param mapPoint
     */
    @Override
    public void onMapViewDragStarted(MapView mapView, MapPoint mapPoint) {

    }

    /**
     * Map 드래그 종료 시
     *
     * @param mapView
     * @param mapPoint
     */
    @Override
    public void onMapViewDragEnded(MapView mapView, MapPoint mapPoint) {

    }

    /**
     * Map의 Animation 종료 시
     *
     * @param mapView
     * @param mapPoint
     */
    @Override
    public void onMapViewMoveFinished(MapView mapView, MapPoint mapPoint) {

    }

    /**
     * POIItem 선택 시
     *
     * @param mapView
     * @param mapPOIItem
     */
    @Override
    @SuppressWarnings("deprecation")
    public void onPOIItemSelected(MapView mapView, MapPOIItem mapPOIItem) {

    }

    /**
     * CalloutBalloon 클릭 시
     *
     * @param mapView
     * @param mapPOIItem
     */
    @Override
    public void onCalloutBalloonOfPOIItemTouched(MapView mapView, MapPOIItem mapPOIItem) {

    }

    /**
     * CalloutBalloon DetailButton 클릭 시
     *
     * @param mapView
     * @param mapPOIItem
     * @param calloutBalloonButtonType
     */
    @Override
    public void onCalloutBalloonOfPOIItemTouched(MapView mapView, MapPOIItem mapPOIItem, MapPOIItem.CalloutBalloonButtonType calloutBalloonButtonType) {

    }

    /**
     * DraggablePOIItem 이동 시
     *
     * @param mapView
     * @param mapPOIItem
     * @param mapPoint
     */
    @Override
    public void onDraggablePOIItemMoved(MapView mapView, MapPOIItem mapPOIItem, MapPoint mapPoint) {

    }

    /**
     * 내 위치 업데이트 시 ( 좌표 변경 시 )
     */
    @Override
    public void onCurrentLocationUpdate(MapView mapView, MapPoint currentLocation, float accuracyInMeters) {
        // 위치 업데이트
        updateLocation(currentLocation);
    }

    /**
     * 현재 기기의 방향 업데이트 시
     */
    @Override
    public void onCurrentLocationDeviceHeadingUpdate(MapView mapView, float headingAngle) {
        // 방향 업데이트
        updateAngle(headingAngle);
    }

    /**
     * 내 위치 업데이트 실패 시
     */
    @Override
    public void onCurrentLocationUpdateFailed(MapView mapView) {

    }

    /**
     * 내 위치 업데이트 취소 시
     */
    @Override
    public void onCurrentLocationUpdateCancelled(MapView mapView) {

    }

    /**
     * 지도 초기화
     */
    private synchronized void initMap(OrderSummaryDto order) {
        // Draws the markers for one order and records its points. It is called for the selected
        // order and for each fetched order. The opening changeMode(null) matches none of
        // changeMode's branches, so it only applies the tracking mode. Lines are not drawn here;
        // they appear only when moveMyLocation runs after a location update.
        try {
            // 기본 설정
            // 도착지 주소
            String deliveryAddress;
            // The lot-number address is used when either the street or the building is empty; the
            // road-name form is used only when both are present.
            if (TextUtils.isEmpty(order.getDeliveryAddressStreet()) || TextUtils.isEmpty(order.getDeliveryAddressBuilding())) {
                // 지번 주소
                deliveryAddress = CodeUtils.getShortAddress(null, order.getDeliveryAddressBunji(), order.getDeliveryAddressDetail()).toString();
            } else {
                // 도로명 주소
                deliveryAddress = CodeUtils.getShortAddress(null, order.getDeliveryAddressStreet(), order.getDeliveryAddressBuilding()).toString();
            }
            // 화면 설정
            changeMode(null);

            // 출발지
            String orderName = CodeUtils.getOrderPickupName(order);
            // Geo Point (GPS) -> Point
            MapPoint point1 = MapPoint.mapPointWithGeoCoord(order.getPickupLat(), order.getPickupLng());
            // The comparison is by reference, so pickupPoint and deliveryPoint always hold the
            // selected order's coordinates, even while other orders are being drawn.
            if (this.order == order) {
                pickupPoint = point1;
            }
            // 마커 생성
            pickupMarker = createMarker(orderName, point1, R.drawable.map_marker_pickup, TAG_MARKER_PICKUP);

            // 도착지
            MapPoint point2 = MapPoint.mapPointWithGeoCoord(order.getDeliveryLat(), order.getDeliveryLng());
            // KIDARI일 경우, 도착지 좌표가 0이면 출발지 좌표 사용
            if ("KIDARI".equals(order.getPartnerCode()) && (order.getDeliveryLat() == 0 || order.getDeliveryLng() == 0)) {
                // For this partner code, a zero in either delivery coordinate moves the drop-off
                // onto the pickup point and labels it with the pickup name. For example, lat 37.5
                // with lng 0 puts both markers at the pickup location.
                point2 = MapPoint.mapPointWithGeoCoord(order.getPickupLat(), order.getPickupLng());
                deliveryAddress = orderName;
            }
            if (this.order == order) {
                deliveryPoint = point2;
            }
            // 마커 생성
            deliveryMarker = createMarker(deliveryAddress, point2, R.drawable.map_marker_delivery, TAG_MARKER_DELIVERY);

            // List에 없을 경우,
            if (!orderList.contains(order)) {
                // Marker 저장
                pickupPointList.add(point1);
                // contains uses OrderSummaryDto's equality. An order that is already listed is not
                // appended again, which keeps the three lists the same length and aligned.
                deliveryPointList.add(point2);

                // Order 저장
                orderList.add(order);
            }

            // 이동
            movePoint(isPickup);
        } catch (Exception e) {
        }
    }

    /**
     * Marker 추가
     *
     * @param name     인포윈도우 타이틀
     * @param point    인포윈도우 좌표
     * @param iconId   인포윈도우 아이콘
     * @param windowId 인포윈도우 ID
     */
    private synchronized MapPOIItem createMarker(String name, MapPoint point, int iconId, int windowId) {
        // Returns the added marker, or null if adding it threw.
        MapPOIItem marker = null;
        try {
            // Only the my-location tag replaces its earlier item. Pickup and drop-off markers
            // share tags across orders and build up, one pair per drawn order.
            MapPOIItem win = mapView.findPOIItemByTag(windowId);
            if (win != null && windowId == TAG_MARKER_MY_LOCATION) {
                mapView.removePOIItem(win);
            }

            marker = new MapPOIItem();
            marker.setItemName(name);
            marker.setTag(windowId);
            marker.setMapPoint(point);
            marker.setMarkerType(MapPOIItem.MarkerType.CustomImage);
            marker.setCustomImageResourceId(iconId);
            marker.setCustomImageAutoscale(false);
            // Anchoring at (0.5, 1.0) puts the bottom centre of the icon on the coordinate, so the
            // pin's tip marks the spot.
            marker.setCustomImageAnchor(0.5f, 1.0f);
            mapView.addPOIItem(marker);
        } catch (Exception e) {
            marker = null;
        }
        return marker;
    }

    /**
     * Line 업데이트
     *
     * @param orderId     주문 번호
     * @param pickupPoint 출발지 좌표
     * @param dropPoint   하차지 좌표
     */
    private synchronized void updatePolyline(int orderId, MapPoint pickupPoint, MapPoint dropPoint) {
        // Keeps at most one line per order by replacing any line already tagged with the order
        // number. The line runs from the device location (when known) to the pickup, then to the
        // drop-off.
        try {
            MapPolyline line = mapView.findPolylineByTag(orderId);
            if (line != null) {
                mapView.removePolyline(line);
            }
            line = new MapPolyline();
            line.setTag(orderId);

            // The order is found by the position of its pickup point. Two orders sharing a pickup
            // point both resolve to the first one's index. If the point is absent, indexOf gives
            // -1, orderList.get throws, and the catch leaves no line.
            int indexOf = pickupPointList.indexOf(pickupPoint);
            // Colors cycle through colorList. With eight colors, the order at index 9 gets
            // colorList.get(1).
            int index = indexOf % colorList.size();
            if (order != null && orderList.get(indexOf) != null) {
                // 선택한 주문
                if (indexOf >= 0 && order.getNo() == orderList.get(indexOf).getNo()) {
                    line.setLineColor(orderPolyLineColor);
                }
                if (indexOf >= 0 && order.getNo() != orderList.get(indexOf).getNo()) {
                    line.setLineColor(colorList.get(index));
                }
            }

            // The device location comes first, so the drawn path reads me to pickup to drop-off.
            if (myLocationPoint != null) {
                line.addPoint(myLocationPoint);
            }
            line.addPoint(pickupPoint);
            line.addPoint(dropPoint);
            mapView.addPolyline(line);
        } catch (Exception ignore) {
        }
    }

    /**
     * 출발지 or 도착지 이동
     */
    private synchronized void movePoint(boolean isPickup) {
        // Before any location fix, this centers on the chosen point and selects its marker. After
        // a fix, it fits both points of the selected order instead, and isPickup is ignored.
        try {
            if (myLocationPoint == null) {
                MapPoint center = isPickup ? pickupPoint : deliveryPoint;
                MapPOIItem window = isPickup ? pickupMarker : deliveryMarker;
                if (center != null) {
                    mapView.setMapCenterPoint(center, true);
                }
                if (window != null) {
                    mapView.selectPOIItem(window, true);
                }
            } else {
                // Keeps 20dp of margin, converted to pixels, between the bounds and the map edge.
                int padding = UiUtils.dp2px(this, 20);
                MapPoint.GeoCoordinate pickupGeo = pickupPoint.getMapPointGeoCoord();
                MapPoint.GeoCoordinate deliveryGeo = deliveryPoint.getMapPointGeoCoord();
                // The box corners come from the coordinate-wise min and max. Pickup (37.50,
                // 127.03) and drop-off (37.48, 127.05) give bottomLeft (37.48, 127.03) and
                // topRight (37.50, 127.05).
                MapPoint bottomLeft = MapPoint.mapPointWithGeoCoord(
                        Math.min(pickupGeo.latitude, deliveryGeo.latitude),
                        Math.min(pickupGeo.longitude, deliveryGeo.longitude));
                MapPoint topRight = MapPoint.mapPointWithGeoCoord(
                        Math.max(pickupGeo.latitude, deliveryGeo.latitude),
                        Math.max(pickupGeo.longitude, deliveryGeo.longitude));
                // The camera may pick a zoom only from level 1 to 7 while fitting the box. The
                // device location itself is not part of the box.
                CameraUpdate update = CameraUpdateFactory.newMapPointBounds(new MapPointBounds(bottomLeft, topRight), padding, 1.0f, 7.0f);
                mapView.moveCamera(update);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 내 위치 이동
     */
    private synchronized void moveMyLocation(double lng, double lat) {
        // The parameters are longitude then latitude, matching updateLocation's call. Nothing
        // happens without a session, because the marker is labelled with the staff name.
        try {
            if (session != null) {
                String name = session.getStaffName();
                myLocationPoint = MapPoint.mapPointWithGeoCoord(lat, lng);
                // createMarker removes the old my-location marker by its tag, so only one exists
                // at a time.
                myLocationMarker = createMarker(name, myLocationPoint, R.drawable.map_marker_me, TAG_MARKER_MY_LOCATION);

                // index advances in step with orderList, which relies on the three lists staying
                // aligned.
                int index = 00;
                for (OrderSummaryDto order : orderList) {
                    // The order number, cast to int, becomes the line's tag, so each order's line
                    // is replaced rather than duplicated.
                    int pos = (int) order.getNo();
                    updatePolyline(pos, pickupPointList.get(index), deliveryPointList.get(index));
                    index++;
                }

                // 내 위치
                boolean isLocation = myLocationCheck.isChecked();
                // The map follows the device only while the location box is checked; otherwise
                // just the marker and the lines move.
                if (isLocation) {
                    // 내 위치 마커 가운데로
                    if (myLocationMarker != null) {
                        mapView.selectPOIItem(myLocationMarker, false);
                    }

                    if (myLocationPoint != null) {
                        mapView.setMapCenterPoint(myLocationPoint, true);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 체크 모드 변경
     */
    private synchronized void changeMode(CompoundButton button) {
        // Keeps the two tracking boxes consistent: unchecking location also unchecks heading, and
        // checking heading also checks location. Then it picks the tracking mode, with heading
        // taking priority over location. Location tracking stays on in all three modes; the modes
        // differ in whether the map follows and whether it rotates.
        try {
            if (button == myLocationCheck) {
                // 내 위치 보기 체크
                if (!myLocationCheck.isChecked()) {
                    // setChecked here fires onCheckedChanged again with myHeadCheck, which
                    // re-enters this method. Its branch does nothing for an unchecked box, so the
                    // nesting stops after one level.
                    myHeadCheck.setOnClickListener(null);
                    myHeadCheck.setChecked(false);
                    myHeadCheck.setOnClickListener(this);
                }
            } else if (button == myHeadCheck) {
                // 내 방향 보기 체크
                if (myHeadCheck.isChecked()) {
                    myLocationCheck.setOnClickListener(null);
                    // Re-entry with a checked myLocationCheck matches no action, so this nested
                    // call only sets the tracking mode again.
                    myLocationCheck.setChecked(true);
                    myLocationCheck.setOnClickListener(this);
                }
            } else if (button == allOrderCheck) {
                // 전체지도
                if (allOrderCheck.isChecked()) {
                    // Checking the box starts an asynchronous fetch; the other orders' markers
                    // appear when the response arrives.
                    requestAcceptOrders();
                } else {
                    // Unchecking clears the map and all three lists, then redraws only the
                    // selected order, so list indices start again at 0.
                    mapView.removeAllPolylines();
                    mapView.removeAllPOIItems();
                    if (pickupPointList != null) {
                        pickupPointList = new ArrayList<>();
                    }
                    if (deliveryPointList != null) {
                        deliveryPointList = new ArrayList<>();
                    }
                    if (orderList != null) {
                        orderList = new ArrayList<>();
                    }
                    initMap(order);
                }
            }

            // 체크 상태
            boolean isLocation = myLocationCheck.isChecked();
            boolean isHead = myHeadCheck.isChecked();

            // 지도 추적 설정
            MapView.CurrentLocationTrackingMode trackingMode;
            if (isHead) {
                trackingMode = MapView.CurrentLocationTrackingMode.TrackingModeOnWithHeading;
            } else if (isLocation) {
                trackingMode = MapView.CurrentLocationTrackingMode.TrackingModeOnWithoutHeading;
            } else {
                trackingMode = MapView.CurrentLocationTrackingMode.TrackingModeOnWithoutHeadingWithoutMapMoving;
            }
            // This runs on every call, including changeMode(null) from initMap.
            mapView.setCurrentLocationTrackingMode(trackingMode);
        } catch (Exception e) {
        }
    }

    /**
     * 내 위치 갱신
     */
    private synchronized void updateLocation(MapPoint currentLocation) {
        try {
            MapPoint.GeoCoordinate location = currentLocation.getMapPointGeoCoord();
            // The longitude is passed first to match moveMyLocation's parameter order.
            moveMyLocation(location.longitude, location.latitude);
        } catch (Exception e) {
        }
    }

    /**
     * 내 방향 갱신
     *
     * @param heading
     */
    private void updateAngle(float heading) {
    }

    /**
     * Zoom In/Out
     *
     * @param isPlus Plus 여부
     */
    private void zoomInOut(boolean isPlus) {
        try {
            // The two separate ifs cover both values of isPlus, giving one animated zoom step
            // either way.
            if (isPlus) {
                mapView.zoomIn(true);
            }
            if (!isPlus) {
                mapView.zoomOut(true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 배차 목록 조회
     */
    public void requestAcceptOrders() {
        // Fetches this staff member's accepted, in-progress orders and draws each on the map. It
        // does nothing without a session token.
        try {
            TokenInfo staff = getSession();
            if (staff != null) {
                String token = staff.getToken();
                int staffNo = staff.getNo();

                // 조회 시작 시간 (6시간 전)
                Calendar fromCal = DateUtils.currentCal(-21600000L);
                // 조회 종료 시간 (6시간 후)
                Calendar toCal = DateUtils.currentCal(21600000L);
                // Date
                Date fromDt = fromCal.getTime();
                Date toDt = toCal.getTime();

                // 조회 Form 정의
                OrderSearchParams form = new OrderSearchParams();
                form.setPage(0);
                // Page 0 with size 9999 fetches the window's orders in one request.
                form.setSize(9999);
                form.setStaffNo(staffNo);
                form.setSearchFromDt(fromDt);
                form.setSearchToDt(toDt);
                form.setProcessStatusCodes(BaseOrderStatus.ACCEPT_PROCESS_CODES);
                form.setCompleteStatusCodes(ArrayUtils.newSet(DomainType.CompleteStatusCode.P));

                // 서비스 요청
                OrderSearchRequest request = new OrderSearchRequest(token, form);
                Call<OrderSearchResponse> call = orderService.search(request);
                // The response is handled on the callback, after requestAcceptOrders has returned.
                call.enqueue(new ServiceCallback<OrderSearchResponse>(this, DaumMapActivity.this) {
                    /**
                     * 전송 성공 시
                     *
                     * @param serviceResponse
                     */
                    @Override
                    public void onSuccess(OrderSearchResponse serviceResponse) {
                        // 정상 수신 시,
                        OrderSearchResponse.Data data = serviceResponse.getBody();
                        List<OrderSummaryDto> orders = data.getList();
                        for (OrderSummaryDto ord : orders) {
                            // 선택되지 않은 주문일 경우에만
                            if (DaumMapActivity.this.order != ord) {
                                initMap(ord);
                            }
                        }
                        // 선택된 주문 지도 표시
                        initMap(DaumMapActivity.this.order);
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * 색상 가져오기
     */
    private void getColor() {
        try {
            // The selected order's color is read separately; the eight other colors go into
            // colorList in order, giving updatePolyline's modulo a divisor of 8.
            orderPolyLineColor = getResources().getColor(R.color.polyLine_one);

            colorList.add(getResources().getColor(R.color.polyLine_two));
            colorList.add(getResources().getColor(R.color.polyLine_three));
            colorList.add(getResources().getColor(R.color.polyLine_four));
            colorList.add(getResources().getColor(R.color.polyLine_five));
            colorList.add(getResources().getColor(R.color.polyLine_six));
            colorList.add(getResources().getColor(R.color.polyLine_seven));
            colorList.add(getResources().getColor(R.color.polyLine_eight));
            colorList.add(getResources().getColor(R.color.polyLine_nine));

        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // Removes all markers and lines, then detaches the map view from its container, before the
        // default back handling finishes the activity.
        try {
            if (mapView != null) {
                mapView.removeAllPOIItems();
                mapView.removeAllPolylines();
            }
            if (mapContainer != null) {
                mapContainer.removeAllViews();
            }
        } catch (Exception e) {
        }
        super.onBackPressed();
    }
}
