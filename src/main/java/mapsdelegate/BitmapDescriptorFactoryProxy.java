/*
 * Wraps a binder to the map service's bitmap-descriptor factory; it declares no calls, only the
 * descriptor and arguments it hands to BinderProxy.
 */
package mapsdelegate;

import android.os.IBinder;

import mapsbinder.BinderProxy;

/** Client proxy of a remote IBitmapDescriptorFactoryDelegate binder. */
public final class BitmapDescriptorFactoryProxy extends BinderProxy implements BitmapDescriptorFactoryDelegate {
    public BitmapDescriptorFactoryProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate", 3);
    }
}
