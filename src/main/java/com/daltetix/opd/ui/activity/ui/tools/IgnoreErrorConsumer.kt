package com.daltetix.opd.ui.activity.ui.tools

import f.a.a.d.e_2

/**
 * Drops every error; nothing is logged or shown.
 */
object IgnoreErrorConsumer : e_2<Throwable> {
    override fun accept(t: Throwable?) {
    }

}
