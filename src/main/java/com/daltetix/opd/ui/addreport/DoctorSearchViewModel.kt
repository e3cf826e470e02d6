package com.daltetix.opd.ui.addreport

import androidx.lifecycle.L
import androidx.lifecycle.z
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.DoctorNameList

class DoctorSearchViewModel(
    private val oyeHelpService: OyeHelpService
) : L() {

    private val mutableDoctors = z<List<DoctorNameList>>()
    private val doctors: z<List<DoctorNameList>>

    /**
     * mutableDoctors gets an empty ArrayList before doctors aliases the same object.
     */
    init {
        mutableDoctors.b(ArrayList())
        doctors = mutableDoctors
    }

    /**
     * Both loaders feed an observer that passes its list back through getDoctors().
     */
    fun searchDoctors(text: String?) {
        oyeHelpService.searchDoctorList(text)
            .b(f.a.a.h.b.b())
            .a(f.a.a.a.b.b.b())
            .a(DoctorSearchObserver(this))
    }

    fun loadAllDoctors() {
        oyeHelpService.allDoctors
            .b(f.a.a.h.b.b())
            .a(f.a.a.a.b.b.b())
            .a(DoctorNamesObserver(this))
    }

    fun getDoctors(): z<List<DoctorNameList>> {
        return doctors
    }
}
