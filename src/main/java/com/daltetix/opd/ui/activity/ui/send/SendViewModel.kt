/*
 * Holds one text value, set when the model is built, and exposes it only as read-only LiveData.
 */
package com.daltetix.opd.ui.activity.ui.send

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SendViewModel : ViewModel() {

    private val mutableText = MutableLiveData<String>().apply {
        value = "This is send Fragment"
    }

    val text: LiveData<String> = mutableText
}
