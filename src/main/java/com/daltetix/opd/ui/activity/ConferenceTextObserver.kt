/*
 * Forwards each LiveData change to applyText, which writes the resource's text into the conference
 * screen's counter view.
 */
package com.daltetix.opd.ui.activity

import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus

/**
 * Shows a text Resource in the conference counter view.
 */
internal class ConferenceTextObserver(private val screen: VideoConferenceScreen) :
    Observer<Resource<String>?> {

    override fun onChanged(t: Resource<String>?) {
        applyText(t)
    }

    fun applyText(resource: Resource<String>?) {
        // Only a SUCCESS resource with non-null data changes the counter. Null or non-success
        // resources, and null data, leave the previous text showing.
        if (resource?.status == ResponseStatus.SUCCESS && resource != null) {
            resource.data?.let {
                screen.textViewCounter.setText(it)
            }
        }
    }
}
