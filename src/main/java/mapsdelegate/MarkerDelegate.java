package mapsdelegate;

import android.os.IInterface;
import android.os.RemoteException;

/** A marker on the map service's side (IMarkerDelegate). */
public interface MarkerDelegate extends IInterface {
    String getId() throws RemoteException;
}
