package maphandlers;

import googlemap.internal.OnMarkerClickListenerStub;

/** Hands marker clicks to the activity. */
public final class MarkerClickHandler extends OnMarkerClickListenerStub {
    public final h5.a_2 activity;

    public MarkerClickHandler(h5.a_2 activity) {
        this.activity = activity;
    }
}
