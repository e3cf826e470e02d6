/*
 * Handles the full permission list for FamilyPermissionFragment. A null list shows the empty-state
 * layout. A non-empty list is appended to the fragment's shared permissionList, every item is
 * unchecked, memberId is filled from preferences if still unset, and the view model is asked for
 * granted permissions. isView decides the order in which patientId and memberId are passed.
 */
package com.daltetix.opd.ui.activity.ui

import android.preference.PreferenceManager
import android.view.View

import androidx.lifecycle.Observer

import com.daltetix.opd.api.model.Permission

internal class InitialPermissionObserver(
private val fragment: FamilyPermissionFragment
) : Observer<List<Permission>> {

    override fun onChanged(permissionListRes: List<Permission>?) {

        if (permissionListRes == null) {
            fragment.binding.noDataLayout.visibility = View.VISIBLE
            fragment.binding.rvPermissionList.visibility = View.GONE
            fragment.binding.llProgressBar.visibility = View.GONE
        } else {
            if (permissionListRes.size > 0) {

                // Appends to whatever permissionList already holds rather than replacing it.
                fragment.permissionList.addAll(permissionListRes)

                val mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                    fragment.requireActivity()
                )
                // If the "socket_id" key is missing the fallback is -1, and that value is still
                // used below.
                val memberId = mSharedPreferences.getInt(
                    "socket_id",
                    -1
                )

                // The stored id is applied only when the fragment has no memberId yet, so an id
                // set earlier wins.
                if (fragment.memberId == null) {
                    fragment.memberId = memberId
                }

                // Clearing every flag means checks can come only from a later granted-permissions
                // result.
                if (fragment.permissionList != null) {
                    val permissionList = fragment.permissionList!!
                    if (permissionList.size > 0) {
                        for (i in permissionList.indices) {
                            if (permissionList[i].isChecked) {
                                permissionList[i].isChecked = false
                            }
                        }
                    }
                }

                // The `!!` throws if isView is null. When true, patientId goes first; otherwise
                // memberId goes first.
                if (fragment.isView!!) {
                    fragment.viewModel.fetchGrantedPermissions(
                        fragment.patientId,
                        fragment.memberId
                    )
                } else {
                    fragment.viewModel.fetchGrantedPermissions(
                        fragment.memberId,
                        fragment.patientId
                    )
                }
            }
        }
    }
}
