/*
 * Reads a ColorInt from a JSON string through toColorIntOrNull, and fails on any string that it
 * can't parse. The serialize method writes nothing to the encoder.
 */
package com.galrotro.api.json

import com.galrotro.java.util.toColorIntOrNull

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ColorIntSerializer : KSerializer<ColorInt> {
    /**
     * The descriptor is a primitive STRING named after ColorInt's qualified class name.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = ColorInt::class.qualifiedName!!,
        kind = PrimitiveKind.STRING,
    )

    override fun deserialize(decoder: Decoder): ColorInt {
        val colorString = decoder.decodeString()
        // An unparsable string throws IllegalStateException, with the raw text quoted in the
        // message.
        return colorString.toColorIntOrNull()?.let { ColorInt(it) }
            ?: error("Invalid color string: `$colorString`")
    }

    override fun serialize(encoder: Encoder, value: ColorInt) = Unit
}
