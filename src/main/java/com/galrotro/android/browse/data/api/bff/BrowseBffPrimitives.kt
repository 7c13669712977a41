package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Extracts the `type` discriminator from a polymorphic JSON object. Returns null when it is
 * absent, not a primitive, or JSON-null.
 */
internal fun JsonElement.getWireType(): String? = (this as? JsonObject)
    ?.get("type")
    ?.let { it as? JsonPrimitive }
    ?.let { if (it is JsonNull) null else it.content }
