package com.galrotro.domain.common.identifier

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * Accepts an identifier given in JSON as a string, an integer or a floating point number.
 */
public object IdentifierAsNumberSerializer : KSerializer<Identifier> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("IdentifierAsNumberSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Identifier {
        // Only JSON decoders work; any other format fails with IllegalStateException.
        val jsonInput = (decoder as? JsonDecoder)?.decodeJsonElement()
            ?: error("Expected Json Input")

        val value = (jsonInput as? JsonPrimitive)?.let {
            when {
                it.isString -> it.content
                // Long is tried before Double, so 12 stays "12", not "12.0", and 3000000000 stays
                // "3000000000". Only values beyond Long range fall through to the Double branch.
                it.longOrNull != null -> it.longOrNull.toString()
                it.content.toDoubleOrNull() != null -> it.content.toDouble().toString()
                else -> error("Expected Json Primitive to be a String, Int, or Double")
            }
        } ?: error("Expected Json Primitive")

        return Identifier(value)
    }

    override fun serialize(encoder: Encoder, value: Identifier) {
        // Numbers read as input are written back as strings, so 12 becomes "12".
        encoder.encodeString(value.value)
    }
}
