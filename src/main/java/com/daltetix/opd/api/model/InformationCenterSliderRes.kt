/*
 * Wraps the slider file list sent under the key sliderFilesData.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class InformationCenterSliderRes(
        @SerializedName("sliderFilesData") val data: List<InformationCenterSlider> = emptyList()
)
