/*
 * Shows the terms and conditions web page in a WebView under a toolbar, with an accept button
 * whose clicks go to TermsAcceptListener. The ACCEPT_VISIBILITY extra decides whether that button
 * appears at all. The toolbar's up arrow closes the screen with RESULT_CANCELED. Links inside the
 * page open in the same WebView through TermsWebViewClient.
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
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R

class TermsAndConditionsActivity : BaseActivity() {

    lateinit var mTopToolbar: Toolbar
    lateinit var mWebView: WebView
    lateinit var acceptButton: Button
    private var acceptVisible = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.terms_and_conditions_activity)

        mTopToolbar = findViewById(R.id.toolbar2)
        mTopToolbar.setTitleTextColor(resources.getColor(R.color.black))
        mTopToolbar.title = getString(R.string.terms_and_conditions)

        mWebView = findViewById(R.id.webview)
        acceptButton = findViewById(R.id.acceptButton)

        val webSettings: WebSettings = mWebView.settings
        // Together with the wide viewport, this lays the page out at its viewport width and zooms
        // out so that whole width fits on screen.
        mWebView.settings.loadWithOverviewMode = true
        mWebView.settings.useWideViewPort = true
        mWebView.settings.builtInZoomControls = true
        @Suppress("DEPRECATION")
        mWebView.settings.pluginState = WebSettings.PluginState.ON
        @Suppress("DEPRECATION")
        mWebView.settings.setDomStorageEnabled(true)
        mWebView.webViewClient = TermsWebViewClient()
        mWebView.loadUrl("https://clinic-portal.example/termsandcondition")


        mWebView.settings.javaScriptEnabled = true

        setSupportActionBar(mTopToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // A missing extra keeps the button visible.
        acceptVisible = intent.getBooleanExtra("ACCEPT_VISIBILITY", true)

        if (acceptVisible) {
            acceptButton.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden button takes no layout space.
            acceptButton.visibility = View.GONE
        }

        acceptButton.setOnClickListener(TermsAcceptListener(this))


    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    class TermsWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
            super.onPageStarted(view, url, bitmap)
        }

        /**
         * Loading the URL here and returning true keeps every link inside this WebView instead of
         * handing it to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }
}
