package com.daltetix.opd.util

import com.daltetix.opd.api.model.IdName

object Constants {

    fun getRoleTypeKey(): String {
        return "roleType"
    }

    fun getProfileKey(): String {
        return "profile"
    }

    fun getMobileNoKey(): String {
        return "mobile_no"
    }

    fun getTokenKey(): String {
        return "token"
    }

    fun getOtpKey(): String {
        return "otp"
    }

    /**
     * getTypeOne and getDefaultType both return 1, so changing one does not change the other.
     */
    fun getTypeOne(): Int {
        return 1
    }

    fun getTypeTwo(): Int {
        return 2
    }

    fun getOnlineStatus(): String {
        return "Online"
    }

    fun getOfflineStatus(): String {
        return "Offline"
    }


    fun getDefaultType(): Int {
        return 1
    }

    fun getZeroType(): Int {
        return 0
    }

    /**
     * Returns a new IdName on every call.
     */
    fun getDefaultCountry(): IdName {
        return IdName(1, "INDIA")
    }

    // The names below are the same values as Keys under the names the screens use. The role is
    // one preference, roleTypeKey, holding zeroType for a patient and defaultType for a doctor,
    // under whichever name it is written or read.
    const val roleTypeKey = Keys.roleTypeKey
    const val tokenKey = Keys.tokenKey
    const val zeroType = Keys.zeroType
    const val defaultType = Keys.defaultType
    const val onlineStatus = Keys.onlineStatus
    const val offlineStatus = Keys.offlineStatus
    const val USER_TYPE = Keys.roleTypeKey
    const val USER_TYPE_KEY = Keys.roleTypeKey
    const val PATIENT = Keys.zeroType
    const val USER_TYPE_PATIENT = Keys.zeroType
    const val DOCTOR = Keys.defaultType
    const val USER_TYPE_DOCTOR = Keys.defaultType

    fun roleTypeKey(): String = Keys.roleTypeKey

    fun tokenKey(): String = Keys.tokenKey

    fun patientRole(): Int = Keys.patientRole

    fun doctorRole(): Int = Keys.doctorRole

    /**
     * The role whose appointments the doctor's first tab lists.
     */
    const val APPOINTMENTS = Keys.defaultType

    // Preferences that nothing writes yet, so their readers see the default 0.
    const val CONSULTATION_TYPE_KEY = "consultation_type"
    const val DIRECT_CONSULTATION_TYPE = 1
    const val currentScreenKey = "current_screen"
    const val profileScreenValue = 1

    /**
     * Preference keys, role codes and status texts. Each key and each value is declared once here;
     * the other names only point at it.
     */
    object Keys {
        const val roleTypeKey = "roleType"
        const val tokenKey = "token"
        const val mobileNoKey = "mobile_no"
        const val otpKey = "otp"

        // Role codes stored under roleTypeKey.
        const val zeroType = 0
        const val defaultType = 1
        const val ZERO_TYPE = zeroType
        const val DEFAULT_TYPE = defaultType
        const val patientType = zeroType
        const val doctorType = defaultType
        const val patientRole = zeroType
        const val doctorRole = defaultType

        // Which list DataListFragment loads: cities of a state, or the states of the country.
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2

        const val onlineStatus = "Online"
        const val offlineStatus = "Offline"

        val defaultCountry: IdName
            get() = getDefaultCountry()
        val DEFAULT_COUNTRY: IdName
            get() = getDefaultCountry()

        fun getRoleTypeKey(): String = roleTypeKey

        fun userRoleKey(): String = roleTypeKey

        fun userTypeKey(): String = roleTypeKey

        fun getZeroType(): Int = zeroType

        fun patientRole(): Int = patientRole

        fun doctorRole(): Int = doctorRole

        /**
         * Only a patient follows up a consultation or opens its doctor's profile.
         */
        fun allowedUserType(): Int = patientRole

        fun getOnlineStatus(): String = onlineStatus

        fun screenTrackingKey(): String = "screen_tracking"

        fun screenTrackingEnabled(): Int = 1
    }

}
