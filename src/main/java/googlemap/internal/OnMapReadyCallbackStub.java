/*
 * Handles the map-ready callback from the maps service. It unpacks the map delegate binder, stores
 * a MapController on the owning AustriaActivity, and then drives that map through raw binder
 * transactions. The steps run in this order: it sends the value 6.0f, registers a
 * MarkerClickHandler, adds one marker per place while tracking the places' latitude and longitude
 * extents, centres the camera on the middle of those extents, and sends padded bounds. Each
 * marker's id is written back onto its Place so that OnMarkerClickListenerStub can later match
 * clicks to places. The call only succeeds when the stub is a MapReadyHandler whose activity is an
 * AustriaActivity.
 */
package googlemap.internal;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.solnerix.travel.austria.AustriaActivity;
import com.solnerix.travel.austria.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import androidx.core.content.ContextCompat;

import formatting.ProductIdFormatter;

import mapmodel.BitmapHandle;

import mapsbinder.BinderProxy;
import mapsbinder.BinderStub;

import mapsdelegate.BitmapDescriptorFactoryDelegate;
import mapsdelegate.BitmapDescriptorFactoryProxy;
import mapsdelegate.MarkerDelegate;
import mapsdelegate.MarkerDelegateProxy;
import mapsdelegate.ParcelCodec;

import maphandlers.MapReadyHandler;
import maphandlers.MarkerClickHandler;

import mapview.MapController;

import markers.MapMarker;
import markers.MarkerSettings;

import places.Place;

import kotlin.jvm.internal.Intrinsics;

import v4.Checks;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Binder stub for the IOnMapReadyCallback interface. Calls with code 1 cast this to
 * MapReadyHandler, so any other subclass fails at that point.
 */
public abstract class OnMapReadyCallbackStub extends BinderStub {

    public OnMapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 1);
    }

    /**
     * Reads the map delegate and then runs the whole setup synchronously inside the binder call. A
     * RemoteException from any step is rethrown as RuntimeRemoteException, and every later step is
     * skipped.
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        GoogleMapProxy mapDelegate;
        // Any code other than 1 returns false without reading the parcel.
        if (code != 1) {
            return false;
        }
        IBinder iBinder = parcel.readStrongBinder();
        if (iBinder == null) {
            mapDelegate = null;
        } else {
            // queryLocalInterface returns the local object when the binder lives in this process;
            // otherwise a GoogleMapProxy is built around the remote binder.
            IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            if (iInterfaceQueryLocalInterface instanceof GoogleMapProxy) {
                mapDelegate = (GoogleMapProxy) iInterfaceQueryLocalInterface;
            } else {
                mapDelegate = new GoogleMapProxy(iBinder);
            }
        }
        // The transaction must not carry more data than was read
        int dataAvail = parcel.dataAvail();
        if (dataAvail > 0) {
            throw new BadParcelableException(ProductIdFormatter.format("Parcel data not fully consumed, unread size: ", dataAvail));
        }
        // Both casts throw ClassCastException unless this is a MapReadyHandler whose activity
        // field holds an AustriaActivity.
        MapReadyHandler callback = (MapReadyHandler) this;
        AustriaActivity austriaActivity = (AustriaActivity) callback.activity;
        // The controller is stored on the activity before use, so the click handler and markers
        // created below reach the same map through austriaActivity.map.
        austriaActivity.map = new MapController(mapDelegate);
        MapController map = austriaActivity.map;
        if (map != null) {
            try {
                GoogleMapProxy googleMapProxy = (GoogleMapProxy) map.delegate;
                Parcel request = googleMapProxy.obtainRequest();
                // Sends 6.0f as the only argument of transaction 92; unlike transactAndReply, no
                // result parcel is read here.
                request.writeFloat(6.0f);
                googleMapProxy.transact(request, 92);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        MapController mapForClicks = austriaActivity.map;
        if (mapForClicks != null) {
            try {
                // The handler is passed to the map as a binder under code 30.
                // OnMarkerClickListenerStub casts itself to MarkerClickHandler, so clicks are
                // handled there.
                MarkerClickHandler clickHandler = new MarkerClickHandler(austriaActivity);
                GoogleMapProxy googleMapProxy2 = (GoogleMapProxy) mapForClicks.delegate;
                Parcel request = googleMapProxy2.obtainRequest();
                ParcelCodec.writeBinder(request, clickHandler);
                googleMapProxy2.transact(request, 30);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        // The display language is checked once per callback: every place is titled with koreanName
        // when the default locale language is "ko", and with name otherwise.
        boolean isKorean = Intrinsics.areEqual(Locale.getDefault().getLanguage(), "ko");
        ArrayList arrayList = austriaActivity.places;
        int size = arrayList.size();
        // All four extents start at 0.0. With an empty places list they stay 0.0, so the camera
        // centres on (0, 0) and the bounds span -0.25 to 0.25 on both axes.
        double minLatitude = 0.0;
        double maxLatitude = 0.0;
        double minLongitude = 0.0;
        double maxLongitude = 0.0;
        for (int index = 0; index < size; index++) {
            // The first place seeds every extent and each later place only widens them. Example:
            // places at (47.0, 13.0) and (48.2, 16.4) give latitude 47.0 to 48.2 and longitude
            // 13.0 to 16.4.
            if (index == 0) {
                minLatitude = ((Place) arrayList.get(index)).latitude;
                minLongitude = ((Place) arrayList.get(index)).longitude;
                maxLatitude = ((Place) arrayList.get(index)).latitude;
                maxLongitude = ((Place) arrayList.get(index)).longitude;
            } else {
                if (minLatitude > ((Place) arrayList.get(index)).latitude) {
                    minLatitude = ((Place) arrayList.get(index)).latitude;
                }
                if (minLongitude > ((Place) arrayList.get(index)).longitude) {
                    minLongitude = ((Place) arrayList.get(index)).longitude;
                }
                if (maxLatitude < ((Place) arrayList.get(index)).latitude) {
                    maxLatitude = ((Place) arrayList.get(index)).latitude;
                }
                if (maxLongitude < ((Place) arrayList.get(index)).longitude) {
                    maxLongitude = ((Place) arrayList.get(index)).longitude;
                }
            }
            Place current = (Place) arrayList.get(index);
            String str = isKorean ? current.koreanName : current.name;
            // The drawable is loaded and rasterised again for every place, so each marker gets its
            // own bitmap descriptor.
            Drawable drawable = ContextCompat.getDrawable(austriaActivity, R.drawable.marker_icon);
            BitmapHandle icon;
            if (drawable != null) {
                // Render the drawable into a bitmap for the marker icon
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                // The bitmap takes the drawable's intrinsic size. A drawable with no intrinsic
                // size reports -1, which createBitmap rejects with an exception.
                Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
                drawable.draw(new Canvas(bitmap));
                Checks.checkNotNull(bitmap, "image must not be null");
                try {
                    BitmapDescriptorFactoryDelegate factory = Checks.bitmapDescriptorFactory;
                    Checks.checkNotNull(factory, "IBitmapDescriptorFactory is not initialized");
                    // The cast requires the stored factory to be a BitmapDescriptorFactoryProxy.
                    // The parcelled bitmap is sent as transaction 6, and the reply's binder is
                    // wrapped as an IObjectWrapper.
                    BinderProxy factoryProxy = (BitmapDescriptorFactoryProxy) factory;
                    Parcel request = factoryProxy.obtainRequest();
                    ParcelCodec.writeParcelable(request, bitmap);
                    Parcel result = factoryProxy.transactAndReply(request, 6);
                    IObjectWrapper wrapped = IObjectWrapper.Stub.asInterface(result.readStrongBinder());
                    // The reply is recycled only after its binder has been read, because a
                    // recycled parcel must not be read.
                    result.recycle();
                    icon = new BitmapHandle(wrapped);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            } else {
                icon = null;
            }
            // If the drawable was missing, icon is null here and this throws NullPointerException,
            // so none of the remaining places get markers.
            Intrinsics.checkNotNull(icon);
            double latitude = ((Place) arrayList.get(index)).latitude;
            double longitude = ((Place) arrayList.get(index)).longitude;
            LatLng position = new LatLng(latitude, longitude);
            MapController mapForMarkers = austriaActivity.map;
            MapMarker marker;
            if (mapForMarkers != null) {
                // The position, title and icon are parcelled together as the argument of
                // transaction 11, whose reply holds the new marker's binder.
                MarkerSettings settings = new MarkerSettings();
                settings.position = position;
                settings.title = str;
                settings.icon = icon;
                try {
                    GoogleMapProxy markerMapProxy = (GoogleMapProxy) mapForMarkers.delegate;
                    Parcel request = markerMapProxy.obtainRequest();
                    ParcelCodec.writeParcelable(request, settings);
                    Parcel result = markerMapProxy.transactAndReply(request, 11);
                    IBinder markerBinder = result.readStrongBinder();
                    MarkerDelegate markerDelegate;
                    if (markerBinder == null) {
                        markerDelegate = null;
                    } else {
                        // As with the map delegate, a marker in the same process is used directly
                        // and a remote one is wrapped in a MarkerDelegateProxy.
                        IInterface markerInterface = markerBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
                        if (markerInterface instanceof MarkerDelegate) {
                            markerDelegate = (MarkerDelegate) markerInterface;
                        } else {
                            markerDelegate = new MarkerDelegateProxy(markerBinder);
                        }
                    }
                    result.recycle();
                    if (markerDelegate != null) {
                        marker = new MapMarker(markerDelegate);
                    } else {
                        marker = null;
                    }
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            } else {
                marker = null;
            }
            Place place = (Place) arrayList.get(index);
            String markerId;
            if (marker != null) {
                markerId = marker.getId();
            } else {
                markerId = null;
            }
            // A null marker (no map, or no binder in the reply) makes this throw. Otherwise the id
            // is stored on the Place, where OnMarkerClickListenerStub matches it against clicked
            // markers.
            Intrinsics.checkNotNull(markerId);
            place.markerId = markerId;
        }
        // The centre is the midpoint of the extents, not the mean of the places; with the example
        // above it is (47.6, 14.7).
        LatLng latLng = new LatLng((maxLatitude + minLatitude) * 0.5d, (maxLongitude + minLongitude) * 0.5d);
        MapController mapForCamera = austriaActivity.map;
        if (mapForCamera != null) {
            IObjectWrapper cameraUpdate;
            try {
                BinderProxy cameraFactory = Checks.cameraUpdateFactory;
                Checks.checkNotNull(cameraFactory, "CameraUpdateFactory is not initialized");
                Parcel request = cameraFactory.obtainRequest();
                ParcelCodec.writeParcelable(request, latLng);
                // Transaction 8 of the camera-update factory takes the centre LatLng and returns a
                // binder, which is wrapped and used as cameraUpdate.
                Parcel result = cameraFactory.transactAndReply(request, 8);
                IObjectWrapper wrapped = IObjectWrapper.Stub.asInterface(result.readStrongBinder());
                result.recycle();
                Checks.checkNotNull(wrapped);
                cameraUpdate = wrapped;
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            // The wrapped update is sent to the map as a binder under transaction 4, after the
            // factory call above has succeeded.
            try {
                GoogleMapProxy googleMapProxy3 = (GoogleMapProxy) mapForCamera.delegate;
                Parcel request = googleMapProxy3.obtainRequest();
                ParcelCodec.writeBinder(request, cameraUpdate);
                googleMapProxy3.transact(request, 4);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        // Bounding box of all places with a 0.25 degree margin
        LatLng latLng2 = new LatLng(minLatitude - 0.25d, minLongitude - 0.25d);
        LatLng latLng3 = new LatLng(maxLatitude + 0.25d, maxLongitude + 0.25d);
        // Min minus 0.25 is always below max plus 0.25, so the southwest corner never lies north
        // of the northeast one. With the example extents the bounds run from (46.75, 12.75) to
        // (48.45, 16.65).
        LatLngBounds latLngBounds = new LatLngBounds(latLng2, latLng3);
        MapController mapForBounds = austriaActivity.map;
        if (mapForBounds != null) {
            try {
                GoogleMapProxy googleMapProxy4 = (GoogleMapProxy) mapForBounds.delegate;
                Parcel request = googleMapProxy4.obtainRequest();
                ParcelCodec.writeParcelable(request, latLngBounds);
                // The padded bounds are sent as the argument of transaction 95, after the camera
                // has been centred.
                googleMapProxy4.transact(request, 95);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        // Success is reported only after every step has finished; any earlier exception propagates
        // out of the call instead.
        reply.writeNoException();
        return true;
    }
}
