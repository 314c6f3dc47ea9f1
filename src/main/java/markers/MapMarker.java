package markers;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import mapsdelegate.MarkerDelegate;

/** A marker on the map (Marker): its delegate lives in the map service. */
public final class MapMarker {
    private final MarkerDelegate delegate;

    public MapMarker(MarkerDelegate delegate) {
        this.delegate = v4.Checks.checkNotNull(delegate);
    }

    public String getId() {
        try {
            return delegate.getId();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
