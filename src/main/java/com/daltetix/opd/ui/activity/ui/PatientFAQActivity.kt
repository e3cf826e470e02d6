/*
 * Shows the patient FAQ page in a WebView under a toolbar with an up button, and records a screen
 * view once on creation. FaqWebViewClient keeps link navigation inside the WebView. Pressing up
 * finishes with RESULT_CANCELED before the default menu handling runs.
 */
package com.daltetix.opd.ui.activity.ui

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.util.DialogUtils

class PatientFAQActivity : BaseActivity() {
    lateinit var webView : WebView
    lateinit var topToolbar : Toolbar
    private var screenTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.patient_faq_activity)

        topToolbar = findViewById(R.id.toolbar2)
        topToolbar.setTitleTextColor(resources.getColor(R.color.black))
        topToolbar.title = getString(R.string.menu_faqs)


        webView = findViewById(R.id.webview);
        // Overview mode with a wide viewport fits the page width to the screen, and the built-in
        // zoom controls let the user scale it.
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.builtInZoomControls = true
        webView.settings.pluginState = WebSettings.PluginState.ON
        webView.settings.domStorageEnabled = true
        webView.webViewClient = FaqWebViewClient()
        webView.loadUrl("https://clinic.example/patientfaq")

        webView.settings.javaScriptEnabled =true

        setSupportActionBar(topToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The two strings are joined with no separator to form the tracked screen name.
        screenTitle = getString(R.string.patient) + getString(R.string.menu_faqs)
        this.screenTitle?.let{ DialogUtils.trackScreen(this, it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * A static nested class, so it holds no reference to the activity.
     */
    class FaqWebViewClient : WebViewClient(){
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }
// keep every link inside this WebView
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning true after loading the URL here stops the default handling of that
            // navigation.
            view.loadUrl(url)
            return true
        }
    }
}
