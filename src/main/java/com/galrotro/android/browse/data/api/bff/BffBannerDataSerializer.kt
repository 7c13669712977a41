/*
 * Decides which deserializer reads a banner's JSON payload; the element is never inspected, so
 * every payload decodes as the BffBannerDataUnknown object.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement

internal object BffBannerDataSerializer : JsonContentPolymorphicSerializer<BffBannerData>(BffBannerData::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<BffBannerData> =
        BffBannerDataUnknown.serializer()
}
