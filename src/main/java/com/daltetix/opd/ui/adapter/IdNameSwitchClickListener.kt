/*
 * Passes a tap on the switch to the adapter's onItemClick with the bound IdName, and does nothing
 * if that callback is null.
 */
package com.daltetix.opd.ui.adapter

import android.view.View

import com.daltetix.opd.api.model.IdName

class IdNameSwitchClickListener(
    private val adapter: IdNameSwitchAdapter,
    private val idName: IdName
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val callback = adapter.onItemClick
        callback?.invoke(idName)
    }
}
