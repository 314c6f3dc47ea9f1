package googlemap.internal;

import android.os.IBinder;

/**
 * Client proxy that sends transactions to a remote IGoogleMapDelegate binder.
 */
public final class GoogleMapProxy extends com.google.android.gms.internal.ads.l9_2{
    public GoogleMapProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 3);
    }
}
