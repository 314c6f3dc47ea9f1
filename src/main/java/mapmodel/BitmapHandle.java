package mapmodel;

import wrapping.WrappedObject;

/** A marker icon made by the bitmap-descriptor factory (BitmapDescriptor). */
public final class BitmapHandle {
    public final WrappedObject wrapped;

    public BitmapHandle(WrappedObject wrapped) {
        this.wrapped = v4.Checks.checkNotNull(wrapped);
    }
}
