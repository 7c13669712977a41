/*
 * Decides how to decode each carousel item from its JSON content, falling back to an unknown
 * marker for tags it does not recognise.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement

internal object BffCarouselItemSerializer : JsonContentPolymorphicSerializer<BffCarouselItem>(BffCarouselItem::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<BffCarouselItem> {
        // Any other tag, such as a new card kind, decodes as BffCarouselItemUnknown rather than
        // failing the whole items list.
        return when (element.getWireType()) {
            "carousel_card" -> BffCarouselCard.serializer()
            "carousel_compact_card" -> BffCarouselCompactCard.serializer()
            else -> BffCarouselItemUnknown.serializer()
        }
    }
}
