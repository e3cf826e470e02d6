package com.daltetix.opd.factory

/**
 * True only when the tick equals targetDuration exactly; null gives false.
 */
internal class TargetSecondsPredicate(private val targetDuration: Long) : f.a.a.d.h_2<Long> {
    override fun test(t: Long?): Boolean {
        return t == targetDuration
    }
}
