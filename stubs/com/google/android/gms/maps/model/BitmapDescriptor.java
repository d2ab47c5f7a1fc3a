// Stand-in for Google Maps' BitmapDescriptor (play-services-maps needs Google Play services on the
// device): a marker image, which the MapView stand-in does not draw.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
