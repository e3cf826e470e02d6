/*
 * Stops parent views from taking over a touch gesture until the finger lifts, then releases them;
 * returning false lets the view still handle the event.
 */
package com.daltetix.opd.ui.activity.ui.ui.refund

import android.view.MotionEvent
import android.view.View

internal object DisallowInterceptTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        v.parent.requestDisallowInterceptTouchEvent(true)
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            v.parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }
}
