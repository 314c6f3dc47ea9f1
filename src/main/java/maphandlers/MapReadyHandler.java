package maphandlers;

import googlemap.internal.OnMapReadyCallbackStub;

/** Hands the ready map to the activity that asked for it. */
public final class MapReadyHandler extends OnMapReadyCallbackStub {
    public final h5.d_2 activity;

    public MapReadyHandler(h5.d_2 activity) {
        this.activity = activity;
    }
}
