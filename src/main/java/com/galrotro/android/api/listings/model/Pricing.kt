/*
 * Holds a listing's price figures as BigDecimal values, serialized through a contextual serializer
 * registered with kotlinx.serialization and parcelable for Android.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.math.BigDecimal

/**
 * Only wholesalePrice may be null; every other amount, plus the itemization, is required.
 */
@Parcelize
@Serializable
data class Pricing(
    @Contextual
    val displayBasePrice: BigDecimal,
    @Contextual
    val displayAllInPrice: BigDecimal,
    @Contextual
    val displayFees: BigDecimal,
    @Contextual
    val basePrice: BigDecimal,
    @Contextual
    val fees: BigDecimal,
    @Contextual
    val wholesalePrice: BigDecimal?,
    @Contextual
    val pricePlusFeesAndShipping: BigDecimal,
    val costItemization: CostItemization,
) : Parcelable
