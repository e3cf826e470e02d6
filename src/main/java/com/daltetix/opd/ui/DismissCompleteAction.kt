/*
 * Completion callback that sets the owner's reportShare to a success Resource holding true.
 */
package com.daltetix.opd.ui

import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.functions.Action

class DismissCompleteAction(private val owner: ReportsViewModel): Action {

    override fun run() {
        owner.reportShare.value = Resource.success(true)
    }

}
