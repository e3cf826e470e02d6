/*
 * Completion callback that sets the owner's prescriptionShare to a success Resource holding true.
 */
package com.daltetix.opd.ui

import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.functions.Action

class ReloadCompleteAction(private val owner: ReportsViewModel): Action {

    override fun run() {
        owner.prescriptionShare.value = Resource.success(true)
    }

}
