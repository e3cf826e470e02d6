package com.daltetix.opd.ui.activity

/**
 * Swallows every throwable; nothing is logged or rethrown.
 */
object IgnoreErrorConsumer3 : f.a.a.d.e_2<Throwable> {
  override fun accept(t: Throwable?) {
    //DO NOTHING
  }
}
