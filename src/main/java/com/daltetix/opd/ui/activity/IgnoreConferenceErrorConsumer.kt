/*
 * Swallows any error it receives. One shared instance serves all callers and is also static to
 * Java.
 */
package com.daltetix.opd.ui.activity

import io.reactivex.rxjava3.functions.Consumer

class IgnoreConferenceErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {

    }

    companion object {
        @JvmStatic
        val instance = IgnoreConferenceErrorConsumer()
    }

}
