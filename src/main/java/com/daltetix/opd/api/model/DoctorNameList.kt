/*
 * Gson fills a doctor's id and two name parts from JSON; the class exposes them through the list
 * and selection interfaces as a string id and a label, and can travel in a Parcel.
 */
package com.daltetix.opd.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.daltetix.opd.ui.recycler.Identifiable
import com.daltetix.opd.ui.recycler.RecyclerItem
import com.daltetix.opd.ui.views.SelectableItem

data class DoctorNameList(
    @SerializedName("id")
    val dataId: Int,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?
) : Identifiable, RecyclerItem, Parcelable, SelectableItem {
    override val id: String
        get() = dataId.toString()

    /**
     * Null parts print as "null": first "Ana", last null gives "Ana null".
     */
    override val label: String
        get() = "$firstName $lastName"

    /**
     * Reads in the order writeToParcel writes: id, first name, last name; the two orders must stay
     * matched.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dataId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DoctorNameList> {
        override fun createFromParcel(parcel: Parcel): DoctorNameList {
            return DoctorNameList(parcel)
        }

        override fun newArray(size: Int): Array<DoctorNameList?> {
            return arrayOfNulls(size)
        }
    }
}
