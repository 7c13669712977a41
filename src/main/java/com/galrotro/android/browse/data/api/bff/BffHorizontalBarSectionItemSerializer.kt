package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement

/**
 * The subtype is chosen per element from its JSON content, so one items list can hold several
 * types.
 */
internal object BffHorizontalBarSectionItemSerializer : JsonContentPolymorphicSerializer<BffHorizontalBarSectionItem>(
    BffHorizontalBarSectionItem::class
) {

    // Picks the item type from the element's wire type; anything unrecognised becomes the unknown item.
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<BffHorizontalBarSectionItem> {
        // The match is exact on the string. A new item type needs a branch here, or it decodes as
        // unknown.
        return when (element.getWireType()) {
            "horizontal_bar_item" -> BffHorizontalBarItem.serializer()
            else -> BffHorizontalBarSectionItemUnknown.serializer()
        }
    }
}
