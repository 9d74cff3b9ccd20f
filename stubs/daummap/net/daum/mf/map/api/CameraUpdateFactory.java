/*
 * Stand-in for the Daum (Kakao) Map SDK class net.daum.mf.map.api.CameraUpdateFactory (a map renderer that no registry
 * serves; see DESIGN.md section 2). It makes the CameraUpdate that holds its arguments.
 */
package net.daum.mf.map.api;

public class CameraUpdateFactory {
    public static CameraUpdate newMapPointBounds(MapPointBounds bounds, int padding, float minZoomLevel, float maxZoomLevel) {
        return new CameraUpdate(bounds, padding, minZoomLevel, maxZoomLevel);
    }
}
