package com.daltetix.opd.util

import android.content.Context
import androidx.core.app.Person
import com.daltetix.opd.R

/**
 * What the call notification is built from: its conversation and the channel it is posted on.
 */
object CommsAppDataProvider {

    class MessagingStyleData(
        val conversationTitle: String,
        val participants: List<Person>,
        val channelId: String
    )

    /**
     * The conversation is titled with the app's name and names no participant: the caller's name
     * comes with each call request.
     */
    fun getMessagingStyleData(context: Context): MessagingStyleData {
        return MessagingStyleData(context.getString(R.string.app_name), emptyList(), "calls")
    }
}
