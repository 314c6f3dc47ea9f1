package wrapping;

import android.os.IInterface;

/** An object held by the map service and passed around by its binder (IObjectWrapper). */
public interface WrappedObject extends IInterface {
}
