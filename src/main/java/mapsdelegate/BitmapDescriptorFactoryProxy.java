package mapsdelegate;

import android.os.IBinder;

import com.google.android.gms.internal.ads.l9_2;

/** Client proxy of a remote IBitmapDescriptorFactoryDelegate binder. */
public final class BitmapDescriptorFactoryProxy extends l9_2 implements BitmapDescriptorFactoryDelegate {
    public BitmapDescriptorFactoryProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate", 3);
    }
}
