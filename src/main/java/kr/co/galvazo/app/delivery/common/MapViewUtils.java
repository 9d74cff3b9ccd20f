package kr.co.galvazo.app.delivery.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import kr.co.galvazo.app.common.common.MapUtils;
import kr.co.galvazo.app.common.common.PreferenceHelper;
import kr.co.galvazo.app.common.model.dto.OrderSummaryDto;
import kr.co.galvazo.app.delivery.activity.map.DaumMapActivity;
import kr.co.galvazo.app.delivery.activity.map.NaverMapActivity;

/**
 * <pre>
 *
 *   지도 / 길안내
 *   - 지도 : 설정의 기본 지도(다음, 네이버) 화면으로 주문의 출발지/도착지를 보여준다.
 *   - 길안내 : 설정의 기본 내비(카카오내비, T map) 앱에 목적지를 넘긴다. 앱이 없으면 마켓으로 안내한다.
 *
 * </pre>
 */
public class MapViewUtils {

    /** 카카오내비 앱 */
    private static final String KAKAO_NAVI_PACKAGE = "com.locnall.KimGiSa";
    /** T map 앱 */
    private static final String TMAP_PACKAGE = "com.skt.tmap.ku";

    /**
     * 주문 지도 보기
     * @param context Context
     * @param order 주문
     * @param isPickup true : 출발지, false : 도착지
     */
    public static void map(Context context, OrderSummaryDto order, boolean isPickup) {
        MapUtils.MapKindCode mapKind = PreferenceHelper.getInstance(context).getDefaultMap();
        // Only NAVER selects the Naver screen; any other map kind, including null, falls to the
        // Daum screen.
        Class<?> mapClass = mapKind == MapUtils.MapKindCode.NAVER ? NaverMapActivity.class : DaumMapActivity.class;

        Intent intent = new Intent(context, mapClass);
        // The map activity that receives this intent has to read these same two keys.
        intent.putExtra("ARG_ORDER", order);
        intent.putExtra("ARG_IS_PICKUP", isPickup);
        // Android rejects startActivity from a non-Activity context (an Application or Service
        // context) unless FLAG_ACTIVITY_NEW_TASK is set, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 길안내
     * @param context Context
     * @param name 목적지 이름
     * @param lng 목적지 경도 (WGS84)
     * @param lat 목적지 위도 (WGS84)
     */
    public static void navi(Context context, String name, double lng, double lat) {
        MapUtils.NaviKindCode naviKind = PreferenceHelper.getInstance(context).getDefaultNavi();
        // A null name becomes an empty string, so both the URI query and the JSON payload still
        // get a name value.
        String destination = name == null ? "" : name;

        // Only TMAP chooses T map; every other setting, including null, goes to KakaoNavi.
        if (naviKind == MapUtils.NaviKindCode.TMAP) {
            // tmap://route?goalname=이름&goalx=경도&goaly=위도
            Uri uri = new Uri.Builder()
                    .scheme("tmap")
                    .authority("route")
                    .appendQueryParameter("goalname", destination)
                    .appendQueryParameter("goalx", String.valueOf(lng))
                    .appendQueryParameter("goaly", String.valueOf(lat))
                    .build();

            startNavi(context, TMAP_PACKAGE, uri);
        }
        else {
            // kakaonavi-sdk://navigate?apiver=1.0&param={"destination":{"name","x","y"},"option":{"coord_type":"wgs84"}}
            String param;
            try {
                // x holds the longitude and y the latitude; coord_type wgs84 tells the app which
                // system they are in.
                JSONObject target = new JSONObject();
                target.put("name", destination);
                target.put("x", lng);
                target.put("y", lat);

                JSONObject option = new JSONObject();
                option.put("coord_type", "wgs84");

                JSONObject json = new JSONObject();
                json.put("destination", target);
                json.put("option", option);
                // For name "A" at 127.0, 37.5 this gives
                // {"destination":{"name":"A","x":127.0,"y":37.5},"option":{"coord_type":"wgs84"}}.
                param = json.toString();
            } catch (JSONException ex) {
                // JSONObject.put throws for NaN or infinite doubles, so such a coordinate ends up
                // here as an unchecked exception.
                throw new IllegalArgumentException(ex);
            }

            // The whole JSON text travels, encoded, as the single "param" query value.
            Uri uri = new Uri.Builder()
                    .scheme("kakaonavi-sdk")
                    .authority("navigate")
                    .appendQueryParameter("apiver", "1.0")
                    .appendQueryParameter("param", param)
                    .build();

            startNavi(context, KAKAO_NAVI_PACKAGE, uri);
        }
    }

    /**
     * Builds an ACTION_VIEW intent whose target depends on isInstalled: the route URI pinned to
     * the navigation package, or the store page for that package.
     */
    private static void startNavi(Context context, String packageName, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        if (isInstalled(context, packageName)) {
            intent.setData(uri);
            // setPackage makes only that app handle the URI, even if another installed app claims
            // the same scheme.
            intent.setPackage(packageName);
        }
        else {
            // 설치되어 있지 않으면 마켓으로
            intent.setData(Uri.parse("market://details?id=" + packageName));
        }

        // The same rule as in map: a non-Activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * getPackageInfo with flags 0 returns normally only for an installed package;
     * NameNotFoundException is read as "not installed".
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException ex) {
            return false;
        }
    }
}
