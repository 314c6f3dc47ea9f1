/*
 * Wraps a binder as a BinderProxy client bound to the IMapFragmentDelegate interface descriptor.
 */
package googlemap.internal;

import android.os.IBinder;

public final class MapFragmentProxy extends mapsbinder.BinderProxy{
    public MapFragmentProxy(IBinder iBinder) {
        super(iBinder,"com.google.android.gms.maps.internal.IMapFragmentDelegate",3);
    }
}
