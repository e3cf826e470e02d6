/*
 * Turns each emitted search text into a fresh page-one consultation query for
 * ConsultationListFragment. It resets the fragment's list and listResponse and writes the term
 * into the fragment's filterParams map. It then copies eight entries from that map into the
 * fragment's filter fields and passes those fields to the view model. The key the term goes under
 * depends on the role stored in default shared preferences and on whether the term is an Int-sized
 * number. Text of one or two characters is ignored.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import android.preference.PreferenceManager
import android.text.TextUtils

import com.daltetix.opd.util.Constants

import io.reactivex.rxjava3.functions.Consumer

// Reloads the consultation list when the search text is cleared or reaches three characters.
class SearchInputConsumer(private val fragment: ConsultationListFragment) : Consumer<Any> {
    /**
     * t is read through toString, so any emitted value works as long as its string form is the
     * search text.
     */
    override fun accept(t: Any) {
        // An empty query drops all three search keys and reloads with whatever else remains in
        // filterParams, such as start_date or end_date.
        if (t.toString().isEmpty()) {
            fragment.consultations.clear()
            fragment.adapter.notifyDataSetChanged()
            fragment.listResponse = null
            fragment.filterParams.apply {
                remove("patient_name")
                remove("doctor_name")
                remove("primary_consultation_id")
            }
            with(fragment) {
                // Each field is refreshed from the map, so a key removed above turns the matching
                // field, and its argument, into null.
                filterPatientName = filterParams?.get("id")
                filterDoctorName = filterParams?.get("doctor_name")
                filterConsultationId = filterParams?.get("patient_name")
                filterSpecialty = filterParams?.get("start_date")
                filterStatus = filterParams?.get("end_date")
                searchQuery = filterParams?.get("consultation_tool")
                filterDate = filterParams?.get("payment_status")
                filterTypeName = filterParams?.get("primary_consultation_id")
                // Arguments are passed by position in this field order. filterPatientName and
                // filterTypeName go through toInt; only a query that fits in an Int is stored as
                // primary_consultation_id.
                viewModel.loadAllConsultations(
                    page = 1,
                    filterPatientName?.toInt(),
                    filterDoctorName,
                    filterConsultationId,
                    filterSpecialty,
                    filterStatus,
                    searchQuery,
                    filterDate,
                    filterTypeName?.toInt()
                )
            }
        } else if (t.toString().length >= 3) {
            // When no role is stored, getInt returns 0, and the defaultType branch runs only if
            // defaultType equals that value.
            when (PreferenceManager.getDefaultSharedPreferences(fragment.activity)
                .getInt(Constants.Keys.roleTypeKey, 0)) {
                Constants.Keys.defaultType -> {
                    fragment.consultations.clear()
                    fragment.adapter.notifyDataSetChanged()
                    fragment.listResponse = null
                    // In both roles a digits-only query such as "1234" is stored as
                    // primary_consultation_id. Text such as "abc", or digits beyond Int range such
                    // as "99999999999", go to patient_name here and to doctor_name for other roles.
                    if (TextUtils.isDigitsOnly(t.toString()) && t.toString().toIntOrNull() != null) {
                        // Removing the other key first means patient_name and
                        // primary_consultation_id never both hold the term.
                        fragment.filterParams.remove("patient_name")
                        // For input "1234", primary_consultation_id becomes "1234", filterTypeName
                        // is "1234", and the last argument is 1234. toInt cannot fail there
                        // because toIntOrNull was already checked.
                        fragment.filterParams["primary_consultation_id"] = t.toString()
                    } else {
                        fragment.filterParams.remove("primary_consultation_id")
                        // For "abc", patient_name becomes "abc". It is read into
                        // filterConsultationId and passed right after filterDoctorName.
                        fragment.filterParams["patient_name"] = t.toString()
                    }
                    with(fragment) {
                        filterPatientName = filterParams?.get("id")
                        filterDoctorName = filterParams?.get("doctor_name")
                        filterConsultationId = filterParams?.get("patient_name")
                        filterSpecialty = filterParams?.get("start_date")
                        filterStatus = filterParams?.get("end_date")
                        searchQuery = filterParams?.get("consultation_tool")
                        filterDate = filterParams?.get("payment_status")
                        filterTypeName = filterParams?.get("primary_consultation_id")
                        viewModel.loadAllConsultations(
                            page = 1,
                            filterPatientName?.toInt(),
                            filterDoctorName,
                            filterConsultationId,
                            filterSpecialty,
                            filterStatus,
                            searchQuery,
                            filterDate,
                            filterTypeName?.toInt()
                        )
                    }
                }
                else -> {
                    // Every other role follows the same steps but uses doctor_name in place of
                    // patient_name.
                    fragment.consultations.clear()
                    fragment.adapter.notifyDataSetChanged()
                    fragment.listResponse = null
                    if (TextUtils.isDigitsOnly(t.toString()) && t.toString().toIntOrNull() != null) {
                        fragment.filterParams.remove("doctor_name")
                        // The number replaces any doctor_name from earlier input. A patient_name
                        // left in the map is not removed here.
                        fragment.filterParams["primary_consultation_id"] = t.toString()
                    } else {
                        fragment.filterParams.remove("primary_consultation_id")
                        // For "Smith", doctor_name becomes "Smith" and reaches
                        // loadAllConsultations as filterDoctorName, the first filter after page.
                        fragment.filterParams["doctor_name"] = t.toString()
                    }
                    with(fragment) {
                        filterPatientName = filterParams?.get("id")
                        filterDoctorName = filterParams?.get("doctor_name")
                        filterConsultationId = filterParams?.get("patient_name")
                        filterSpecialty = filterParams?.get("start_date")
                        filterStatus = filterParams?.get("end_date")
                        searchQuery = filterParams?.get("consultation_tool")
                        filterDate = filterParams?.get("payment_status")
                        filterTypeName = filterParams?.get("primary_consultation_id")
                        // The call is identical in all three branches; only the contents of
                        // filterParams differ.
                        viewModel.loadAllConsultations(
                            page = 1,
                            filterPatientName?.toInt(),
                            filterDoctorName,
                            filterConsultationId,
                            filterSpecialty,
                            filterStatus,
                            searchQuery,
                            filterDate,
                            filterTypeName?.toInt()
                        )
                    }
                }
            }
        }
    }
}
