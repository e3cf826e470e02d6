/*
 * Any click opens the fragment's add-member dialog via showAddMemberDialog.
 */
package com.daltetix.opd.ui.activity.ui

import android.view.View

internal class FragmentClickListener(private val fragment: PatientProfileViewFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showAddMemberDialog()
    }

}
