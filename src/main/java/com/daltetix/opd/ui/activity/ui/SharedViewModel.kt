package com.daltetix.opd.ui.activity.ui

import androidx.lifecycle.L

/**
 * Shared view model.
 */
class SharedViewModel : L()
