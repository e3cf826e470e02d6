/*
 * Writes each String the observed LiveData emits into the given TextView, including null.
 */
package com.daltetix.opd.ui.activity.ui.share

import android.widget.TextView
import androidx.lifecycle.Observer

class ShareTextObserver(private val textView: TextView) : Observer<String> {

    override fun onChanged(t: String?) {
        textView.text = t
    }
}
