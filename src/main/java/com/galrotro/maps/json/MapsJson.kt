/*
 * Builds a Json instance that reuses the GalroTroJson configuration and adds polymorphic decoding
 * for ApiPillFilter. Each pill filter payload is matched by its type name to one of the registered
 * subclasses. Any type name that is not registered falls back to Other instead of causing an
 * error.
 */
package com.galrotro.maps.json

import com.galrotro.android.api.listings.model.ApiPillFilter
import com.galrotro.android.api.listings.model.ApiPillFilter.ExpectedValueRange
import com.galrotro.android.api.listings.model.ApiPillFilter.Other
import com.galrotro.android.api.listings.model.ApiPillFilter.PriceRange
import com.galrotro.android.api.listings.model.ApiPillFilter.Prime
import com.galrotro.android.api.listings.model.ApiPillFilter.Prompt
import com.galrotro.android.api.listings.model.ApiPillFilter.SpatialCollection
import com.galrotro.android.api.listings.model.ApiPillFilter.WithFees
import com.galrotro.android.json.GalroTroJson
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

object MapsJson {
    /**
     * Built on first access; Json(json) copies the GalroTroJson settings instead of redefining
     * them.
     */
    val serializer: Json by lazy {
        val json = GalroTroJson.serializer
        Json(json) {
            serializersModule = SerializersModule {
                // Setting serializersModule replaces the module copied from the base instance, so
                // this include is needed to keep the serializers it already registers.
                include(json.serializersModule)
                polymorphic(ApiPillFilter::class) {
                    // Any unregistered type name decodes with Other's serializer. New or unknown
                    // filter kinds from the server then still parse.
                    defaultDeserializer { ApiPillFilter.Other.serializer() }
                    subclass(PriceRange::class, PriceRange.serializer())
                    subclass(ExpectedValueRange::class, ExpectedValueRange.serializer())
                    subclass(Prompt.Quantity::class, Prompt.Quantity.serializer())
                    subclass(Prompt.Vip::class, Prompt.Vip.serializer())
                    subclass(Prompt.Bundle::class, Prompt.Bundle.serializer())
                    subclass(Prime::class, Prime.serializer())
                    // Other is also registered as a subclass, so it encodes with its own type name
                    // and that name decodes to it directly.
                    subclass(Other::class, Other.serializer())
                    subclass(SpatialCollection::class, SpatialCollection.serializer())
                    subclass(WithFees::class, WithFees.serializer())
                }
            }
        }
    }
}
