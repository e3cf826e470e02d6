/*
 * Address and port of the server GelfLogger sends UDP messages to.
 */
package com.daltetix.opd.logging.model

data class Host(
    val hostName: String,
    val port: Int
)
