package com.daltetix.opd.ui.activity.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.z
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.DoctorAccountSchedule
import com.daltetix.opd.api.model.DoctorProfileSchedule
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Each of the four streams starts at Resource.loading(null) and is reset to it at the start of its
 * fetch.
 */
class DoctorViewModel(private val apiService: OyeHelpService) : ViewModel() {
    private val accountScheduleData = z<Resource<DoctorAccountSchedule>>().apply {
        b(Resource.loading(null))
    }
    /**
     * The public property is the same object as the private one, so the observers publish results
     * through it.
     */
    val accountScheduleLiveData: z<Resource<DoctorAccountSchedule>> = accountScheduleData

    private val profileScheduleData = z<Resource<DoctorProfileSchedule>>().apply {
        b(Resource.loading(null))
    }
    val profileScheduleLiveData: z<Resource<DoctorProfileSchedule>> = profileScheduleData

    private val updateStatusData = z<Resource<String>>().apply {
        b(Resource.loading(null))
    }
    val updateStatusLiveData: z<Resource<String>> = updateStatusData
    private val hospitalsData = z<Resource<List<IdName?>?>>().apply {
        b(Resource.loading(null))
    }
    val hospitalsLiveData: z<Resource<List<IdName?>?>> = hospitalsData
    fun updateDoctorAccountSchedule(doctorAccountSchedule: DoctorAccountSchedule) {
        // Reset to loading first so observers see loading even while an earlier result is held.
        updateStatusLiveData.b(Resource.loading(null))
        // UpdateScheduleObserver is built with this view model and writes the outcome back into
        // updateStatusLiveData.
        apiService.updateDoctorAccountSchedule(doctorAccountSchedule).b(f.a.a.h.b_2.b())
            .a(AndroidSchedulers.mainThread())
            .a(UpdateScheduleObserver(this))
    }

    fun fetchDoctorAccountSchedule() {
        accountScheduleLiveData.b(Resource.loading(null))
        apiService.getDoctorAccountSchedule().b(f.a.a.h.b_2.b()).a(AndroidSchedulers.mainThread())
            .a(DoctorAccountScheduleObserver(this))
    }

    fun fetchDoctorProfileSchedule() {
        profileScheduleLiveData.b(Resource.loading(null))
        apiService.getDoctorSchedule().b(f.a.a.h.b_2.b()).a(AndroidSchedulers.mainThread())
            .a(DoctorProfileScheduleObserver(this))
    }

    /**
     * hospitalsLiveData holds only the results list of the paged response, not its paging data.
     */
    fun fetchAllHospitals() {
        hospitalsLiveData.b(Resource.loading(null))
        apiService.getAllHospitals().b(f.a.a.h.b_2.b()).a(AndroidSchedulers.mainThread())
            .a(HospitalListObserver(this))
    }
}
