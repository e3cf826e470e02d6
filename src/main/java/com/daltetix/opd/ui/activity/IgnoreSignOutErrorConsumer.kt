/*
 * Singleton error consumer that drops every sign-out error without reporting it.
 */
package com.daltetix.opd.ui.activity

import io.reactivex.rxjava3.functions.Consumer

object IgnoreSignOutErrorConsumer : Consumer<Throwable> {
  override fun accept(t: Throwable) {
    //DO NOTHING
  }
}
