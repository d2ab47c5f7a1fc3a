// Stand-in for Google Maps' MarkerOptions (play-services-maps needs Google Play services on the
// device). The MapView stand-in draws every marker as a plain dot, so the icon is not kept.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
