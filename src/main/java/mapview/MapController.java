package mapview;

import android.os.IInterface;

/** The map (GoogleMap): calls go to its delegate in the map service. */
public final class MapController {
    public final IInterface delegate;

    public MapController(IInterface delegate) {
        this.delegate = v4.Checks.checkNotNull(delegate);
    }
}
