/*
 * Shows the end-of-call screen after a consultation. onCreate reads the "to", "duration" and
 * "CONSULTATION_ID" extras and displays the duration formatted by formatDuration. It then writes a
 * message that depends on the role stored in default SharedPreferences. Only the doctor role sees
 * the two upload buttons, and only a doctor with a positive consultation id triggers
 * fetchConsultationDetail, whose response goes to FinishConferenceCallback on the main thread.
 * toUserId, consultationId and uploadEPreButton are internal so that the separate listener and
 * callback classes can read them.
 */
package com.daltetix.opd.ui.activity

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Account
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.ErrorMessageParser
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class FinishConferenceActivity : BaseActivity() {
    lateinit var mTopToolbar: Toolbar
    /**
     * getIntExtra defaults to 0, so a missing "to" extra reaches the prescription screen as 0.
     */
    internal var toUserId: Int? = null
    private var duration: Long? = null
    internal var consultationId: Int? = null
    private lateinit var uploadPreButton: AppCompatButton
    internal lateinit var uploadEPreButton: AppCompatButton

    /**
     * Besides the toolbar, this binds both upload buttons. It must run before onCreate touches
     * them, because the fields are lateinit.
     */
    private fun setupToolbar() {
        mTopToolbar = findViewById(R.id.toolbar2)
        mTopToolbar.setTitleTextColor(resources.getColor(R.color.black))
        mTopToolbar.title = "Consultation"
        mTopToolbar.setNavigationIcon(R.drawable.ic_arrow_back_orange_24dp)
        setSupportActionBar(mTopToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        uploadPreButton = findViewById(R.id.uploadPreButton)
        uploadEPreButton = findViewById(R.id.uploadEPreButton)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_finish_conference)
        setupToolbar()
        toUserId = intent?.getIntExtra("to", 0)
        duration = intent?.getLongExtra("duration", 0)
        consultationId = intent?.getIntExtra("CONSULTATION_ID", 0)
        val account: Account? = ErrorMessageParser<Account>().getAccount(this)
        val duractionTextview =
            findViewById<TextView>(R.id.duration)
        // The duration extra is treated as milliseconds; a missing extra gives 0, which shows "00
        // Mins 00 Secs".
        duractionTextview.text = duration?.let { formatDuration(it) }
        val btnClose = findViewById<AppCompatButton>(R.id.btvClose)
        btnClose.setOnClickListener(ConferenceFinishClickListener(this))
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // The role defaults to 0 when no value is stored. A role matching neither constant leaves
        // the message and button visibility as the layout defines them.
        var userRole : Int = sharedPreferences.getInt(Constants.Keys.userRoleKey(), 0)
        if (userRole == Constants.Keys.doctorRole()) {
            val desc = findViewById<TextView>(R.id.textView9)
            desc.text =
                ("Dear " + account?.user?.firstName + " " + account?.user?.last_name).toString() + ".This call is over now." +
                        "If the call is disconnected prior to the scheduled end " +
                        "time due to any issue, patient may call you again. Thank you for using " + getString(
                    R.string.app_name
                )
            uploadPreButton.visibility = View.VISIBLE
            uploadEPreButton.visibility = View.VISIBLE
        } else if (userRole == Constants.Keys.patientRole()) {
            val desc = findViewById<TextView>(R.id.textView9)
            desc.text =
                ("Thank you " + account?.user?.firstName + " " + account?.user?.last_name).toString() + ".Your consultation is over now." +
                        "If this call got disconnected prior to the scheduled end time, you can call the doctor again." +
                        "Stay healthy!"
            uploadPreButton.visibility = View.GONE
            uploadEPreButton.visibility = View.GONE
        }
        // Both listeners receive this activity and read its internal fields when clicked.
        uploadPreButton.setOnClickListener(
            OpenPrescriptionClickListener(
                this
            )
        )
        uploadEPreButton.setOnClickListener(OpenPrescriptionListener(this))

        // The fetch runs only for the doctor role and a positive id, so a missing extra (0) never
        // triggers a request.
        if (userRole ==Constants.Keys.doctorRole() ) {
            if (consultationId != null && consultationId!! > 0) {
                consultationId?.let { fetchConsultationDetail(it.toString()) }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each unit is taken modulo the next larger one. For example, 3,725,000 ms gives 1 hour, 62 %
     * 60 = 2 minutes and 3725 % 60 = 5 seconds, which prints "1 Hours 02 Mins 05 Secs". Because
     * hours are also taken modulo 24, 25 hours shows as 1 hour.
     */
    private fun formatDuration(millis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millis).toInt() % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis).toInt() % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis).toInt() % 60
        val time: String
        time = when {
            hours > 0 -> {
                String.format(
                    "%d Hours %02d Mins %02d Secs",
                    hours,
                    minutes,
                    seconds
                )
            }
            minutes > 0 -> {
                String.format("%02d Mins %02d Secs", minutes, seconds)
            }
            seconds > 0 -> {
                String.format("00 Mins %02d Secs", seconds)
            }
            else -> {
                "00 Mins 00 Secs"
            }
        }
        return time
    }

    /**
     * The request runs on the IO scheduler, and the result is delivered on the main thread so the
     * callback can update views.
     */
    private fun fetchConsultationDetail(id: String) {
        apiService
            .getConsultationDetail(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FinishConferenceCallback(this))
    }
}
