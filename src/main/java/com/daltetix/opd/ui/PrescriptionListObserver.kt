/*
 * Applies each paged prescription result to the host ReportsFragment's views and list. On success,
 * the page's rows are appended to host.prescriptions, which is the list the adapter was given. The
 * adapter is then told to redraw. LOADING sets the host's isPrescriptionVisible flag, which the
 * pagination listeners read. Any other non-null status clears that flag and stops the spinners.
 */
package com.daltetix.opd.ui

import android.view.View
import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.PaginateBaseResponse
import com.daltetix.opd.api.model.Prescription
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus

    internal class PrescriptionListObserver(private val host: ReportsFragment) :
        Observer<Resource<PaginateBaseResponse<List<Prescription>>>> {

        override fun onChanged(it: Resource<PaginateBaseResponse<List<Prescription>>>?) {
            handleResource(it)
        }

        private fun handleResource(it: Resource<PaginateBaseResponse<List<Prescription>>>?) {
            when {
                // On success, the loading flag is cleared and the pull-to-refresh spinner stops.
                // An empty or missing page hides the list and shows the no-data layout, but leaves
                // host.prescriptions and prescriptionResponse untouched.
                it?.status == ResponseStatus.SUCCESS -> {
                    host.isPrescriptionVisible = false
                    host.binding.swipeRefreshOne.isRefreshing = false
                    val prescriptions1 = it.data?.results
                    if (prescriptions1.isNullOrEmpty()) {
                        host.binding.rvListPrescription.visibility =
                            View.GONE
                        host.binding.llProgressBar.visibility =
                            View.GONE
                        host.binding.noDataLayout.visibility =
                            View.VISIBLE
                    } else {
                        host.binding.noDataLayout.visibility =
                            View.GONE
                        host.binding.rvListPrescription.visibility =
                            if (host.binding.prescription.isChecked) View.VISIBLE else View.GONE
                        host.binding.llProgressBar.visibility =
                            View.GONE
                        // The latest page is stored here. clearPrescriptionList sets it back to
                        // null when page 1 is requested.
                        host.prescriptionResponse = it.data

                        // Pages accumulate: only a page-1 reload clears host.prescriptions. For
                        // example, two pages of 10 give 20 rows.
                        it.data?.results?.let { prescriptionList ->
                            if (!prescriptionList.isNullOrEmpty()) {
                                prescriptionList.forEach { presc ->
                                    host.prescriptions.add(presc)
                                }
                            }
                        }
                        // This check looks at the accumulated list, not just this page.
                        if (host.prescriptions.isNullOrEmpty()) {
                            host.binding.noDataLayout.visibility =
                                View.VISIBLE
                        } else {
                            host.binding.noDataLayout.visibility =
                                View.GONE
                        }

                        // The adapter holds host.prescriptions itself, so in-place appends need
                        // this full notify to redraw.
                        host.prescriptionAdapter?.notifyDataSetChanged()
                    }
                }
                // Any other status clears the loading flag and stops the progress and refresh
                // spinners. A null resource falls through with no view change.
                it?.status == ResponseStatus.LOADING -> {
                    host.binding.noDataLayout.visibility = View.GONE
                    host.isPrescriptionVisible = true
                }
                else -> {
                    // A null resource falls into this branch but changes nothing.
                    if (it != null) {
                        host.isPrescriptionVisible = false
                        host.binding.swipeRefreshOne.isRefreshing = false
                        host.binding.llProgressBar.visibility = View.GONE
                    }
                }
            }
        }
    }
