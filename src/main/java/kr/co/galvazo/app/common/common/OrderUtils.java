/*
 * Flags a trip when any of its coordinates falls below fixed latitude or longitude minimums.
 */
package kr.co.galvazo.app.common.common;

public class OrderUtils {

    /**
     * True if either latitude is below 30 or either longitude is below 120. For example, (37.5,
     * 127.0, 37.4, 0.0) gives true because departureLng 0 < 120, while values all at or above the
     * limits give false.
     */
    public static boolean isLocationCheck(double arrivalLat, double arrivalLng, double departureLat, double departureLng) {
        boolean result = false;
        if (arrivalLat < 30
                || arrivalLng < 120
                || departureLat < 30
                || departureLng < 120) {
            result = true;
        }
        return result;
    }

}
