/*
 * Click handler that sends a link request for a family member once the owner fragment reports a
 * valid relation and a selected relation id. The request goes out on an IO thread, and the result
 * reaches a LinkFamilyMemberObserver on the main thread.
 */
package com.daltetix.opd.ui.activity.ui

import android.view.View
import com.daltetix.opd.R
import com.daltetix.opd.api.model.LinkDeLinkFamilyMember
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ConsultationLinkClickListener(internal val owner: ExistingFamilyMemberFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Both checks must pass, and a null selectedRelationId sends nothing; let re-reads the id
        // so the request gets a non-null value.
        if (owner.isRelationValid() && owner.selectedRelationId != null)
            owner.selectedRelationId?.let {
                val familyMemberDetail = LinkDeLinkFamilyMember(it, owner.requireActivity().getString(R.string.link), owner.relationId)
                owner.oyeHelpService.linkDelinkFamilyMember(familyMemberDetail)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(LinkFamilyMemberObserver(this))
            }
    }

}
