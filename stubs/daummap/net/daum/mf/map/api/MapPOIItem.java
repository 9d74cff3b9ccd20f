/*
 * Stand-in for the Daum (Kakao) Map SDK class net.daum.mf.map.api.MapPOIItem (a map renderer that no registry
 * serves; see DESIGN.md section 2). A marker: it holds its values.
 */
package net.daum.mf.map.api;

/**
 * Holds a marker's name, tag, point, type and custom image settings as plain fields, drawing
 * nothing; the anchor set here has no getter.
 */
public class MapPOIItem {

    public enum MarkerType {
        CustomImage
    }

    public enum CalloutBalloonButtonType {
        MainButton,
        LeftSideButton,
        RightSideButton
    }

    private String itemName;
    private int tag;
    private MapPoint mapPoint;
    private MarkerType markerType;
    private int customImageResourceId;
    private boolean customImageAutoscale = true;
    private float customImageAnchorX = 0.5f;
    private float customImageAnchorY = 1.0f;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public MapPoint getMapPoint() {
        return mapPoint;
    }

    public void setMapPoint(MapPoint mapPoint) {
        this.mapPoint = mapPoint;
    }

    public MarkerType getMarkerType() {
        return markerType;
    }

    public void setMarkerType(MarkerType markerType) {
        this.markerType = markerType;
    }

    public int getCustomImageResourceId() {
        return customImageResourceId;
    }

    public void setCustomImageResourceId(int customImageResourceId) {
        this.customImageResourceId = customImageResourceId;
    }

    public boolean isCustomImageAutoscale() {
        return customImageAutoscale;
    }

    public void setCustomImageAutoscale(boolean customImageAutoscale) {
        this.customImageAutoscale = customImageAutoscale;
    }

    public void setCustomImageAnchor(float x, float y) {
        this.customImageAnchorX = x;
        this.customImageAnchorY = y;
    }
}
