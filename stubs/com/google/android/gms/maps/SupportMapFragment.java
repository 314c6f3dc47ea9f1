// Stand-in for Google Maps' SupportMapFragment (play-services-maps), whose renderer lives in Google
// Play services: its view is a plain FrameLayout and the map is the in-process GoogleMapHost.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.internal.GoogleMapHost;
import com.google.android.gms.maps.internal.HostBinder;
import com.google.android.gms.maps.model.LatLng;

import googlemap.internal.CameraUpdateFactoryProxy;
import maphandlers.MapReadyHandler;
import mapsdelegate.BitmapDescriptorFactoryProxy;

public class SupportMapFragment extends Fragment {
    private GoogleMapHost map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** The map is handed over from the main looper, after the caller's current work. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            v4.Checks.bitmapDescriptorFactory = new BitmapDescriptorFactoryProxy(HostBinder.factory(
                    "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate", 6, Bitmap.CREATOR));
            v4.Checks.cameraUpdateFactory = new CameraUpdateFactoryProxy(HostBinder.factory(
                    "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", 8, LatLng.CREATOR));
            map = new GoogleMapHost((FrameLayout) requireView());
            HostBinder.onMapReady(new MapReadyHandler(callback), map);
        });
    }

    /** The map once it is ready, else null. */
    public GoogleMapHost getMap() {
        return map;
    }
}
