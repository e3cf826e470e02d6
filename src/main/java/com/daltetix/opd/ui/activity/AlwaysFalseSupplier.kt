/*
 * A function object that takes no arguments and always returns false.
 */
package com.daltetix.opd.ui.activity

object AlwaysFalseSupplier : () -> Boolean {
    override fun invoke() = false
}
