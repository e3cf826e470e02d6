/*
 * Holds one filter option's name, value, type, action, and its selection and visibility flags.
 */
package com.daltetix.opd.api.model

data class AppointmentSubFilter(
    var filterName:String?=null,
    var filterValue: String? = null,
    var isSelected: Boolean? = false,
    var filterType: String? = null,
    var visibility: Boolean? = false,
    var actionType: String? = null)
