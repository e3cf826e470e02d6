/*
 * Static helpers for dialogs, snackbars, the keyboard, screen tracking and month names, plus
 * opening Base64 attachments in another app. The loading dialog lives in one companion field, so
 * showLoading dismisses the previous one before building another, and dismissDialog ends whichever
 * one is current. Attachments follow one path: fileInDir reduces the name to a file inside the
 * external daltetix-opd folder, writeDecoded writes the decoded bytes, and only if that succeeds
 * is a FileProvider URI handed to a view intent.
 */
package com.daltetix.opd.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Environment
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.analytics.HitBuilders
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import com.daltetix.opd.OyeHelpApp
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Content
import com.daltetix.opd.api.model.InformationCenterPDFContent
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar

class DialogUtils {
    companion object {
        /**
         * The only loading dialog for all callers; showLoading replaces it, and dismissLoading or
         * dismissDialog set it back to null.
         */
        private var dialog: AlertDialog? = null
        /**
         * Inflates the loading layout without a parent and wraps it in an untitled dialog; the
         * dialog is built here but not shown.
         */
        private fun createLoadingDialog(context: Context): AlertDialog {
            val monitorView = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null)
            val builder = AlertDialog.Builder(context)
            builder.setTitle("")
            builder.setView(monitorView)
            val alertDialog = builder.create()
            return alertDialog
        }

        fun hideKeyboard(ctx: Context) {
            // ctx must be an Activity, because the focused view is read from it; the cast throws
            // otherwise.
            val inputManager = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // check if no view has focus:
            val v = (ctx as Activity).currentFocus ?: return
            // The focused view's window token picks the window whose soft keyboard is closed; flag
            // 0 hides it however it was opened.
            inputManager.hideSoftInputFromWindow(v.windowToken, 0)
        }

        fun showSnackbar(text: String, context: Context, i: Int = R.color.appointment_msg) {
            val snack = Snackbar.make(
                    (context as Activity).findViewById<ViewGroup>(android.R.id.content),
                    text,
                    Snackbar.LENGTH_SHORT)
            // The explicit 3000 ms duration replaces the LENGTH_SHORT given to make.
            snack.setDuration(3000)

            val view = snack.view
            // The cast relies on the snackbar sitting in the activity's content FrameLayout;
            // gravity TOP with a 120 px top margin moves it from the bottom to near the top.
            val params = view.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.TOP
            params.setMargins(0, 120, 0, 0)

            view.layoutParams = params

            // Elevation exists only from Lollipop on, so older versions get no shadow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.elevation = 10f
            }
            // i is a color resource id that defaults to appointment_msg; the text is always white
            // in the lato font, and the !! throws if that font cannot be loaded.
            view.setBackgroundColor(context.resources.getColor(i))
            val campton = ResourcesCompat.getFont(context, R.font.lato)!!

            val tv = view.findViewById<TextView>(R.id.snackbar_text)
            tv.setTextColor(context.resources.getColor(R.color.white))
            tv.typeface = campton
            tv.maxLines = 10

            snack.show()
        }


        fun showConfirmDialog(context: Context, message: String, positiveBtnText:
        String, positiveButtonListener: DialogInterface.OnClickListener,
                              negativeText: String?,
                              negativeButtonClickListener: DialogInterface.OnClickListener?,
                              title: String = "") {

            val builder = AlertDialog.Builder(context, R.style.DatePickerDialogTheme)

            builder.setTitle(title)

            // The negative button is added only when both its text and its listener are given;
            // otherwise the dialog has a single positive button.
            if (null != negativeText && negativeButtonClickListener != null) {
                builder.setMessage(message);
                builder.setPositiveButton(positiveBtnText, positiveButtonListener);
                builder.setNegativeButton(negativeText, negativeButtonClickListener);
            } else {
                builder.setMessage(message);
                builder.setPositiveButton(positiveBtnText, positiveButtonListener);
            }

            val alertDialog = builder.create()
            // Touches outside are ignored, but the back key can still cancel, because cancelable
            // stays at its default.
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

            alertDialog.show()
            // The buttons are created only when the dialog is shown, so their colors are set after
            // show(); both buttons use appointment_msg.
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.appointment_msg))
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.appointment_msg))
        }

        fun trackScreen(activity: Activity, screenName: String) {
            val app = activity.application as OyeHelpApp
            val mTracker = app.getTracker()
            mTracker?.setScreenName(screenName)
            // The application must be OyeHelpApp; with no tracker nothing is sent, and otherwise
            // the screen name is set first so the screen-view hit carries it.
            if (mTracker != null) {
                mTracker.send(HitBuilders.ScreenViewBuilder().build())
            }
        }

        /**
         * Keeps only the last path element of name and requires its canonical parent to equal dir.
         * For example, 'a/b/report.pdf' becomes dir/report.pdf, while '..' or '.' resolve outside
         * dir and throw IllegalArgumentException. A null name throws NullPointerException from the
         * File constructor.
         */
        private fun fileInDir(dir: File, name: String?): File {
            val file = File(dir, File(name).name)
            if (file.canonicalFile.parentFile != dir.canonicalFile) {
                throw IllegalArgumentException("Invalid file name: $name")
            }
            return file
        }

        /**
         * Writes the Base64 [encoded] bytes to [file]. A decode or write error is logged and shown
         * to the user, and false is returned so that no viewer is launched.
         */
        private fun writeDecoded(context: Context, file: File, encoded: String?): Boolean {
            try {
                // use closes the stream even when decoding or writing throws; malformed Base64
                // makes decode throw IllegalArgumentException, which the catch handles like a
                // write failure.
                FileOutputStream(file).use { out ->
                    out.write(Base64.decode(encoded, Base64.DEFAULT))
                    out.flush()
                }
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(context, R.string.default_error_msg, Toast.LENGTH_SHORT).show()
                return false
            }
        }

        /**
         * Writes content's Base64 data under its filename in the external daltetix-opd folder,
         * then asks another app to view it; a name that fileInDir rejects throws before any file
         * is written.
         */
        fun openContent(context: Context, content: Content) {
            val path = Environment.getExternalStorageDirectory().toString()
            val myDir = File("$path/daltetix-opd")
            // If the folder cannot be created, opening the output stream in writeDecoded fails,
            // and the error is reported there.
            if (!myDir.exists()) {
                myDir.mkdirs()
            }
            val file = fileInDir(myDir, content.filename)
            if (file.exists())
                file.delete()
            // Decode or write errors are logged and shown to the user, and the viewer is not
            // launched.
            if (!writeDecoded(context, file, content.content)) return

            val folder = File(Environment.getExternalStorageDirectory(), "daltetix-opd")
            val image = File(folder, content.filename)
            val intent = Intent(Intent.ACTION_VIEW)
            // getUriForFile needs a FileProvider declared with this authority whose paths cover
            // the folder; otherwise it throws IllegalArgumentException.
            val photoURI = FileProvider.getUriForFile(context, context.packageName + ".fileprovider",
                    file)
            if (content.filename!!.contains("pdf")) {
                intent.setDataAndType(photoURI, "application/pdf")
            } else if (content.filename!!.contains("jpg", ignoreCase = true) || content.filename!!.contains("jpeg", ignoreCase = true) || content.filename!!.contains("png", ignoreCase = true)) {
                intent.setDataAndType(photoURI, "image/*")
            }
            // Assigning flags overwrites any earlier ones, so it must come before addFlags.
            // NEW_TASK allows starting from a non-activity context, and the read grant lets the
            // viewer open the content URI.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(intent)
        }

        /**
         * Dismisses any current loading dialog first, so at most one is left on screen, then shows
         * a new one built for this activity.
         */
        fun showLoading(activity: Activity) {
            dismissLoading()
            // A finishing or destroyed activity cannot host a new window, so the method stops once
            // the old dialog is gone.
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            // dismissLoading normally leaves the field null, so a new dialog is obtained here
            // through SingletonHolder wrapping createLoadingDialog.
            if (dialog == null) {
                dialog = SingletonHolder { context: Context -> createLoadingDialog(context) }.getInstance(activity)
            }
            try {
                val alertDialog = dialog
                // The transparent window background leaves only the inflated layout visible; any
                // failure while showing is printed and ignored.
                alertDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                alertDialog.show()
                alertDialog.setCanceledOnTouchOutside(false)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Dismisses only a dialog that is showing, then clears the field; if dismiss throws, the
         * clearing is skipped and the error is only printed.
         */
        private fun dismissLoading() {
            try {
                if (dialog != null && dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
                dialog = null
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Dismisses, cancels and clears the shared loading dialog without checking isShowing or
         * catching errors; with no dialog it does nothing.
         */
        fun dismissDialog(context: Context) {
            if (dialog != null) {
                dialog!!.dismiss()
                dialog!!.cancel()
                dialog = null
            }
        }

        /**
         * Shows a one-button message using the title, message and chip views of dialog_message
         * instead of the dialog's own title bar; the chip dismisses the dialog.
         */
        fun showMessageDialog(title: String, gravity: Int, message: String, buttonText: String, context: Context) {
            val monitorView = LayoutInflater.from(context).inflate(R.layout.dialog_message, null)
            val builder = AlertDialog.Builder(context)
            builder.setTitle(null as CharSequence?)
            builder.setView(monitorView)

            val reporterNameText = monitorView.findViewById<TextView>(R.id.title) as TextView
            reporterNameText.setText(title)

            val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // gravity is a Gravity constant, such as Gravity.CENTER, that places the title; the
            // new params also reset the title's size to wrap_content.
            lp.gravity = gravity
            (monitorView.findViewById<TextView>(R.id.title)).setLayoutParams(lp)

            val messageText = monitorView.findViewById<View>(R.id.messageText) as TextView
            messageText.setText(message)

            val okButton = monitorView.findViewById<View>(R.id.actionButton) as Chip
            okButton.setText(buttonText)

            val alertDialog = builder.create()
            alertDialog.show()

            okButton.setOnClickListener(DismissClickListener(alertDialog))

        }

        fun openPdfContent(context: Context, content: InformationCenterPDFContent) {
            val path = Environment.getExternalStorageDirectory().toString()
            val myDir = File("$path/daltetix-opd")
            if (!myDir.exists()) {
                myDir.mkdirs()
            }
            val file = fileInDir(myDir, content.filename)
            if (file.exists())
                file.delete()
            if (!writeDecoded(context, file, content.encodedContent)) return

            val folder = File(Environment.getExternalStorageDirectory(), "daltetix-opd")
            val image = File(folder, content.filename)
            val intent = Intent(Intent.ACTION_VIEW)
            val photoURI = FileProvider.getUriForFile(context, context.packageName + ".fileprovider",
                    file)

            if (content.filename!!.contains("pdf")) {
                intent.setDataAndType(photoURI, "application/pdf")
            } else if (content.filename!!.contains("jpg", ignoreCase = true) || content.filename!!.contains("jpeg", ignoreCase = true) || content.filename!!.contains("png", ignoreCase = true)) {
                intent.setDataAndType(photoURI, "image/*")
            }
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(intent)
        }

        /**
         * Returns the default locale's short name for a Calendar month index, where 0 is January.
         * Index 12 rolls into January of the next year on the lenient calendar, so it also gives
         * January's name; any other out-of-range value, or an error, returns an empty string.
         * Example: 2 in an English locale gives 'Mar'.
         */
        fun getMonthName(month: Int): String {
            if (month >= 0 && 12 >= month) {
                try {
                    val date = Calendar.getInstance()
                    // first day, so months shorter than today's date do not roll over
                    date.set(Calendar.DAY_OF_MONTH, 1)
                    date.set(Calendar.MONTH, month)
                    val mon = SimpleDateFormat("MMM")
                    return mon.format(date.time)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            return ""
        }
    }

    /**
     * Implemented by a screen that closes itself when told its work is done.
     */
    interface OnFragmentInteractionListener {
        fun onInteraction()
    }
}
