package com.daltetix.opd.jobs

import android.app.Application
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.daltetix.opd.util.Constants
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.concurrent.atomic.AtomicInteger
import com.daltetix.opd.Launcher.call

/**
 * Accounts of their own for the family and appointment tests, made over HTTP at the stand-in
 * backend as the app's own sign-up makes them.
 */
object FamilySupport {

    class Patient(val token: String, val id: Int, val mobile: String, val firstName: String, val lastName: String)

    private val counter = AtomicInteger((System.nanoTime() % 100000).toInt())

    /** Runs the call and returns the OTP the backend wrote to its log meanwhile. */
    fun otpOf(action: () -> Unit): String {
        val out = System.out
        val log = ByteArrayOutputStream()
        System.setOut(PrintStream(log, true))
        try {
            action()
        } finally {
            System.setOut(out)
        }
        return Regex("OTP for .*: (\\d{6})").find(log.toString())!!.groupValues[1]
    }

    fun newMobile(): String = "97" + String.format("%08d", counter.incrementAndGet() % 100000000)

    /** A new patient in Draft; with [approved] its profile is completed at the backend, without [login] it has no email and password. */
    fun newPatient(firstName: String, approved: Boolean = true, login: Boolean = true): Patient {
        val mobile = newMobile()
        val otp = otpOf { call("POST", "user/generateSignUpOTP", null, """{"mobile_no":"91$mobile"}""") }
        call("POST", "user/verifyOTP", null, """{"mobile_no":"91$mobile","otp":"$otp"}""")
        val credentials = if (login) ""","email":"p$mobile@family.test","password":"Secret@1"""" else ""
        val data = call("POST", "user/patientSignUp", null,
            """{"first_name":"$firstName","last_name":"Test","mobile":"$mobile"$credentials}""")
            .getAsJsonObject("data")
        val token = data["Token"].asString
        if (approved) {
            call("PUT", "user/patientAccount", token, """{"user":{"gender":"Female","dob":"1990-04-07"}}""")
        }
        return Patient(token, data["socket_id"].asInt, mobile, firstName, "Test")
    }

    /** Keeps the patient's token and role where the app keeps them after a login. */
    fun signInApp(patient: Patient) {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<Application>()).edit()
            .putString(Constants.Keys.tokenKey, patient.token)
            .putInt(Constants.Keys.roleTypeKey, Constants.Keys.patientRole)
            .putInt("socket_id", patient.id)
            .commit()
    }

}
