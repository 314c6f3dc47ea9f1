/*
 * Wraps a map delegate binder; OnMapReadyCallbackStub sends all its map transactions through this
 * proxy.
 */
package googlemap.internal;

import android.os.IBinder;

public final class GoogleMapProxy extends mapsbinder.BinderProxy{
    public GoogleMapProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 3);
    }
}
