/*
 * Chooses how to decode each featured item by inspecting its JSON content first.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement

internal object BffFeaturedItemSerializer : JsonContentPolymorphicSerializer<BffFeaturedItem>(
    baseClass = BffFeaturedItem::class,
) {
    /**
     * Only the "featured_card" wire type maps to BffFeaturedCard; every other value decodes as
     * BffFeaturedItemUnknown, so unknown item types don't break parsing.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<BffFeaturedItem> =
        when (element.getWireType()) {
            "featured_card" -> BffFeaturedCard.serializer()

            else -> BffFeaturedItemUnknown.serializer()
        }
}
