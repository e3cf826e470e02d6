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

}
