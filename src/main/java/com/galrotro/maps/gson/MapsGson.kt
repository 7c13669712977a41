/*
 * Builds the Gson instance used to parse legacy listing responses, once, on first use. It
 * registers lenient adapters for booleans, warning codes, sections, rows, map points, zones and
 * sale modes. It also adds a polymorphic factory that chooses the pill filter subclass from each
 * object's "key" field. A last factory reads the API listing response and maps it to the app's
 * ListingsResponse through ListingResponseModelMapper.
 */
package com.galrotro.maps.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.galrotro.android.api.listings.ListingResponseModelMapper
import com.galrotro.android.api.listings.model.ApiFilterKey
import com.galrotro.android.api.listings.model.ApiListingResponse
import com.galrotro.android.api.listings.model.ApiPillFilter
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.gson.adapter.ModelMapperTypeAdapterFactory
import com.galrotro.api.json.ApiEnumTypeAdapter
import com.galrotro.api.gson.BooleanTypeAdapter
import com.galrotro.api.gson.FailsafeObjectTypeAdapterFactory
import com.galrotro.api.gson.PolymorphicTypeAdapterFactory
import com.galrotro.domain.common.model.event.LegacyEventSaleMode
import com.galrotro.listing.model.listing.LegacyListingWarningCode
import com.galrotro.maps.model.map.MapPoint
import com.galrotro.maps.model.map.Row
import com.galrotro.maps.model.map.Section

public object MapsGson {
    /**
     * One boolean adapter instance serves both the boxed and the primitive Boolean type, so both
     * forms are parsed the same way.
     */
    private val booleanTypeAdapter =
        BooleanTypeAdapter

    /**
     * Lazy delegation builds the Gson once, on first access, using Kotlin's default synchronized
     * lazy mode.
     */
    val legacyListingsGson: Gson by lazy {
        // Dates are parsed from strings with year-month-day, a literal T, then hours, minutes and
        // seconds, with no zone or fractional part.
        GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            .registerTypeAdapter(Boolean::class.javaObjectType, booleanTypeAdapter)
            .registerTypeAdapter(Boolean::class.javaPrimitiveType, booleanTypeAdapter)
            .registerTypeAdapter(LegacyListingWarningCode::class.java, LegacyWarningCodeTypeAdapter())
            .run {
                // The run block returns the builder from its last call, so chaining continues
                // after both failsafe factories are added.
                registerTypeAdapterFactory(FailsafeObjectTypeAdapterFactory(Section::class.java))
                registerTypeAdapterFactory(FailsafeObjectTypeAdapterFactory(Row::class.java))
            }
            .registerTypeAdapter(MapPoint::class.java, MapPointTypeAdapter.nullSafe())
            .registerTypeAdapterFactory(ZoneTypeAdapterFactory)
            .registerTypeAdapter(
                LegacyEventSaleMode::class.java,
                ApiEnumTypeAdapter(
                    getEnumForValue = LegacyEventSaleMode.Companion::getEnumForValue,
                    defaultValue = LegacyEventSaleMode.UNKNOWN,
                )
            )
            .registerTypeAdapterFactory(
                PolymorphicTypeAdapterFactory.of(
                    ApiPillFilter::class.java,
                    ApiFilterKey::class.java,
                    "key"
                ).apply {
                    defaultType = ApiPillFilter.Other::class.java
                    // map keeps enum order, so the index in mapIndexed equals each key's ordinal
                    // and pairs the chosen class back with ApiFilterKey.values() at that index.
                    ApiFilterKey.values()
                        .map {
                            // The when is an exhaustive expression over ApiFilterKey, so adding an
                            // enum value fails to compile until it is given a subclass here.
                            when (it) {
                                // For example, a filter whose key is ApiFilterKey.PRICE_ADJUSTMENT
                                // is registered as ApiPillFilter.PriceRange.
                                ApiFilterKey.PRICE_ADJUSTMENT -> ApiPillFilter.PriceRange::class.java
                                ApiFilterKey.QUANTITY_PROMPT -> ApiPillFilter.Prompt.Quantity::class.java
                                ApiFilterKey.BEST_SEATS_ADJUSTMENT -> ApiPillFilter.ExpectedValueRange::class.java
                                ApiFilterKey.VIP_PPT -> ApiPillFilter.Prompt.Vip::class.java
                                ApiFilterKey.PRIME_PPT -> ApiPillFilter.Prime::class.java
                                ApiFilterKey.BUNDLE_PPT -> ApiPillFilter.Prompt.Bundle::class.java
                                ApiFilterKey.SPATIAL_COLLECTION -> ApiPillFilter.SpatialCollection::class.java
                                ApiFilterKey.WITH_FEES_OPTION -> ApiPillFilter.WithFees::class.java
                                ApiFilterKey.SHOW_OR_HIDE_RESALE -> ApiPillFilter.ShowOrHideResale::class.java
                                ApiFilterKey.ACCESSIBILITY -> ApiPillFilter.Accessibility::class.java
                                ApiFilterKey.ACCESS_CODE -> ApiPillFilter.AccessCode::class.java
                            }
                        }
                        .mapIndexed { enumOrdinal: Int, itemClass: Class<out ApiPillFilter>? ->
                            Pair<Class<out ApiPillFilter>?, ApiFilterKey>(
                                itemClass,
                                ApiFilterKey.values()[enumOrdinal]
                            )
                        }
                        .filter { (itemClass, _) -> itemClass != null }
                        .forEach { (itemClass, typeValue) ->
                            registerSubtype(itemClass!!, typeValue)
                        }
                }
            )
            .registerTypeAdapterFactory(
                ModelMapperTypeAdapterFactory(
                    reader = ListingResponseModelMapper,
                    writer = null,
                    apiModelClass = ApiListingResponse::class.java,
                    appModelClass = ListingsResponse::class.java
                )
            )
            .create()
    }
}
