/*
 * Stand-in for the Daum (Kakao) Map SDK class net.daum.mf.map.api.CameraUpdate (a map renderer that no registry
 * serves; see DESIGN.md section 2). It holds the bounds, padding and zoom range it was made with.
 */
package net.daum.mf.map.api;

public class CameraUpdate {
    final MapPointBounds bounds;
    final int padding;
    final float minZoomLevel;
    final float maxZoomLevel;

    CameraUpdate(MapPointBounds bounds, int padding, float minZoomLevel, float maxZoomLevel) {
        this.bounds = bounds;
        this.padding = padding;
        this.minZoomLevel = minZoomLevel;
        this.maxZoomLevel = maxZoomLevel;
    }
}
