/*
 * Reads and writes an optional ColorRgb as a hex string. On reading, it turns unreadable input
 * into null instead of an error. On writing, it emits either the hex string or a JSON null.
 */
package com.galrotro.domain.common.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

object NullableColorRgbSerializer : KSerializer<ColorRgb?> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("${ColorRgb::class.qualifiedName!!}?", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ColorRgb? {
        // Only a JSON decoder is read from, and any other decoder gives null. A JSON null, an
        // object, an array, an empty string, or a string that fromRgbHex rejects, such as "#FFF",
        // also ends as null.
        return ((decoder as? JsonDecoder)?.decodeJsonElement() as? JsonPrimitive)
            ?.contentOrNull
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                kotlin.runCatching {
                    ColorRgb.fromRgbHex(it)
                }.getOrNull()
            }
    }

    override fun serialize(encoder: Encoder, value: ColorRgb?) {
        if (value != null) {
            encoder.encodeString(value.toHexString())
        } else {
            encoder.encodeNull()
        }
    }
}
