// Stand-in for Google Maps' OnMapReadyCallback (play-services-maps needs Google Play services on the
// device): told when the MapView stand-in's map is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
