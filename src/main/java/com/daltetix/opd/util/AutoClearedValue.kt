/*
 * Property delegate for fragments that holds a value only until the fragment's lifecycle reaches
 * ON_DESTROY. The constructor registers a lifecycle observer that nulls the value, so setValue
 * must come before any read.
 */
package com.daltetix.opd.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoClearedValue<T>(private val fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    private var value: T? = null

    init {
        fragment.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                value = null
            }
        })
    }

    /**
     * Reading before the first set, or after ON_DESTROY, throws IllegalStateException; a null
     * stored for a nullable T also reads as missing and throws.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>) = value
            ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}
