/*
 * Reacts to one search value for ReportsFragment by reloading page 1 of whichever list the checked
 * chip selects, lab reports or prescriptions. Empty text clears the name filter and reloads. Text
 * of three or more characters becomes the "multiple_fields" filter and nameFilter and is passed to
 * the load call. The saved role type picks the call: defaultType sends a patient id from the
 * "patient_id" filter or host.patientId, and zeroType sends none. With no chip checked, nothing is
 * reloaded.
 */
package com.daltetix.opd.ui

import android.preference.PreferenceManager
import com.daltetix.opd.R
import com.daltetix.opd.util.Constants
import io.reactivex.rxjava3.functions.Consumer

    internal class ReportSearchConsumer(private val host: ReportsFragment) : Consumer<Any> {

        override fun accept(it: Any) {
            // This is read fresh on every value from default shared preferences, falling back to
            // 0. A saved value equal to neither defaultType nor zeroType loads nothing.
            val themeTypeSaved =
                PreferenceManager.getDefaultSharedPreferences(host.context)
                    .getInt(
                        Constants.Keys.roleTypeKey,
                        0
                    )
            // The value arrives typed as Any, so its string form is the search text.
            if (it.toString().isEmpty()) {
                if (host.binding.reportType.checkedChipId != -1) {
                    when (host.binding.reportType.checkedChipId) {
                        R.id.lab_report -> {
                            // Page 1 is requested after this clear, so the reload starts from the
                            // first page.
                            host.clearLabReportList()
                            // Dropping "multiple_fields" removes the earlier search term from the
                            // active filters when the box is emptied.
                            host.activeFilters.remove("multiple_fields")
                            host.nameFilter = null
                            if (themeTypeSaved == Constants.Keys.defaultType) {
                                if (host.activeFilters != null) {
                                    // A "patient_id" filter overrides host.patientId; e.g. a
                                    // filter of "42" loads patient 42 even if patientId differs.
                                    if (host.activeFilters?.get("patient_id") != null) {
                                        host.patientIdText = host.activeFilters?.get("patient_id")
                                    } else {
                                        host.patientIdText = host.patientId.toString()
                                    }
                                } else {
                                    host.patientIdText = host.patientId.toString()
                                }
                                // toInt() requires a decimal id, and other text throws
                                // NumberFormatException; a null patientIdText passes null.
                                host.viewModel.loadDoctorReports(
                                    1, host.patientIdText?.toInt(),
                                    host.searchQuery, host.ownerFilter
                                )
                            } else if (themeTypeSaved == Constants.Keys.zeroType) {
                                // Under zeroType, lab reports come through loadPatientReports with
                                // a null patient id instead of loadDoctorReports.
                                host.viewModel.loadPatientReports(
                                    1, null, host.searchQuery,
                                    host.ownerFilter
                                )
                            }


                        }
                        // Same steps as the lab branch, but both role types call loadPrescriptions
                        // and differ only in the patient id.
                        R.id.prescription -> {
                            host.clearPrescriptionList()
                            host.activeFilters.remove("multiple_fields")
                            host.nameFilter = null
                            if (themeTypeSaved == Constants.Keys.defaultType) {
                                if (host.activeFilters != null) {
                                    if (host.activeFilters?.get("patient_id") != null) {
                                        host.patientIdText = host.activeFilters?.get("patient_id")
                                    } else {
                                        host.patientIdText = host.patientId.toString()
                                    }
                                } else {
                                    host.patientIdText = host.patientId.toString()
                                }
                                host.viewModel.loadPrescriptions(
                                    1, host.patientIdText?.toInt(),
                                    host.searchQuery, host.ownerFilter
                                )
                            } else if (themeTypeSaved == Constants.Keys.zeroType) {
                                host.viewModel.loadPrescriptions(
                                    1, null, host.searchQuery,
                                    host.ownerFilter
                                )
                            }
                        }
                    }
                }
            } else if (it.toString().length >= 3) {
                if (host.binding.reportType.checkedChipId != -1) {
                    when (host.binding.reportType.checkedChipId) {
                        R.id.lab_report -> {
                            host.clearLabReportList()
                            // The term goes into both activeFilters and nameFilter, and nameFilter
                            // is the extra argument the load calls get here.
                            host.activeFilters["multiple_fields"] = it.toString()
                            host.nameFilter = it.toString()
                            if (themeTypeSaved == Constants.Keys.defaultType) {
                                if (host.activeFilters != null) {
                                    if (host.activeFilters?.get("patient_id") != null) {
                                        host.patientIdText = host.activeFilters?.get("patient_id")
                                    } else {
                                        host.patientIdText = host.patientId.toString()
                                    }
                                } else {
                                    host.patientIdText = host.patientId.toString()
                                }
                                // Same patient id rule as the empty case, now with nameFilter
                                // appended; e.g. typing "blood" with patient filter "42" loads
                                // page 1 for patient 42 with name filter "blood".
                                host.viewModel.loadDoctorReports(
                                    1, host.patientIdText?.toInt(),
                                    host.searchQuery, host.ownerFilter, host.nameFilter
                                )
                            } else if (themeTypeSaved == Constants.Keys.zeroType) {
                                host.viewModel.loadPatientReports(
                                    1, null, host.searchQuery,
                                    host.ownerFilter, host.nameFilter
                                )
                            }

                        }

                        // Mirrors the lab branch with the prescription list and loadPrescriptions.
                        R.id.prescription -> {
                            host.clearPrescriptionList()
                            host.activeFilters["multiple_fields"] = it.toString()
                            host.nameFilter = it.toString()
                            if (themeTypeSaved == Constants.Keys.defaultType) {
                                if (host.activeFilters != null) {
                                    if (host.activeFilters?.get("patient_id") != null) {
                                        host.patientIdText = host.activeFilters?.get("patient_id")
                                    } else {
                                        host.patientIdText = host.patientId.toString()
                                    }
                                } else {
                                    host.patientIdText = host.patientId.toString()
                                }
                                host.viewModel.loadPrescriptions(
                                    1, host.patientIdText?.toInt(),
                                    host.searchQuery,
                                    host.ownerFilter, host.nameFilter
                                )
                            } else if (themeTypeSaved == Constants.Keys.zeroType) {
                                // zeroType again sends a null patient id, with the search term as
                                // nameFilter.
                                host.viewModel.loadPrescriptions(
                                    1, null, host.searchQuery,
                                    host.ownerFilter, host.nameFilter
                                )
                            }
                        }
                    }
                }
            }
        }
    }
