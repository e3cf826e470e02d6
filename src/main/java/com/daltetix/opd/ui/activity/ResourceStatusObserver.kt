/*
 * Shows a snackbar on the video screen with the message of each successful Resource update. Null
 * updates, other statuses and null data show nothing.
 */
package com.daltetix.opd.ui.activity

import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.util.DialogUtils

class ResourceStatusObserver(val screen:VideoConferenceScreen) : Observer<Resource<String>> {
    override fun onChanged(t: Resource<String>?) {
        handleResource(t)
    }

    fun handleResource(t: Resource<String>?) {
        if(t?.status == ResponseStatus.SUCCESS) {
            t.data?.let {
                DialogUtils.showSnackbar(it, screen)
            }

        }
    }
}
