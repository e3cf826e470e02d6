/*
 * Function object that takes no arguments and always returns false.
 */
package com.daltetix.opd.ui.activity

object AlwaysFalseFunction:()->Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
