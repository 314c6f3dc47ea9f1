package googlemap.internal;

import android.os.IBinder;

/**
 * Client proxy that sends transactions to a remote IMapFragmentDelegate binder.
 */
public final class MapFragmentProxy extends com.google.android.gms.internal.ads.l9_2{
    public MapFragmentProxy(IBinder iBinder) {
        super(iBinder,"com.google.android.gms.maps.internal.IMapFragmentDelegate",3);
    }
}
