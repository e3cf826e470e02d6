/*
 * Declares a ViewModel that holds no state and adds no behaviour.
 */
package com.daltetix.opd.ui.activity.ui

import androidx.lifecycle.ViewModel

class EmptyViewModel : ViewModel()
