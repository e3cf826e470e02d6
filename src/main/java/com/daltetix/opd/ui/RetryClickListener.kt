package com.daltetix.opd.ui

import android.view.View

    /**
     * Sends every click to host.dismiss(). The clicked view is not used.
     */
    internal class RetryClickListener(private val host: ViewAppointmentFragment) :
        View.OnClickListener {

        override fun onClick(v: View) {
            host.dismiss()
        }
    }
