// Stand-in for Google Maps' RuntimeRemoteException (play-services-maps): a failed call to the map
// service.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException cause) {
        super(cause);
    }
}
