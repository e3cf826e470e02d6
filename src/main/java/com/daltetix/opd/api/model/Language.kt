/*
 * Holds a single language name read from the JSON key name.
 */
package com.daltetix.opd.api.model

import com.google.gson.annotations.SerializedName

data class Language(@SerializedName("name") val name: String)
