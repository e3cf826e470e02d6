/*
 * Error consumer that discards every throwable, null included, with no effect.
 */
package com.daltetix.opd.ui

import io.reactivex.rxjava3.functions.Consumer

object IgnoreErrorConsumer: Consumer<Throwable?> {
    override fun accept(t: Throwable?) {}
}
