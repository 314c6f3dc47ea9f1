// Stand-in for Google Play services' map (IGoogleMapDelegate): no tiles; each marker is a plain
// tappable view with its title in the map fragment's FrameLayout, and the camera calls are kept.
package com.google.android.gms.maps.internal;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.IBinder;
import android.os.Parcel;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMapHost extends HostBinder {
    private final FrameLayout frame;
    private final List<TextView> markerViews = new ArrayList<>();
    private IBinder clickListener;
    private float minZoom;
    private LatLng cameraTarget;
    private LatLngBounds bounds;

    public GoogleMapHost(FrameLayout frame) {
        super("com.google.android.gms.maps.internal.IGoogleMapDelegate");
        this.frame = frame;
    }

    public float getMinZoom() {
        return minZoom;
    }

    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    /** One view per added marker, in order; each view's tag is its marker's position. */
    public List<TextView> getMarkerViews() {
        return markerViews;
    }

    @Override
    boolean answer(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 4: // animate/move camera: the update wraps its target
                cameraTarget = (LatLng) ((Wrapped) data.readStrongBinder()).value;
                return true;
            case 11: // addMarker(MarkerOptions)
                reply.writeStrongBinder(addMarker(data));
                return true;
            case 30: // setOnMarkerClickListener
                clickListener = data.readStrongBinder();
                return true;
            case 92: // setMinZoomPreference
                minZoom = data.readFloat();
                return true;
            case 95: // setLatLngBoundsForCameraTarget
                bounds = data.readInt() == 0 ? null : LatLngBounds.CREATOR.createFromParcel(data);
                frame.post(this::placeMarkers);
                return true;
            default:
                return false;
        }
    }

    /** Puts each marker view where its position falls in the camera bounds (labels run to the right). */
    private void placeMarkers() {
        if (bounds == null) return;
        double width = bounds.northeast.longitude - bounds.southwest.longitude;
        double height = bounds.northeast.latitude - bounds.southwest.latitude;
        for (TextView view : markerViews) {
            LatLng p = (LatLng) view.getTag();
            // Longitude and latitude map linearly onto the frame, with longitude spread over only
            // 70% of its width, and markers are views above a blank frame. Google Maps instead
            // projects with Web Mercator and draws markers on the map itself.
            view.setX((float) ((p.longitude - bounds.southwest.longitude) / width * frame.getWidth() * 0.7));
            view.setY((float) ((bounds.northeast.latitude - p.latitude) / height * (frame.getHeight() - view.getHeight())));
        }
    }

    private IBinder addMarker(Parcel data) {
        data.readInt();
        LatLng position = data.readParcelable(LatLng.class.getClassLoader());
        String title = data.readString();
        IBinder icon = data.readStrongBinder();
        final String id = "m" + markerViews.size();
        final HostBinder marker = new HostBinder("com.google.android.gms.maps.model.internal.IMarkerDelegate") {
            @Override
            boolean answer(int code, Parcel data, Parcel reply) {
                if (code != 2) { // getId
                    return false;
                }
                reply.writeString(id);
                return true;
            }
        };
        TextView view = new TextView(frame.getContext());
        view.setText(title);
        view.setTag(position);
        if (icon != null) {
            BitmapDrawable drawable = new BitmapDrawable(frame.getResources(), (Bitmap) ((Wrapped) icon).value);
            view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        view.setOnClickListener(v -> {
            if (clickListener != null) {
                call(clickListener, "com.google.android.gms.maps.internal.IOnMarkerClickListener", marker);
            }
        });
        frame.addView(view, new FrameLayout.LayoutParams(-2, -2));
        markerViews.add(view);
        return marker;
    }
}
