/*
 * Pairs a list of price types with whether the user chose them explicitly.
 */
package com.galrotro.legacy.checkout.presentation

data class PriceTypes(
    val priceTypes: List<Any>,
    val setExplicitlyByUser: Boolean
)
