/*
 * Gives Gson the generic Map<String, Any> type that erasure would hide.
 */
package com.daltetix.opd.logging

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<Map<String, Any>>()
