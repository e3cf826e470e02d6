/*
 * Subscriber callback that ignores both the result and any error.
 */
package com.daltetix.opd.logging

import io.reactivex.rxjava3.functions.BiConsumer

internal object NoOpErrorHandler : BiConsumer<Unit, Throwable> {
    override fun accept(t1: Unit?, t2: Throwable?) {
        //Ignored
    }

}
