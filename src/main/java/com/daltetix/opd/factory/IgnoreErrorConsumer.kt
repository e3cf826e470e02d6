package com.daltetix.opd.factory

/**
 * Error handler for activateConsultation; failures are dropped without logging or feedback.
 */
internal object IgnoreErrorConsumer : f.a.a.d.e_2<Throwable> {
    override fun accept(t: Throwable?) {
    }
}
