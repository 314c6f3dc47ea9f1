/*
 * Marker settings sent to the map service; writeToParcel writes position, title and icon binder in
 * that order, and the reader must use the same order.
 */
package markers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import mapmodel.BitmapHandle;

/** What a new marker shows (MarkerOptions): position, title and icon. */
public final class MarkerSettings implements Parcelable {
    public LatLng position;
    public String title;
    public BitmapHandle icon;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(position, flags);
        dest.writeString(title);
        // A missing icon is written as a null binder rather than skipped, so the layout stays the
        // same.
        dest.writeStrongBinder(icon == null ? null : icon.wrapped.asBinder());
    }
}
