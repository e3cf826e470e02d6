/*
 * Lets the user add a lab report or a prescription: they pick a type, fill in its form, attach one
 * image or PDF, and upload it as a multipart request. A file chosen through the upload dialog and
 * its pickers comes back in onActivityResult, which stores its path in selectedFilePath and puts
 * its name into the form of the checked type. The upload button runs that type's validator, then
 * validateAndUploadSelected, which compresses large images before uploadSelectedFile sends the
 * request and uploadResultObserver handles the answer. selectedFilePath, familyMemberID, date and
 * dialog are shared across these steps, and the checked radio button picks which fields every step
 * reads. onCreateView must build doctorList and the adapter before onActivityCreated's observer
 * fills the list.
 */
package com.daltetix.opd.ui.addreport

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.features.ReturnMode
import com.esafirm.imagepicker.model.Image
import com.google.android.material.textfield.TextInputEditText
import com.daltetix.opd.R
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.DoctorNameList
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.UploadSuccess
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.binding.DataBindingComponentImpl
import com.daltetix.opd.databinding.AddNewReportFragmentBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.ui.OyeHelpViewModel
import com.daltetix.opd.ui.adapter.DoctorNameListAdapter
import com.daltetix.opd.ui.views.ClickToSelectEditText
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.RxSearchHelper
import com.daltetix.opd.util.autoCleared
import droidninja.filepicker.FilePickerBuilder
import id.zelory.compressor.Compressor
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AddNewReportFragment : Fragment(), FragmentCallbacks {
    /**
     * Assigned in onActivityCreated, which runs after onCreateView, so the search subscription
     * made in onCreateView can reach it only through callbacks that arrive later.
     */
    internal lateinit var viewModel: DoctorSearchViewModel
    /**
     * Set in onAttach to the host, which must implement the interface, and called when a family
     * member field is tapped.
     */
    internal var listener: OnFragmentInteractionListener? = null
    private val jpegMediaType = MediaType.parse("image/jpeg")
    private val pngMediaType = MediaType.parse("image/png")
    private var rebindCallback: DataBindingComponent = DataBindingComponentImpl(this)
    /**
     * Held by autoCleared, so it is usable only between onCreateView and the destruction of the
     * view.
     */
    var binding by autoCleared<AddNewReportFragmentBinding>()
    private lateinit var familyMemberListSearchViewModel: OyeHelpViewModel
    @Inject
    lateinit var oyeHelpService: OyeHelpService
    /**
     * Starts as an empty string, which the validators treat the same as no file. It is set by each
     * picker result and by nothing outside this class.
     */
    var selectedFilePath: String? = ""
        private set
    /**
     * Set only by fillFamilyMember and read as an integer by uploadSelectedFile, where the value
     * "0" leaves the member field out of the request.
     */
    private lateinit var familyMemberID: String
    /**
     * Written by the date picker in the form year-month-day, with a 1-based month and no zero
     * padding, and sent as the performed-on or date field.
     */
    internal lateinit var date: String
    private var pendingRefresh = true
    lateinit var doctorList: MutableList<DoctorNameList>
    /**
     * The upload dialog that is currently showing. It is kept so that onActivityResult can close
     * it once a file has been picked.
     */
    internal var dialog: AlertDialog? = null
    /**
     * Gets every upload subscription in onSubscribe, so that onDestroyView can cancel requests
     * that are still running.
     */
    private val uploadDisposables = CompositeDisposable()
    private var searchDisposable: Disposable? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The ViewModel is scoped to this fragment, so the doctor list and the searches belong to
        // this screen alone.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DoctorSearchViewModel::class.java)
        // Observes with viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.getDoctors().observe(viewLifecycleOwner, Observer<List<DoctorNameList>> { doctors ->
            doctorList.clear()
            if (doctors != null) {
                doctorList.addAll(doctors)
            }
            // The adapter from onCreateView shares doctorList, so one full refresh is enough to
            // show the new contents.
            binding.root.findViewById<RecyclerView>(R.id.reclDoctorList).adapter?.notifyDataSetChanged()
        })
        // Loads after the observer is registered, and the observer shows the result.
        viewModel.loadAllDoctors()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 2001 is the one startImagePicker passes to the image picker.
        if (requestCode == 2001 && data != null) {
            val images = ImagePicker.getImages(data)
            val checkedRadioButtonId = requireView().findViewById<RadioGroup>(R.id.typeRadioGroup).checkedRadioButtonId
            // With no type checked, the images are ignored and only the dialog is closed.
            if (checkedRadioButtonId != -1) {
                if (checkedRadioButtonId == R.id.rbLabReport) {
                    // Only the first image is used. An empty list leads to the else branch, which
                    // hides the preview.
                    val selectedImg = if (images!!.size > 0) images[0] else null
                    if (selectedImg?.path != null) {
                        binding.root.findViewById<EditText>(R.id.etFileUploadTvLab).setText(selectedImg.name)
                        binding.root.findViewById<ImageView>(R.id.labImageView).visibility = View.VISIBLE
                        Glide.with(this)
                                .load(selectedImg.path)
                                .apply(com.bumptech.glide.request.RequestOptions.centerCropTransform())
                                .into(binding.root.findViewById<ImageView>(R.id.labImageView))
                        // The path saved here is the one the upload button passes on to
                        // validateAndUploadSelected.
                        selectedFilePath = selectedImg.path
                    } else {
                        binding.root.findViewById<ImageView>(R.id.labImageView).visibility = View.GONE

                    }
                } else if (checkedRadioButtonId == R.id.rbPrescription) {
                    val selectedImg = if (images!!.size > 0) images[0] else null
                    if (selectedImg?.path != null) {
                        binding.root.findViewById<EditText>(R.id.etFileUploadTvPres).setText(selectedImg.name)
                        binding.root.findViewById<ImageView>(R.id.prescriptionImageView).visibility = View.VISIBLE
                        Glide.with(this)
                                .load(selectedImg.path)
                                .apply(com.bumptech.glide.request.RequestOptions.centerCropTransform())
                                .into(binding.root.findViewById<ImageView>(R.id.prescriptionImageView))
                        selectedFilePath = selectedImg.path
                    } else {
                        binding.root.findViewById<ImageView>(R.id.prescriptionImageView).visibility = View.GONE

                    }
                }
            }
            // Closes the upload dialog whether or not an image was used.
            dialog?.dismiss()
        } else if (requestCode == 234 && data != null) {
            val docPaths: ArrayList<String>? = data.getStringArrayListExtra("SELECTED_DOCS")
            // The path is saved before the type check, so it stays set even when no type is
            // checked.
            selectedFilePath = docPaths!![0]
            val file = File(selectedFilePath)
            val checkedRadioButtonId = requireView().findViewById<RadioGroup>(R.id.typeRadioGroup).checkedRadioButtonId
            if (checkedRadioButtonId != -1) {
                if (checkedRadioButtonId == R.id.rbLabReport) {
                    binding.root.findViewById<ClickToSelectEditText>(R.id.etFileUploadTvLab).setText(file.name)
                    // Documents get no thumbnail, so the preview is hidden and its old bitmap
                    // cleared, and an image picked earlier no longer shows beside the document
                    // name.
                    binding.root.findViewById<ImageView>(R.id.labImageView).visibility = View.GONE
                    binding.root.findViewById<ImageView>(R.id.labImageView).invalidate()
                    binding.root.findViewById<ImageView>(R.id.labImageView).setImageBitmap(null)
                } else if (checkedRadioButtonId == R.id.rbPrescription) {
                    binding.root.findViewById<ClickToSelectEditText>(R.id.etFileUploadTvPres).setText(file.name)
                    binding.root.findViewById<ImageView>(R.id.prescriptionImageView).visibility = View.GONE
                    binding.root.findViewById<ImageView>(R.id.prescriptionImageView).invalidate()
                    binding.root.findViewById<ImageView>(R.id.prescriptionImageView).setImageBitmap(null)

                }
            }
            dialog?.dismiss()
        } else {
            // Any other request code is handed to ImagePicker's own check of the result. This
            // branch fills the same fields as the 2001 branch.
            if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
                val images = ImagePicker.getImages(data) as ArrayList<Image?>
                if (images.size > 0) {
                    val checkedRadioButtonId = requireView().findViewById<RadioGroup>(R.id.typeRadioGroup).checkedRadioButtonId
                    if (checkedRadioButtonId != -1) {
                        if (checkedRadioButtonId == R.id.rbLabReport) {
                            binding.root.findViewById<EditText>(R.id.etFileUploadTvLab).setText(images[0]!!.name)
                            binding.root.findViewById<ImageView>(R.id.labImageView).visibility = View.VISIBLE
                            Glide.with(this).load(images[0]?.path).apply(com.bumptech.glide.request.RequestOptions.centerCropTransform()).into(binding.root.findViewById<ImageView>(R.id.labImageView))
                            selectedFilePath = images[0]?.path
                        } else if (checkedRadioButtonId == R.id.rbPrescription) {
                            binding.root.findViewById<EditText>(R.id.etFileUploadTvPres).setText(images[0]!!.name)
                            binding.root.findViewById<ImageView>(R.id.prescriptionImageView).visibility = View.VISIBLE
                            Glide.with(this)
                                    .load(images[0]?.path)
                                    .apply(com.bumptech.glide.request.RequestOptions.centerCropTransform())
                                    .into(binding.root.findViewById<ImageView>(R.id.prescriptionImageView))
                            selectedFilePath = images[0]?.path

                        }
                    }
                }
            }
            dialog?.dismiss()
        }
        // Always called after the branches, whichever one handled the result.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time when the host does not implement the interface, instead of later
        // when a field is tapped.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<AddNewReportFragmentBinding>(
                inflater, R.layout.add_new_report_fragment,
                container, false
        )
        // Scoped to the activity rather than the fragment, so the family member list is shared
        // with the activity and anything else that uses the same scope.
        familyMemberListSearchViewModel = activity?.let {
            ViewModelProviders.of(
                    it, viewModelFactory
            ).get(OyeHelpViewModel::class.java)
        }!!

        // IdNameObserver receives this fragment, which lets it write the chosen member back into
        // the form.
        familyMemberListSearchViewModel.getIdNames().observe(viewLifecycleOwner, IdNameObserver(this))
        val face = if (context != null) ResourcesCompat.getFont(requireActivity(), R.font.roboto_regular) else null
        binding.rbLabReport.typeface = face

        binding.root.findViewById<ClickToSelectEditText>(R.id.etPerformedOnTvPresTv).setOnClickListener {
            showDatePicker(binding.root.findViewById<ClickToSelectEditText>(R.id.etPerformedOnTvPresTv))
        }
        binding.root.findViewById<ClickToSelectEditText>(R.id.etPerformedOnTvLab).setOnClickListener {
            showDatePicker(binding.root.findViewById<ClickToSelectEditText>(R.id.etPerformedOnTvLab))
        }
        binding.root.findViewById<ClickToSelectEditText>(R.id.etFileUploadTvLab).setOnClickListener {}
        binding.root.findViewById<ClickToSelectEditText>(R.id.etFileUploadTvPres).setOnClickListener {}
        // Clickable but not focusable, so a tap runs the click listener below and does not open
        // the keyboard.
        binding.root.findViewById<TextInputEditText>(R.id.etFamilyMemberNameReport).isClickable = true
        binding.root.findViewById<TextInputEditText>(R.id.etFamilyMemberNameReport).isFocusable = false
        binding.root.findViewById<TextInputEditText>(R.id.etFamilyMemberNamePrescription).isClickable = true
        binding.root.findViewById<TextInputEditText>(R.id.etFamilyMemberNamePrescription).isFocusable = false
        binding.root.findViewById<TextInputEditText>(R.id.etFamilyMemberNameReport).setOnClickListener {
            listener?.onFragmentInteraction()
        }
        binding.root.findViewById<TextInputEditText>(R.id.etFamilyMemberNamePrescription).setOnClickListener {
            listener?.onFragmentInteraction()
        }

        binding.uploadBtn.setOnClickListener {
            // The button checks the type first, then only that type's form, and a failed validator
            // has already shown its own snackbar.
            val checkedRadioButtonId = requireView().findViewById<RadioGroup>(R.id.typeRadioGroup).checkedRadioButtonId
            if (checkedRadioButtonId != R.id.rbLabReport && checkedRadioButtonId != R.id.rbPrescription) {
                DialogUtils.showSnackbar("Please Select Report Type", activity!!, R.color.red)
                return@setOnClickListener
            }
            if (checkedRadioButtonId == R.id.rbLabReport) {
                if (isUploadFormValid()) {
                    // Both types go through the same size check and upload path, and
                    // uploadSelectedFile reads the checked type again to build its request.
                    validateAndUploadSelected(selectedFilePath)
                } else {
                    return@setOnClickListener
                }
            } else {
                if (isPrescriptionFormValid()) {
                    validateAndUploadSelected(selectedFilePath)
                } else {
                    return@setOnClickListener
                }
            }
        }
        // The camera icons of the two forms open the same dialog, and the type checked when the
        // result comes back decides which form gets the file.
        binding.root.findViewById<ImageView>(R.id.prescriptionCameraView).setOnClickListener {
            showUploadDialog()
        }
        binding.root.findViewById<ImageView>(R.id.labCameraView).setOnClickListener {
            showUploadDialog()

        }
        binding.cancelChip.setOnClickListener {
            activity?.onBackPressed()
        }

        // Switching type clears that form's date and patient name and swaps the visible form.
        // selectedFilePath and familyMemberID keep their values.
        binding.root.findViewById<RadioGroup>(R.id.typeRadioGroup).setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rbLabReport -> {
                    binding.root.findViewById<TextInputEditText>(R.id.etFamilyMemberNameReport).isClickable = true
                    binding.root.findViewById<TextInputEditText>(R.id.etFamilyMemberNameReport).isFocusable = false
                    binding.root.findViewById<EditText>(R.id.etPerformedOnTvLab).setText("")
                    binding.root.findViewById<EditText>(R.id.etFamilyMemberNameReport).setText("")
                    binding.root.findViewById<ScrollView>(R.id.uploadLabReportView).visibility = View.VISIBLE
                    binding.root.findViewById<ScrollView>(R.id.uploadPrescriptionView).visibility = View.GONE
                    binding.uploadBtn.text = "Add Report"
                }
                R.id.rbPrescription -> {
                    binding.root.findViewById<TextInputEditText>(R.id.etFamilyMemberNamePrescription).isClickable = true
                    binding.root.findViewById<TextInputEditText>(R.id.etFamilyMemberNamePrescription).isFocusable = false
                    binding.root.findViewById<EditText>(R.id.etPerformedOnTvPresTv).setText("")
                    binding.root.findViewById<EditText>(R.id.etFamilyMemberNamePrescription).setText("")
                    binding.root.findViewById<ScrollView>(R.id.uploadLabReportView).visibility = View.GONE
                    binding.root.findViewById<ScrollView>(R.id.uploadPrescriptionView).visibility = View.VISIBLE
                    binding.uploadBtn.text = "Add Prescription"
                }
            }
        }

        // Created here and not in onActivityCreated because the adapter below holds this list and
        // the doctors observer later fills it.
        doctorList = ArrayList<DoctorNameList>()
        val adapter = DoctorNameListAdapter(doctorList, DoctorNameListCallback(this))
        val docNameRecycler = binding.root.findViewById<RecyclerView>(R.id.reclDoctorList)
        docNameRecycler.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.root.findViewById<RecyclerView>(R.id.reclDoctorList).adapter = adapter

        // Runs after binding is set, because the search view is looked up through it.
        this.setupSearchView()

        return binding.root
    }

    /**
     * Takes a 0-based Calendar month and returns its full name in the default locale. For example,
     * 0 gives the name of the first month. Values outside 0 to 12 return an empty string.
     */
    internal fun formatMonth(month: Int): String {
        if (month < 0 || month > 12) {
            return ""
        }

        try {
            val calendar = Calendar.getInstance()
            // Day 1 is set before the month so that a current day of 31 cannot roll a 30-day month
            // into the next one.
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.MONTH, month)
            // Any failure while formatting is logged and gives an empty string in place of a month
            // name.
            return SimpleDateFormat("MMMM").format(calendar.time)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

    }

    /**
     * Puts the doctor's first and last names, joined by one space, into the doctor name field of
     * the prescription form.
     */
    internal fun fillDoctorName(item: DoctorNameList) {
        binding.root.findViewById<TextInputEditText>(R.id.etDocName).setText(
            item.firstName + " " + item.lastName
        )
    }

    override fun onDestroyView() {
        // clear() cancels running uploads but keeps the container usable if a new view is created.
        // The search subscription is disposed and set to null.
        uploadDisposables.clear()
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = AddNewReportFragment()
    }

    /**
     * Implemented by the host activity, which is told each time a family member field is tapped.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction()
    }

    /**
     * Opens on today's date and writes the choice into two places: the given field shows it to the
     * user, and the date field holds what is sent.
     */
    internal fun showDatePicker(textView: EditText) {
        val c: Calendar = Calendar.getInstance()
        var year: Int = c.get(Calendar.YEAR)
        var month: Int = c.get(Calendar.MONTH)
        var day: Int = c.get(Calendar.DAY_OF_MONTH)
        val dpd = activity?.let { it ->
            DatePickerDialog(
                it, R.style.DatePickerDialogTheme,

                DatePickerDialog.OnDateSetListener { _, selectedYear, monthOfYear, dayOfMonth ->
                    year = selectedYear
                    month = monthOfYear
                    day = dayOfMonth
                    // For day 5 and monthOfYear 2 in year Y, the field shows "5 March, Y" and the
                    // date field is set to "Y-3-5". The month number is shifted from 0-based to
                    // 1-based only in the date field.
                    textView.setText("$day ${formatMonth(month)}, $year")
                    date = "$year-${month + 1}-$day"
                }, year, month, day
            )
        }
        // Putting the maximum one second before now means no future day can be picked.
        dpd?.datePicker?.maxDate = System.currentTimeMillis() - 1000
        dpd?.show()
        // Buttons are colored after show() because AlertDialog creates them only when the dialog
        // is shown, so getButton would give null before that.
        dpd?.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.appointment_msg
            )
        )
        dpd?.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.appointment_msg
            )
        )
    }

    /**
     * Writes the chosen member's name into the form of the checked type and saves its id. When no
     * type is checked, nothing changes. A null item fails at the id.
     */
    internal fun fillFamilyMember(it: IdName?) {
        val checkedRadioButtonId = requireView().findViewById<RadioGroup>(R.id.typeRadioGroup).checkedRadioButtonId
        if (checkedRadioButtonId != -1) {
            if (checkedRadioButtonId == R.id.rbLabReport) {
                binding.root.findViewById<TextInputEditText>(R.id.etFamilyMemberNameReport).setText(it?.name?.toString())
                familyMemberID = it?.id!!
            } else {
                binding.root.findViewById<TextInputEditText>(R.id.etFamilyMemberNamePrescription).setText(it?.name?.toString())
                familyMemberID = it?.id!!
            }
        }
    }

    internal fun validateAndUploadSelected(selectedFilePath: String?) {
        val file = File(selectedFilePath)
        // Integer division rounds down, so 2,097,152 bytes is 2048 KB and uploads as it is, while
        // 2,098,176 bytes is 2049 KB and goes through the size branch.
        val fileSizeInKB: Long = file.length() / 1024 // Convert the bytes to Kilobytes (1 KB = 1024 Bytes)
        if (fileSizeInKB > 2048) {
            // The extension test is case-insensitive and matches the text anywhere in the path.
            // Large files of any other type are refused with a snackbar.
            if (selectedFilePath!!.contains(".jpg", ignoreCase = true) || selectedFilePath.contains(".jpeg", ignoreCase = true) || selectedFilePath.contains(".png", ignoreCase = true)) {
                // The compressed copy is uploaded without being checked against the size limit
                // again.
                compressImageFile(File(selectedFilePath))
            } else {
                DialogUtils.showSnackbar("File size should not exceed 2 mb ", activity as Context, R.color.redColor)

            }
        } else {
            // A path whose file does not exist has length 0, so it also takes this branch.
            uploadSelectedFile(selectedFilePath)
        }
    }

    /**
     * The button is disabled while a request is in flight so a second tap cannot start a duplicate
     * upload. It is re-enabled in onError and on an answer other than 200; a 200 leaves the screen.
     */
    internal fun uploadSelectedFile(selectedFilePath: String?) {
        binding.uploadBtn.text = "Uploading report...."
        binding.uploadBtn.isEnabled = false
        binding.uploadBtn.isClickable = false
        // Reads the checked type again to decide which endpoint and which form fields to use.
        val checkedRadioButtonId = requireView().findViewById<RadioGroup>(R.id.typeRadioGroup).checkedRadioButtonId
        if (checkedRadioButtonId != -1) {
            if (checkedRadioButtonId == R.id.rbLabReport) {
                val file: File? = File(selectedFilePath)

                var multipartFileBody: RequestBody? = null
                // The content type depends on the path text, and here the check is case-sensitive.
                // For example, a path ending in ".JPG" is sent with the multipart/form-data type.
                if (!selectedFilePath.isNullOrEmpty()) {
                    multipartFileBody =
                            if (selectedFilePath.contains(".jpg") || selectedFilePath.contains(
                                            ".jpeg"
                                    )
                            ) {
                                RequestBody.create(jpegMediaType, file)
                            } else if (selectedFilePath.contains(".png")) {
                                RequestBody.create(pngMediaType, file)
                            } else {
                                RequestBody.create(
                                        MediaType.parse("multipart/form-data"),
                                        file
                                )
                            }
                }
                val pathParts = selectedFilePath?.split("/")
                // The part's file name is the last segment of the path, so "/a/b/scan.png" gives
                // "scan.png".
                val filename = if (pathParts != null) pathParts[pathParts.size - 1] else null
                val multipartFile: MultipartBody.Part? =
                        if (multipartFileBody != null) MultipartBody.Part.createFormData(
                                "report",
                                filename,
                                multipartFileBody
                        ) else null
                val testName = RequestBody.create(
                        MediaType.parse("text/plain"),
                        binding.root.findViewById<TextInputEditText>(R.id.etTestName).text.toString()
                )
                val labName = RequestBody.create(
                        MediaType.parse("text/plain"),
                        binding.root.findViewById<TextInputEditText>(R.id.etLabName).text.toString()
                )
                // This is the text shown in the file field, which can differ from the file name in
                // the path.
                val fileName = RequestBody.create(
                        MediaType.parse("text/plain"),
                        binding.root.findViewById<ClickToSelectEditText>(R.id.etFileUploadTvLab).text.toString()
                )
                val performedOn = RequestBody.create(
                        MediaType.parse("text/plain"),
                        date
                )
                var family_group_member_id: RequestBody? = null
                // A member id of "0" leaves the member field as null. toInt() throws for text that
                // is not a number.
                if (familyMemberID.toInt() != 0) {
                    family_group_member_id =
                            RequestBody.create(MediaType.parse("text/plain"), familyMemberID)
                }
                // The request is sent only when a file part exists, and subscribing on io() keeps
                // the network call off the main thread.
                if (multipartFile != null) {
                    oyeHelpService.uploadReport(
                            multipartFile,
                            performedOn,
                            testName,
                            labName,
                            fileName,
                            family_group_member_id
                    ).subscribeOn(
                            Schedulers.io()
                    )
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(uploadResultObserver())
                }

            } else if (checkedRadioButtonId == R.id.rbPrescription) {
                // Builds the same file part as the lab branch, but sends it under the form name
                // "prescription" with the doctor and hospital fields.
                val file: File? = File(selectedFilePath)

                var multipartFileBody: RequestBody? = null
                if (!selectedFilePath.isNullOrEmpty()) {
                    multipartFileBody =
                            if (selectedFilePath.contains(".jpg") || selectedFilePath.contains(
                                            ".jpeg"
                                    )
                            ) {
                                RequestBody.create(jpegMediaType, file)
                            } else if (selectedFilePath.contains(".png")) {
                                RequestBody.create(pngMediaType, file)
                            } else {
                                RequestBody.create(
                                        MediaType.parse("multipart/form-data"),
                                        file
                                )
                            }
                }
                val pathParts = selectedFilePath?.split("/")
                val filename = if (pathParts != null) pathParts[pathParts.size - 1] else null
                val multipartFile: MultipartBody.Part? =
                        if (multipartFileBody != null) MultipartBody.Part.createFormData(
                                "prescription",
                                filename,
                                multipartFileBody
                        ) else null
                val docName = RequestBody.create(
                        MediaType.parse("text/plain"),
                        binding.root.findViewById<TextInputEditText>(R.id.etDocName).text.toString()
                )
                val clinicName = RequestBody.create(
                        MediaType.parse("text/plain"),
                        binding.root.findViewById<TextInputEditText>(R.id.etHospitalName).text.toString()
                )
                val hospitalPhone = RequestBody.create(
                        MediaType.parse("text/plain"),
                        binding.root.findViewById<TextInputEditText>(R.id.etHospitalPhone).text.toString()
                )
                val hospitalAddress = RequestBody.create(
                        MediaType.parse("text/plain"),
                        binding.root.findViewById<TextInputEditText>(R.id.etHospitalAddress).text.toString()
                )
                val remark = RequestBody.create(
                        MediaType.parse("text/plain"),
                        binding.root.findViewById<TextInputEditText>(R.id.etRemarks).text.toString()
                )
                val fileName = RequestBody.create(
                        MediaType.parse("text/plain"),
                        binding.root.findViewById<ClickToSelectEditText>(R.id.etFileUploadTvPres).text.toString()
                )
                // This local value hides the date field, so the field is read explicitly through
                // this.date.
                val date = RequestBody.create(
                        MediaType.parse("text/plain"),
                        this.date
                )
                var family_group_member_id: RequestBody? = null
                if (familyMemberID.toInt() != 0) {
                    family_group_member_id =
                            RequestBody.create(MediaType.parse("text/plain"), familyMemberID)
                }
                if (multipartFile != null) {
                    // The arguments are passed in the order the service method declares: file,
                    // date, doctor, clinic, file name, phone, address, remark, member.
                    oyeHelpService.addDischargeSummary(
                            multipartFile,
                            date,
                            docName,
                            clinicName,
                            fileName,
                            hospitalPhone,
                            hospitalAddress,
                            remark,
                            family_group_member_id
                    ).subscribeOn(
                            Schedulers.io()
                    )
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(uploadResultObserver())
                }
            }
        }
    }

    /**
     * Answers a lab or prescription upload: a 200 leaves the screen, anything else shows a
     * message and gives the button back.
     */
    private fun uploadResultObserver() = object : io.reactivex.rxjava3.core.Observer<BaseResponse<UploadSuccess>> {
        override fun onComplete() {

        }

        override fun onSubscribe(d: Disposable) {
            // Adding the subscription to uploadDisposables lets onDestroyView cancel it, so the
            // callbacks below no longer touch the binding after the view is gone.
            uploadDisposables.add(d)
        }

        override fun onNext(t: BaseResponse<UploadSuccess>) {


            // Status 200 shows the server message and leaves the
            // screen. The message is then expected to be non-null.
            // Any other status shows a message and re-enables the
            // button.
            if (t.status == 200) {
                activity?.let { it1 ->
                    DialogUtils.showSnackbar(
                            t.message!!,
                            it1,
                            R.color.green
                    )
                }
                // Leaves the screen through the activity's back handling, so the button is not
                // re-enabled on success.
                activity?.onBackPressed()
            } else {
                activity?.let { it1 ->
                    DialogUtils.showSnackbar(t.message ?: "Upload failed", it1, R.color.red)
                }
                // The button text is reset to "Upload Report" for both types, not to the text set
                // by the type switch.
                binding.uploadBtn.text = "Upload Report"
                binding.uploadBtn.isEnabled = true
                binding.uploadBtn.isClickable = true
            }
        }

        override fun onError(e: Throwable) {
            activity?.let { DialogUtils.showSnackbar("Upload failed", it, R.color.red) }
            binding.uploadBtn.text = "Upload Report"
            binding.uploadBtn.isEnabled = true
            binding.uploadBtn.isClickable = true

        }
    }

    /**
     * Fields are checked in order, and the first empty one shows its snackbar and stops
     * validation.
     */
    internal fun isUploadFormValid(): Boolean {
        // Fields are checked in this order: patient, test name, lab name, date, file.
        if (binding.root.findViewById<TextInputEditText>(R.id.etFamilyMemberNameReport).text?.isNullOrEmpty()!!) {
            activity?.let { DialogUtils.showSnackbar("Please Select Patient Name", it, R.color.red) }
            return false
        }
        if (binding.root.findViewById<TextInputEditText>(R.id.etTestName).text?.isNullOrEmpty()!!) {
            activity?.let { DialogUtils.showSnackbar("Please Enter Test Name", it, R.color.red) }
            return false
        }
        if (binding.root.findViewById<TextInputEditText>(R.id.etLabName).text?.isNullOrEmpty()!!) {
            activity?.let { DialogUtils.showSnackbar("Please Enter Lab Name", it, R.color.red) }
            return false
        }

        if (binding.root.findViewById<ClickToSelectEditText>(R.id.etPerformedOnTvLab).text?.isNullOrEmpty()!!) {
            activity?.let { DialogUtils.showSnackbar("Please Select Date", it, R.color.red) }
            return false
        }
        // A file counts as chosen only when both the saved path and the file name field are
        // non-empty.
        if (selectedFilePath.isNullOrEmpty() || binding.root.findViewById<ClickToSelectEditText>(R.id.etFileUploadTvLab).text.isNullOrEmpty()) {
            activity?.let { DialogUtils.showSnackbar("Please Select File", it, R.color.red) }
            return false
        }
        return true
    }

    /**
     * Same rules as isUploadFormValid for the prescription form: patient, doctor, hospital, date,
     * then file, and the first empty one shows its snackbar and stops the check.
     */
    internal fun isPrescriptionFormValid(): Boolean {
        if (binding.root.findViewById<TextInputEditText>(R.id.etFamilyMemberNamePrescription).text?.isNullOrEmpty()!!) {
            activity?.let { DialogUtils.showSnackbar("Please Select Patient Name", it, R.color.red) }
            return false
        }
        if (binding.root.findViewById<TextInputEditText>(R.id.etDocName).text?.isNullOrEmpty()!!) {
            activity?.let { DialogUtils.showSnackbar("Please Enter Doctor Name", it, R.color.red) }
            return false
        }
        if (binding.root.findViewById<TextInputEditText>(R.id.etHospitalName).text?.isNullOrEmpty()!!) {
            activity?.let { DialogUtils.showSnackbar("Please Enter Hospital Name", it, R.color.red) }
            return false
        }

        // The date field is looked up inside its RelativeLayout container, not directly from the
        // root view.
        if (binding.root.findViewById<RelativeLayout>(R.id.etPerformedOnPres)
                .findViewById<ClickToSelectEditText>(R.id.etPerformedOnTvPresTv).text?.isNullOrEmpty()!!
        ) {
            activity?.let { DialogUtils.showSnackbar("Please Select Date", it, R.color.red) }
            return false
        }
        if (selectedFilePath.isNullOrEmpty() || binding.root.findViewById<ClickToSelectEditText>(R.id.etFileUploadTvPres).text.isNullOrEmpty()) {
            activity?.let { DialogUtils.showSnackbar("Please Select File", it, R.color.red) }
            return false
        }
        return true
    }

    // Shrinks a large image in the background and uploads the smaller copy.
    private fun compressImageFile(file: File?) {
        if (file != null) {
            // Runs in lifecycleScope, so the job is cancelled with the fragment's lifecycle. The
            // code after the suspending compress call runs on the main thread, which
            // uploadSelectedFile needs for its view changes.
            lifecycleScope.launch {
                val compressedFile = Compressor.compress(requireContext(), file)
                uploadSelectedFile(compressedFile.path)
            }
        }
    }

    private fun setupSearchView() {
        val searchView = binding.layoutReportTypePrescription.findViewById<SearchView>(R.id.searchView)
        // The 300 ms debounce waits for typing to pause. Trimming followed by distinctUntilChanged
        // means "ab " followed by "ab" starts only one search.
        searchDisposable = RxSearchHelper.fromView(searchView)
                .debounce(300, TimeUnit.MILLISECONDS)
                .map { it.trim() }
                .distinctUntilChanged()
                .flatMap { Observable.just(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { query ->
                    viewModel.searchDoctors(query)
                }


    }

    /**
     * Allows one file, limited to the ".pdf" extension. The picker is started for this fragment,
     * so its result comes back to this fragment's onActivityResult.
     */
    internal fun startPdfPicker() {
        val extensions: Array<String> = arrayOf(".pdf")
        FilePickerBuilder.getInstance().apply {
            setMaxCount(1)
            setActivityTheme(R.style.AppBaseTheme)
            setActivityTitle("Please select doc")
            addFileSupport("PDF", extensions, R.drawable.attachment)
            enableDocSupport(true)
            enableSelectAll(true)
            sortDocumentsBy(droidninja.filepicker.models.sort.SortingTypes.name)
            withOrientation(-1)
            pickFile(this@AddNewReportFragment)
        }
    }

    /**
     * The camera and gallery entries of the upload dialog both open this picker, which has the
     * camera and video turned off.
     */
    internal fun startImagePicker() {
        ImagePicker.create(this).apply {
            returnMode(ReturnMode.ALL) // set whether pick and / or camera action should return immediate result or not.
            folderTitle("Folder") // folder selection title
            imageTitle("Tap to select") // image selection title
            toolbarArrowColor(
                    ContextCompat.getColor(
                            this@AddNewReportFragment.activity as Context,
                            R.color.white
                    )
            ) // set toolbar arrow up color
            includeVideo(false)
            theme(R.style.AppBaseTheme)
            // single() means at most one image comes back, and onActivityResult reads only the
            // first entry.
            single()
            showCamera(false)
            enableLog(false)
            // 2001 is the request code that the first branch of onActivityResult checks for.
            start(2001)
        }
    }

    /**
     * The dialog is saved in the field, so a later picker result can close it. A new dialog is
     * built on each call.
     */
    internal fun showUploadDialog() {
        val dialogView = LayoutInflater.from(this.context).inflate(R.layout.dialog_report_upload_list, null)
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("")
        builder.setView(dialogView)
        dialogView.findViewById<TextView>(R.id.cameraTextView).setOnClickListener {
            startImagePicker()
        }
        dialogView.findViewById<TextView>(R.id.galleryTextView).setOnClickListener {
            startImagePicker()
        }

        dialogView.findViewById<TextView>(R.id.documentTextView).setOnClickListener {
            startPdfPicker()
        }
        dialog = builder.create()
        // The window background is made transparent so that only the inflated layout's own
        // background shows.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.show()

        // The cancel listener is attached after show(), and it closes whatever dialog the field
        // holds at the time of the tap.
        dialogView.findViewById<TextView>(R.id.cancelTextView).setOnClickListener {
            dialog?.dismiss()
        }
    }

}
