/*
 * Shows the doctor's profile form in a WebView that may load only the one profile form URL, and it
 * writes the stored session token and socket id into the page's localStorage each time a page
 * starts. When the page asks for a file, FileChooserChromeClient stores the page's callback and
 * openFileChooser launches a chooser that offers the camera or any openable content.
 * onActivityResult or onResume then answers that callback and clears it. The back/up item fetches
 * the profile status through a shared observer, and the logout item deregisters the device and
 * watches the view model's sign-out state. The STATUS intent extra decides whether the logout item
 * is shown.
 */
package com.daltetix.opd.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.chip.Chip
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.api.model.FCMRegisterReq
import com.daltetix.opd.api.model.SignOutReq
import com.daltetix.opd.ui.activity.ui.tools.ToolsViewModel
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils
import com.razorpay.Checkout
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import kotlin.jvm.internal.Ref

class OPDWebViewActivity : BaseActivity() {

    /**
     * These views are assigned in onCreate before setupWebView runs, because
     * ProgressWebViewClient's init changes the visibility of webView, retryText and retryBtn.
     */
    lateinit var webView: WebView
    lateinit var spinner: ProgressBar
    lateinit var retryText: TextView
    lateinit var retryBtn: Chip
    lateinit var topToolbar: androidx.appcompat.widget.Toolbar
    /**
     * Target file for a camera capture; it goes to the page when the chooser result carries no
     * data.
     */
    private var imageUri: Uri? = null

    /**
     * onActivityResult checks this code, so results from other requests leave the pending file
     * callback alone.
     */
    private var fileChooserRequestCode = 1
    /**
     * Read from the STATUS extra; "Draft" shows the logout item, "Approved" hides it, and any
     * other value or null keeps the menu's inflated default.
     */
    internal var status: String? = null
    internal var redirectDashboard: Boolean? = null
    /**
     * Built from the platform string and the device's ANDROID_ID when logout starts.
     */
    internal var signOutReq: SignOutReq? = null
    internal lateinit var toolsViewModel: ToolsViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Non-null while the page is waiting for a file answer; every path that answers it also sets
     * it back to null.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var pageTitle: String? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * One observer instance receives the response of every profile status fetch.
     */
    private val profileStatusObserver = WebViewProfileStatusObserver(this)

    private fun fetchProfileStatus() {
        // The request runs on the io scheduler and its result is delivered on the main thread.
        apiService.getDoctorProfileStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(profileStatusObserver)
    }

    /**
     * Called from onCreate and again from onPageFinished. Each call installs a new
     * ProgressWebViewClient, whose init shows the spinner and hides the page, and then reloads the
     * profile form.
     */
    internal fun setupWebView() {
        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = true
        webSettings.allowContentAccess = true
        webView.webViewClient = ProgressWebViewClient(spinner)
        webView.webChromeClient = FileChooserChromeClient()
        webView.loadUrl("https://hospitals.example/doctors-information-mobile")
    }

    /**
     * Shows the logout dialog and clears Checkout user data, then deregisters this device using
     * its ANDROID_ID.
     */
    private fun showLogoutDialog() {
        val v =
            LayoutInflater.from(this).inflate(R.layout.dialog_log_out, null)
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setMessage("")
        dialogBuilder.setView(v)
        // The dialog sits in a mutable holder so that LogoutObserver can reach it.
        val dialogRef = Ref.ObjectRef<AlertDialog>()
        dialogRef.element = dialogBuilder.create()

        dialogRef.element?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogRef.element?.show()
        dialogRef.element?.setCanceledOnTouchOutside(false)
        Checkout.clearUserData(this)
        val id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        val platform = getString(R.string.platform)
        signOutReq = SignOutReq(platform, id)

        val fcmRequest = FCMRegisterReq(id)

        // onErrorComplete turns a failed deregister call into completion, so WebViewSignOutAction
        // still runs.
        apiService.deRegisterDevice(fcmRequest)
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(WebViewSignOutAction(this), IgnoreSignOutErrorConsumer)

        // A new observer is added each time this runs, and it is bound to this activity's
        // lifecycle.
        toolsViewModel.signOutState.observe(this, LogoutObserver(this, dialogRef))
    }

    /**
     * Offers any openable file type through ACTION_GET_CONTENT, with camera capture into
     * Pictures/OPD added as an initial intent.
     */
    private fun openFileChooser() {
        try {
            val storageDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val hcDir = File(storageDir, "OPD")
            if (!hcDir.exists()) {
                hcDir.mkdirs()
            }
            // The name comes from the clock, so a capture at 1700000000000 ms writes
            // IMG_1700000000000.jpg.
            imageUri = Uri.fromFile(File("$hcDir${File.separator}IMG_${System.currentTimeMillis()}.jpg"))
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.type = "*/*"
            val intentArray: Array<Parcelable>
            intentArray = arrayOf(takePictureIntent)
            val chooserIntent = Intent.createChooser(contentSelectionIntent, "File Chooser")

            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
            startActivityForResult(chooserIntent, fileChooserRequestCode)

        } catch (e: Exception) {
            e.printStackTrace()
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }

    }


    private fun setupToolbar() {
        topToolbar = findViewById(R.id.toolbar2)
        topToolbar.setTitleTextColor(resources.getColor(R.color.black))
        topToolbar.title = "Profile"
        topToolbar.setNavigationIcon(R.drawable.ic_arrow_back_orange_24dp)
        setSupportActionBar(topToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        status = intent?.getStringExtra("STATUS")
        redirectDashboard = intent?.getBooleanExtra("REDIRECT_DASHBOARD", false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Results for other request codes, or results with no pending callback, are ignored.
        if (requestCode != fileChooserRequestCode || null == filePathCallback) return

        // A cancelled chooser leaves the callback pending, and onResume then answers it with an
        // empty array.
        if (resultCode != RESULT_OK) return

        // No data means the camera wrote the picture to imageUri
        if (null == intent || (intent.data == null && intent.clipData == null)) {
            filePathCallback?.onReceiveValue(arrayOf(imageUri!!))
        } else {
            // parseResult turns the picked content into the Uri array that the page expects.
            filePathCallback!!.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(
                    resultCode,
                    intent
                )
            )
        }

        // Clearing the callback here keeps onResume from answering a second time.
        filePathCallback = null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_opdweb_view)
        toolsViewModel = ViewModelProviders.of(this, viewModelFactory).get(ToolsViewModel::class.java)
        setupToolbar()
        webView = findViewById(R.id.web_view)
        spinner = findViewById(R.id.progressBar2)
        retryText = findViewById(R.id.retry_text)
        retryBtn = findViewById(R.id.retry_btn)
        // The view fields must be assigned before this call, because the client's init uses them.
        setupWebView()
        retryBtn.setOnClickListener(ActivityClickListener(this))
        // Records the profile screen as the current screen in default shared preferences.
        PreferenceManager.getDefaultSharedPreferences(this)
            .edit()
            .putInt(
                Constants.currentScreenKey,
                Constants.profileScreenValue
            ).apply()
        firebaseAnalytics = Firebase.analytics
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.profile_log_out_action_menu, menu)
        // String?.equals returns false for a null receiver, so a missing STATUS extra matches
        // neither branch.
        if (status.equals("Draft")) {

            menu?.findItem(R.id.logout)?.isVisible = true
        } else if (status.equals("Approved")) {

            menu?.findItem(R.id.logout)?.isVisible = false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Back/up first fetches the profile status. WebViewProfileStatusObserver handles the response.
        if (item.itemId == android.R.id.home) {
            // The answer arrives later in WebViewProfileStatusObserver. This method still returns
            // super's result straight away.
            fetchProfileStatus()
        } else if (item.itemId == R.id.logout) {
            showLogoutDialog()
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * Android delivers onActivityResult before onResume, so a callback still pending here means no
     * usable result arrived.
     */
    override fun onResume() {
        super.onResume()
        // A chooser closed without a result still waits for an answer
        if (null != filePathCallback) {
            filePathCallback!!.onReceiveValue(emptyArray())
            filePathCallback = null
        }

        pageTitle = getString(R.string.doctor_edit_profile)
        pageTitle?.let {
            DialogUtils.trackScreen(this, it)
            firebaseAnalytics
                .setCurrentScreen(this, pageTitle, OPDWebViewActivity::class.java.simpleName)
        }
    }


    /**
     * Inflates a custom error layout, puts msg in its text view, and gives the created dialog to
     * the OK button's listener.
     */
    internal fun showErrorDialog(msg: String) {
        val v = LayoutInflater.from(this).inflate(R.layout.dialog_profile_error, null)
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setMessage(null)
        dialogBuilder.setView(v)
        val errorText = v.findViewById<TextView>(R.id.errorText)
        errorText.text = msg
        val m = dialogBuilder.create()
        m.show()
        val okButton = v.findViewById<Chip>(R.id.okButton)
        okButton.setOnClickListener(ErrorDialogOkClickListener(m))
    }


    inner class ProgressWebViewClient(private val progressBar: ProgressBar) : WebViewClient() {

        /**
         * Every new client starts in the loading state: spinner visible, and the page and retry
         * controls hidden.
         */
        init {
            progressBar.visibility = View.VISIBLE
            retryText.visibility = View.GONE
            retryBtn.visibility = View.GONE
            webView.visibility = View.GONE
        }

        override fun onPageFinished(view: WebView, url: String) {
            Log.d("🦀webview", url)
            // Any page other than the profile form sets the web view up again
            if (url != "https://hospitals.example/doctors-information-mobile")
                // Any other finished URL re-runs setupWebView, which shows the spinner again and
                // reloads the form.
                setupWebView()
            else {
                progressBar.visibility = View.GONE
                webView.visibility = View.VISIBLE
                retryText.visibility = View.GONE
                retryBtn.visibility = View.GONE
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

            Log.e("URL", url)
            // The defaults are an empty token and socket id -1 when the preferences hold no value.
            val token = PreferenceManager.getDefaultSharedPreferences(this@OPDWebViewActivity).getString(Constants.tokenKey,"")
            val socketId = PreferenceManager.getDefaultSharedPreferences(this@OPDWebViewActivity).getInt("socket_id",-1)

            // The page reads the session from localStorage
            val js1 = "localStorage.setItem('token','$token');"
            webView.evaluateJavascript(js1, null)

            val js2 = "localStorage.setItem('type','DOCTOR_LOGIN');"
            webView.evaluateJavascript(js2, null)

            val js3 = "localStorage.setItem('socket_id','$socketId');"
            webView.evaluateJavascript(js3, null)
            super.onPageStarted(view, url, favicon)
        }


        /**
         * Returning true cancels the navigation. Only an exact match on the profile form URL goes
         * to super, which lets the WebView load it; a null request becomes the string "null" and
         * is blocked.
         */
        override fun shouldOverrideUrlLoading( view: WebView?,  request: WebResourceRequest?): Boolean {
            // Only the profile form may load; other navigation is blocked
            return if (request?.url.toString() == "https://hospitals.example/doctors-information-mobile") {
                super.shouldOverrideUrlLoading(view, request)
            } else {
                return true
            }
        }

    }


    inner class FileChooserChromeClient : WebChromeClient() {

        /**
         * Returning true tells the WebView that this activity owns filePathCallback and will
         * answer it later.
         */
        override fun onShowFileChooser( webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
            setFilePathCallback(filePathCallback)

            openFileChooser()
            return true
        }


        /**
         * Every requested resource is granted only when the origin's scheme and host equal those
         * of the profile form URL; port and path are not compared. For example, the same host over
         * http is denied.
         */
        override fun onPermissionRequest(request: PermissionRequest?) {
            if (request == null) return
            val profileUri = Uri.parse("https://hospitals.example/doctors-information-mobile")
            val origin = request.origin
            if (origin != null &&
                origin.scheme == profileUri.scheme &&
                origin.host == profileUri.host
            ) {
                request.grant(request.resources)
            } else {
                request.deny()
            }
        }
    }

    fun setFilePathCallback(filePathCallback: ValueCallback<Array<Uri>>?){
        this.filePathCallback = filePathCallback
    }


}
