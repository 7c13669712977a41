/*
 * Picks which image-source class decodes a JSON element from its wire type, then lets that class
 * decode the whole element.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement

internal object BffImageSourceSerializer : JsonContentPolymorphicSerializer<BffImageSource>(
    BffImageSource::class,
) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<BffImageSource> {
        // Matching is exact on the wire-type string, and any other value, such as "video", decodes
        // as BffImageSourceUnknown rather than failing.
        return when (element.getWireType()) {
            "image" -> BffImageVariant.serializer()
            "color" -> BffColorVariant.serializer()
            "matchup_image" -> BffMatchupImageVariant.serializer()
            else -> BffImageSourceUnknown.serializer()
        }
    }
}
