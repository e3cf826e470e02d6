/*
 * Collects filter values from the launching Intent and hands them to one of two filter screens,
 * then returns the user's choice to the caller as a result. On first creation, onCreate copies the
 * extras into the nullable fields and picks DoctorFilterFragment or AppointmentFilterFragment from
 * the "filterType" extra. The doctor fragment reports back through onFiltersApplied, which packs
 * the SparseArray into a Bundle and finishes with RESULT_OK. Up navigation in
 * onOptionsItemSelected returns appliedFilters the same way when it is set, and finishes with no
 * result otherwise.
 */
package com.daltetix.opd.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentTransaction
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.ui.activity.ui.filter.AppointmentFilterFragment
import com.daltetix.opd.ui.activity.ui.filter.DoctorFilterFragment
import java.text.SimpleDateFormat
import java.util.Date

class FilterActivity : BaseActivity(), DoctorFilterFragment.OnFilterApplyListener {
    lateinit var mTopToolbar: Toolbar
    /**
     * Each of these fields stays null unless the matching Intent extra is present. They are filled
     * only on first creation and read once, when the fragment is built.
     */
    private var startDate: String? = null
    private var endDate: String? = null
    private var status: String? = null
    private var mode: String? = null
    private var multiple: String? = null
    private var gender: String? = null
    private var language: String? = null
    private var online: String? = null
    private var logicalOrIds: String? = null
    private var specialization: String? = null



    private fun setupToolbar() {
        mTopToolbar = findViewById(R.id.toolbar2)
        mTopToolbar.setTitleTextColor(resources.getColor(R.color.black))
        mTopToolbar.title = "Filters"
        mTopToolbar.setNavigationIcon(R.drawable.ic_arrow_back_orange_24dp)
        setSupportActionBar(mTopToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * The caller must read the "applied_filters" Bundle extra and then the "applied_filters_key"
     * array inside it. A null array throws here because of the non-null assertion.
     */
    override fun onFiltersApplied(array: SparseArray<IdName>?) {
        val intent = Intent();
        val bundle = Bundle();
        bundle.putSparseParcelableArray("applied_filters_key", array!!);
        intent.putExtra("applied_filters", bundle)
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * No setResult call happens on this path, so the caller receives RESULT_CANCELED with no data.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.filter_activity)
        setupToolbar()
        // After recreation the fragment manager restores the fragment already in the container.
        // Replacing it again would discard its restored state, so all setup runs only on first
        // creation.
        if (savedInstanceState == null) {
            val modeOfConsultation = intent?.getStringExtra(getString(R.string.mode_of_consult))
            // The comparison is exact and case-sensitive. Any value other than "Video" or
            // "Physical" leaves mode null.
            if (modeOfConsultation != null) when {
                modeOfConsultation.equals(
                    "Video"
                ) -> {
                    mode = "Video"
                }
                modeOfConsultation.equals("Physical") -> {
                    mode = "Physical"
                }
            }
            val multipleNumberOfVisits = intent?.getStringExtra(getString(R.string.multiple))
            if (multipleNumberOfVisits != null) {
                multiple = multipleNumberOfVisits
            }

            // "filterType" must be present, or the assertion throws. A value that matches neither
            // type adds no fragment and leaves the container empty.
            if (intent.getStringExtra("filterType")!!.equals("FILTER_TYPE_DOCTOR")) {
                val doctorGender = intent?.getStringExtra(getString(R.string.gender))
                if (doctorGender != null) {
                    gender = doctorGender
                }
                val doctorLanguage = intent?.getStringExtra(getString(R.string.language))
                if (doctorLanguage != null) {
                    language = doctorLanguage
                }
                val doctorSpeciality = intent?.getStringExtra(getString(R.string.specialization))
                if (doctorSpeciality != null) {
                    specialization = doctorSpeciality
                }
                val onlineTime = intent?.getStringExtra(getString(R.string.online))
                if (onlineTime != null) {
                    online = onlineTime
                }
                val doctorIds = intent?.getStringExtra(getString(R.string.logicalOrIds))
                if (doctorIds != null) {
                    logicalOrIds = doctorIds
                }

                // The arguments are positional and must follow newInstance's parameter order:
                // gender, mode, language, multiple, online, logicalOrIds, specialization.
                val doctorFilterFragment = DoctorFilterFragment.newInstance(
                    gender,
                    mode,
                    language,
                    multiple,
                    online,
                    logicalOrIds,
                    specialization
                )
                val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.container, doctorFilterFragment)
                transaction.commit()
            } else if (intent.getStringExtra("filterType")!!.equals("FILTER_TYPE_APPOINTMENT")) {
                val appointmentStatus = intent?.getStringExtra(getString(R.string.Status))
                if (appointmentStatus != null) {
                    status = appointmentStatus
                }
                val appointmentStartDate = intent?.getStringExtra(getString(R.string.start_date))
                if (appointmentStartDate != null) {
                    // Converts an incoming "yyyy/MM/dd" value to "d-MMM-yyyy": the day loses its
                    // leading zero and the month number becomes a short month name in the device
                    // locale. Input in any other shape makes parse throw ParseException.
                    val format1 = SimpleDateFormat("yyyy/MM/dd")
                    val dt1: Date = format1.parse(appointmentStartDate)
                    val format2 = SimpleDateFormat("d-MMM-yyyy")
                    startDate = format2.format(dt1)
                }
                val appointmentEnddate = intent?.getStringExtra(getString(R.string.end_date))
                if (appointmentEnddate != null) {
                    val format1 = SimpleDateFormat("yyyy/MM/dd")
                    val dt1: Date = format1.parse(appointmentEnddate)
                    val format2 = SimpleDateFormat("d-MMM-yyyy")
                    endDate = format2.format(dt1)
                }
                // The appointment fragment takes status, mode, the reformatted start and end
                // dates, and multiple, in that order.
                val appointmentFilterFragment: AppointmentFilterFragment =
                    AppointmentFilterFragment.newInstance(
                        status,
                        mode,
                        startDate,
                        endDate,
                        multiple
                    )
                val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.container, appointmentFilterFragment)
                transaction.commit()
            }
        }
    }

    /**
     * The Up button returns appliedFilters with RESULT_OK when it is non-null; otherwise it just
     * finishes. Any other item replaces appliedFilters with an empty array, so a later Up press
     * returns RESULT_OK with no entries. super is still called after finish.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (appliedFilters != null) {
                    val intent = Intent();
                    val bundle = Bundle();
                    bundle.putSparseParcelableArray("applied_filters_key", appliedFilters!!);
                    intent.putExtra("applied_filters", bundle)
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    finish()
                }
            }
            else -> appliedFilters = SparseArray();
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The shown code only ever sets this to an empty SparseArray; it stays null until a non-Up
     * menu item is selected.
     */
    private var appliedFilters: SparseArray<IdName>? = null
}
