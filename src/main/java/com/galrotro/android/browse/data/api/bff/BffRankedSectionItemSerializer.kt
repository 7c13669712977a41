/*
 * Chooses how to decode each ranked-section item from its wire type: "ranked_item" maps to the
 * ranked item, and any other value maps to the unknown placeholder.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement

internal object BffRankedSectionItemSerializer :
    JsonContentPolymorphicSerializer<BffRankedSectionItem>(BffRankedSectionItem::class) {
    /**
     * Runs on each item element before any subtype decoding begins.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<BffRankedSectionItem> =
        when (element.getWireType()) {
            "ranked_item" -> BffRankedItem.serializer()
            else -> BffRankedSectionItemUnknown.serializer()
        }
}
