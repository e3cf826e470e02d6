/*
 * Holds one permission entry read from JSON and shown as a selectable list item, exposing its
 * numeric id as a string id and its permission text as the label. It can also be passed between
 * Android components as a Parcelable, so writeToParcel and the Parcel constructor must use the
 * same field order.
 */
package com.daltetix.opd.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.daltetix.opd.ui.recycler.Identifiable
import com.daltetix.opd.ui.recycler.RecyclerItem
import com.daltetix.opd.ui.views.SelectableItem

data class Permission(
    @SerializedName("id")
    var dataId: Int,
    @SerializedName("permission")
    var permission: String?,
    @SerializedName("display_text")
    var displayText: String?,
    var isChecked: Boolean = false,
    var actionType: String? = null
) :
    Identifiable, RecyclerItem, Parcelable, SelectableItem {

    override val id: String
        get() {
            return dataId.toString()
        }

    override val label: String?
        get() = permission

    /**
     * Reads the fields in the order writeToParcel writes them. isChecked and actionType are not
     * stored in the parcel, so a restored copy always has false and null for them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dataId)
        parcel.writeString(permission)
        parcel.writeString(displayText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Permission> {
        override fun createFromParcel(parcel: Parcel): Permission {
            return Permission(parcel)
        }

        override fun newArray(size: Int): Array<Permission?> {
            return arrayOfNulls(size)
        }
    }

}
