package kr.co.galvazo.app.common.common.geopoint;

/**
 * <pre>
 * kr.co.galvazo.app.common.common.geopoint.GeoTrans.java
 *
 * 설명:
 *   - 좌표계 변환 및 거리 계산
 *   - GEO   : WGS84 경위도 (도)
 *   - KATEC : Bessel 타원체 TM (원점 38N 128E, 축척 0.9999, 가산 E 400000 / N 600000)
 *   - TM    : Bessel 타원체 중부원점 TM (원점 38N 127E, 축척 1.0, 가산 E 200000 / N 500000)
 *   - Bessel(한국측지계) <-> WGS84 는 지심좌표 3 변수 이동 (dx -146.43, dy 507.89, dz 681.46 m)
 * </pre>
 */
public class GeoTrans {

    /** WGS84 경위도 */
    public static final int GEO = 0;
    /** KATEC */
    public static final int KATEC = 1;
    /** 중부원점 TM */
    public static final int TM = 2;

    /** WGS84 타원체 */
    private static final double WGS84_A = 6378137.0;
    private static final double WGS84_F = 1.0 / 298.257223563;

    /** Bessel 1841 타원체 */
    private static final double BESSEL_A = 6377397.155;
    private static final double BESSEL_F = 1.0 / 299.1528128;

    /** Bessel(한국측지계) 지심좌표 -> WGS84 지심좌표 이동량 (m) */
    private static final double[] BESSEL_TO_WGS84 = {-146.43, 507.89, 681.46};

    /** 평면 좌표계 정의: {원점 위도, 원점 경도, 축척, 가산 E, 가산 N} (index = 좌표계 코드) */
    private static final double[][] PROJECTIONS = {
            null,
            {38.0, 128.0, 0.9999, 400000.0, 600000.0},
            {38.0, 127.0, 1.0, 200000.0, 500000.0},
    };

    /** 거리 계산용 지구 평균 반경 (m) */
    private static final double EARTH_RADIUS = 6371008.8;

    /**
     * 좌표계 변환
     *
     * @param srcType 원본 좌표계 (GEO, KATEC, TM)
     * @param dstType 대상 좌표계 (GEO, KATEC, TM)
     * @param point   원본 좌표 (GEO 이면 x = 경도, y = 위도)
     * @return 변환 좌표
     */
    public static GeoPoint2 convert(int srcType, int dstType, GeoPoint2 point) {
        checkType(srcType);
        checkType(dstType);
        if (srcType == dstType) {
            return new GeoPoint2(point.getX(), point.getY());
        }

        // 원본 -> WGS84 경위도 (라디안)
        double lon;
        double lat;
        if (srcType == GEO) {
            lon = Math.toRadians(point.getX());
            lat = Math.toRadians(point.getY());
        } else {
            double[] bessel = tmInverse(PROJECTIONS[srcType], point.getX(), point.getY());
            double[] wgs = shiftDatum(bessel[0], bessel[1], BESSEL_A, BESSEL_F, WGS84_A, WGS84_F, 1);
            lon = wgs[0];
            lat = wgs[1];
        }

        // WGS84 경위도 -> 대상
        if (dstType == GEO) {
            return new GeoPoint2(Math.toDegrees(lon), Math.toDegrees(lat));
        }
        double[] bessel = shiftDatum(lon, lat, WGS84_A, WGS84_F, BESSEL_A, BESSEL_F, -1);
        double[] xy = tmForward(PROJECTIONS[dstType], bessel[0], bessel[1]);
        return new GeoPoint2(xy[0], xy[1]);
    }

    /**
     * 두 경위도 좌표 사이의 거리 (m, 대원거리)
     *
     * @param point1 WGS84 경위도 (x = 경도, y = 위도)
     * @param point2 WGS84 경위도 (x = 경도, y = 위도)
     */
    public static double getDistancebyGeo(GeoPoint2 point1, GeoPoint2 point2) {
        double lat1 = Math.toRadians(point1.getY());
        double lat2 = Math.toRadians(point2.getY());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(point2.getX() - point1.getX());
        double a = Math.pow(Math.sin(dLat / 2.0), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2.0), 2);
        return EARTH_RADIUS * 2.0 * Math.atan2(Math.sqrt(a), Math.sqrt(1.0 - a));
    }

    private static void checkType(int type) {
        if (type < GEO || type > TM) {
            throw new IllegalArgumentException("unknown coordinate type: " + type);
        }
    }

    /**
     * 경위도 (라디안) -> TM 평면좌표 (Bessel 타원체)
     */
    private static double[] tmForward(double[] projection, double lon, double lat) {
        double a = BESSEL_A;
        double e2 = BESSEL_F * (2.0 - BESSEL_F);
        double ep2 = e2 / (1.0 - e2);
        double lat0 = Math.toRadians(projection[0]);
        double lon0 = Math.toRadians(projection[1]);
        double k0 = projection[2];

        double sinLat = Math.sin(lat);
        double cosLat = Math.cos(lat);
        double n = a / Math.sqrt(1.0 - e2 * sinLat * sinLat);
        double t = Math.pow(Math.tan(lat), 2);
        double c = ep2 * cosLat * cosLat;
        double al = (lon - lon0) * cosLat;

        double m = meridianArc(a, e2, lat);
        double m0 = meridianArc(a, e2, lat0);

        double x = k0 * n * (al
                + (1.0 - t + c) * Math.pow(al, 3) / 6.0
                + (5.0 - 18.0 * t + t * t + 72.0 * c - 58.0 * ep2) * Math.pow(al, 5) / 120.0);
        double y = k0 * (m - m0 + n * Math.tan(lat) * (al * al / 2.0
                + (5.0 - t + 9.0 * c + 4.0 * c * c) * Math.pow(al, 4) / 24.0
                + (61.0 - 58.0 * t + t * t + 600.0 * c - 330.0 * ep2) * Math.pow(al, 6) / 720.0));
        return new double[]{x + projection[3], y + projection[4]};
    }

    /**
     * TM 평면좌표 -> 경위도 (라디안, Bessel 타원체)
     */
    private static double[] tmInverse(double[] projection, double x, double y) {
        double a = BESSEL_A;
        double e2 = BESSEL_F * (2.0 - BESSEL_F);
        double ep2 = e2 / (1.0 - e2);
        double lat0 = Math.toRadians(projection[0]);
        double lon0 = Math.toRadians(projection[1]);
        double k0 = projection[2];

        double m = meridianArc(a, e2, lat0) + (y - projection[4]) / k0;
        double mu = m / (a * (1.0 - e2 / 4.0 - 3.0 * e2 * e2 / 64.0 - 5.0 * Math.pow(e2, 3) / 256.0));
        double e1 = (1.0 - Math.sqrt(1.0 - e2)) / (1.0 + Math.sqrt(1.0 - e2));
        double lat1 = mu
                + (3.0 * e1 / 2.0 - 27.0 * Math.pow(e1, 3) / 32.0) * Math.sin(2.0 * mu)
                + (21.0 * e1 * e1 / 16.0 - 55.0 * Math.pow(e1, 4) / 32.0) * Math.sin(4.0 * mu)
                + (151.0 * Math.pow(e1, 3) / 96.0) * Math.sin(6.0 * mu)
                + (1097.0 * Math.pow(e1, 4) / 512.0) * Math.sin(8.0 * mu);

        double sinLat1 = Math.sin(lat1);
        double cosLat1 = Math.cos(lat1);
        double c1 = ep2 * cosLat1 * cosLat1;
        double t1 = Math.pow(Math.tan(lat1), 2);
        double n1 = a / Math.sqrt(1.0 - e2 * sinLat1 * sinLat1);
        double r1 = a * (1.0 - e2) / Math.pow(1.0 - e2 * sinLat1 * sinLat1, 1.5);
        double d = (x - projection[3]) / (n1 * k0);

        double lat = lat1 - (n1 * Math.tan(lat1) / r1) * (d * d / 2.0
                - (5.0 + 3.0 * t1 + 10.0 * c1 - 4.0 * c1 * c1 - 9.0 * ep2) * Math.pow(d, 4) / 24.0
                + (61.0 + 90.0 * t1 + 298.0 * c1 + 45.0 * t1 * t1 - 252.0 * ep2 - 3.0 * c1 * c1) * Math.pow(d, 6) / 720.0);
        double lon = lon0 + (d
                - (1.0 + 2.0 * t1 + c1) * Math.pow(d, 3) / 6.0
                + (5.0 - 2.0 * c1 + 28.0 * t1 - 3.0 * c1 * c1 + 8.0 * ep2 + 24.0 * t1 * t1) * Math.pow(d, 5) / 120.0) / cosLat1;
        return new double[]{lon, lat};
    }

    /**
     * 적도에서 위도 lat 까지의 자오선 호장
     */
    private static double meridianArc(double a, double e2, double lat) {
        double e4 = e2 * e2;
        double e6 = e4 * e2;
        return a * ((1.0 - e2 / 4.0 - 3.0 * e4 / 64.0 - 5.0 * e6 / 256.0) * lat
                - (3.0 * e2 / 8.0 + 3.0 * e4 / 32.0 + 45.0 * e6 / 1024.0) * Math.sin(2.0 * lat)
                + (15.0 * e4 / 256.0 + 45.0 * e6 / 1024.0) * Math.sin(4.0 * lat)
                - (35.0 * e6 / 3072.0) * Math.sin(6.0 * lat));
    }

    /**
     * 측지계 변환 (경위도 라디안, 높이 0): 지심좌표로 바꿔 Bessel->WGS84 이동량을 sign 방향으로 더한다
     */
    private static double[] shiftDatum(double lon, double lat, double srcA, double srcF,
                                       double dstA, double dstF, int sign) {
        double srcE2 = srcF * (2.0 - srcF);
        double n = srcA / Math.sqrt(1.0 - srcE2 * Math.sin(lat) * Math.sin(lat));
        double gx = n * Math.cos(lat) * Math.cos(lon) + sign * BESSEL_TO_WGS84[0];
        double gy = n * Math.cos(lat) * Math.sin(lon) + sign * BESSEL_TO_WGS84[1];
        double gz = n * (1.0 - srcE2) * Math.sin(lat) + sign * BESSEL_TO_WGS84[2];

        double dstE2 = dstF * (2.0 - dstF);
        double p = Math.sqrt(gx * gx + gy * gy);
        double dstLat = Math.atan2(gz, p * (1.0 - dstE2));
        for (int i = 0; i < 10; i++) {
            double dstN = dstA / Math.sqrt(1.0 - dstE2 * Math.sin(dstLat) * Math.sin(dstLat));
            double h = p / Math.cos(dstLat) - dstN;
            dstLat = Math.atan2(gz, p * (1.0 - dstE2 * dstN / (dstN + h)));
        }
        return new double[]{Math.atan2(gy, gx), dstLat};
    }
}
