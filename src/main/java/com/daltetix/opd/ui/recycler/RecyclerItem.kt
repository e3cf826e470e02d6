package com.daltetix.opd.ui.recycler

/**
 * provide contract for item for recycler adapter
 */
interface RecyclerItem
