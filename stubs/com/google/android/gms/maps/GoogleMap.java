// Stand-in for Google Maps' GoogleMap (play-services-maps needs Google Play services on the device):
// keeps the markers and the camera (target and zoom, Web Mercator) it is given; its MapView draws
// them as a plain placeholder and turns taps into marker and map clicks.
package com.google.android.gms.maps;

import android.graphics.PointF;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    private static final float TILE_DP = 256f;
    private static final float TAP_RADIUS_DP = 24f;

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    LatLng target = new LatLng(0, 0);
    float zoom = MIN_ZOOM;
    private boolean myLocationEnabled;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public interface OnMarkerClickListener {
        /**
         * Returning false lets the map centre the camera on the marker.
         */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // This only stores the flag. Google Maps throws SecurityException when location permission
        // is missing, but this stub never checks permissions and draws no location dot.
        myLocationEnabled = enabled;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds == null) {
            target = update.target;
            zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
        } else {
            fit(update.bounds, update.width, update.height, update.padding);
        }
        view.changed();
    }

    /**
     * The placeholder has no animation: the camera moves at once.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("no position in the marker options");
        }
        Marker marker = new Marker(options.getPosition());
        markers.add(marker);
        view.changed();
        return marker;
    }

    public void clear() {
        markers.clear();
        view.changed();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /**
     * Where the point lies on the view, in pixels.
     */
    PointF toScreen(LatLng point) {
        double world = worldSize();
        double dx = x(point.longitude) - x(target.longitude);
        if (dx > 0.5) dx -= 1;
        if (dx < -0.5) dx += 1;
        return new PointF((float) (dx * world + view.getWidth() / 2.0),
                (float) ((y(point.latitude) - y(target.latitude)) * world + view.getHeight() / 2.0));
    }

    void tap(float px, float py) {
        float radius = TAP_RADIUS_DP * view.getResources().getDisplayMetrics().density;
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            PointF p = toScreen(marker.getPosition());
            if (Math.hypot(p.x - px, p.y - py) <= radius) {
                if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
                    // Google Maps also opens the marker's info window when the listener does not
                    // consume the click. This stub only recentres on the marker and keeps the
                    // zoom.
                    target = marker.getPosition();
                    view.changed();
                }
                return;
            }
        }
        if (onMapClickListener != null) {
            double world = worldSize();
            double fx = x(target.longitude) + (px - view.getWidth() / 2.0) / world;
            double fy = y(target.latitude) + (py - view.getHeight() / 2.0) / world;
            onMapClickListener.onMapClick(new LatLng(latitude(fy), fx * 360.0 - 180.0));
        }
    }

    private void fit(LatLngBounds bounds, int width, int height, int padding) {
        double dx = x(bounds.northeast.longitude) - x(bounds.southwest.longitude);
        double dy = y(bounds.southwest.latitude) - y(bounds.northeast.latitude);
        double tile = TILE_DP * view.getResources().getDisplayMetrics().density;
        double fitX = dx > 0 ? log2(Math.max(1, width - 2 * padding) / (tile * dx)) : MAX_ZOOM;
        double fitY = dy > 0 ? log2(Math.max(1, height - 2 * padding) / (tile * dy)) : MAX_ZOOM;
        zoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.min(fitX, fitY)));
        target = new LatLng(latitude((y(bounds.southwest.latitude) + y(bounds.northeast.latitude)) / 2),
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
    }

    private double worldSize() {
        return TILE_DP * view.getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    private static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double y(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
