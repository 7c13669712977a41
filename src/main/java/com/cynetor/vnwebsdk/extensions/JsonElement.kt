/*
 * Helpers that read a JsonElement as an array, a string with its quotes removed, or a list of
 * strings, giving null or an empty list when the shape doesn't fit.
 */
package com.cynetor.vnwebsdk.extensions

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

fun JsonElement.getAsJsonArray(): JsonArray? {
    return if (this is JsonArray) {
        this
    } else {
        null
    }
}

fun JsonElement.getAsString(): String? {
    // Removes every double quote, including ones inside the value, so a JSON null gives the text
    // null.
    return this.toString().replace("\"", "")
}

fun JsonElement.getAsStringList(): List<String>? {
    return if (this is JsonArray) {
        Json.decodeFromJsonElement(this)
    } else
        emptyList()
}
