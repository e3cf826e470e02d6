/*
 * Shows the doctor FAQ page in a WebView under a toolbar with an up button, and records the screen
 * through DialogUtils.trackScreen. onCreate configures the WebView with a wide viewport, overview
 * mode, zoom controls and DOM storage. It installs FaqWebViewClient so navigation stays in the
 * view, and then loads the page. Up navigation finishes the activity with RESULT_CANCELED.
 */
package com.daltetix.opd.ui.activity.ui

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.util.DialogUtils

class DoctorFAQActivity : BaseActivity() {
    private var title: String? = null

    lateinit var topToolbar: Toolbar
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.doctor_faq_activity)
        topToolbar = findViewById<View>(R.id.toolbar2) as Toolbar
        topToolbar.setTitleTextColor(resources.getColor(R.color.black))
        topToolbar.title = getString(R.string.menu_faqs)
        webView = findViewById<View>(R.id.webview) as WebView
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.builtInZoomControls = true
        webView.settings.pluginState = WebSettings.PluginState.ON
        webView.settings.domStorageEnabled = true
        webView.webViewClient = FaqWebViewClient()
        webView.loadUrl("https://hospitals.clinic.example/doctorfaq")
        webView.settings.javaScriptEnabled = true
        setSupportActionBar(topToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The two strings are joined directly, with no separator between them.
        title = getString(R.string.doctor) + getString(R.string.menu_faqs)
        DialogUtils.trackScreen(this, title!!)
    }

    // Keeps every followed link inside this WebView.
    class FaqWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        /**
         * Loads the requested url in the same view, then returns true so the WebView does no
         * further handling of that link.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            view.loadUrl(url)
            return true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // After finishing, the item still falls through to super.onOptionsItemSelected.
            android.R.id.home -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
