package com.galrotro.pricegraph

import java.math.BigDecimal

import kotlinx.collections.immutable.ImmutableList

/**
 * Current prices in InternalValues are nullable because rawSeekbarValueToDataValue yields null at
 * either seekbar end. Seekbar values lie in 0..1, as produced by dataValueToRawSeekbarValue.
 */
interface PriceGraphController {
    /**
     * Information relevant to the histogram
     */
    data class HistogramModel(
        val entries: ImmutableList<Any>,
        val averagePrice: BigDecimal,
        val absoluteMinValue: BigDecimal,
        val absoluteMaxValue: BigDecimal,
    )

    /**
     * Current min and max prices together with the matching seekbar positions
     */
    data class CurrentValuesOutput(
        val currentMinPrice: BigDecimal,
        val currentMaxPrice: BigDecimal,
        val currentSeekbarMin: Double,
        val currentSeekbarMax: Double,
    )

    /**
     * Internal values for the current and absolute min and max prices
     */
    data class InternalValues(
        val currentMinPrice: BigDecimal?,
        val currentMaxPrice: BigDecimal?,
        val currentSeekbarMin: Double,
        val currentSeekbarMax: Double,
        val absoluteMinValue: BigDecimal,
        val absoluteMaxValue: BigDecimal,
    )
}
