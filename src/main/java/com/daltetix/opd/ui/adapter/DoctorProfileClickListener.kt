/*
 * Opens DoctorProfileViewActivity for the doctor of one consultation row, using the adapter's
 * context.
 */
package com.daltetix.opd.ui.adapter

import android.content.Intent
import android.view.View

import com.daltetix.opd.api.model.Consulatation
import com.daltetix.opd.ui.activity.DoctorProfileViewActivity

class DoctorProfileClickListener(
    private val adapter: PreviousConsultationAdapter,
    private val consultation: Consulatation?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = Intent(adapter.context, DoctorProfileViewActivity::class.java)
        // A null consultation, toUser or id still puts in a string extra, the text "null".
        intent.putExtra("doc_id", consultation?.toUser?.id.toString())
        adapter.context?.startActivity(intent)
    }
}
