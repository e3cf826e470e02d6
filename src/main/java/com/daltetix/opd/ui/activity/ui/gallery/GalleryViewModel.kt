/*
 * Exposes a read-only LiveData with fixed text, set at construction so every observer receives it
 * when it attaches.
 */
package com.daltetix.opd.ui.activity.ui.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class GalleryViewModel : ViewModel() {

    private val textData: MutableLiveData<String> = MutableLiveData()
    private val text:LiveData<String> = textData

    init {
        textData.value = "Your Reports"
    }

    fun getText():LiveData<String> = text
}
