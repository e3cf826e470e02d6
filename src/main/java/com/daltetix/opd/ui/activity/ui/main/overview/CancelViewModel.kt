/*
 * Keeps the service and Application passed to it and declares no other members.
 */
package com.daltetix.opd.ui.activity.ui.main.overview

import android.app.Application
import androidx.lifecycle.ViewModel
import com.daltetix.opd.api.OyeHelpService

class CancelViewModel(
    private val oyeHelpService: OyeHelpService,
    private val application: Application
) : ViewModel()
