/*
 * Wraps a remote binder as a BinderProxy client for the ICameraUpdateFactoryDelegate interface
 * descriptor.
 */
package googlemap.internal;

import android.os.IBinder;

public final class CameraUpdateFactoryProxy extends mapsbinder.BinderProxy{

    public CameraUpdateFactoryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", 3);
    }
}
