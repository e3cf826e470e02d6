/*
 * Error handler that discards every Throwable it receives, with no logging.
 */
package com.daltetix.opd.ui.activity.ui.tools

import io.reactivex.rxjava3.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }

}
