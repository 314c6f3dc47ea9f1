/*
 * Robolectric tests of WebActivity, which takes the page and its title from the url and title
 * extras. start clears PremiumActivity's static premium and reward flags and builds the activity
 * through the whole lifecycle; an omitted argument becomes a null extra.
 */
package com.solnerix.crispylib

import android.content.Intent
import android.view.View
import android.webkit.WebView
import app.premium.PremiumActivity
import app.premium.RatingPopup
import com.solnerix.travel.austria.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun start(url: String? = null, title: String? = null): WebActivity {
        PremiumActivity.isPremium = false
        PremiumActivity.rewardGranted = false
        val i = Intent(app, WebActivity::class.java).putExtra("url", url).putExtra("title", title)
        return Robolectric.buildActivity(WebActivity::class.java, i).setup().get()
    }
    private fun WebActivity.web() = findViewById<WebView>(R.id.webView)

    @Test fun showsTitleAndLoadsUrl() {
        val a = start("https://example.com/", "Vienna")
        assertEquals("Vienna", a.supportActionBar!!.title)
        assertEquals("https://example.com/", shadowOf(a.web()).lastLoadedUrl)
    }

    /**
     * Without extras nothing is loaded and the action bar falls back to the app name.
     */
    @Test fun noExtrasStaysBlankWithDefaultTitle() {
        val a = start()
        assertNull(shadowOf(a.web()).lastLoadedUrl)
        assertEquals(app.getString(R.string.app_name), a.supportActionBar!!.title.toString())
    }

    /**
     * With a single page and no history, back finishes the activity instead of navigating inside
     * the WebView.
     */
    @Test fun backWithNoHistoryFinishes() {
        val a = start("https://example.com/")
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    /**
     * openWebPage on a RatingPopup with do-nothing callbacks, bound to this activity, shows the
     * self-ad strip; each of its three views must start the same VIEW intent for the developer's
     * store page.
     */
    @Test fun selfAdStripOpensDeveloperPage() {
        val a = start("https://example.com/")
        val rp = object : RatingPopup() {
            override fun onRatingComplete() {}
            override fun onRatingCancelled() {}
        }
        rp.activity = a
        rp.openWebPage("https://example.com/", "Vienna")
        for (id in intArrayOf(R.id.selfAds, R.id.selfAdsImage, R.id.selfAdsText)) {
            a.findViewById<View>(id).performClick()
            val started = shadowOf(a).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals("https://play.google.com/store/apps/developer?id=Example Dev", started.dataString)
        }
    }
}
