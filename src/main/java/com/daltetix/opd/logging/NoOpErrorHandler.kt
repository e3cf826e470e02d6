package com.daltetix.opd.logging

import f.a.a.d.b_2

/**
 * Discards both the result and any Throwable, so send failures never reach the caller.
 */
internal object NoOpErrorHandler : b_2<Unit, Throwable> {
    override fun accept(t1: Unit?, t2: Throwable?) {
        //Ignored
    }

}
