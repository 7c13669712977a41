/*
 * Lets kotlinx.serialization store a ColorArgb as one string primitive. Serialize writes the
 * toHexString output, and deserialize passes the decoded string to fromArgbHex, so a malformed
 * string makes decoding throw rather than produce a default.
 */
package com.galrotro.domain.common.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ColorArgbSerializer : KSerializer<ColorArgb> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(ColorArgb::class.qualifiedName!!, PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ColorArgb {
        return ColorArgb.fromArgbHex(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: ColorArgb) {
        encoder.encodeString(value.toHexString())
    }
}
