/*
 * Shows one information-center entry: a title and a description as text and, for image media
 * types, a picture loaded from a URL. newInstance packs the four values into the fragment
 * arguments. onCreate copies them back into the private fields, and onCreateView inflates the
 * data-binding layout and fills it from those fields. The keys written in newInstance must
 * therefore match the keys read in onCreate.
 */
package com.daltetix.opd.ui.activity.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.daltetix.opd.R
import com.daltetix.opd.databinding.InformationCenterDetailFragmentBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.util.autoCleared

class InformationCenterDetailFragment : Fragment(), FragmentCallbacks {
    var binding by autoCleared<InformationCenterDetailFragmentBinding>()

    private var title: String? = null
    private var description: String? = null
    private var mediaType: String? = null
    private var mediaUrl: String? = null

    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    companion object {
        fun newInstance(
            title: String?,
            description: String?,
            mediaType: String?,
            mediaUrl: String?
        ) =
            InformationCenterDetailFragment().apply {
                // The arguments bundle survives fragment recreation, so onCreate can restore the
                // four values from it; a null input is stored as null and read back as null.
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("description", description)
                    putString("media_type", mediaType)
                    putString("media_url", mediaUrl)

                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments all four fields stay null, so the text views get null text and the
        // image view is hidden.
        arguments?.let {
            title = it.getString("title")
            description = it.getString("description")
            mediaType = it.getString("media_type")
            mediaUrl = it.getString("media_url")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<InformationCenterDetailFragmentBinding>(
            inflater,
            R.layout.information_center_detail_fragment, container, false
        )
        binding.tvTitle.text = title
        binding.tvDescription.text = description

        val png = context?.getString(R.string.png);
        val gif = context?.getString(R.string.gif);

        // PNG media is always shown; GIF media only when the URL is not empty
        val isImage =
            mediaType.equals(png) || (mediaType.equals(gif) && mediaUrl?.isEmpty() != true)

        // Matching is exact string equality against the png and gif resource strings. A gif entry
        // with a null URL also passes, because mediaUrl?.isEmpty() is then null, which is not
        // true; Glide is then asked to load a null URL.
        if (isImage) {
            binding.imageView.visibility = View.VISIBLE

            // The loaded picture is scaled with center crop, and the profile drawable is shown as
            // the placeholder until it arrives.
            Glide.with(binding.root)
                .load(mediaUrl)
                .placeholder(R.drawable.profile)
                .apply(RequestOptions.centerCropTransform())
                .into(binding.imageView)
        } else {
            binding.imageView.visibility = View.GONE
        }

        return binding.root
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
