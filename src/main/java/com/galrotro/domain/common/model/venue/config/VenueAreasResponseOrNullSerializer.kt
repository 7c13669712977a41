/*
 * Lets a nullable VenueAreasResponse decode to null instead of failing the whole payload when its
 * JSON does not match. For JSON input it first reads the raw element, then decodes that element
 * separately. Other formats, and all encoding, go straight to the nullable delegate.
 */
package com.galrotro.domain.common.model.venue.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder

/**
 * Serializer for [VenueAreasResponse] that returns `null` when JSON decoding fails.
 */
internal object VenueAreasResponseOrNullSerializer : KSerializer<VenueAreasResponse?> {
    private val delegate = VenueAreasResponse.serializer().nullable

    override fun deserialize(decoder: Decoder): VenueAreasResponse? {
        return when (decoder) {
            is JsonDecoder -> {
                // Reading the whole element first moves the outer decoder past this value, so a
                // failed decode below does not leave the parser mid-value.
                val tree = decoder.decodeJsonElement()
                runCatching { decoder.json.decodeFromJsonElement(delegate, tree) }.getOrNull()
            }

            else -> delegate.deserialize(decoder)
        }
    }

    override fun serialize(encoder: Encoder, value: VenueAreasResponse?) {
        delegate.serialize(encoder, value)
    }

    /**
     * Reusing the delegate's descriptor keeps the schema that callers see identical to that of a
     * plain nullable field.
     */
    override val descriptor: SerialDescriptor = delegate.descriptor
}
