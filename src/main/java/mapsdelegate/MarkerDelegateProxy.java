package mapsdelegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.l9_2;

/** Client proxy of a remote IMarkerDelegate binder. */
public final class MarkerDelegateProxy extends l9_2 implements MarkerDelegate {
    public MarkerDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 3);
    }

    @Override
    public String getId() throws RemoteException {
        Parcel reply = z(Z(), 2);
        String id = reply.readString();
        reply.recycle();
        return id;
    }
}
