/*
 * Stand-in for the Daum (Kakao) Map SDK class net.daum.mf.map.api.MapPolyline (a map renderer that no registry
 * serves; see DESIGN.md section 2). A line: it holds its points, colour and tag.
 */
package net.daum.mf.map.api;

import java.util.ArrayList;
import java.util.List;

public class MapPolyline {
    private final List<MapPoint> points = new ArrayList<>();
    private int lineColor;
    private int tag;

    public void addPoint(MapPoint point) {
        points.add(point);
    }

    public MapPoint[] getMapPoints() {
        return points.toArray(new MapPoint[0]);
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
