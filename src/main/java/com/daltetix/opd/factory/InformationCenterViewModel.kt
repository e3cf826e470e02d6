/*
 * Loads information center content for the UI. Each load method starts an API call on the IO
 * scheduler and hands the main-thread result to an observer. That observer writes success or error
 * into one of three LiveData fields. None of the fields has an initial value, so observers see
 * nothing until the first response arrives.
 */
package com.daltetix.opd.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.daltetix.opd.AppExecutors
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.InformationCenterPDFContent
import com.daltetix.opd.api.model.InformationCenterRes
import com.daltetix.opd.api.model.InformationCenterSlider
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class InformationCenterViewModel(private val appExecutors: AppExecutors,
                                 private val oyeHelpService: OyeHelpService,
                                 private val application: Application) : ViewModel() {
    /**
     * Set only by InformationVideoObserver, which stores the whole response rather than just the
     * results list.
     */
    val videoLive = MutableLiveData<Resource<InformationCenterRes>>()
    val sliderLive = MutableLiveData<Resource<List<InformationCenterSlider>>>()

    val pdfLive = MutableLiveData<Resource<InformationCenterPDFContent>>()
    /**
     * Null ids and a null token are passed to the service unchanged.
     */
    fun loadVideos(hospitalId: Int?, doctorId: Int?, token: String?) {
        oyeHelpService.getInformationCenterVideo(hospitalId, doctorId, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(InformationVideoObserver(this))
    }

    /**
     * The response goes to InformationPdfObserver, so it lands in pdfLive rather than sliderLive.
     */
    fun loadSliderById(channelId: String) {
        oyeHelpService.getInformationCenterSliderById(channelId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(InformationPdfObserver(this))
    }

    fun loadSliders() {
        oyeHelpService.getInformationCenterSlider()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(InformationSliderObserver(this))
    }
}
