package com.daltetix.opd.ui.activity

import androidx.navigation.ui.AppBarConfiguration

/**
 * The condition is evaluated on every call to onNavigateUp(), never cached.
 */
class BooleanConditionWrapper(private val condition: () -> Boolean) : AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp() = condition.invoke()
}
