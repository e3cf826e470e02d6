/*
 * Passes the bound IdName to the FamilyNameAdapter's clickCallback on click; nothing happens when
 * that callback is null.
 */
package com.daltetix.opd.ui.adapter

import android.view.View
import com.daltetix.opd.api.model.IdName

internal class IdNameClickListener(
    private val adapter: FamilyNameAdapter,
    private val name: IdName
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.clickCallback?.invoke(name)
    }

}
