/*
 * Error callback that swallows any Throwable without logging it or changing state.
 */
package com.daltetix.opd.factory

import io.reactivex.rxjava3.functions.Consumer

internal object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
    }
}
