package com.galrotro.pricegraph

import java.math.BigDecimal

import io.reactivex.Observable
import kotlinx.collections.immutable.ImmutableList

/**
 * Current prices in InternalValues are nullable because rawSeekbarValueToDataValue yields null at
 * either seekbar end. Seekbar values lie in 0..1, as produced by dataValueToRawSeekbarValue.
 */
interface PriceGraphController {
    /**
     * The histogram of the current listings' prices, replayed to each new subscriber.
     */
    val modelUpdates: Observable<HistogramModel>

    /**
     * The selected price range and its seekbar positions.
     */
    val valuesUpdates: Observable<CurrentValuesOutput>

    /**
     * Takes the seekbar positions (each in 0..1) of the low and high handles.
     */
    fun onChange(min: Double, max: Double)

    /**
     * Information relevant to the histogram
     */
    data class HistogramModel(
        val entries: ImmutableList<HistogramPoint>,
        val averagePrice: BigDecimal,
        val absoluteMinValue: BigDecimal,
        val absoluteMaxValue: BigDecimal,
        val optimalBinInfo: OptimalBinInfo = HybridHistogramSeekbarView.NO_DATA_BIN_INFORMATION,
        val isDebug: Boolean = false,
    )

    /**
     * The number of histogram bins and the price range each bin covers
     */
    data class OptimalBinInfo(
        val numberOfBins: Int,
        val binRange: BigDecimal,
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
