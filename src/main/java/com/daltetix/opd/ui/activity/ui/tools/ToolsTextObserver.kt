/*
 * Writes each emitted text into the fragment's textView, which onCreateView must already have set.
 */
package com.daltetix.opd.ui.activity.ui.tools

import androidx.lifecycle.Observer

class ToolsTextObserver(private val fragment: ToolsFragment) : Observer<String> {

    override fun onChanged(t: String?) {
        fragment.textView.text = t
    }
}
