package wrapping;

import android.os.IBinder;
import android.os.IInterface;

import mapsbinder.BinderProxy;

/** Turns an IObjectWrapper binder into a WrappedObject. */
public final class WrappedObjectStub {
    private static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    public static WrappedObject asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof WrappedObject ? (WrappedObject) local : new Proxy(binder);
    }

    private static final class Proxy extends BinderProxy implements WrappedObject {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR, 3);
        }
    }
}
