/*
 * Lets a user pick one prescription image or PDF, shows a preview, and uploads the file as a
 * multipart request. Pickers are opened from an upload dialog or from buttons wired in
 * onCreateView, through listener classes that each receive this fragment. Their results come back
 * through onActivityResult, which stores the chosen path in selectedFilePath, writes the file name
 * into the file field and dismisses the dialog. prepareUpload sends small files directly,
 * compresses oversized images first and rejects oversized non-image files. uploadPrescription
 * builds the file part and three text parts, sends them on an IO thread and hands the response to
 * UploadObserver on the main thread.
 */
package com.daltetix.opd.ui.addreport

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.features.ReturnMode
import com.esafirm.imagepicker.model.Image
import com.google.android.material.textfield.TextInputEditText
import com.daltetix.opd.OpdViewIds
import com.daltetix.opd.R
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.binding.DataBindingComponentImpl
import com.daltetix.opd.databinding.AddNewPrescriptionFragmentBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.ui.ReportsViewModel
import com.daltetix.opd.ui.views.ClickToSelectEditText
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.autoCleared
import droidninja.filepicker.FilePickerBuilder
import droidninja.filepicker.models.sort.SortingTypes
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The host activity must implement FragmentInteractionListener, which onAttach enforces. The
 * injected fields must be set before onActivityCreated and before any upload.
 */
class AddPrescriptionFragment : Fragment(), FragmentCallbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: ReportsViewModel
    internal var listener: FragmentInteractionListener? = null
    /**
     * Stays null only when the fragment has no arguments. newInstance always sets a Bundle, so
     * onCreate reads 0 here when null was passed.
     */
    private var toUserId: Int? = null
    /**
     * Set once in onCreateView, so the uploaded date is the day the view was built, not the day of
     * the upload.
     */
    private lateinit var date: String
    private val pngMediaType = MediaType.parse("image/png")
    private val jpegMediaType = MediaType.parse("image/jpeg")
    /**
     * An empty string means nothing has been picked yet, which is the case validateFileSelected
     * rejects. A pick that returns no image path can leave it null.
     */
    private var selectedFilePath: String? = ""
    var binding by autoCleared<AddNewPrescriptionFragmentBinding>()

    @Inject
    lateinit var oyeHelpService: OyeHelpService

    private var uploadEnabled: Boolean = true

    companion object {

        /**
         * The key is written only for a non-null id. Bundle.getInt then returns 0 for the missing
         * key, so newInstance(null) ends up with toUserId 0.
         */
        fun newInstance(toUserId: Int?): AddPrescriptionFragment {

            val args = Bundle()
            val fragment = AddPrescriptionFragment()
            if (toUserId != null)
                args.putInt("TO_USER_ID", toUserId)

            fragment.arguments = args
            return fragment
        }
    }

    interface FragmentInteractionListener {
        fun onFragmentInteraction()
    }

    private var rebindCallback: DataBindingComponent = DataBindingComponentImpl(this)

    /**
     * Returns false and shows a red snackbar while selectedFilePath is still the initial empty
     * string.
     */
    internal fun validateFileSelected(): Boolean {

        var valid = true
        if (selectedFilePath?.isEmpty()!!) {
            valid = false
            activity?.let {

                DialogUtils.showSnackbar("Please Select File", it, R.color.red)
            }
        }
        return valid
    }

    /**
     * The single-image picker hides the camera and videos. Request code 2001 must match the first
     * branch of onActivityResult, which reads the picked image.
     */
    internal fun openImagePicker() {
        ImagePicker.create(this)
                .returnMode(ReturnMode.ALL)
                .toolbarFolderTitle("Folder") // folder selection title
                .toolbarImageTitle("Tap to select") // image selection title
                .toolbarArrowColor(ContextCompat.getColor(activity as Context, R.color.white)) // Toolbar 'up' arrow color
                .includeVideo(false)
                .theme(R.style.AppBaseTheme)
                .single()
                .showCamera(false)
                .enableLog(false)
                .start(2001)

    }

    /**
     * Kept in a field so that onActivityResult can dismiss the dialog after any picker returns.
     */
    internal var dialog: AlertDialog? = null
    /**
     * Builds a dialog with camera, gallery, document and cancel options. Each click listener gets
     * this fragment so it can call back into it. The window background is made transparent so that
     * only the inflated layout's own background shows. The cancel listener is attached after
     * show(), which works because dialogView is already inflated.
     */
    internal fun showUploadDialog() {
        val dialogBuilder = AlertDialog.Builder(requireContext())

        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.dialog_report_upload_list, null)
        dialogBuilder.setTitle("")
        dialogBuilder.setView(dialogView)

        val camera = dialogView.findViewById<TextView>(OpdViewIds.cameraTextView)
        val gallery = dialogView.findViewById<TextView>(OpdViewIds.galleryTextView)
        val documents = dialogView.findViewById<TextView>(OpdViewIds.documentTextView)
        camera.setOnClickListener(ImagePickLaunchClickListener(this))
        gallery.setOnClickListener(CancelClickListener(this))
        documents.setOnClickListener(PreviewClickListener(
            this))

        dialog = dialogBuilder.create()
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.show()

        val cancel = dialogView.findViewById<TextView>(OpdViewIds.cancelTextView)
        cancel.setOnClickListener(DialogDismissClickListener(this))
    }

    /**
     * Lists only files ending in .pdf and allows one selection. The chosen path comes back through
     * onActivityResult as the first entry of the "SELECTED_DOCS" list.
     */
    internal fun openDocumentPicker()
    {
        val docs = arrayOf(".pdf")

        FilePickerBuilder.instance
            .setMaxCount(1)
            .setActivityTheme(R.style.AppBaseTheme)
            .setActivityTitle("Please select doc")
            .addFileSupport("PDF", docs, R.drawable.attachment) // provide the extensions to list
            .enableDocSupport(true)
            .enableSelectAll(true)
            .sortDocumentsBy(SortingTypes.name)
            .withOrientation(-1)
            .pickFile(this)
    }

    /**
     * Calendar.MONTH counts from zero, hence the +1. No zero padding is added, so the fifth day of
     * the first month gives the parts "1" and "5", not "01" and "05".
     */
    private fun setCurrentDate() {

        val c = Calendar.getInstance()

        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]
        date = "$year-${month+1}-$day"
    }

    fun getSelectedFilePath() = selectedFilePath


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Builds the ReportsViewModel from the injected factory, scoped to this fragment.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ReportsViewModel::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The two request-code branches run only with non-null data. A cancelled pick that returns
        // null data falls to the else branch, which still dismisses the dialog.
        if (requestCode == 2001 && data != null) {
            val images = ImagePicker.getImages(data)
            // A list whose first entry is null gives a null path, so the preview is hidden and
            // selectedFilePath keeps its previous value.
            val imagePath: String? = if (images?.size!! > 0 && images[0] != null) {
                images[0].path
            } else
                null

            if (imagePath != null) {

                binding.root.findViewById<ClickToSelectEditText>(OpdViewIds.etFileUploadTvLab).setText(images[0].name)

                binding.root.findViewById<ImageView>(OpdViewIds.prescriptionImageView).visibility = View.VISIBLE

                Glide.with(this).load(imagePath).apply(RequestOptions.centerCropTransform()).into(binding.root.findViewById<ImageView>(OpdViewIds.prescriptionImageView))
                selectedFilePath = imagePath
            } else {
                binding.root.findViewById<ImageView>(OpdViewIds.prescriptionImageView).visibility = View.GONE
            }

            // The dialog is null when the activity was recreated while the picker was open.
            dialog?.dismiss()
        }

        else if(requestCode == 234 && data != null)
        {
            // Only the first selected document is used, which matches the picker's maximum of one.
            selectedFilePath = data.getStringArrayListExtra("SELECTED_DOCS")[0]

            val file = File(selectedFilePath)

            binding.root.findViewById<ClickToSelectEditText>(OpdViewIds.etFileUploadTvLab).setText(file.name)

            // Hiding the preview and clearing its bitmap keeps an earlier image thumbnail from
            // showing next to a chosen PDF.
            binding.root.findViewById<ImageView>(OpdViewIds.prescriptionImageView).visibility =
                View.GONE

            binding.root.findViewById<ImageView>(OpdViewIds.prescriptionImageView).invalidate()
            binding.root.findViewById<ImageView>(OpdViewIds.prescriptionImageView).setImageBitmap(null)

            dialog?.dismiss()
        }

        else {
            // Covers image picks delivered under any other request code, using ImagePicker's own
            // check to decide whether the result is an image pick.
            if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
                // Get a list of picked images
                val images = ImagePicker.getImages(data) as ArrayList<Image?>

                if (images.size > 0) {

                    binding.root.findViewById<ClickToSelectEditText>(OpdViewIds.etFileUploadTvLab).setText(images[0]!!.name)


                    binding.root.findViewById<ImageView>(OpdViewIds.prescriptionImageView).visibility = View.VISIBLE
                    Glide.with(this).load(images[0]?.path).apply(RequestOptions.centerCropTransform()).into(binding.root.findViewById<ImageView>(OpdViewIds.prescriptionImageView))
                    selectedFilePath = images[0]?.path
                }
            }
            dialog?.dismiss()
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentInteractionListener) {
            listener = context
        } else {
            // Thrown on purpose so that a host which cannot receive onFragmentInteraction fails at
            // attach time rather than later.
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            toUserId = it.getInt("TO_USER_ID")
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.add_new_prescription_fragment, container, false)

        // Must run before any upload, because uploadPrescription reads the lateinit date.
        setCurrentDate()

        binding.root.findViewById<ClickToSelectEditText>(OpdViewIds.etFileUploadTvLab).setOnClickListener(FileFieldNoOpClickListener)
        binding.uploadBtn.setOnClickListener(
                UploadClickListener(
                        this))
        binding.root.findViewById<ImageButton>(OpdViewIds.prescriptionCameraView).setOnClickListener(PickImageClickListener(this))
        binding.cancelButton.setOnClickListener(ConfirmClickListener(this))

        return binding.root
    }




    private fun uploadPrescription(filePath: String?) {

        // Disables the button for the whole request. The button is not re-enabled anywhere in this
        // method.
        binding.uploadBtn.text = "Uploading report...."
        binding.uploadBtn.isEnabled = false
        binding.uploadBtn.isClickable = false

        // The MIME type is chosen by a case-sensitive substring match anywhere in the path.
        // "scan.jpg" is sent as image/jpeg, but "scan.JPG" falls through to multipart/form-data.
        val file = File(filePath)
        var requestFile: RequestBody? = null

        if(!filePath.isNullOrEmpty()) {
            requestFile = if (filePath.contains(".jpg") || filePath.contains(".jpeg")) {
                RequestBody.create(jpegMediaType, file)
            } else if (filePath.contains(".png")) {
                RequestBody.create(pngMediaType, file)
            } else {
                RequestBody.create(MediaType.parse("multipart/form-data"), file)
            }
        }

        var fileName: String? = null

        // The part's file name is the last path segment, so "/storage/rx/photo.png" gives
        // "photo.png".
        if (filePath != null) {
            val split = filePath.split("/")
            fileName = split[split.size - 1]
        }

        // Stays null when filePath is null or empty, and in that case the let block below sends no
        // request.
        val body = if (requestFile != null) MultipartBody.Part.createFormData("prescription", fileName, requestFile) else null


        // The remarks field is sent as the name part, and the file field's displayed text is sent
        // separately as a second file-name part.
        val name = RequestBody.create(MediaType.parse("text/plain"), binding.root.findViewById<TextInputEditText>(OpdViewIds.etRemarks).text.toString())
        val fileName2 = RequestBody.create(MediaType.parse("text/plain"), binding.root.findViewById<ClickToSelectEditText>(OpdViewIds.etFileUploadTvLab).text.toString())
        val dateRequestBody = RequestBody.create(MediaType.parse("text/plain"), date)


        body?.let {
            // The request runs on an IO thread. UploadObserver receives the result on the main
            // thread, together with the same three text bodies.
            oyeHelpService.uploadEPrescription(it, toUserId, dateRequestBody, name, fileName2)
                .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribe(UploadObserver(this, dateRequestBody, name, fileName2))
        }
    }


    /**
     * Images are scaled to at most 1280x720 at quality 80. The size constraint aims for 2_097_152
     * bytes, which equals the 2048 KB bound that prepareUpload tests. The output keeps JPEG for
     * paths containing jpg or jpeg, ignoring case, and uses PNG for everything else. The coroutine
     * runs in lifecycleScope, so it is cancelled when the fragment's lifecycle is destroyed, and
     * uploadPrescription runs back on the main thread.
     */
    private fun compressImage(file: File?) {

        if (file != null) {
            lifecycleScope.launch {
                val compress = Compressor.compress(activity as Context, file) {
                    resolution(1280, 720)
                    quality(80)
                    format(if(file.path.contains("jpg", ignoreCase = true) || file.path.contains("jpeg", ignoreCase = true))  Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG)
                    size(2_097_152)
                }


                uploadPrescription(compress.path)
            }
        }
    }

    internal fun prepareUpload(filePath: String?) {

        val file = File(filePath)
        // Integer division rounds down. A 2,098,000-byte file gives 2048 KB, which is not over the
        // limit, so it is uploaded uncompressed. A 2,100,000-byte file gives 2050 KB and goes
        // through compression if it is an image.
        val fileSizeInKB = file.length() / 1024

        if (fileSizeInKB > 2048) {
            // This extension check ignores case, unlike the MIME-type check in uploadPrescription,
            // so "scan.JPG" is compressed here and later sent as multipart/form-data.
            if (filePath!!.contains(".jpg", ignoreCase = true) || filePath.contains(".jpeg", ignoreCase = true) || filePath.contains(".png", ignoreCase = true)) {
                compressImage(File(filePath))
            } else {
                DialogUtils.showSnackbar("File size should not exceed 2 mb ", activity as Context, R.color.redColor)
            }
        } else {
            uploadPrescription(filePath)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
