/*
 * Stop condition for takeUntil; it returns true only on the tick equal to the target number of
 * seconds.
 */
package com.daltetix.opd.factory

import io.reactivex.rxjava3.functions.Predicate

internal class TargetSecondsPredicate(private val targetDuration: Long) : Predicate<Long> {
    override fun test(t: Long?): Boolean {
        return t == targetDuration
    }
}
