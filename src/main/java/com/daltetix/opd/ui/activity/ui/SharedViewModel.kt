package com.daltetix.opd.ui.activity.ui

import androidx.lifecycle.ViewModel

/**
 * Shared view model.
 */
class SharedViewModel : ViewModel()
