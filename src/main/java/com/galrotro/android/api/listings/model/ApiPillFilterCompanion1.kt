@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
// The SealedClassSerializer constructor that takes class annotations is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.android.api.listings.model

import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Serializer for pill filters
 */

val ApiPillFilter.Companion.serializer: KSerializer<ApiPillFilter>
    get() = lazy { SealedClassSerializer("com.galrotro.android.api.listings.model.ApiPillFilter", ApiPillFilter::class, arrayOf<KClass<out ApiPillFilter>>(ApiPillFilter.AccessCode::class, ApiPillFilter.Accessibility::class, ApiPillFilter.ExpectedValueRange::class, ApiPillFilter.Other::class, ApiPillFilter.PriceRange::class, ApiPillFilter.Prime::class, ApiPillFilter.Prompt.Bundle::class, ApiPillFilter.Prompt.Quantity::class, ApiPillFilter.Prompt.Vip::class, ApiPillFilter.ShowOrHideResale::class, ApiPillFilter.SpatialCollection::class, ApiPillFilter.WithFees::class), arrayOf<KSerializer<out ApiPillFilter>>(ApiPillFilter.AccessCode.Companion.serializer(), ApiPillFilter.Accessibility.Companion.serializer(), ApiPillFilter.ExpectedValueRange.Companion.serializer(), ApiPillFilter.Other.Companion.serializer(), ApiPillFilter.PriceRange.Companion.serializer(), ApiPillFilter.Prime.Companion.serializer(), ApiPillFilter.Prompt.Bundle.Companion.serializer(), ApiPillFilter.Prompt.Quantity.Companion.serializer(), ApiPillFilter.Prompt.Vip.Companion.serializer(), ApiPillFilter.ShowOrHideResale.Companion.serializer(), ApiPillFilter.SpatialCollection.Companion.serializer(), ApiPillFilter.WithFees.Companion.serializer()), arrayOf<Annotation>(JsonClassDiscriminator("key")))
}.value
