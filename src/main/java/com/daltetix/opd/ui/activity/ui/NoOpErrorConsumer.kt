package com.daltetix.opd.ui.activity.ui

import io.reactivex.rxjava3.functions.Consumer

/**
 * A single shared instance. Used as an error handler, it drops every error without a trace.
 */
object NoOpErrorConsumer:Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // No operation. Nothing to be done.
    }

}
