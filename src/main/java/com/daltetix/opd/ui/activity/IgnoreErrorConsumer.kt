/*
 * Rx error consumer that silently discards every Throwable it receives.
 */
package com.daltetix.opd.ui.activity

import io.reactivex.rxjava3.functions.Consumer

object IgnoreErrorConsumer: Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
