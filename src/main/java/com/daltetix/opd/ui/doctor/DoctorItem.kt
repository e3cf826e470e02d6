/*
 * Data for one doctor row in a recycler list: user, details, address, specializations, modes,
 * hospital and profile image, with a string id for Identifiable. As a data class, equals and
 * hashCode include the mutable action and isFavourite, which default to "launch_profile" and
 * false.
 */
package com.daltetix.opd.ui.doctor

import com.daltetix.opd.api.model.Address
import com.daltetix.opd.api.model.DoctorDetails
import com.daltetix.opd.api.model.Hospital
import com.daltetix.opd.api.model.Modes
import com.daltetix.opd.api.model.Specialization
import com.daltetix.opd.api.model.User
import com.daltetix.opd.ui.recycler.Identifiable
import com.daltetix.opd.ui.recycler.RecyclerItem

data class DoctorItem(
    val user: User?,
    val details: DoctorDetails?,
    val address: Address?,
    val specialization: List<Specialization> = emptyList(),
    override val id: String,
    val modes: Modes?,
    val profileImageURL: String?,
    val hospital: Hospital?,

    var action: String? = "launch_profile",
    var isFavourite: Boolean? = false,
    val isNotifyMe: Boolean? = false
) : Identifiable, RecyclerItem
