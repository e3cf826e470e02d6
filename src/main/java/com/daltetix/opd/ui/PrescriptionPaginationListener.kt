/*
 * Drives endless scrolling of the prescription list in ReportsFragment through
 * EndlessScrollListener. Paging ends when the latest prescription response has no next link. The
 * fragment's isPrescriptionVisible flag is reported as the loading state. To load more, the page
 * number is read from the next link with PagePattern, and a page is requested with the fragment's
 * current search, owner and name filters, but only while the prescription chip is checked.
 */
package com.daltetix.opd.ui

import android.preference.PreferenceManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daltetix.opd.R
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.EndlessScrollListener

class PrescriptionPaginationListener(
    private val owner: ReportsFragment,
    layoutManager: RecyclerView.LayoutManager
) : EndlessScrollListener(layoutManager) {
    override fun isLastPage(): Boolean {
        return owner.prescriptionResponse?.links?.next == null
    }

    override fun isLoading(): Boolean {
        return owner.isPrescriptionVisible
    }

    override fun loadNextPage() {
        val nextPageLink = owner.prescriptionResponse?.links?.next
        val matcher = PagePattern.pagePattern.matcher(nextPageLink)
        // The first capture group of PagePattern is taken as the page number. When the link does
        // not match, nothing is requested.
        if (matcher.find()) {
            try {
                val page = matcher.group(1).toInt()
                val preferences = PreferenceManager.getDefaultSharedPreferences(owner.context)
                val roleType = preferences.getInt(Constants.roleTypeKey, 0)
                val checkedChipGroup = owner.binding.reportType
                if (checkedChipGroup.checkedChipId != View.NO_ID) {
                    when (checkedChipGroup.checkedChipId) {
                        R.id.prescription -> {
                            // A defaultType user loads the prescriptions of the fragment's
                            // patient, but only when patientId is above 0. Otherwise control falls
                            // through to the zeroType check below.
                            if (roleType == Constants.defaultType) {
                                val patientId = owner.patientId!!
                                if (patientId > 0) {
                                    owner.viewModel.loadPrescriptions(page,
                                        patientId,
                                        owner.searchQuery,
                                        owner.ownerFilter,
                                        owner.nameFilter
                                    )
                                    // Returning here keeps the zeroType branch below from sending
                                    // a second request for the same page.
                                    return
                                }
                            }
                            // A zeroType user loads prescriptions with no patient id. Any role
                            // other than these two requests nothing.
                            if (roleType == Constants.zeroType) {
                                owner.viewModel.loadPrescriptions(page,
                                    null,
                                    owner.searchQuery,
                                    owner.ownerFilter,
                                    owner.nameFilter
                                )
                            }
                        }
                    }
                }

            } catch (e: NumberFormatException) {
                // No valid page number in the next link: nothing to load
            }
        }
    }
}
