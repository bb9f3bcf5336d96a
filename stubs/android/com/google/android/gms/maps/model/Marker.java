// Stand-in for the Google Maps SDK's Marker (see Model.kt): a marker kept in the map's memory.
package com.google.android.gms.maps.model;

import java.util.List;

public class Marker {
    private final List<Marker> map;
    private LatLng position;
    private BitmapDescriptor icon;
    private float alpha;
    private float anchorU;
    private float anchorV;
    private String title;
    private String snippet;
    private boolean infoWindowShown;

    /** Made by GoogleMap.addMarker, which passes the map's marker list. */
    public Marker(List<Marker> map, MarkerOptions options) {
        this.map = map;
        position = options.getPosition();
        icon = options.getIcon();
        alpha = options.getAlpha();
        anchorU = options.getAnchorU();
        anchorV = options.getAnchorV();
        title = options.getTitle();
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public BitmapDescriptor getIcon() { return icon; }
    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }
    public float getAlpha() { return alpha; }
    public void setAlpha(float alpha) { this.alpha = alpha; }
    public void setAnchor(float u, float v) { anchorU = u; anchorV = v; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSnippet() { return snippet; }
    public void setSnippet(String snippet) { this.snippet = snippet; }
    public boolean isInfoWindowShown() { return infoWindowShown; }
    /**
     * Only this marker's flag is set, and other markers keep theirs true. The real map shows just
     * one info window at a time.
     */
    public void showInfoWindow() { infoWindowShown = true; }
    public void hideInfoWindow() { infoWindowShown = false; }
    public void remove() { map.remove(this); }
}
