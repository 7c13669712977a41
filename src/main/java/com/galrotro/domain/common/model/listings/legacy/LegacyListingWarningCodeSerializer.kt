package com.galrotro.domain.common.model.listings.legacy

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Typed nullable so null can be written; deserialize never returns null.
 */
object LegacyListingWarningCodeSerializer : KSerializer<LegacyListingWarningCode?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LegacyListingWarningCode", PrimitiveKind.LONG)

    override fun serialize(encoder: Encoder, value: LegacyListingWarningCode?) {
        if (value != null) {
            encoder.encodeLong(value.code)
        } else {
            encoder.encodeNull()
        }
    }

    /**
     * An explicit null decodes to NULL, not null. Writing NULL emits -1, not null, so a round trip
     * does not bring back the original null.
     */
    override fun deserialize(decoder: Decoder): LegacyListingWarningCode {
        // A null value in the payload maps to the NULL sentinel code
        return if (decoder.decodeNotNullMark()) {
            LegacyListingWarningCode(decoder.decodeLong())
        } else {
            LegacyListingWarningCode.NULL
        }
    }
}
