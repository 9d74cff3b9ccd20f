/*
 * Stand-in for the SK T map SDK class com.skt.Tmap.TMapView (no registry serves the SDK; see DESIGN.md
 * section 2). Only the members the first commit's com.skt.Tmap.DraggingAnimateThread uses: the zoom level,
 * the tile arithmetic (mapUtils) and the renderer's vertical tile order (map).
 */
package com.skt.Tmap;

public class TMapView {

    /** Web-Mercator tile arithmetic: fractional tile numbers of a longitude/latitude at a zoom level. */
    static class MapUtils {
        double getTileNumberX(int zoom, double lon, double lat) {
            return (lon + 180.0) / 360.0 * (1 << zoom);
        }

        double getTileNumberY(int zoom, double lon, double lat) {
            double latRad = Math.toRadians(lat);
            return (1.0 - Math.log(Math.tan(latRad) + 1.0 / Math.cos(latRad)) / Math.PI) / 2.0 * (1 << zoom);
        }
    }

    /** Map renderer: tile rows numbered from the north (positive) or from the south (negative). */
    static class MapRenderer {
        int getVIndexOrder() {
            return 1;
        }
    }

    MapUtils mapUtils = new MapUtils();
    MapRenderer map = new MapRenderer();
    /**
     * Fixed at 16 here; the real map's zoom changes with zooming.
     */
    private int zoom = 16;

    public int getZoom() {
        return zoom;
    }
}
