/*
 * Handles marker clicks from the maps service. It wraps the clicked marker's delegate and looks
 * for Places whose stored markerId equals the marker's id. On a match it shows the activity's
 * detail panel and app bar and titles the toolbar with the place's localized name. It then rebinds
 * the more-info button to the clicked marker. The ids it compares against are set when
 * OnMapReadyCallbackStub creates the markers.
 */
package googlemap.internal;

import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.view.View;

import com.solnerix.travel.austria.AustriaActivity;
import com.solnerix.travel.austria.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import formatting.ProductIdFormatter;

import mapsbinder.BinderStub;

import mapsdelegate.MarkerDelegate;
import mapsdelegate.MarkerDelegateProxy;

import maphandlers.MarkerClickHandler;

import markers.MapMarker;

import places.MoreInfoClickListener;
import places.Place;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Binder stub for the IOnMarkerClickListener interface. Calls with code 1 cast this to
 * MarkerClickHandler, so any other subclass fails at that point.
 */
public abstract class OnMarkerClickListenerStub extends BinderStub {
    public OnMarkerClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener", 1);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        MarkerDelegate markerDelegate;
        if (code != 1) {
            return false;
        }
        IBinder iBinder = parcel.readStrongBinder();
        if (iBinder == null) {
            markerDelegate = null;
        } else {
            // A marker in the same process is used directly; a remote one is wrapped in a
            // MarkerDelegateProxy.
            IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
            if (iInterfaceQueryLocalInterface instanceof MarkerDelegate) {
                markerDelegate = (MarkerDelegate) iInterfaceQueryLocalInterface;
            } else {
                markerDelegate = new MarkerDelegateProxy(iBinder);
            }
        }
        // The transaction must not carry more data than was read
        int dataAvail = parcel.dataAvail();
        if (dataAvail > 0) {
            throw new BadParcelableException(ProductIdFormatter.format("Parcel data not fully consumed, unread size: ", dataAvail));
        }
        // Both casts throw ClassCastException unless this is a MarkerClickHandler whose activity
        // field holds an AustriaActivity.
        MarkerClickHandler clickHandler = (MarkerClickHandler) this;
        MapMarker marker = new MapMarker(markerDelegate);
        AustriaActivity austriaActivity = (AustriaActivity) clickHandler.activity;
        // The button is used on every call and the other two views only on a match. If a view is
        // absent from the layout, NullPointerException is thrown where it is used.
        AppBarLayout appBarLayout = austriaActivity.findViewById(R.id.appBar);
        MaterialToolbar materialToolbar = austriaActivity.findViewById(R.id.toolBar);
        MaterialButton materialButton = austriaActivity.findViewById(R.id.moreInfo);
        boolean isKorean = Intrinsics.areEqual(Locale.getDefault().getLanguage(), "ko");
        ArrayList arrayList = austriaActivity.places;
        int size = arrayList.size();
        // The loop has no break. If several places share the marker id, the last one sets the
        // title and currentIndex.
        for (int index = 0; index < size; index++) {
            // Intrinsics.areEqual tolerates a null markerId, so a place without a marker simply
            // never matches.
            if (Intrinsics.areEqual(((Place) arrayList.get(index)).markerId, marker.getId())) {
                austriaActivity.detailPanel.show();
                // The app bar is only changed when it is GONE; an INVISIBLE bar is left as it is.
                if (appBarLayout.getVisibility() == View.GONE) {
                    appBarLayout.setVisibility(View.VISIBLE);
                }
                Place place = (Place) arrayList.get(index);
                materialToolbar.setTitle(isKorean ? place.koreanName : place.name);
                austriaActivity.currentIndex = index;
            }
        }
        // The listener is replaced even when no place matched. In that case currentIndex keeps its
        // previous value while the button refers to the new marker.
        materialButton.setOnClickListener(new MoreInfoClickListener(austriaActivity, materialToolbar, marker));
        reply.writeNoException();
        // After the no-exception header, an int 0 is written as the call's return value.
        reply.writeInt(0);
        return true;
    }
}
