// Stand-in for Google Play services' side of the maps binder calls (the service's delegates run
// in-process here): base of the host binders, the object wrapper and the two factories.
package com.google.android.gms.maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class HostBinder extends mapsbinder.BinderStub {
    HostBinder(String descriptor) {
        super(descriptor, 1);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        reply.writeNoException();
        return answer(code, data, reply);
    }

    abstract boolean answer(int code, Parcel data, Parcel reply);

    /** Sends code 1 with one binder argument to a client callback. */
    static void call(IBinder target, String descriptor, IBinder argument) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            data.writeStrongBinder(argument);
            target.transact(1, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /** A factory binder answering code with the parcelled argument wrapped. */
    public static IBinder factory(String descriptor, int code, Parcelable.Creator<?> creator) {
        return new Factory(descriptor, code, creator);
    }

    /** Tells the client's IOnMapReadyCallback that the map is ready. */
    public static void onMapReady(IBinder callback, GoogleMapHost map) {
        call(callback, "com.google.android.gms.maps.internal.IOnMapReadyCallback", map);
    }

    /** IObjectWrapper: an object that the client passes back by its binder. */
    static final class Wrapped extends HostBinder {
        final Object value;

        Wrapped(Object value) {
            super("com.google.android.gms.dynamic.IObjectWrapper");
            this.value = value;
        }

        @Override
        boolean answer(int code, Parcel data, Parcel reply) {
            return false;
        }
    }

    static final class Factory extends HostBinder {
        private final int code;
        private final Parcelable.Creator<?> creator;

        Factory(String descriptor, int code, Parcelable.Creator<?> creator) {
            super(descriptor);
            this.code = code;
            this.creator = creator;
        }

        @Override
        boolean answer(int code, Parcel data, Parcel reply) {
            if (code != this.code) {
                return false;
            }
            reply.writeStrongBinder(new Wrapped(data.readInt() == 0 ? null : creator.createFromParcel(data)));
            return true;
        }
    }
}
