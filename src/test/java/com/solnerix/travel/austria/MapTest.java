/*
 * Robolectric tests of the map in AustriaActivity, read through the map host behind the
 * SupportMapFragment. start builds the activity and drains the main looper so queued map setup has
 * run before the host is read.
 */
package com.solnerix.travel.austria;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.GoogleMapHost;
import com.google.android.material.appbar.MaterialToolbar;
import com.solnerix.crispylib.WebActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapTest {
    private AustriaActivity activity;

    private GoogleMapHost start() {
        activity = Robolectric.buildActivity(AustriaActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
    }

    /**
     * The six places of res/raw/map become marker views in file order, each Place keeping its
     * marker id, m0 to m5. The camera aims at the middle of the box from latitude 47.0747 to
     * 48.2283 and longitude 11.3931 to 16.3122, that is 47.6515, 13.85265; the bounds widen that
     * box by 0.25 on every side, giving 46.8247, 11.1431 to 48.4783, 16.5622.
     */
    @Test
    public void placesOfRawMapBecomeMarkers() {
        GoogleMapHost map = start();
        List<String> titles = Arrays.asList("Sch\u00f6nbrunn Palace", "Melk Abbey", "Hohensalzburg Fortress",
                "Hallstatt", "Grossglockner", "Goldenes Dachl");
        List<TextView> views = map.getMarkerViews();
        assertEquals(titles.size(), views.size());
        for (int i = 0; i < titles.size(); i++) {
            assertEquals(titles.get(i), views.get(i).getText().toString());
            assertEquals("m" + i, activity.places.get(i).markerId);
        }
        assertEquals(6.0f, map.getMinZoom(), 0f);
        assertEquals((47.0747 + 48.2283) / 2, map.getCameraTarget().latitude, 1e-9);
        assertEquals((11.3931 + 16.3122) / 2, map.getCameraTarget().longitude, 1e-9);
        assertEquals(47.0747 - 0.25, map.getBounds().southwest.latitude, 1e-9);
        assertEquals(11.3931 - 0.25, map.getBounds().southwest.longitude, 1e-9);
        assertEquals(48.2283 + 0.25, map.getBounds().northeast.latitude, 1e-9);
        assertEquals(16.3122 + 0.25, map.getBounds().northeast.longitude, 1e-9);
    }

    /**
     * Tapping the second marker selects Melk Abbey and shows the app bar and detail panel; a panel
     * click opens WebActivity with the article URL, the space turned into an underscore, titled as
     * the toolbar.
     */
    @Test
    public void tapOnMarkerShowsPlace() {
        GoogleMapHost map = start();
        map.getMarkerViews().get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.appBar).getVisibility());
        assertEquals("Melk Abbey", ((MaterialToolbar) activity.findViewById(R.id.toolBar)).getTitle().toString());
        assertEquals(View.VISIBLE, activity.detailPanel.getVisibility());
        activity.detailPanel.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://en.wikipedia.org/wiki/Melk_Abbey", next.getStringExtra("url"));
        assertEquals("Melk Abbey", next.getStringExtra("title"));
    }
}
