// Stand-in for the Maps SDK's GoogleMap, without tiles: the camera is the visible bounds (first the whole world), and
// each camera move ends by calling the idle listener on the main thread.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Camera updates replace the stored bounds at once, and getProjection wraps the bounds of that
 * moment, so a projection taken earlier keeps the old bounds.
 */
public class GoogleMap {
    private final UiSettings uiSettings = new UiSettings();
    private LatLngBounds visible = new LatLngBounds(new LatLng(-85, -180), new LatLng(85, 180));
    private OnCameraIdleListener onCameraIdleListener;
    private boolean myLocationEnabled;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void moveCamera(CameraUpdateFactory.CameraUpdate update) {
        visible = update.apply(visible);
        OnCameraIdleListener listener = onCameraIdleListener;
        if (listener != null) new Handler(Looper.getMainLooper()).post(listener::onCameraIdle);
    }

    public void animateCamera(CameraUpdateFactory.CameraUpdate update) {
        // Jumps at once, unlike the real map, which animates the camera over time.
        moveCamera(update);
    }

    public Projection getProjection() {
        VisibleRegion region = new VisibleRegion(visible);
        return () -> region;
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface Projection {
        VisibleRegion getVisibleRegion();
    }

    public static class VisibleRegion {
        public final LatLngBounds latLngBounds;

        VisibleRegion(LatLngBounds latLngBounds) {
            this.latLngBounds = latLngBounds;
        }
    }

    public static class UiSettings {
        private boolean compassEnabled = true, rotateGesturesEnabled = true, zoomControlsEnabled;

        public boolean isCompassEnabled() {
            return compassEnabled;
        }

        public void setCompassEnabled(boolean enabled) {
            compassEnabled = enabled;
        }

        public boolean isRotateGesturesEnabled() {
            return rotateGesturesEnabled;
        }

        public void setRotateGesturesEnabled(boolean enabled) {
            rotateGesturesEnabled = enabled;
        }

        public boolean isZoomControlsEnabled() {
            return zoomControlsEnabled;
        }

        public void setZoomControlsEnabled(boolean enabled) {
            zoomControlsEnabled = enabled;
        }
    }
}
