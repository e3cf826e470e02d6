/*
 * Checks the shared helpers without starting the app. It covers how ErrorMessageParser turns
 * server error bodies into display text, the four Resource states, and the account, user-list and
 * FCM status that the parser saves against a context and reads back. It also checks that every
 * alias of the role key and role values resolves to the same key and numbers.
 */
package com.daltetix.opd

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.daltetix.opd.api.model.Account
import com.daltetix.opd.api.model.Errors
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.ResponseStatus
import com.daltetix.opd.api.model.User
import com.daltetix.opd.util.Constants
import com.daltetix.opd.util.ErrorMessageParser
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rules of the shared helpers that screens rely on: the text shown for a server error, what
 * a Resource tells its observer, what the preferences keep between screens, and the one role key.
 * A plain Application stands in for the app's own, which would start injection and the socket.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedModelsTest {

    /**
     * JUnit builds a new test object for each test, so each test gets its own parser.
     */
    private val parser = ErrorMessageParser<Any>()

    @Test
    fun errorBodyGivesTheMessagesOfItsErrorsElseItsMessage() {
        // Each error contributes its messages, and they are joined by newlines in list order,
        // giving two lines here.
        val body = """{"status":400,"message":"FAILURE","data":null,
            "errors":[{"key":"email","message":["Enter a valid email address."]},
                      {"key":"password","message":["This field may not be blank."]}]}"""
        assertEquals("Enter a valid email address.\nThis field may not be blank.", parser.parse(body))
        // With an empty errors array, the top-level message is used instead.
        assertEquals("Invalid OTP", parser.parse("""{"status":400,"message":"Invalid OTP","errors":[]}"""))
        // A body that is not JSON, or is empty, gives an empty string rather than throwing.
        assertEquals("", parser.parse("<html>Bad Gateway</html>"))
        assertEquals("", parser.parse(""))
        // A list of Errors can be parsed directly; the two messages of one key are joined by a
        // newline as well.
        assertEquals("A\nB", parser.parse(listOf(Errors("otp", listOf("A", "B")))))
    }

    @Test
    fun resourceStatesAsObserversReadThem() {
        // A success carries data and no message; an error carries a message and null data.
        val success = Resource.success(listOf(1, 2))
        assertEquals(ResponseStatus.SUCCESS, success.status)
        assertEquals(listOf(1, 2), success.data)
        assertNull(success.message)

        val error = Resource.error<String>("Time slots not available", null)
        assertEquals(ResponseStatus.ERROR, error.status)
        assertEquals("Time slots not available", error.message)
        assertNull(error.data)

        assertEquals(ResponseStatus.LOADING, Resource.loading<String>(null).status)
        assertEquals(ResponseStatus.DATA_EMPTY, Resource.dataEmpty<String>("", null).status)
    }

    @Test
    fun storedAccountAndSocketStateAreReadBack() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Before anything is saved, all three reads return null, so readers must handle a missing
        // value.
        assertNull(parser.getAccount(context))
        assertNull(parser.getUsersStatus(context))
        assertNull(parser.getFcmStatus(context, 9))

        val user = User(7, "Asha", "Rao", "asha@example.com", null, null, null, "Online", true,
            null, null, null, null, null, null, null, null, null)
        parser.saveAccount(Account(user, null, null, null), context)
        assertEquals(user, parser.getAccount(context)?.user)

        // The user ids stay strings in both the all and busy arrays.
        parser.parseUserList("""{"allusers":["7","9"],"busyusers":["9"]}""", context)
        assertArrayEquals(arrayOf("7", "9"), parser.getUsersStatus(context)?.allUsers)
        assertArrayEquals(arrayOf("9"), parser.getUsersStatus(context)?.busyUsers)

        // The status saved from the JSON is read back by the same id, 9.
        parser.parseFcmStatus("""{"id":9,"is_fcm_registered":true}""", context)
        assertEquals(9, parser.getFcmStatus(context, 9)?.id)
        assertEquals(true, parser.getFcmStatus(context, 9)?.isFcmRegistered)
    }

    @Test
    fun roleWrittenAtLoginIsTheRoleTheScreensRead() {
        // Comparing the collected set with a one-element set proves that every alias is the same
        // string. So a role written at login under any alias is read by any screen; patient values
        // are all 0 and doctor values are all 1.
        val keys = setOf(Constants.USER_TYPE, Constants.USER_TYPE_KEY, Constants.roleTypeKey,
            Constants.getRoleTypeKey(), Constants.Keys.roleTypeKey, Constants.Keys.userRoleKey(),
            Constants.Keys.userTypeKey())
        assertEquals(setOf("roleType"), keys)
        assertEquals(setOf(0), setOf(Constants.PATIENT, Constants.USER_TYPE_PATIENT, Constants.zeroType,
            Constants.patientRole(), Constants.Keys.patientType, Constants.Keys.patientRole))
        assertEquals(setOf(1), setOf(Constants.DOCTOR, Constants.USER_TYPE_DOCTOR, Constants.defaultType,
            Constants.doctorRole(), Constants.Keys.doctorType, Constants.Keys.doctorRole))
    }
}
