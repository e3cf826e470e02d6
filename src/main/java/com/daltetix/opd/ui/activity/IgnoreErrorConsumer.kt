package com.daltetix.opd.ui.activity

/**
 * Discards every throwable passed to it.
 */
object IgnoreErrorConsumer: f.a.a.d.e_2<Throwable> {
    override fun accept(t: Throwable?) {
    }
}
