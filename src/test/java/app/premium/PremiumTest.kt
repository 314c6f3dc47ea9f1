/*
 * Robolectric tests of AustriaActivity's premium side: rating popup, back and exit, purchase
 * screen, stored premium, billing reconnection and lotto. start runs the full lifecycle and then
 * lets the main looper run one second, and click and back idle the same way after acting.
 * PremiumActivity keeps its flags and billing client in static fields that outlive an activity, so
 * reset clears the flags before each test and tests compare static state across restarts.
 */
package app.premium

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import android.widget.Spinner
import android.widget.TextView
import com.solnerix.crispylib.WebActivity
import com.solnerix.travel.austria.AustriaActivity
import com.solnerix.travel.austria.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    private lateinit var c: ActivityController<AustriaActivity>
    private val a get() = c.get()
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
    private fun start() { c = Robolectric.buildActivity(AustriaActivity::class.java).setup(); idle() }
    private fun v(id: Int): View = a.findViewById(id)
    private fun shown(id: Int) = v(id).visibility == View.VISIBLE
    private fun text(id: Int) = (v(id) as TextView).text.toString()
    private fun click(id: Int) { v(id).performClick(); idle() }
    private fun back() { a.onBackPressedDispatcher.onBackPressed(); idle() }
    /** Started activities, newest first. */
    private fun started(): List<Intent> = generateSequence { shadowOf(a).nextStartedActivity }.toList()
    /**
     * Selected lotto numbers as a set: draws compare without regard to order, and a size of six
     * also proves six different numbers.
     */
    private fun marked() = a.premium.lottoTextViews.filter { it.isSelected }.map { it.text.toString().toInt() }.toSet()
    /**
     * Writes the premium flag under the file and key that purchaseScreen reads back, before the
     * activity starts.
     */
    private fun premiumPref() = RuntimeEnvironment.getApplication().getSharedPreferences("PremiumMain", Context.MODE_PRIVATE)
        .edit().putInt("isPremium", 1).commit()

    @Before fun reset() {
        PremiumActivity.isPremium = false
        PremiumActivity.rewardGranted = false
        PremiumActivity.isConnected = false
    }

    /**
     * A 5-star rating enables rating and records 5 on completion; reopening resets the bar to 0,
     * and 2 stars switches to the crying emoji and message.
     */
    @Test fun ratingPopup() {
        start()
        val bar = v(R.id.ratingBar) as RatingBar
        click(R.id.bottomButton)
        assertTrue(shown(R.id.ratingPopup) && shown(R.id.smileEmoji))
        bar.rating = 5f
        assertTrue(shown(R.id.loveEmoji) && v(R.id.rateButton).isEnabled)
        assertEquals(a.getString(R.string.love_button), text(R.id.rateButton))
        click(R.id.rateButton) // in-app review flow completes, the popup closes
        assertEquals(5, a.premium.selectedRating)
        assertFalse(shown(R.id.ratingPopup))
        click(R.id.bottomButton)
        assertEquals(0f, bar.rating)
        bar.rating = 2f
        assertTrue(shown(R.id.cryEmoji) && !shown(R.id.loveEmoji))
        assertEquals(a.getString(R.string.cry_main), text(R.id.ratingMessage))
        click(R.id.rateButton)
        assertFalse(shown(R.id.ratingPopup))
        click(R.id.bottomButton)
        click(R.id.closeRateButton)
        assertFalse(shown(R.id.ratingPopup) || shown(R.id.endingBack))
        click(R.id.moreButton)
        click(R.id.starButton)
        // started lists newest first, so urls[0] is starButton's store page for this package and
        // urls[1] moreButton's developer page.
        val urls = started().map { it.dataString }
        assertTrue(urls[0]!!.endsWith("details?id=" + a.packageName))
        assertTrue(urls[1]!!.contains("store/apps/developer"))
    }

    /**
     * Back steps out one level at a time: purchase screen to map, map to rating popup without
     * finishing, popup out of the activity; exitButton finishes at once.
     */
    @Test fun exitAndBack() {
        start()
        click(R.id.premiumButton)
        back()
        assertTrue(shown(R.id.mapLayout) && !shown(R.id.purchaseLayout))
        back()
        assertTrue(shown(R.id.ratingPopup) && !a.isFinishing)
        back()
        assertTrue(a.isFinishing)
        start()
        click(R.id.exitButton)
        assertTrue(a.isFinishing)
    }

    @Test fun purchaseScreen() {
        start()
        click(R.id.premiumButton)
        val ids = a.premium.products.map { it.a }
        assertEquals(16, ids.size)
        assertEquals(listOf("adreward", "premium_1month", "premium_3month", "premium_12month"), ids.take(4))
        assertEquals(a.getString(R.string.adreward_button), text(R.id.item0button))
        assertEquals("1 month", text(R.id.item1button))
        assertEquals("Premium, no ads: 12 months", text(R.id.item3text))
        assertTrue(shown(R.id.item4button))
        click(R.id.item1button) // the stand-in's flow ends user-cancelled
        assertTrue(ShadowLog.getLogsForTag("BillingClient").any { it.msg.startsWith("Purchases: 1 ") })
        assertFalse(a.premium.isPurchased() || PremiumActivity.isPremium)
        click(R.id.subscrBackButton)
        assertTrue(shown(R.id.mapLayout) && shown(R.id.adLayout))

        // The given purchase shows up only when purchases are queried again, which resume
        // triggers; then premium is set, ads hide and the flag is stored.
        PremiumActivity.billingClient.givePurchaseForTest("premium_3month")
        c.pause().resume() // resume re-queries purchases
        idle()
        assertTrue(PremiumActivity.isPremium && !shown(R.id.adLayout))
        assertEquals(1, a.getSharedPreferences("PremiumMain", Context.MODE_PRIVATE).getInt("isPremium", 0))
        a.showLayout(1)
        assertEquals(a.getString(R.string.purchased_button), text(R.id.item0button))
        assertFalse(shown(R.id.item1button))
        click(R.id.item0button)
        assertTrue(started().first().dataString!!.contains("subscriptions?sku=premium_3month"))
        c.pause().stop().destroy() // a purchaser keeps the connection
        assertTrue(PremiumActivity.isConnected)
        // Clearing just the static flag shows the restart reads premium back from the preference.
        PremiumActivity.isPremium = false
        start() // the next start reads the stored premium: no banner
        assertTrue(PremiumActivity.isPremium && a.premium.bannerLowRate == null && !shown(R.id.adLayout))
    }

    /**
     * With premium stored before start no product details are requested, so two products are added
     * by hand for showLayout(1) to build rows; the second row then opens the account's
     * subscription page.
     */
    @Test fun premiumPreferenceAndSubscriberRow() {
        premiumPref()
        start()
        assertTrue(PremiumActivity.isPremium && a.premium.isPremium())
        assertFalse(shown(R.id.adLayout))
        assertTrue(a.premium.products.isEmpty()) // details are not asked for a premium user
        a.premium.products.add(f2.j_2("adreward", "subs"))
        a.premium.products.add(f2.j_2("premium_1month", "subs"))
        a.showLayout(1)
        assertEquals(a.getString(R.string.manage_subscription), text(R.id.item2button))
        assertFalse(shown(R.id.item2text))
        click(R.id.item2button)
        assertEquals("https://play.google.com/store/account/subscriptions?package=" + a.packageName, started().first().dataString)
    }

    /**
     * Nine round trips to the purchase screen keep the billing client; the tenth showLayout(1)
     * makes a new connected one, leaves the old one not ready and reloads all 16 products.
     */
    @Test fun tenthVisitRetriesBilling() {
        start()
        val first = PremiumActivity.billingClient
        repeat(9) { a.showLayout(1); a.showLayout(0); idle() }
        assertSame(first, PremiumActivity.billingClient)
        a.showLayout(1)
        idle()
        assertNotSame(first, PremiumActivity.billingClient)
        assertTrue(PremiumActivity.isConnected && !first.isReady())
        assertEquals(16, a.premium.products.size)
    }

    /**
     * Spinner position 30 sets birthYear to the current year minus 29, so position 1 is the
     * current year; position 0 clears the year and restores exactly the first draw, so that draw
     * is repeatable.
     */
    @Test fun lotto() {
        start()
        click(R.id.lottoButton)
        assertTrue(shown(R.id.lottoLayout) && !shown(R.id.mapLayout))
        val today = marked()
        assertEquals(6, today.size)
        assertTrue(today.all { it in 1..45 })
        val spinner = v(R.id.spinnerYear) as Spinner
        spinner.setSelection(30)
        idle()
        val year = marked()
        assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 29, a.premium.birthYear)
        assertNotEquals(today, year)
        click(R.id.refreshLottoButton)
        val next = marked()
        assertEquals(6, next.size)
        assertNotEquals(year, next)
        spinner.setSelection(0) // the placeholder: no year, today's first draw again
        idle()
        assertEquals(today, marked())
        click(R.id.viewLottoPrize)
        val web = started().first()
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertTrue(web.getStringExtra("url")!!.startsWith("https://"))
        click(R.id.lottoBackButton)
        assertTrue(shown(R.id.mapLayout) && !shown(R.id.lottoLayout))
    }
}
