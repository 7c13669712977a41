/*
 * Holds a market's optional name and whether that market is primary.
 */
package com.galrotro.legacy.checkout.presentation

data class MarketInfo(
    val marketName: String?,
    val isPrimary: Boolean
)
