package com.daltetix.opd.ui.recycler

/**
 * provide contract for Selectable recycler item
 */
interface Selectable<T>
