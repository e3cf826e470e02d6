/*
 * Groups to/from ids and names with an appointment id; only toname is non-nullable.
 */
package com.daltetix.opd.api.model

data class SocketRequest(
    var to: Int?,
    var appointment_id: String?,
    var from: Int?,
    var fromname: String?,
    var toname: String
)
