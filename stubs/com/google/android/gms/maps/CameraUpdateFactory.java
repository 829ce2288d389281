// Stand-in for the Maps SDK's CameraUpdateFactory; a CameraUpdate here turns the visible bounds into new ones.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return visible -> bounds;
    }

    // Centres the visible span on the point.
    public static CameraUpdate newLatLng(LatLng center) {
        return b -> {
            double lat = (b.northeast.latitude - b.southwest.latitude) / 2, lng = (b.northeast.longitude - b.southwest.longitude) / 2;
            return new LatLngBounds(new LatLng(center.latitude - lat, center.longitude - lng), new LatLng(center.latitude + lat, center.longitude + lng));
        };
    }

    public interface CameraUpdate {
        LatLngBounds apply(LatLngBounds visible);
    }
}
