/*
 * Shows information center sliders in a list under a search field and opens a tapped slider,
 * either as a PDF fetched through the view model or in a detail activity. onActivityCreated
 * creates the list, view model and adapter and registers three observers; onResume then empties
 * the list and starts the slider and video loads, so the list is rebuilt on every resume. The
 * observers write back into this fragment's binding, list, loading flag and fileName.
 * PdfContentObserver reads fileName, so openSlider sets it before it requests the file.
 */
package com.daltetix.opd.ui.favourite

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.R
import com.daltetix.opd.binding.DataBindingComponentImpl
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.InformationCenterRes
import com.daltetix.opd.api.model.InformationCenterSlider
import com.daltetix.opd.databinding.FragmentInformationCenterBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.factory.InformationCenterViewModel
import com.daltetix.opd.ui.activity.ui.InformationCenterDetailActivity
import com.daltetix.opd.ui.adapter.InformationCenterAdapter
import com.daltetix.opd.util.autoCleared
import javax.inject.Inject

class InformationCenterFragment : Fragment(), FragmentCallbacks {
    private var param1: String? = null
    private var param2: String? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var oyeHelpService: OyeHelpService

    @Inject
    lateinit var appExecutors: AppExecutors

    /**
     * Created in onActivityCreated and passed to the adapter's submitList. It is later changed in
     * place, with notifyDataSetChanged used to redraw, so it is cleared rather than replaced.
     */
    lateinit var informationCenterList: MutableList<InformationCenterSlider>

    private lateinit var viewModel: InformationCenterViewModel
    var adapter: InformationCenterAdapter? = null
        private set
    /**
     * Set to true by InformationCenterListObserver while the slider load is LOADING, and to false
     * on success or error.
     */
    var loading = false
    /**
     * InformationCenterListObserver clears the list and shows the no-data layout on an error only
     * while this is null.
     */
    var informationCenterRes: InformationCenterRes? = null
        private set
    /**
     * Built in openSlider as the file id, a dot and the extension, then used as the filename when
     * the PDF is opened. For example, id 42 with extension pdf gives "42.pdf".
     */
    var fileName: String? = null
        private set
    /**
     * Assigned in onCreateView and read by the observers. Because they observe with
     * viewLifecycleOwner, they only run while the view exists.
     */
    var binding by autoCleared<FragmentInformationCenterBinding>()
    private var dataBindingComponent: DataBindingComponent = DataBindingComponentImpl(this)
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        informationCenterList = mutableListOf()
        viewModel =
            ViewModelProviders.of(this, viewModelFactory)[InformationCenterViewModel::class.java]
        // The adapter stays null when there is no context, so every use of it goes through a safe
        // call. A click opens a slider only when its actionType is
        // "view_information_center_detail"; other clicks do nothing.
        adapter = context?.let { it1 ->
            InformationCenterAdapter(
                dataBindingComponent,
                appExecutors,
                { informationCenterSlider: InformationCenterSlider ->
                    if (informationCenterSlider.actionType == "view_information_center_detail")
                        openSlider(informationCenterSlider)
                },
                it1
            )
        }
        adapter?.submitList(informationCenterList)
        // onActivityCreated runs after onCreateView, so viewLifecycleOwner is available here. The
        // observers are removed when the view is destroyed.
        viewModel.sliderLive.observe(this.viewLifecycleOwner, InformationCenterListObserver(this))
        viewModel.pdfLive.observe(this.viewLifecycleOwner, PdfContentObserver(this))
        viewModel.videoLive.observe(this.viewLifecycleOwner, InformationCenterObserver(this))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_information_center,
                container,
                false
            )

        binding.searchView.onActionViewExpanded()
        binding.searchView.isIconified = true
        binding.searchView.queryHint = getString(R.string.search)

        // The inner query text view is looked up by its id so its hint colour and text can be set
        // directly.
        val queryTextView: TextView =
            binding.searchView.findViewById<View>(R.id.search_src_text) as TextView
        queryTextView.setHintTextColor(Color.BLACK)

        queryTextView.hint = getString(R.string.search)
        // Handler() uses the main thread's looper here. The search view's focus is cleared 100 ms
        // after the view is returned, not immediately.
        Handler().postDelayed(
            {
                binding.searchView.clearFocus()
            }, 100
        )
        return binding.root

    }

    override fun onResume() {
        super.onResume()
        // The list must be emptied first, because the list observer appends with addAll. Without
        // this step, each resume would add the same sliders again.
        informationCenterList.clear()
        adapter?.notifyDataSetChanged()
        viewModel.loadSliders()
        viewModel.loadVideos(1, 100, "video_carousel")
    }

    /**
     * With a null extension or a null context the comparison is false, so the detail activity path
     * runs; with a null context startActivity is then skipped. On the PDF path the result arrives
     * through pdfLive in PdfContentObserver, and fileId is sent as channelId.
     */
    private fun openSlider(slider: InformationCenterSlider?) {
        if (slider == null) return
        if (slider.fileExtension?.equals(context?.getString(R.string.pdf)) == true) {
            fileName = slider.fileId.toString() + "." + slider.fileExtension
            viewModel.loadSliderById(
                channelId = slider.fileId.toString()
            )
        } else {
            val intent = Intent(context, InformationCenterDetailActivity::class.java)
            intent.putExtra("title", slider.FileTitle)
            intent.putExtra("media_type", slider.fileExtension)
            intent.putExtra("media_url", slider.fileUrl)
            context?.startActivity(intent)
        }

    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of InformationCenterFragment.
         */
        fun newInstance(param1: String, param2: String): InformationCenterFragment {
            return InformationCenterFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
        }
    }
}
