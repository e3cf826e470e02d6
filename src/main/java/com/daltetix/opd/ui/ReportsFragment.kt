package com.daltetix.opd.ui

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.google.android.material.chip.Chip
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.R
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.Content
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.LabReport
import com.daltetix.opd.api.model.PaginateBaseResponse
import com.daltetix.opd.api.model.Prescription
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.binding.DataBindingComponentImpl
import com.daltetix.opd.binding.ReportsFragmentBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.ui.adapter.LabReportAdapter
import com.daltetix.opd.ui.adapter.PrescriptionAdapter
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.RxSearchHelper
import com.daltetix.opd.util.autoCleared
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * Lab reports and prescriptions: the patient's own records (dashboard tab, no patient id) or, for
 * a doctor, the records of one patient (ReportsActivity, patient id > 0). The two chips switch
 * between the lists; each list pages through the server's "next" links and can be narrowed by a
 * date range and a search text. A patient taps a record for the share dialog (view, download,
 * share with a doctor); a doctor's tap downloads it directly.
 *
 * The filter values go to the view model as start date ([searchQuery]), end date ([ownerFilter])
 * and search text ([nameFilter]); [activeFilters] keeps them by their server keys.
 */
class ReportsFragment : Fragment(), FragmentCallbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var oyeHelpService: OyeHelpService

    var binding by autoCleared<ReportsFragmentBinding>()
    lateinit var viewModel: ReportsViewModel
    private var dataBindingComponent: DataBindingComponent = DataBindingComponentImpl(this)

    private var patientName: String? = null
    var patientId: Int? = null
    var patientIdText: String? = null
    private val userType = Ref.IntRef()

    var labReport: LabReport? = null
    var prescription: Prescription? = null
    val labReports: MutableList<LabReport> = ArrayList()
    val prescriptions: MutableList<Prescription> = ArrayList()
    var labReportAdapter: LabReportAdapter? = null
    var prescriptionAdapter: PrescriptionAdapter? = null
    var labReportResponse: PaginateBaseResponse<List<LabReport>>? = null
    var prescriptionResponse: PaginateBaseResponse<List<Prescription>>? = null

    /**
     * True while a page of that list is loading; the pagination listeners read them.
     */
    var isLabReportVisible: Boolean = false
    var isPrescriptionVisible: Boolean = false

    var activeFilters: HashMap<String, String?> = HashMap()
    var searchQuery: String? = null
    var ownerFilter: String? = null
    var nameFilter: String? = null

    /**
     * Set by the share dialog: true opens the downloaded record in the app, false hands it to the
     * viewer of the device.
     */
    var searchActive: Boolean = false
    var startDate: Date? = null
    var endDate: Date? = null
    var slotDateStart: String? = null
    var slotDateEnd: String? = null

    /**
     * The accepted start date and whether the last start pick was accepted: the end date picker
     * starts there.
     */
    var pickedDate: Date? = null
    var refreshing: Boolean = false

    /**
     * The share action sent with the request and shown in the confirmation ("shared" or
     * "unshared").
     */
    var actionReport: String? = null
    var actionPre: String? = null
    var shareDialog: AlertDialog? = null
    private var searchDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            patientName = it.getString(ARG_PATIENT_NAME)
            patientId = it.getInt(ARG_PATIENT_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ReportsFragmentBinding>(
            inflater,
            R.layout.reports_fragment,
            container,
            false
        )
        this.binding = binding
        return this.binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ReportsViewModel::class.java)
        userType.element = PreferenceManager.getDefaultSharedPreferences(context)
            .getInt(Constants.roleTypeKey, 0)

        labReportAdapter = LabReportAdapter(dataBindingComponent, appExecutors, LabReportSelectHandler(this), requireContext())
        labReportAdapter?.submitList(labReports)
        binding.rvList.adapter = labReportAdapter
        binding.rvList.addOnScrollListener(ReportPaginationListener(this, binding.rvList.layoutManager as LinearLayoutManager))

        prescriptionAdapter = PrescriptionAdapter(dataBindingComponent, appExecutors, PrescriptionClickHandler(this), requireContext())
        prescriptionAdapter?.submitList(prescriptions)
        binding.rvListPrescription.adapter = prescriptionAdapter
        binding.rvListPrescription.addOnScrollListener(PrescriptionPaginationListener(this, binding.rvListPrescription.layoutManager as LinearLayoutManager))

        viewModel.doctorReports.observe(viewLifecycleOwner, LabReportsObserver(this))
        viewModel.prescriptions.observe(viewLifecycleOwner, PrescriptionListObserver(this))
        viewModel.reportShare.observe(viewLifecycleOwner, ReportSubmitObserver(this))
        viewModel.prescriptionShare.observe(viewLifecycleOwner, PrescriptionSubmitObserver(this))
        viewModel.reportDownload.observe(viewLifecycleOwner, ContentObserver(this))
        viewModel.prescriptionDownload.observe(viewLifecycleOwner, ContentLoadObserver(this))
        // The doctor picked in MasterListSearchFragment comes back through the activity's view
        // model.
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(DoctorSearchViewModel::class.java)
            .idNames.observe(viewLifecycleOwner, IdNameObserver(this))

        binding.reportType.setOnCheckedChangeListener(ReportTypeListener(this, userType))
        binding.clearFilterView.setOnClickListener(ResetClickListener(this, userType))
        binding.dateRangeChip.setOnCheckedChangeListener(DateFilterToggleListener(this))
        binding.startDate.setOnClickListener(StartDateClickListener(this))
        binding.endDate.setOnClickListener(EndDateClickListener(this))
        binding.swipeRefresh.setOnRefreshListener(SwipeRefreshListener(this))
        binding.swipeRefreshOne.setOnRefreshListener(SwipeRefreshOneListener(this))
        binding.searchView.setOnCloseListener(SearchCloseListener(this))
        searchDisposable?.dispose()
        searchDisposable = RxSearchHelper.fromView(binding.searchView)
            .debounce(300, TimeUnit.MILLISECONDS)
            .map(LowercaseTrimFunction)
            .distinctUntilChanged()
            .switchMap(JustStringMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReportSearchConsumer(this))

        // A patient can add records from the options menu.
        if (userType.element == Constants.zeroType) {
            setHasOptionsMenu(true)
        }
        showLabReportTab()
        updateTitleForView(userType.element)
        if (userType.element == Constants.defaultType) {
            loadLabReports(1, patientId)
        } else if (userType.element == Constants.zeroType) {
            reloadLabReports(1)
        }
    }

    override fun onDestroyView() {
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.report_action_menu, menu)
        menu.findItem(R.id.report).title = getString(R.string.Add_Report)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.report) {
            startActivityForResult(Intent(activity, AddNewReportActivity::class.java), ADD_REPORT_REQUEST)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The upload screen always finishes as cancelled, so any return reloads the lists.
        if (requestCode == ADD_REPORT_REQUEST) {
            resetFilters()
        }
    }

    /**
     * Doctor: one patient's lab reports. Page 1 starts the list again.
     */
    fun loadLabReports(page: Int, patientId: Int?, searchQuery: String? = null, ownerFilter: String? = null, nameFilter: String? = null) {
        if (page == 1) clearLabReportList()
        viewModel.loadDoctorReports(page, patientId, searchQuery, ownerFilter, nameFilter)
    }

    /**
     * Patient: the own lab reports. Page 1 starts the list again.
     */
    fun reloadLabReports(page: Int, patientId: Int? = null, searchQuery: String? = null, ownerFilter: String? = null, nameFilter: String? = null) {
        if (page == 1) clearLabReportList()
        viewModel.loadPatientReports(page, patientId, searchQuery, ownerFilter, nameFilter)
    }

    /**
     * Prescriptions, of one patient for a doctor or the own ones with no patient id. Page 1 starts
     * the list again.
     */
    fun reloadPrescriptions(page: Int, patientId: Int? = null, searchQuery: String? = null, ownerFilter: String? = null, nameFilter: String? = null) {
        if (page == 1) clearPrescriptionList()
        viewModel.loadPrescriptions(page, patientId, searchQuery, ownerFilter, nameFilter)
    }

    fun clearLabReportList() {
        labReports.clear()
        labReportResponse = null
        labReportAdapter?.notifyDataSetChanged()
    }

    fun clearPrescriptionList() {
        prescriptions.clear()
        prescriptionResponse = null
        prescriptionAdapter?.notifyDataSetChanged()
    }

    /**
     * Drops every filter value; the lists are not reloaded here.
     */
    fun clearSearchQuery() {
        activeFilters.clear()
        searchQuery = null
        ownerFilter = null
        nameFilter = null
        startDate = null
        endDate = null
        pickedDate = null
        refreshing = false
    }

    /**
     * Pull to refresh: filters and search are dropped and the checked list loads from page 1.
     */
    fun resetFilters() {
        clearSearchQuery()
        resetSearchView()
        binding.startDate.text = getString(R.string.select_start_date)
        binding.endDate.text = getString(R.string.select_end_date)
        when (binding.reportType.checkedChipId) {
            R.id.lab_report -> if (userType.element == Constants.defaultType) loadLabReports(1, patientId) else reloadLabReports(1)
            R.id.prescription -> if (userType.element == Constants.defaultType) reloadPrescriptions(1, patientId) else reloadPrescriptions(1)
        }
    }

    fun resetSearchView() {
        binding.searchView.setQuery("", false)
        binding.searchView.post(ClearFocusRunnable(this))
    }

    fun showLabReportTab() {
        binding.swipeRefresh.visibility = View.VISIBLE
        binding.rvList.visibility = View.VISIBLE
        binding.swipeRefreshOne.visibility = View.GONE
    }

    fun showPrescriptionTab() {
        binding.swipeRefreshOne.visibility = View.VISIBLE
        binding.rvListPrescription.visibility = View.VISIBLE
        binding.swipeRefresh.visibility = View.GONE
    }

    /**
     * Label of the lab report list; a doctor also sees whose records they are.
     */
    fun updateTitleForView(userType: Int) {
        binding.labelView.text = if (userType == Constants.defaultType && patientName != null)
            "${binding.labReport.text} - $patientName" else binding.labReport.text
    }

    /**
     * Label of the prescription list; a doctor also sees whose records they are.
     */
    fun setupTabForView(userType: Int) {
        binding.labelView.text = if (userType == Constants.defaultType && patientName != null)
            "${binding.prescription.text} - $patientName" else binding.prescription.text
    }

    /**
     * Opens the date picker for the start or the end date chip. The end date cannot be before an
     * accepted start date; neither can be in the future.
     */
    fun styleChipForView(chip: Chip) {
        val calendar = Calendar.getInstance()
        val year = Ref.IntRef()
        year.element = calendar.get(Calendar.YEAR)
        val month = Ref.IntRef()
        month.element = calendar.get(Calendar.MONTH)
        val day = Ref.IntRef()
        day.element = calendar.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(
            requireActivity(), R.style.DatePickerDialogTheme,
            DateSetListener(this, chip, year, month, day), year.element, month.element, day.element
        )
        if (chip.id == binding.endDate.id && refreshing && pickedDate != null) {
            datePickerDialog.datePicker.minDate = pickedDate!!.time
        }
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }

    fun formatMonthAbbrev(month: Int): String {
        return DialogUtils.getMonthName(month)
    }

    /**
     * A patient's actions on one record: view it, download it, or share it with a doctor.
     */
    fun showShareDialog(labReport: LabReport?, prescription: Prescription?) {
        this.labReport = labReport
        this.prescription = prescription
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_report_share, null)
        dialogView.findViewById<View>(R.id.view).setOnClickListener(ReportShareClickListener(this, labReport, prescription))
        dialogView.findViewById<View>(R.id.download).setOnClickListener(ReportUnshareClickListener(this, labReport, prescription))
        dialogView.findViewById<View>(R.id.shareUnshare).setOnClickListener(ShareListClickListener(this))
        dialogView.findViewById<View>(R.id.closeBtn).setOnClickListener(ShareDialogDismissClickListener(this))
        shareDialog = AlertDialog.Builder(requireContext()).setView(dialogView).create()
        shareDialog?.show()
    }

    /**
     * A doctor picked in the shared-with list: a doctor it is shared with is offered the unshare,
     * any other the share of the current record.
     */
    fun onShareItemSelected(idName: IdName) {
        val action = if (idName.isChecked) "unshared" else "shared"
        if (binding.labReport.isChecked) actionReport = action else actionPre = action
        DialogUtils.showConfirmDialog(
            requireContext(),
            "Do you want to ${if (idName.isChecked) "unshare" else "share"} this record with ${idName.name}?",
            getString(R.string.yes),
            ShareDialogClickListener(this, idName),
            getString(R.string.no),
            DismissDialogListener(this)
        )
    }

    /**
     * Shows a downloaded image in the app; any other file goes to the device's viewer.
     */
    fun handleDocumentForView(resource: Resource<Content>) {
        DialogUtils.dismissDialog(requireContext())
        val content = resource.data ?: return
        val fileExtension = File(content.filename!!).extension
        if (fileExtension.contains("jpg", ignoreCase = true) || fileExtension.contains("jpeg", ignoreCase = true) || fileExtension.contains("png", ignoreCase = true)) {
            val decodedBytes = Base64.decode(content.content, Base64.DEFAULT)
            showReportImage(decodedBytes)
        } else {
            DialogUtils.openContent(activity as Context, content)
        }
    }

    /**
     * Saves the downloaded record and opens it in the device's viewer.
     */
    fun openDocumentForView(resource: Resource<Content>?) {
        DialogUtils.dismissDialog(requireContext())
        resource?.data?.let { DialogUtils.openContent(activity as Context, it) }
    }

    private fun showReportImage(decodedBytes: ByteArray) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_report_prescription_view, null)
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogView).create()
        val reportImageView = dialogView.findViewById<SubsamplingScaleImageView>(R.id.reportImageView)
        reportImageView.setImage(ImageSource.bitmap(BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.show()
        dialogView.findViewById<AppCompatButton>(R.id.closeBtn).setOnClickListener(ReportDialogCloseListener(dialog))
    }

    companion object FACTORY {
        private const val ARG_PATIENT_NAME = "PATIENT_NAME"
        private const val ARG_PATIENT_ID = "PATIENT_ID"
        private const val ARG_STATUS = "STATUS"
        private const val ADD_REPORT_REQUEST = 2002

        /**
         * patientId 0 (or null) lists the signed-in patient's own records.
         */
        fun newInstance(patientName: String?, patientId: Int?, status: String?): ReportsFragment =
            ReportsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PATIENT_NAME, patientName)
                    putInt(ARG_PATIENT_ID, patientId ?: 0)
                    putString(ARG_STATUS, status)
                }
            }
    }
}
