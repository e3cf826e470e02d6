/*
 * Shows the e-prescription web page for one consultation in a WebView and lets that page take
 * files from the camera or the device. onCreate reads the consultation id, binds the views and
 * calls setupWebView. setupWebView installs ProgressWebViewClient, which drives the loading state
 * and limits navigation, and FileChooserChromeClient, which handles permission and file requests.
 * When the page asks for a file, its ValueCallback is kept in filePathCallback and
 * launchImagePicker starts a chooser; onActivityResult or onResume then answers that callback and
 * clears it. A local broadcast receiver listens for ACTION_INCOMING_CALL only between onResume and
 * onPause.
 */
package com.daltetix.opd.ui.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.chip.Chip
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.util.Constants
import java.io.File

class EPrescriptionWebViewActivity : BaseActivity() {
    lateinit var mTopToolbar: Toolbar
    lateinit var mWebView: WebView

    lateinit var mSpinner: ProgressBar

    lateinit var mRetryText: TextView

    lateinit var mRetryBtn: Chip
    /**
     * Set by launchImagePicker before the chooser starts and read in onActivityResult when the
     * camera returns no data of its own.
     */
    private var outputImageUri: Uri? = null
    /**
     * Part of both the loaded URL and the allowed origin check; it is 0 when the starting intent
     * has no CONSULTATION_ID extra.
     */
    private var consultationId: Int? = null
    /**
     * Callback of the file request now pending, or null when none is waiting; it is cleared after
     * every answer.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Tags the chooser started in launchImagePicker so onActivityResult can tell its result from
     * others.
     */
    private var fileChooserRequestCode = 1
    /**
     * Each call builds a fresh ProgressWebViewClient, whose init puts the screen back into its
     * loading state, and then reloads the page.
     */
    internal fun setupWebView() {
        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.domStorageEnabled = true
        mWebView.settings.allowFileAccess = true
        mWebView.settings.allowContentAccess = true
        mWebView.webViewClient = ProgressWebViewClient(mSpinner)
        mWebView.webChromeClient = FileChooserChromeClient()
        mWebView.loadUrl("https://hospitals.clinic.example/e-prescription-mobile/" + consultationId)
    }

    /**
     * Matches on scheme, host and port only, so any path on the same server passes; Uri.getPort
     * gives -1 when no port is written, and two such URIs match.
     */
    private fun isPrescriptionOrigin(uri: Uri?): Boolean {
        val base = Uri.parse("https://hospitals.clinic.example/e-prescription-mobile/" + consultationId)
        return uri != null && uri.scheme == base.scheme && uri.host == base.host && uri.port == base.port
    }

    /**
     * Construction hides the WebView and the retry views and shows the spinner, so every
     * setupWebView call restarts the loading display.
     */
    inner class ProgressWebViewClient(private val progressBar: ProgressBar) : WebViewClient() {
        init {
            progressBar.visibility = View.VISIBLE
            mRetryText.visibility = View.GONE
            mRetryBtn.visibility = View.GONE
            mWebView.visibility = View.GONE
        }

        override fun onPageFinished(view: WebView, url: String) {
            Log.d("🦀webview", url)
            // Any finished URL other than the exact prescription URL, such as a redirect, runs
            // setupWebView again, which resets the spinner and reloads the prescription URL.
            if (url != "https://hospitals.clinic.example/e-prescription-mobile/" + consultationId) {
                setupWebView()

            } else {
                // The expected page has loaded, so the spinner is swapped for the WebView.
                progressBar.visibility = View.GONE
                mWebView.visibility = View.VISIBLE
                mRetryText.visibility = View.GONE
                mRetryBtn.visibility = View.GONE
            }
        }

        override fun onPageStarted(view: WebView?, s: String?, bitmap: Bitmap?) {
            Log.e("URL", s)
            // Hand the stored login token and login type to the page
            if (s != null && isPrescriptionOrigin(Uri.parse(s))) {
                // Falls back to an empty string when no token is stored, so an empty token is
                // still written.
                val token = PreferenceManager.getDefaultSharedPreferences(this@EPrescriptionWebViewActivity).getString(Constants.Keys.tokenKey, "")

                    mWebView.evaluateJavascript("localStorage.setItem('token','" + token + "');", null)
                    mWebView.evaluateJavascript("localStorage.setItem('${"type"}','${"DOCTOR_LOGIN"}');", null)
            }
            super.onPageStarted(view, s, bitmap)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Only the prescription page itself is loaded inside the view
            val url = "https://hospitals.clinic.example/e-prescription-mobile/" + consultationId
            // Returning true cancels the navigation, so only the exact prescription URL loads; a
            // null request gives the string "null", which never matches, and is cancelled.
            return if ((request?.url).toString() == url) {
                super.shouldOverrideUrlLoading(view, request)
            } else {
                true
            }
        }
    }

    inner class FileChooserChromeClient : WebChromeClient() {
        /**
         * Grants every resource the page asked for only when its origin passes
         * isPrescriptionOrigin; a null request is neither granted nor denied.
         */
        override fun onPermissionRequest(request: PermissionRequest?) {
            if (request != null) {
                if (isPrescriptionOrigin(request.origin)) {
                    request.grant(request.resources)
                } else {
                    request.deny()
                }
            }
        }

        /**
         * Returning true means this activity must call the stored callback later, either in
         * onActivityResult, in onResume or in the catch block of launchImagePicker.
         */
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback1: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            filePathCallback = filePathCallback1
            launchImagePicker()
            return true
        }
    }

    private fun launchImagePicker() {
        // If an exception is thrown, it is printed and filePathCallback is answered with null.
        try {
            // Photos go to a subfolder of the public Pictures directory, which is created on first
            // use.
            val photofile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "FolderName")
            if (!photofile.exists()) {
                photofile.mkdirs()
            }
            // A millisecond timestamp makes each capture name distinct, for example
            // IMG_1700000000000.jpg.
            outputImageUri = Uri.fromFile(File(photofile, "IMG_${System.currentTimeMillis()}.jpg"))
            val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputImageUri)
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            val chooserIntent = Intent.createChooser(intent, "Image Chooser")
            // The camera intent is offered as an extra entry beside the content pickers in the
            // same chooser.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf<Parcelable>(takePhotoIntent))
            startActivityForResult(chooserIntent, fileChooserRequestCode)
        } catch (e: Exception) {
            e.printStackTrace()
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }
    }

    private fun setupToolbar() {
        mTopToolbar = findViewById(R.id.toolbar2)
        mTopToolbar.setTitleTextColor(resources.getColor(R.color.black))
        mTopToolbar.title = "E-Prescription"
        mTopToolbar.setNavigationIcon(R.drawable.ic_arrow_back_orange_24dp)
        setSupportActionBar(mTopToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == fileChooserRequestCode) {
            if (filePathCallback == null) return
            val results = WebChromeClient.FileChooserParams.parseResult(resultCode, intent)
            // A camera capture written to EXTRA_OUTPUT returns no data, so parseResult gives null;
            // with RESULT_OK the stored photo URI is sent instead, while a cancel with no data
            // sends null.
            filePathCallback!!.onReceiveValue(if (results == null && resultCode == Activity.RESULT_OK && outputImageUri != null) arrayOf(outputImageUri!!) else results)
            filePathCallback = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_opdweb_view)
        setupToolbar()
        mWebView = findViewById(R.id.web_view)
        mSpinner = findViewById(R.id.progressBar2)
        mRetryText = findViewById(R.id.retry_text)
        mRetryBtn = findViewById(R.id.retry_btn)
        // getIntExtra gives 0 when the extra is absent, and the page for id 0 is then loaded.
        consultationId = intent?.getIntExtra("CONSULTATION_ID", 0)
        setupWebView()
        // The retry button is wired only after setupWebView, which has already set the initial
        // visibility.
        mRetryBtn.setOnClickListener(EPrescriptionClickListener(this))

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            val returnIntent = Intent()
            returnIntent.putExtra("ACTIVITY_FINISHED", "FINISHED")
            // Returns RESULT_CANCELED with an ACTIVITY_FINISHED extra so the caller can tell that
            // the user left by the toolbar.
            setResult(Activity.RESULT_CANCELED, returnIntent)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Built with the activity when it is constructed and registered only while the activity is
     * resumed.
     */
    private val broadcastReceiver: BroadcastReceiver = EPrescriptionCallReceiver(this)
    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
    }

    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter()
        intentFilter.addAction("ACTION_INCOMING_CALL")
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter)
        // Release a file chooser callback that is still waiting for a result
        if (filePathCallback == null) return
        // On return from the picker, onActivityResult runs before onResume and has already cleared
        // the callback, so this empty answer applies only to a request that is still open.
        filePathCallback!!.onReceiveValue(arrayOf<Uri>())
        filePathCallback = null
    }

    /**
     * Lets code outside this class set or clear the pending callback.
     */
    fun setFilePathCallback(filePathCallback: ValueCallback<Array<Uri>>?) {
        this.filePathCallback = filePathCallback
    }
}
