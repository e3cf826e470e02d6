package com.daltetix.opd.util

import androidx.core.app.NotificationCompat
import com.daltetix.opd.R

/**
 * Settings every call notification shares: the app's small icon, shown in full on the lock
 * screen, as a high-priority call.
 */
object NotificationBuilderHelper {

    fun applyDefaults(builder: NotificationCompat.Builder) {
        builder.setSmallIcon(R.drawable.ic_notification)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setCategory(NotificationCompat.CATEGORY_CALL)
    }
}
