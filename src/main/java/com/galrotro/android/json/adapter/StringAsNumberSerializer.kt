/*
 * Lets a String field accept JSON numbers as well as strings by decoding the raw element, so only
 * a JSON decoder is supported. Encoding always writes a string.
 */
package com.galrotro.android.json.adapter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Reads a string value that may also be sent as an int or a double.
 */
object StringAsNumberSerializer : KSerializer<String> {
    override val descriptor = PrimitiveSerialDescriptor("StringAsNumberSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): String {
        val jsonInput = decoder as? JsonDecoder ?: error("Expected Json Input")
        val element = jsonInput.decodeJsonElement()
        val primitive = element as? JsonPrimitive ?: error("Expected Json Primitive")

        // Quoted text is kept as is, and an unquoted int becomes its digits. Other numbers go
        // through Double, so 3.50 becomes "3.5" and 3000000000 becomes "3.0E9". Literals such as
        // true or null fail.
        return primitive.jsonPrimitive.let { json ->
            json.takeIf { it.isString }?.content
                ?: json.intOrNull?.toString()
                ?: json.content.toDoubleOrNull()?.toString()
                ?: error("Expected Json Primitive to be a String, Int, or Double")
        }
    }

    override fun serialize(encoder: Encoder, value: String) {
        encoder.encodeString(value)
    }
}
