package com.daltetix.opd.ui.activity

/**
 * The condition is evaluated on every call to a(), never cached.
 */
class BooleanConditionWrapper(private val condition: () -> Boolean) : androidx.navigation.b.e_2.b_2 {
    override fun a() = condition.invoke()
}
