package com.daltetix.opd.ui.activity

import androidx.lifecycle.Observer
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus

/**
 * Shows a text Resource in the conference counter view. Its type parameter T is never used.
 */
internal class ConferenceTextObserver<T>(private val screen: VideoConferenceScreen) :
    Observer<Any> {

    override fun onChanged(t: Any?) {
        applyText(t as Resource<String>?)
    }

    fun applyText(resource: Resource<String>?) {
        // Only a SUCCESS resource with non-null data changes the counter. Loading, error or empty
        // results keep the current text.
        if (resource?.status == ResponseStatus.SUCCESS && resource != null) {
            resource.data?.let {
                screen.textViewCounter.setText(it)
            }
        }
    }
}
