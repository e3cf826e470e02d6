/*
 * Shows one YouTube video whose URL arrives as a fragment argument. newInstance stores the URL
 * under param1, and onCreate reads it back into videoUrl. For a non-empty URL, onCreateView
 * attaches a VideoCueListener that calls extractVideoId once the player is ready and cues the
 * result. A null or empty URL leaves the player without a video.
 */
package com.daltetix.opd.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.daltetix.opd.BaseActivity
import com.daltetix.opd.R
import com.daltetix.opd.databinding.FragmentInformationCenterVideoBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.util.autoCleared
import java.util.regex.Pattern

class InformationCenterVideoFragment : Fragment(),FragmentCallbacks {
    var binding by autoCleared<FragmentInformationCenterVideoBinding>()

    internal var videoUrl: String? = null

    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var activity: BaseActivity? = null

    companion object {
        /**
         * The URL goes into arguments rather than a field, so it survives the system recreating
         * the fragment.
         */
        fun newInstance(videoUrl:String?): InformationCenterVideoFragment {
            val fragment = InformationCenterVideoFragment()
            val args = Bundle()
            args.putString("param1", videoUrl)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host leaves activity null.
        if(context is BaseActivity){
            activity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            videoUrl = it.getString("param1")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_information_center_video, container, false)
        // The player view observes the fragment's view lifecycle so playback follows pause and destroy.
        viewLifecycleOwner.lifecycle.addObserver(binding.youtubePlayerView)
        if(videoUrl?.isNotEmpty() == true){
            binding.youtubePlayerView.addYouTubePlayerListener(VideoCueListener(this))
        }

        return binding.root
    }
    fun extractVideoId(url: String?): String? {
        val regex = "http(?:s)?:\\/\\/(?:m.)?(?:www\\.)?youtu(?:\\.be\\/|be\\.com\\/(?:watch\\?(?:feature=youtu.be\\&)?v=|v\\/|embed\\/|user\\/(?:[\\w#]+\\/)+))([^&#?\\n]+)"
        val pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(url)
        var videoId: String? = null
        if (matcher.find()) videoId = matcher.group(1)
        return videoId
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
