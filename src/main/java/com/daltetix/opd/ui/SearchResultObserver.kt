/*
 * Renders each doctor search state into the fragment's views and shared fields. SUCCESS stores the
 * response, adds its doctors to idNames, refreshes the adapter and shows the list. LOADING sets
 * the loading flag. Any other status, including a null resource, clears the flag, hides the
 * spinner and shows the empty layout.
 */
package com.daltetix.opd.ui

import android.view.View
import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.DoctorSearchRes
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus

class SearchResultObserver(private val fragment : MasterListSearchFragment) : Observer<Resource<DoctorSearchRes>> {
    override fun onChanged(t: Resource<DoctorSearchRes>?) {
        renderResult(t)
    }

    private fun renderResult(resource: Resource<DoctorSearchRes>?) {
        when (resource?.status) {
            ResponseStatus.SUCCESS -> {
                val search = fragment.binding.searchView.query
                // A non-empty query in the search box makes each success replace the list;
                // otherwise new results are appended to what is already there.
                if (search.isNotEmpty()) {
                    fragment.idNames.clear()
                }
                fragment.loading = false
                fragment.searchResult = resource.data
                // Each doctor becomes an IdName of user id and "first last"; one without a user id is
                // skipped. A missing doctorsList adds nothing.
                fragment.idNames.addAll(resource.data?.doctorsList?.mapNotNull { d -> d.user.id?.let { IdName(it, "${d.user.firstName} ${d.user.last_name}") } }?: listOf())
                fragment.idNameAdapter.notifyDataSetChanged()
                fragment.binding.rvList.visibility = View.VISIBLE
                fragment.binding.llProgressBar.visibility = View.GONE
                fragment.binding.noDataLayout.visibility = View.GONE
            }
            ResponseStatus.LOADING -> {
                fragment.loading = true
                // Before any result the spinner replaces the list; during later page loads the
                // list stays visible.
                if (fragment.searchResult==null) {
                    fragment.binding.rvList.visibility = View.GONE
                    fragment.binding.llProgressBar.visibility = View.VISIBLE
                    fragment.binding.noDataLayout.visibility = View.GONE
                }
            }
            else -> {
                fragment.loading = false
                fragment.binding.llProgressBar.visibility = View.GONE
                // rvList keeps whatever visibility it had.
                fragment.binding.noDataLayout.visibility = View.VISIBLE
            }
        }
    }
}
