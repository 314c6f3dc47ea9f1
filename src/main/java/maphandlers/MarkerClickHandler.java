/*
 * Holds the marker-click listener given at construction and stores nothing else.
 */
package maphandlers;

import com.google.android.gms.maps.GoogleMap;

import googlemap.internal.OnMarkerClickListenerStub;

/** Hands marker clicks to the activity. */
public final class MarkerClickHandler extends OnMarkerClickListenerStub {
    /**
     * Final, so the target listener cannot change after construction.
     */
    public final GoogleMap.OnMarkerClickListener activity;

    public MarkerClickHandler(GoogleMap.OnMarkerClickListener activity) {
        this.activity = activity;
    }
}
