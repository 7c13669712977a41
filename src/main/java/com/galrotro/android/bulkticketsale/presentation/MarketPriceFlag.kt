/*
 * Tracks loading of the Market Price flag, ending with its treatment value.
 */
package com.galrotro.android.bulkticketsale.presentation

sealed interface MarketPriceFlag {
    data object NotRead : MarketPriceFlag
    data object Reading : MarketPriceFlag
    data class Read(val isTreatment: Boolean) : MarketPriceFlag
}
