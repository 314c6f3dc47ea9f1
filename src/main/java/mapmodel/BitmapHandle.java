package mapmodel;

import com.google.android.gms.dynamic.IObjectWrapper;

/** A marker icon made by the bitmap-descriptor factory (BitmapDescriptor). */
public final class BitmapHandle {
    public final IObjectWrapper wrapped;

    public BitmapHandle(IObjectWrapper wrapped) {
        this.wrapped = v4.Checks.checkNotNull(wrapped);
    }
}
