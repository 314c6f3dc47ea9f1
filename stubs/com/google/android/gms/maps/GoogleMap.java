// Stand-in for Google Maps' GoogleMap (play-services-maps): only its OnMarkerClickListener,
// implemented by whoever handles marker clicks.
package com.google.android.gms.maps;

public final class GoogleMap {
    public interface OnMarkerClickListener {
    }
}
