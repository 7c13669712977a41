package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement

/**
 * Polymorphic deserializer for [BffDestination]. Picks the variant from the wire type and
 * falls back to [BffDestinationUnknown] when the type is missing or not recognized.
 */
internal object BffDestinationSerializer : JsonContentPolymorphicSerializer<BffDestination>(BffDestination::class) {
    /**
     * The whole element is then decoded by the serializer chosen from its type.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<BffDestination> {
        val type = element.getWireType()
        // Matching is exact and case-sensitive. Any value not listed, including a null or missing
        // type, goes to the fallback instead of failing to pick a variant.
        return when (type) {
            "url" -> BffUrlDestination.serializer()
            "list" -> BffListDestination.serializer()
            "event" -> BffEventDestination.serializer()
            "venue" -> BffVenueDestination.serializer()
            "performer" -> BffPerformerDestination.serializer()
            else -> BffDestinationUnknown.serializer()
        }
    }
}
