/*
 * Marks which entries of the fragment's full permissionList are currently granted, then redraws
 * the list. A null result shows the empty-state layout. If permissionList is null or empty,
 * nothing happens at all. Matching is by dataId, and each granted entry checks only the first
 * full-list item with that id.
 */
package com.daltetix.opd.ui.activity.ui

import android.view.View

import androidx.lifecycle.Observer

import com.daltetix.opd.api.model.Permission

internal class PermissionListObserver(
private val fragment: FamilyPermissionFragment
) : Observer<List<Permission>> {

    override fun onChanged(currentPermissionListRes: List<Permission>?) {
        if (currentPermissionListRes == null) {
            fragment.binding.noDataLayout.visibility = View.VISIBLE
            fragment.binding.rvPermissionList.visibility = View.GONE
            fragment.binding.llProgressBar.visibility = View.GONE
        } else {
            fragment.permissionList?.let {
                if (it.size > 0) {
                    // All flags are cleared first so that permissions missing from the result end
                    // up unchecked.
                    for (i in 0 until it.size) {
                        if (it[i].isChecked) {
                            it[i].isChecked = false
                        }
                    }
                    if (currentPermissionListRes.size > 0) {
                        for (j in 0 until currentPermissionListRes.size) {
                            val dataId = currentPermissionListRes[j].dataId

                            // Example: granted ids [3, 7] against full ids [1, 3, 5, 7] check
                            // positions 1 and 3. A granted id absent from the full list is
                            // skipped.
                            for (k in 0 until it.size) {
                                if (it[k].dataId == dataId) {
                                    it[k].isChecked = true
                                    break
                                }
                            }
                        }
                        fragment.binding.noDataLayout.visibility = View.GONE
                        fragment.binding.rvPermissionList.visibility = View.VISIBLE
                        fragment.binding.llProgressBar.visibility = View.GONE
                        // The adapter is reattached and notified so every row redraws from the
                        // updated flags.
                        fragment.binding.rvPermissionList.adapter = fragment.adapter
                        fragment.adapter?.notifyDataSetChanged()
                    } else if (currentPermissionListRes.size == 0) {
                        // Empty result: every item stays unchecked, yet the full list is still
                        // shown rather than the empty-state layout.
                        for (j in 0 until it.size) {
                            it[j].isChecked = false
                        }

                        fragment.binding.noDataLayout.visibility = View.GONE
                        fragment.binding.rvPermissionList.visibility = View.VISIBLE
                        fragment.binding.llProgressBar.visibility = View.GONE
                        fragment.binding.rvPermissionList.adapter = fragment.adapter
                        fragment.adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
