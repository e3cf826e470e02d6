/*
 * Forwards a tap on a specialization name to the adapter's onItemClick callback, doing nothing
 * when no callback is set.
 */
package com.daltetix.opd.ui.adapter

import android.view.View
import com.daltetix.opd.api.model.IdName

internal class SpecializationClickListener constructor(
    private val adapter: SpecializationAdapter,
    private val item: IdName
    ) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.onItemClick?.invoke(item)
    }
}
