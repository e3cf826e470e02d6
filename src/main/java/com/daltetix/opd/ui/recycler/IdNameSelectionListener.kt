package com.daltetix.opd.ui.recycler

import com.daltetix.opd.api.model.IdName

/**
 *
 * Contract for recycler selection item
 */
interface IdNameSelectionListener {

    /**
     * Receives the chosen IdName together with its position.
     */
    fun onSelected(idName: IdName, position: Int)

}
