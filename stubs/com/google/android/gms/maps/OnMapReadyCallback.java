// Stand-in for Google Maps' OnMapReadyCallback (play-services-maps): implemented by whoever gets the
// map when it is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
}
