/*
 * Tags a slider with the detail-view action and passes it to InformationCenterAdapter's
 * onItemClick, doing nothing when that callback is null.
 */
package com.daltetix.opd.ui.adapter

import android.view.View

import com.daltetix.opd.api.model.InformationCenterSlider

class InformationCenterClickListener(
    private val adapter: InformationCenterAdapter,
    private val slider: InformationCenterSlider
) : View.OnClickListener {
    override fun onClick(v: View?) {
        slider.actionType = "view_information_center_detail"
        val callback = adapter.onItemClick
        callback?.invoke(slider)
    }
}
