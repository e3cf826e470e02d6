/*
 * Click handler that first checks a member was picked, showing a red snackbar error when
 * selectedId is -1. Otherwise it passes the etUhid text, or "default" when that field is empty,
 * with selectedId to the fragment's listener.
 */
package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.view.View
import com.daltetix.opd.R
import com.daltetix.opd.util.DialogUtils

internal class UhidSubmitListener(private val frag: DirectConsultationFragment):View.OnClickListener{
    override fun onClick(view: View?) {
        if(frag.selectedId==-1)DialogUtils.showSnackbar(frag.getString(R.string.error_select_member), frag.requireActivity(),
                R.color.red )
        else{
            if(frag.binding.etUhid.text.toString().isEmpty())frag.listener?.onMemberSelected("default",frag.selectedId)
            else{
                frag.listener?.onMemberSelected(frag.binding.etUhid.text.toString(),frag.selectedId)
            }
        }

    }

}
