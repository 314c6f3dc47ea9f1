package v4;

import mapsbinder.BinderProxy;
import mapsdelegate.BitmapDescriptorFactoryDelegate;

public final class Checks {
    /** Set by the map service once it is up. */
    public static BitmapDescriptorFactoryDelegate bitmapDescriptorFactory;
    /** The camera-update factory, set by the map service once it is up. */
    public static BinderProxy cameraUpdateFactory;

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
