// Stand-in for the Maps SDK's LatLngBounds (a box that may cross the 180th meridian).
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public boolean contains(LatLng point) {
        double w = southwest.longitude, e = northeast.longitude, lng = point.longitude;
        return point.latitude >= southwest.latitude && point.latitude <= northeast.latitude
                && (w <= e ? lng >= w && lng <= e : lng >= w || lng <= e);
    }
}
