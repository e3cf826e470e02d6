/*
 * Error consumer that prints a throwable's stack trace and ignores null.
 */
package com.daltetix.opd.ui

import io.reactivex.rxjava3.functions.Consumer

object ErrorLogger: Consumer<Throwable?> {
    override fun accept(t: Throwable?) {
        t?.printStackTrace()
    }
}
