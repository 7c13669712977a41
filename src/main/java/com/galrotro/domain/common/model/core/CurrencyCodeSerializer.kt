/*
 * Converts CurrencyCode to and from a single JSON string, with decoding handed to fromCode so that
 * unknown strings become UNSUPPORTED.
 */
package com.galrotro.domain.common.model.core

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder

@OptIn(ExperimentalSerializationApi::class)
internal object CurrencyCodeSerializer : KSerializer<CurrencyCode> {
    override val descriptor = PrimitiveSerialDescriptor("CurrencyCode", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): CurrencyCode {
        // Any decoder that is not a JsonDecoder fails here with IllegalArgumentException before a
        // string is read.
        require(decoder is JsonDecoder) { "Can only be deserialized as JSON" }
        return CurrencyCode.fromCode(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: CurrencyCode) {
        // UNSUPPORTED has a null code, so it is written as a JSON null, while USD is written as
        // "USD".
        value.code
            ?.let { encoder.encodeString(it) }
            ?: encoder.encodeNull()
    }
}
