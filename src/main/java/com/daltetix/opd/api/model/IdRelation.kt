/*
 * Id-and-relation entry used as a selectable recycler item that can also pass through a Parcel.
 * Its identity and label come from dataId and relation, and only those two fields round-trip
 * through writeToParcel and the CREATOR.
 */
package com.daltetix.opd.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.daltetix.opd.ui.recycler.Identifiable
import com.daltetix.opd.ui.recycler.RecyclerItem
import com.daltetix.opd.ui.views.SelectableItem

data class IdRelation(
    @SerializedName("id")
    var dataId: Int,

    @SerializedName("relation")
    var relation: String?,
    var isChecked: Boolean = false
) : Identifiable, RecyclerItem, Parcelable, SelectableItem {
    // The checked state is not parcelled and always starts unchecked
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString())

    /**
     * Uses the same text id scheme as IdName, so dataId 7 becomes "7".
     */
    override val id: String
        get() = dataId.toString()

    override val label: String?
        get() = relation

    /**
     * The int must be written before the string, matching the read order in the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dataId)
        parcel.writeString(relation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IdRelation> {
        override fun createFromParcel(parcel: Parcel): IdRelation {
            return IdRelation(parcel)
        }

        override fun newArray(size: Int): Array<IdRelation?> {
            return arrayOfNulls(size)
        }
    }
}
