/*
 * Lets a Boolean field accept loosely typed JSON by decoding the raw element itself, so it works
 * only under a JSON decoder. Encoding always writes a real boolean.
 */
package com.galrotro.android.json.adapter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Reads a boolean that may be sent as a boolean, a true/false string,
 * or an int where 1 or more means true.
 */
object BooleanAsIntSerializer : KSerializer<Boolean> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("BooleanAsIntSerializer", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): Boolean {
        val jsonInput = decoder as? JsonDecoder ?: error("Expected Json Input")
        val element = jsonInput.decodeJsonElement()
        val primitive = element as? JsonPrimitive ?: error("Expected Json Primitive")

        // Checks are tried in order: a boolean literal or true/false text, then an integer, then
        // toBoolean on the element's text. Example: 1 and 7 give true, 0 and -2 give false, and
        // 1.5 gives false.
        return primitive.jsonPrimitive.let { json ->
            json.booleanOrNull
                ?: json.intOrNull?.let { it >= 1 }
                ?: json.toString().toBoolean()
        }
    }

    override fun serialize(encoder: Encoder, value: Boolean) {
        encoder.encodeBoolean(value)
    }
}
