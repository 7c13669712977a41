/*
 * Chooses which serializer decodes each vertical section item by reading the JSON object's `type`
 * discriminator through getWireType before any field decoding happens.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement

/**
 * Polymorphic serializer for vertical section items keyed by `type`.
 * Unrecognized types route to [BffVerticalSectionItemUnknown].
 */
internal object BffVerticalSectionItemSerializer :
    JsonContentPolymorphicSerializer<BffVerticalSectionItem>(BffVerticalSectionItem::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<BffVerticalSectionItem> {
        // A missing, non-primitive or JSON-null `type` gives null, which falls to the unknown
        // branch along with any unmatched string.
        return when (element.getWireType()) {
            "vertical_card" -> BffVerticalCard.serializer()
            else -> BffVerticalSectionItemUnknown.serializer()
        }
    }
}
