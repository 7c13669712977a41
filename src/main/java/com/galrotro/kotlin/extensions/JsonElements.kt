package com.galrotro.kotlin.extensions

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

/**
 * The element as text: a primitive's content (a string without its quotes), null for a missing
 * element or JSON null, else the element's JSON.
 */
fun JsonElement?.toStringOrNull(): String? = when (this) {
    null, JsonNull -> null
    is JsonPrimitive -> content
    else -> toString()
}
