/*
 * Stand-in for the Daum (Kakao) Map SDK class net.daum.mf.map.api.MapPointBounds (a map renderer that no registry
 * serves; see DESIGN.md section 2). It holds its two corners.
 */
package net.daum.mf.map.api;

public class MapPointBounds {
    private final MapPoint bottomLeft;
    private final MapPoint topRight;

    public MapPointBounds(MapPoint bottomLeft, MapPoint topRight) {
        this.bottomLeft = bottomLeft;
        this.topRight = topRight;
    }

    public MapPoint getBottomLeft() {
        return bottomLeft;
    }

    public MapPoint getTopRight() {
        return topRight;
    }

    /** The middle of the two corners. */
    MapPoint getCenter() {
        MapPoint.GeoCoordinate a = bottomLeft.getMapPointGeoCoord();
        MapPoint.GeoCoordinate b = topRight.getMapPointGeoCoord();
        return MapPoint.mapPointWithGeoCoord((a.latitude + b.latitude) / 2.0, (a.longitude + b.longitude) / 2.0);
    }
}
