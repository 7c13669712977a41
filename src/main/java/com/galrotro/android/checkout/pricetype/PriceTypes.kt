/*
 * Carries a list of price types with a setExplicitlyByUser flag, defaulting to an empty list and
 * false.
 */
package com.galrotro.android.checkout.pricetype

import com.galrotro.api.model.checkout.PurchaseProduct

public data class PriceTypes(
    val priceTypes: List<PurchaseProduct.PriceType> = listOf(),
    val setExplicitlyByUser: Boolean = false
)
