/*
 * Holds the doctor list for the report screen and fills it from OyeHelpService. searchDoctors
 * queries by name text and loadAllDoctors fetches every doctor; both observers write into the same
 * LiveData, so whichever response is handled last sets the list.
 */
package com.daltetix.opd.ui.addreport

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.DoctorNameList
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class DoctorSearchViewModel(
    private val oyeHelpService: OyeHelpService
) : ViewModel() {

    private val mutableDoctors = MutableLiveData<List<DoctorNameList>>()
    private val doctors: MutableLiveData<List<DoctorNameList>>

    /**
     * Starts with an empty list so observers see no null before the first response; doctors is the
     * same object as mutableDoctors.
     */
    init {
        mutableDoctors.value = ArrayList()
        doctors = mutableDoctors
    }

    fun searchDoctors(text: String?) {
        oyeHelpService.searchDoctors(first_name_last_name = text)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DoctorSearchObserver(this))
    }

    fun loadAllDoctors() {
        oyeHelpService.getAllDoctors()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DoctorNamesObserver(this))
    }

    fun getDoctors(): MutableLiveData<List<DoctorNameList>> {
        return doctors
    }
}
