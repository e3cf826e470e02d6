package com.daltetix.opd.ui.activity.ui.ui.appointment

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Touch interceptor that consumes touches while the fragment's thirdParam is greater than zero
 */
internal class TouchBlocker(private val holder: AppointmentStep2Fragment) : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(view: RecyclerView, e: MotionEvent): Boolean {
        // Returning true intercepts the gesture, so rows get no touches while thirdParam is
        // positive; null or zero lets them through.
        return (holder.thirdParam != null && holder.thirdParam!! > 0)
    }
}
