/*
 * Holds one device log record. GelfLogger.toMap reads these @SerializedName keys back by name when
 * it builds a message, so renaming a key there silently drops that field. Only level is public,
 * because GelfLogger reads it directly. Every field is nullable.
 */
package com.daltetix.opd.logging.model

import com.google.gson.annotations.SerializedName
import org.graylog2.gelfclient.GelfMessageLevel

data class DeviceLogModel(
    @SerializedName(value = "version") private val version: String?,
    @SerializedName(value = "app_name") private val appName: String?,
    @SerializedName(value = "module_name") private val moduleName: String?,
    @SerializedName(value = "environment") private val environment: String?,
    @SerializedName(value = "message") private val message: String?,
    @SerializedName(value = "event_timestamp") private val eventTimestamp: Long?,
    @SerializedName(value = "level") val level: GelfMessageLevel?,
    @SerializedName(value = "user_id") private val userId: String?,
    @SerializedName(value = "user_email") private val userEmail: String?,
    @SerializedName(value = "correlation_id") private val correlationId: String?,
    @SerializedName(value = "operation") private val operation: String?
)
