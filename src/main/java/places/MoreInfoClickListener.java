package places;

import android.net.Uri;
import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;
import com.solnerix.travel.austria.AustriaActivity;

import kotlin.jvm.internal.Intrinsics;

import markers.MapMarker;

/**
 * Opens the encyclopedia article of the selected place in WebActivity, titled as the toolbar.
 * Nothing opens when the tapped marker is not the selected place's.
 */
public final class MoreInfoClickListener implements View.OnClickListener {
    private final AustriaActivity activity;
    private final MaterialToolbar toolbar;
    private final MapMarker marker;

    public MoreInfoClickListener(AustriaActivity activity, MaterialToolbar toolbar, MapMarker marker) {
        this.activity = activity;
        this.toolbar = toolbar;
        this.marker = marker;
    }

    @Override
    public void onClick(View view) {
        int index = activity.currentIndex;
        if (index < 0) {
            return;
        }
        Place place = activity.places.get(index);
        if (!Intrinsics.areEqual(place.markerId, marker.getId())) {
            return;
        }
        String url = "https://en.wikipedia.org/wiki/" + Uri.encode(place.name.replace(' ', '_'));
        activity.getPremium().openWebPage(url, String.valueOf(toolbar.getTitle()));
    }
}
