// Stands in for com.amap.api.maps2d.model.Marker of the AMap 2D map SDK (a plain stand-in).
package com.amap.api.maps2d.model;

/** A marker on the map. */
public class Marker {
    private final MarkerOptions options;

    private final java.util.List<Marker> owner;

    public Marker(MarkerOptions options) {
        this(options, null);
    }

    /** A marker that the map keeps in owner, so that {@link #remove()} takes it off again. */
    public Marker(MarkerOptions options, java.util.List<Marker> owner) {
        this.options = options;
        this.owner = owner;
    }

    /** Takes the marker off its map. */
    public void remove() {
        if (owner != null) {
            owner.remove(this);
        }
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }
}
