package com.daltetix.opd.factory

/**
 * Success handler for activateConsultation; the result is not used.
 */
internal object EmptyAction : f.a.a.d.a_2 {
    override fun run() {

    }

}
