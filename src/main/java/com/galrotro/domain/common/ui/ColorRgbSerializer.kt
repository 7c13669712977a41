/*
 * Lets kotlinx.serialization store a ColorRgb as one string primitive. Serialize writes
 * toHexString, and deserialize passes the decoded string to fromRgbHex, which throws on any string
 * that is not #RRGGBB.
 */
package com.galrotro.domain.common.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ColorRgbSerializer : KSerializer<ColorRgb> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(ColorRgb::class.qualifiedName!!, PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ColorRgb {
        return ColorRgb.fromRgbHex(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: ColorRgb) {
        encoder.encodeString(value.toHexString())
    }
}
