/*
 * Shows the contact page in a WebView under a toolbar with an up button, and records a screen view
 * whose name depends on the user's stored role. Every link the page opens stays inside the WebView
 * through UrlLoadWebViewClient. Pressing up ends the screen with a cancelled result.
 */
package com.daltetix.opd.ui.activity.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.MenuItem
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils

class ContactUsActivity : BaseActivity() {
    lateinit var mTopToolbar: Toolbar
    lateinit var mWebView: WebView
    /**
     * Set only for the two known role values and stays null for any other role.
     */
    private var contactTitle: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.doctor_faq_activity)
        mTopToolbar = findViewById(R.id.toolbar2)
        mTopToolbar.setTitleTextColor(resources.getColor(R.color.black))
        mTopToolbar.title = getString(R.string.contact_us)
        mWebView = findViewById(R.id.webview)
        mWebView.settings
        mWebView.settings.loadWithOverviewMode = true
        mWebView.settings.useWideViewPort = true
        mWebView.settings.builtInZoomControls = true
        mWebView.settings.pluginState = WebSettings.PluginState.ON
        mWebView.settings.domStorageEnabled = true
        // The client is set before loading, so links followed from the page go through
        // UrlLoadWebViewClient.
        mWebView.webViewClient = UrlLoadWebViewClient()
        mWebView.loadUrl("https://contact.example/contactus-mobile")
        mWebView.getSettings().setJavaScriptEnabled(true)
        setSupportActionBar(mTopToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        var roleType: Int
        // The role comes from default shared preferences and is 0 when it was never stored. The
        // tracked name is the role label followed by the contact-us label. A role matching neither
        // constant tracks nothing.
        roleType = PreferenceManager.getDefaultSharedPreferences(this)
            .getInt(Constants.roleTypeKey, 0)
        if (roleType == Constants.zeroType) {
            contactTitle = getString(R.string.patient) + getString(R.string.contact_us)
            DialogUtils.trackScreen(this, contactTitle!!)
        } else if (roleType == Constants.defaultType) {
            contactTitle = getString(R.string.doctor) + getString(R.string.contact_us)
            DialogUtils.trackScreen(this, contactTitle!!)
        }
    }

    class UrlLoadWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        /**
         * Loads every requested URL in this same view and returns true, so links never leave for
         * another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

    /**
     * Up sets RESULT_CANCELED and finishes, and the item is still passed on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_CANCELED)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
