/*
 * In-app browser that reads the "url" and "title" extras sent by RatingPopup.openWebPage and loads
 * the url in a WebView with JavaScript and DOM storage on. Page navigation goes through
 * InAppWebViewClient. The back button and the action-bar up arrow both walk back through WebView
 * history before finishing. Below the page, a self-ad strip is either hidden or has click handlers
 * attached, depending on AdCover.adsOff().
 */
package com.solnerix.crispylib

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.premium.AdCover
import premium.InAppWebViewClient
import app.premium.NavClickListener
import com.solnerix.travel.austria.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

class WebActivity: AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing title keeps the default action-bar title. A missing url leaves the WebView
        // empty.
        val title = intent.getStringExtra("title")
        if (title != null) supportActionBar?.title = title
        val webView = findViewById<WebView>(R.id.webView)
        with (webView.settings) {
            domStorageEnabled = true
            javaScriptEnabled = true
        }
        // The client is set before loadUrl, so the first load already goes through it.
        webView.webViewClient = InAppWebViewClient()
        val uri = intent.getStringExtra("url")
        if (uri != null) webView.loadUrl(uri)
        // When AdCover.adsOff() returns true, the whole self-ad strip is hidden. Otherwise its button,
        // image and text each get their own NavClickListener index: 0, 1 and 2.
        if (AdCover.adsOff()) {
            val selfAds = findViewById<LinearLayout>(R.id.selfAdsLayout)
            selfAds.visibility = View.GONE
        } else {
            val button = findViewById<MaterialButton>(R.id.selfAds)
            button.setOnClickListener(NavClickListener(0))
            val image = findViewById<ShapeableImageView>(R.id.selfAdsImage)
            image.setOnClickListener(NavClickListener(1))
            val text = findViewById<MaterialTextView>(R.id.selfAdsText)
            text.setOnClickListener(NavClickListener(2))
        }
    }
    /**
     * Each press goes back one page, and the activity finishes only once no history is left.
     */
    public override fun onBackPressed() {
        val webView = findViewById<WebView>(R.id.webView)
        if (webView.canGoBack()) webView.goBack()
        else finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // This is the up arrow enabled in onCreate. After it is handled, super still runs and its
        // result is returned.
        if (item.itemId == android.R.id.home) {
            val webView = findViewById<WebView>(R.id.webView)
            if (webView.canGoBack()) webView.goBack()
            else finish()
        }
        return super.onOptionsItemSelected(item)
    }
    companion object {
        const val N = 0
    }
}
