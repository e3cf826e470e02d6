/*
 * Maps each three-letter weekday key of a JSON schedule to a nullable, mutable list of time slots.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class DoctorSchedule(
    @SerializedName("Mon")
    var monday: MutableList<DoctorTimeSlot>? = arrayListOf(),
    @SerializedName("Tue")
    var tuesday: MutableList<DoctorTimeSlot>? = arrayListOf(),
    @SerializedName("Wed")
    var wednesday: MutableList<DoctorTimeSlot>? = arrayListOf(),
    @SerializedName("Thu")
    var thursday: MutableList<DoctorTimeSlot>? = arrayListOf(),
    @SerializedName("Fri")
    var friday: MutableList<DoctorTimeSlot>? = arrayListOf(),
    @SerializedName("Sat")
    var saturday: MutableList<DoctorTimeSlot>? = arrayListOf(),
    @SerializedName("Sun")
    var sunday: MutableList<DoctorTimeSlot>? = arrayListOf()
)
