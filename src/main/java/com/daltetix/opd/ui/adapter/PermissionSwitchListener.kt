/*
 * Responds to a tap on one permission row by granting or revoking that permission and then
 * cascading the change through the adapter's shared permission list, before reporting the row to
 * the adapter's callback. The row binding's switch state picks the path. The grant path switches
 * on the entries the tapped permission needs. The revoke path switches off the entries that need
 * it, along with any "full rights" entry. Each path chooses its entries by matching the tapped
 * permission's text against fixed strings, edits list entries in place, and ends with one adapter
 * refresh before the callback runs.
 */
package com.daltetix.opd.ui.adapter

import android.view.View
import com.daltetix.opd.api.model.Permission
import com.daltetix.opd.binding.PermissionFamilyMemberListItemsBinding

/**
 * Toggles a permission and updates the permissions that depend on it in the adapter's list.
 */
internal class PermissionSwitchListener(
    private val adapter: PermissionListAdapter,
    private val binding: PermissionFamilyMemberListItemsBinding,
    private val permission: Permission?
) : View.OnClickListener {
    /**
     * Each tap reads the switch, rewrites isChecked on entries of adapter.permissionList directly,
     * and compares permission text with case-sensitive equals. The one exception is the last
     * revoke fallback, which ignores case. A list entry whose text differs from the fixed strings
     * in case or spacing is never matched by the other branches.
     */
    override fun onClick(v: View?) {
        // The list work runs only for a non-null, non-empty list, so the 0..size-1 ranges below
        // never start on an empty list. With a null or empty list the method skips straight to
        // tagging and reporting the permission at the end.
        if (adapter.permissionList != null && adapter.permissionList?.size ?: 0 > 0) {
            // A checked switch means grant and runs the branches down to the first refresh. An
            // unchecked switch means revoke and takes the outer else branch.
            if (binding.switchCompatPermission.isChecked) {
                // The tapped permission is set true first. If it is also an element of the list,
                // the count steps below include it.
                permission?.isChecked = true
                // Kotlin's nullable String equals returns false when the permission or its text is
                // null, so a null permission falls through every test to the final else of this
                // chain.
                if (permission?.permission.equals("full rights")) {
                    // Granting full rights switches on every entry that is off and leaves entries
                    // already on untouched. The whole list ends up granted, so no
                    // count-and-promote step follows in this branch.
                    for (i in 0..adapter.permissionList.size - 1) {
                        if (adapter.permissionList[i]?.isChecked == false) {
                            adapter.permissionList[i]?.isChecked = permission!!.isChecked
                        }
                    }
                } else if (permission?.permission.equals("can book appointment and book followup")) {
                    // Booking needs both viewing permissions, so any unchecked "can view
                    // appointments" or "can view consultations" entry is granted. This loop has no
                    // break, so repeated entries with either text are all granted.
                    for (i in 0..adapter.permissionList.size - 1) {
                        if (adapter.permissionList[i].permission.equals(
                                "can view appointments"
                            ) || adapter.permissionList[i].permission.equals(
                                "can view consultations"
                            )
                        ) {
                            if (adapter.permissionList[i]?.isChecked == false) {
                                adapter.permissionList[i]?.isChecked = permission!!.isChecked
                            }
                        }
                    }

                    // when every other permission is granted, the first entry is granted as well
                    var count = 0
                    // Counts the entries that are now on. Reassigning them from
                    // permission.isChecked, which is true on this path, leaves their values
                    // unchanged.
                    for (i in 0..adapter.permissionList.size - 1) {
                        if (adapter.permissionList[i]?.isChecked == true) {
                            adapter.permissionList[i]?.isChecked = permission!!.isChecked
                            count++
                        }
                    }
                    // Example: with 8 entries where only the first is off, count is 7, which
                    // equals size - 1, so the first entry is switched on. When all 8 are on, count
                    // is 8 and this is skipped. A count of 7 reached with the first entry already
                    // on and another entry off sets the first entry true again, which changes
                    // nothing.
                    if (count == adapter.permissionList.size - 1) {
                        adapter.permissionList?.get(0)?.isChecked = true
                    }
                } else if (permission?.permission.equals("can cancel appointment")) {
                    // Cancelling needs only "can view appointments". A match that is already on
                    // lets the scan continue, while an unchecked match is granted and stops the
                    // loop.
                    for (i in 0..adapter.permissionList.size - 1) {
                        if (adapter.permissionList[i].permission.equals(
                                "can view appointments"
                            )
                        ) {
                            if (adapter.permissionList[i]?.isChecked == false) {
                                adapter.permissionList[i]?.isChecked = permission!!.isChecked
                                // Because of this break, a later entry with the same text stays as
                                // it was.
                                break
                            }
                        }

                    }

                    // This count-and-promote step runs whether or not a prerequisite changed,
                    // because granting the tapped entry may complete the list on its own.
                    var count = 0
                    for (i in 0..adapter.permissionList.size - 1) {
                        if (adapter.permissionList[i]?.isChecked == true) {
                            adapter.permissionList[i]?.isChecked = permission!!.isChecked
                            count++
                        }
                    }
                    if (count == adapter.permissionList.size - 1) {
                        adapter.permissionList?.get(0)?.isChecked = true
                    }
                } else if (permission?.permission.equals(
                        "can initiate direct call and direct follow up"
                    )
                ) {
                    // Direct call and direct follow-up needs the same two viewing permissions as
                    // booking, and both are granted without a break.
                    for (i in 0..adapter.permissionList.size - 1) {
                        if (adapter.permissionList[i].permission.equals(
                                "can view appointments"
                            ) || adapter.permissionList[i].permission.equals(
                                "can view consultations"
                            )
                        ) {
                            if (adapter.permissionList[i]?.isChecked == false) {
                                adapter.permissionList[i]?.isChecked = permission!!.isChecked
                            }
                        }

                    }

                    var count = 0
                    for (i in 0..adapter.permissionList.size - 1) {
                        if (adapter.permissionList[i]?.isChecked == true) {
                            adapter.permissionList[i]?.isChecked = permission!!.isChecked
                            count++
                        }
                    }
                    if (count == adapter.permissionList.size - 1) {
                        adapter.permissionList?.get(0)?.isChecked = true
                    }
                } else if (permission?.permission.equals("can request refund")) {
                    // A refund request needs only "can view consultations", which is granted at
                    // its first unchecked occurrence.
                    for (i in 0..adapter.permissionList.size - 1) {
                        if (adapter.permissionList[i].permission.equals(
                                "can view consultations"
                            )
                        ) {
                            if (adapter.permissionList[i]?.isChecked == false) {
                                adapter.permissionList[i]?.isChecked = permission!!.isChecked
                                // The scan stops after the first unchecked match is granted, the
                                // same as in the cancel branch.
                                break
                            }
                        }

                    }

                    var count = 0
                    for (i in 0..adapter.permissionList.size - 1) {
                        if (adapter.permissionList[i]?.isChecked == true) {
                            adapter.permissionList[i]?.isChecked = permission!!.isChecked
                            count++
                        }
                    }
                    if (count == adapter.permissionList.size - 1) {
                        adapter.permissionList?.get(0)?.isChecked = true
                    }
                } else if (permission?.permission.equals(
                        "can add reports and prescriptions"
                    )
                ) {
                    // Adding reports and prescriptions needs "can view reports and prescriptions",
                    // which is granted at its first unchecked occurrence.
                    for (i in 0..adapter.permissionList.size - 1) {
                        if (adapter.permissionList[i].permission.equals(
                                "can view reports and prescriptions"
                            )
                        ) {
                            if (adapter.permissionList[i]?.isChecked == false) {
                                adapter.permissionList[i]?.isChecked = permission!!.isChecked
                                break
                            }
                        }

                    }

                    var count = 0
                    for (i in 0..adapter.permissionList.size - 1) {
                        if (adapter.permissionList[i]?.isChecked == true) {
                            adapter.permissionList[i]?.isChecked = permission!!.isChecked
                            count++
                        }
                    }
                    if (count == adapter.permissionList.size - 1) {
                        adapter.permissionList?.get(0)?.isChecked = true
                    }
                } else if (permission?.permission.equals(
                        "can share unshare reports and prescriptions"
                    )
                ) {
                    // Sharing or unsharing needs the same viewing permission as adding. Its grant
                    // and count steps work the same way as the previous branch.
                    for (i in 0..adapter.permissionList.size - 1) {
                        if (adapter.permissionList[i].permission.equals(
                                "can view reports and prescriptions"
                            )
                        ) {
                            if (adapter.permissionList[i]?.isChecked == false) {
                                adapter.permissionList[i]?.isChecked = permission!!.isChecked
                                break
                            }
                        }

                    }

                    var count = 0
                    for (i in 0..adapter.permissionList.size - 1) {
                        if (adapter.permissionList[i]?.isChecked == true) {
                            adapter.permissionList[i]?.isChecked = permission!!.isChecked
                            count++
                        }
                    }
                    if (count == adapter.permissionList.size - 1) {
                        adapter.permissionList?.get(0)?.isChecked = true
                    }
                } else {
                    // Permissions with no prerequisite here, including the viewing permissions
                    // themselves, change no other entry. Only the count-and-promote step runs, so
                    // switching on the last missing entry can still switch on the first one.
                    var count = 0
                    for (i in 0..adapter.permissionList.size - 1) {
                        if (adapter.permissionList[i]?.isChecked == true) {
                            adapter.permissionList[i]?.isChecked = permission!!.isChecked
                            count++
                        }
                    }
                    if (count == adapter.permissionList.size - 1) {
                        adapter.permissionList?.get(0)?.isChecked = true
                    }
                }

                // Redraws all rows once, after every grant in this path, so each switch reflects
                // the list and not only the tapped row.
                adapter.notifyDataSetChanged()
            } else {
                // Revoke path: the tapped permission is set false. Every branch below clears any
                // checked "full rights" entry, so full rights does not stay on after a revocation.
                permission?.isChecked = false
                if (permission?.permission.equals("full rights")) {
                    // Revoking full rights clears every entry that is on, which leaves the whole
                    // list off.
                    for (i in 0..adapter.permissionList.size - 1) {
                        if (adapter.permissionList[i]?.isChecked == true) {
                            adapter.permissionList[i]?.isChecked = permission!!.isChecked
                        }
                    }
                } else if (permission?.permission.equals("can view appointments")) {
                    // Clears the permissions that the grant path tied to viewing appointments:
                    // cancel, direct call and booking. The tapped text is in the list too, so the
                    // matching list entry is cleared even when the tapped permission is a separate
                    // object from it.
                    for (i in 0..adapter.permissionList.size - 1) {
                        if (adapter.permissionList[i].permission.equals(
                                "full rights"
                            ) || adapter.permissionList[i].permission.equals(
                                "can view appointments"
                            ) || adapter.permissionList[i].permission.equals(
                                "can cancel appointment"
                            ) || adapter.permissionList[i].permission.equals(
                                "can initiate direct call and direct follow up"
                            ) || adapter.permissionList[i].permission.equals(
                                "can book appointment and book followup"
                            )
                        ) {
                            if (adapter.permissionList[i]?.isChecked == true) {
                                adapter.permissionList[i]?.isChecked = permission!!.isChecked
                            }
                        }

                    }
                } else if (permission?.permission.equals(
                        "can book appointment and book followup"
                    )
                ) {
                    // Booking has no dependents, so only booking and full rights are cleared. The
                    // viewing permissions that booking switched on when granted stay on.
                    for (i in 0..adapter.permissionList.size - 1) {
                        if (adapter.permissionList[i].permission.equals(
                                "full rights"
                            ) || adapter.permissionList[i].permission.equals(
                                "can book appointment and book followup"
                            )
                        ) {
                            if (adapter.permissionList[i]?.isChecked == true) {
                                adapter.permissionList[i]?.isChecked = permission!!.isChecked
                            }
                        }

                    }
                } else if (permission?.permission.equals("can cancel appointment")) {
                    // Cancelling has no dependents either, so only the cancel entry and full
                    // rights are cleared.
                    for (i in 0..adapter.permissionList.size - 1) {
                        if (adapter.permissionList[i].permission.equals(
                                "full rights"
                            ) || adapter.permissionList[i].permission.equals(
                                "can cancel appointment"
                            )
                        ) {
                            if (adapter.permissionList[i]?.isChecked == true) {
                                adapter.permissionList[i]?.isChecked = permission!!.isChecked
                            }
                        }

                    }
                } else if (permission?.permission.equals("can view consultations")) {
                    // Revoking view consultations also revokes full rights, refund, booking and
                    // direct call.
                    for (i in 0..adapter.permissionList.size - 1) {
                        if (adapter.permissionList[i].permission.equals(
                                "full rights"
                            ) || adapter.permissionList[i].permission.equals(
                                "can view consultations"
                            ) || adapter.permissionList[i].permission.equals(
                                "can request refund"
                            ) || adapter.permissionList[i].permission.equals(
                                "can book appointment and book followup"
                            ) || adapter.permissionList[i].permission.equals(
                                "can initiate direct call and direct follow up"
                            )
                        ) {
                            if (adapter.permissionList[i]?.isChecked == true) {
                                adapter.permissionList[i]?.isChecked = permission!!.isChecked
                            }
                        }

                    }
                } else if (permission?.permission.equals(
                        "can initiate direct call and direct follow up"
                    )
                ) {
                    // Only the direct call entry and full rights are cleared. The two viewing
                    // permissions that were granted with it keep their states.
                    for (i in 0..adapter.permissionList.size - 1) {
                        if (adapter.permissionList[i].permission.equals(
                                "full rights"
                            ) || adapter.permissionList[i].permission.equals(
                                "can initiate direct call and direct follow up"
                            )
                        ) {
                            if (adapter.permissionList[i]?.isChecked == true) {
                                adapter.permissionList[i]?.isChecked = permission!!.isChecked
                            }
                        }

                    }
                } else if (permission?.permission.equals("can request refund")) {
                    // A refund request has no dependents, so only the refund entry and full rights
                    // are cleared.
                    for (i in 0..adapter.permissionList.size - 1) {
                        if (adapter.permissionList[i].permission.equals(
                                "full rights"
                            ) || adapter.permissionList[i].permission.equals(
                                "can request refund"
                            )
                        ) {
                            if (adapter.permissionList[i]?.isChecked == true) {
                                adapter.permissionList[i]?.isChecked = permission!!.isChecked
                            }
                        }

                    }
                } else if (permission?.permission.equals("can request refund")) {
                    for (i in 0..adapter.permissionList.size - 1) {
                        if (adapter.permissionList[i].permission.equals(
                                "full rights"
                            ) || adapter.permissionList[i].permission.equals(
                                "can request refund"
                            )
                        ) {
                            if (adapter.permissionList[i]?.isChecked == true) {
                                adapter.permissionList[i]?.isChecked = permission!!.isChecked
                            }
                        }

                    }
                } else if (permission?.permission.equals(
                        "can view reports and prescriptions"
                    )
                ) {
                    // Both the add and the share permissions need this viewing permission on
                    // grant, so revoking the view clears both of them along with full rights.
                    for (i in 0..adapter.permissionList.size - 1) {
                        if (adapter.permissionList[i].permission.equals(
                                "full rights"
                            ) || adapter.permissionList[i].permission.equals(
                                "can view reports and prescriptions"
                            ) || adapter.permissionList[i].permission.equals(
                                "can add reports and prescriptions"
                            ) || adapter.permissionList[i].permission.equals(
                                "can share unshare reports and prescriptions"
                            )
                        ) {
                            if (adapter.permissionList[i]?.isChecked == true) {
                                adapter.permissionList[i]?.isChecked = permission!!.isChecked
                            }
                        }

                    }
                } else if (permission?.permission.equals(
                        "can add reports and prescriptions"
                    )
                ) {
                    // Only the add entry and full rights are cleared. "can view reports and
                    // prescriptions" stays on.
                    for (i in 0..adapter.permissionList.size - 1) {
                        if (adapter.permissionList[i].permission.equals(
                                "full rights"
                            ) || adapter.permissionList[i].permission.equals(
                                "can add reports and prescriptions"
                            )
                        ) {
                            if (adapter.permissionList[i]?.isChecked == true) {
                                adapter.permissionList[i]?.isChecked = permission!!.isChecked
                            }
                        }

                    }
                } else if (permission?.permission.equals(
                        "can share unshare reports and prescriptions"
                    )
                ) {
                    // Only the share entry and full rights are cleared, which mirrors the add
                    // branch.
                    for (i in 0..adapter.permissionList.size - 1) {
                        if (adapter.permissionList[i].permission.equals(
                                "full rights"
                            ) || adapter.permissionList[i].permission.equals(
                                "can share unshare reports and prescriptions"
                            )
                        ) {
                            if (adapter.permissionList[i]?.isChecked == true) {
                                adapter.permissionList[i]?.isChecked = permission!!.isChecked
                            }
                        }

                    }
                } else {
                    // Any other revoked text clears only the entries whose text is "full rights",
                    // compared ignoring case. These entries are cleared without first checking
                    // their current state, and all other entries keep their values.
                    for (i in 0..adapter.permissionList.size - 1) {
                        if (adapter.permissionList[i]?.permission.equals(
                                "full rights",
                                true
                            )
                        ) {
                            adapter.permissionList[i]?.isChecked = false
                        }
                    }
                }
                // A single refresh after the revocations, the same as in the grant path.
                adapter.notifyDataSetChanged()
            }
        }
        // Runs on every tap, even when the list was null or empty. The !! means this line needs a
        // non-null permission. The tag is set on the object that is passed to onItemClick.
        permission!!.actionType = "edit_family_member_permission"
        // onItemClick is nullable, so when no callback is set the list changes stay in the adapter
        // and nothing is reported.
        adapter.onItemClick?.invoke(permission)
    }
}
