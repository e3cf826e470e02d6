/*
 * A no-op RxJava Action with one shared static instance, used where completion is ignored.
 */
package com.daltetix.opd.ui.activity

import io.reactivex.rxjava3.functions.Action

class EmptyRunnable : Action {
    override fun run() {

    }

    companion object {
        @JvmStatic
        val instance = EmptyRunnable()
    }

}
