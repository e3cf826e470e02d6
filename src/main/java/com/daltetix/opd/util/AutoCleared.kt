/*
 * Creates a fragment property delegate whose value is dropped on ON_DESTROY.
 */
package com.daltetix.opd.util

import androidx.fragment.app.Fragment

fun <T> Fragment.autoCleared() = AutoClearedValue<T>(this)
