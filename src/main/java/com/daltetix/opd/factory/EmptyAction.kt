/*
 * No-op Action, used as the completion callback where the result is ignored.
 */
package com.daltetix.opd.factory

import io.reactivex.rxjava3.functions.Action

internal object EmptyAction : Action {
    override fun run() {

    }

}
