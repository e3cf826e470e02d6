package com.daltetix.opd.factory

import android.app.Application
import androidx.lifecycle.L
import androidx.lifecycle.z
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.InformationCenterPDFContent
import com.daltetix.opd.api.model.InformationCenterRes
import com.daltetix.opd.api.model.InformationCenterSlider
import com.daltetix.opd.api.model.Resource

/**
 * Each load reports into its own stream: videos to videoLive, sliders to sliderLive.
 */
class InformationCenterViewModel(private val appExecutors: AppExecutors,
                                 private val oyeHelpService: OyeHelpService,
                                 private val application: Application) : L() {
    val videoLive = z<Resource<InformationCenterRes>>()
    val sliderLive = z<Resource<List<InformationCenterSlider>>>()

    val pdfLive = z<Resource<InformationCenterPDFContent>>()
    /**
     * All ids and the token are nullable and passed through unchanged.
     */
    fun loadVideos(hospitalId: Int?, doctorId: Int?, token: String?) {
        oyeHelpService.getInformationCenterVideo(hospitalId, doctorId, token)
            .b(f.a.a.h.b_2.b())
            .a(f.a.a.a.b.b_2.b())
            .a(InformationVideoObserver(this))
    }

    fun loadSliderById(channelId: String) {
        oyeHelpService.getInformationCenterSliderById(channelId)
            .b(f.a.a.h.b_2.b())
            .a(f.a.a.a.b.b_2.b())
            .a(InformationPdfObserver(this))
    }

    /**
     * Results go to sliderLive; an empty list is reported as an error.
     */
    fun loadSliders() {
        oyeHelpService.getInformationCenterSlider()
            .b(f.a.a.h.b_2.b())
            .a(f.a.a.a.b.b_2.b())
            .a(InformationSliderObserver(this))
    }
}
