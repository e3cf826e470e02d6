/*
 * Sends a delink request for one family member when the dialog's button is tapped, passes the
 * reply to DelinkResponseObserver, and closes the dialog.
 */
package com.daltetix.opd.ui.activity.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.daltetix.opd.R
import com.daltetix.opd.api.model.FamilyMembersList
import com.daltetix.opd.api.model.LinkDeLinkFamilyMember
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class DelinkClickListener(val fragment: PatientProfileViewFragment, private val member: FamilyMembersList?, private val dialog: AlertDialog) :
    View.OnClickListener {

    override fun onClick(v: View?) {

        // A null member throws here, before any request is sent.
        val linkDeLinkFamilyMember =
                LinkDeLinkFamilyMember(member?.id!!, fragment.requireActivity().getString(R.string.delink))

        fragment.oyeHelpService.linkDelinkFamilyMember(linkDeLinkFamilyMember)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DelinkResponseObserver(this))
        // The dialog closes at once, without waiting for the reply.
        dialog.dismiss()
    }
}
