/*
 * Chooses the section class for each JSON object from its wire type before decoding, so one list
 * can hold mixed section kinds.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement

internal object BffSectionSerializer : JsonContentPolymorphicSerializer<BffSection>(BffSection::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<BffSection> {
        // A missing wire type becomes an empty string, which, like any unlisted type, decodes as
        // the unknown section instead of failing.
        return when (element.getWireType() ?: "") {
            "vertical" -> BffVerticalSection.serializer()
            "horizontal_bar" -> BffHorizontalBarSection.serializer()
            "banner" -> BffBannerSection.serializer()
            "ranked" -> BffRankedSection.serializer()
            "featured" -> BffFeaturedSection.serializer()
            "carousel" -> BffCarouselSection.serializer()
            else -> BffSectionUnknown.serializer()
        }
    }
}
