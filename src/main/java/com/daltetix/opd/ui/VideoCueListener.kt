/*
 * Once the player is ready, cues the video whose ID extractVideoId finds in the fragment's URL,
 * starting at 0 seconds. An unmatched URL cues nothing.
 */
package com.daltetix.opd.ui

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

internal class VideoCueListener(private val fragment: InformationCenterVideoFragment) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        val videoId = fragment.extractVideoId(fragment.videoUrl)
        videoId?.let { youTubePlayer.cueVideo(it, 0F) }

    }
}
