/*
 * Declares a ViewModel subclass that has no state or methods of its own.
 */
package com.daltetix.opd.ui.activity.ui

import androidx.lifecycle.ViewModel

class FamilyMemberViewModel : ViewModel()
