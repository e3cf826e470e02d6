/*
 * Exposes LiveData for doctor search and for an id/name resource, and both start in the loading
 * state. loadDoctorSearch sets loading, then runs the service call on the IO scheduler. The result
 * is delivered on the main thread to DoctorSearchObserver, which writes success or error back into
 * doctorSearch.
 */
package com.daltetix.opd.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.DoctorSearchRes
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class DoctorSearchViewModel(private val helpService: OyeHelpService) : ViewModel() {

    private val idNameSource = MutableLiveData<Resource<IdName>>()
    /**
     * Public alias of the same instance, so outside callers can also set values on it.
     */
    val idNames: MutableLiveData<Resource<IdName>> = idNameSource

    private val doctorSearchSource = MutableLiveData<Resource<DoctorSearchRes>>()
    val doctorSearch: MutableLiveData<Resource<DoctorSearchRes>> = doctorSearchSource

    init {
        idNameSource.value = Resource.loading(null)
        doctorSearchSource.value = Resource.loading(null)

    }

    /**
     * page defaults to 1, and query may be null.
     */
    fun loadDoctorSearch(query: String? = null, page: Int? = 1) {
        // Reset to loading so observers see each new search start, even after an earlier result.
        doctorSearchSource.value = Resource.loading(null)
        // Only the query, the page and a page size of 10 are passed; the rest keep their defaults
        helpService.searchDoctors(query, page = page, page_size = 10)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(DoctorSearchObserver(this))
    }

}
