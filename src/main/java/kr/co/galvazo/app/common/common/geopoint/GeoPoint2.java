package kr.co.galvazo.app.common.common.geopoint;

import java.io.Serializable;

/**
 * <pre>
 * kr.co.galvazo.app.common.common.geopoint.GeoPoint2.java
 *
 * 설명:
 *   - 좌표 (경위도이면 x = 경도, y = 위도 / 평면좌표이면 x = 동향, y = 북향 (m))
 * </pre>
 */
public class GeoPoint2 implements Serializable {
    private final double x;
    private final double y;

    public GeoPoint2(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    @Override
    public String toString() {
        return "GeoPoint2(x=" + x + ", y=" + y + ")";
    }
}
