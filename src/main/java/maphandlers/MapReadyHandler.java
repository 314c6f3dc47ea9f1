package maphandlers;

import com.google.android.gms.maps.OnMapReadyCallback;

import googlemap.internal.OnMapReadyCallbackStub;

/** Hands the ready map to the activity that asked for it. */
public final class MapReadyHandler extends OnMapReadyCallbackStub {
    public final OnMapReadyCallback activity;

    public MapReadyHandler(OnMapReadyCallback activity) {
        this.activity = activity;
    }
}
