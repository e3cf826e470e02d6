package com.daltetix.opd.ui.recycler

/**
 * Contract for provide id extenal for item
 */
interface Identifiable {

    /**
     * ItemDiffCallback compares this value to decide whether contents are the same.
     */
    val id: String

}
