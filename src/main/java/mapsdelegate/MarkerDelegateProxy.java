/*
 * Client side of a remote marker: getId sends transaction 2 with a request from obtainRequest and
 * reads the id string back from the reply parcel.
 */
package mapsdelegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import mapsbinder.BinderProxy;

/** Client proxy of a remote IMarkerDelegate binder. */
public final class MarkerDelegateProxy extends BinderProxy implements MarkerDelegate {
    public MarkerDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 3);
    }

    @Override
    public String getId() throws RemoteException {
        Parcel reply = transactAndReply(obtainRequest(), 2);
        String id = reply.readString();
        // The reply is recycled only after the string has been read out of it.
        reply.recycle();
        return id;
    }
}
