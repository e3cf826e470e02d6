package com.daltetix.opd.util

import android.content.Context
import android.preference.PreferenceManager
import com.daltetix.opd.api.model.Account
import com.daltetix.opd.api.model.Errors
import com.daltetix.opd.api.model.FcmStaus
import com.daltetix.opd.socket.model.UsersStatus
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * Turns a server error into text, and keeps in the default preferences what later screens read
 * back: the signed-in Account, the socket's user list (who is connected, who is busy) and the
 * socket's FCM status of each user. T is not used by any member; callers name the object they are
 * after.
 */
class ErrorMessageParser<T> {

    /**
     * The text of an HTTP error body shaped like BaseResponse: the messages of its errors, one per
     * line, or its message when it lists none. A body that is not such JSON gives "".
     */
    fun parse(errorBody: String): String {
        val body = try {
            Gson().fromJson(errorBody, ErrorBody::class.java)
        } catch (e: JsonSyntaxException) {
            null
        } ?: return ""
        val lines = body.errors.orEmpty().flatMap { it.message.orEmpty() }
        return (if (lines.isEmpty()) listOfNotNull(body.message) else lines).joinToString("\n")
    }

    /**
     * The same text for the errors list of a response that arrived as data.
     */
    fun parse(errors: List<Errors>?): String {
        return errors.orEmpty().flatMap { it.message }.joinToString("\n")
    }

    fun saveAccount(account: Account?, context: Context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(ACCOUNT_KEY, Gson().toJson(account)).apply()
    }

    /**
     * The account saved last, or null before any was saved.
     */
    fun getAccount(context: Context): Account? {
        val json = PreferenceManager.getDefaultSharedPreferences(context).getString(ACCOUNT_KEY, null)
        return Gson().fromJson(json, Account::class.java)
    }

    /**
     * Keeps the payload of the socket's userlist event.
     */
    fun parseUserList(json: String, context: Context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(USER_LIST_KEY, json).apply()
    }

    /**
     * The user list received last, or null before the socket sent one.
     */
    fun getUsersStatus(context: Context): UsersStatus? {
        val json = PreferenceManager.getDefaultSharedPreferences(context).getString(USER_LIST_KEY, null)
        return Gson().fromJson(json, UsersStatus::class.java)
    }

    /**
     * Keeps the payload of the socket's fcmstatus event under the user id it is about.
     */
    fun parseFcmStatus(json: String, context: Context) {
        val id = Gson().fromJson(json, FcmStaus::class.java).id
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(FCM_STATUS_KEY + id, json).apply()
    }

    /**
     * The FCM status received last for the user [id], or null before the socket sent one.
     */
    fun getFcmStatus(context: Context, id: Int?): FcmStaus? {
        val json = PreferenceManager.getDefaultSharedPreferences(context).getString(FCM_STATUS_KEY + id, null)
        return Gson().fromJson(json, FcmStaus::class.java)
    }

    /**
     * The parts of an error body that hold its text, as in BaseResponse and Errors.
     */
    private class ErrorBody(val errors: List<ErrorEntry>?, val message: String?)

    private class ErrorEntry(val message: List<String>?)

    private companion object {
        const val ACCOUNT_KEY = "account"
        const val USER_LIST_KEY = "userlist"
        const val FCM_STATUS_KEY = "fcmstatus"
    }
}
