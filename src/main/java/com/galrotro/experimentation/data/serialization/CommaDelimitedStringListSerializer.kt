/*
 * Turns a list of strings into one comma-joined string and back, so the list is stored as a single
 * primitive string value. Decoding splits on commas and trims each piece; encoding joins with a
 * bare comma.
 */
package com.galrotro.experimentation.data.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object CommaDelimitedStringListSerializer : KSerializer<List<String>> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("CommaDelimitedStringList", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): List<String> {
        val rawValue = decoder.decodeString()
        // Blank input, whether empty or whitespace only, yields an empty list rather than a
        // one-item list.
        return if (rawValue.isBlank()) {
            emptyList()
        } else {
            // For example, "a, b ,c" decodes to [a, b, c], and encoding that list gives "a,b,c".
            rawValue.split(",").map { it.trim() }
        }
    }

    override fun serialize(encoder: Encoder, value: List<String>) {
        encoder.encodeString(value.joinToString(","))
    }
}
