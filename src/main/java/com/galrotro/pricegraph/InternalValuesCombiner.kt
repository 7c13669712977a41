/*
 * Combines the ascending histogram prices with the selected price range into InternalValues. The
 * first and last prices, zero when the list is empty, become the absolute bounds. Each selected
 * bound, or the histogram end it falls back to when null, becomes a seekbar position via
 * HistogramHelper.dataValueToRawSeekbarValue, while the selected prices pass through unchanged,
 * nulls included.
 */
package com.galrotro.pricegraph

import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import io.reactivex.functions.BiFunction
import java.math.BigDecimal

internal class InternalValuesCombiner : BiFunction<List<BigDecimal>, CurrentMinMaxPrice, PriceGraphController.InternalValues> {
    override fun apply(values: List<BigDecimal>, priceRange: CurrentMinMaxPrice): PriceGraphController.InternalValues {
        val minHistogramValue = values.firstOrNull() ?: BigDecimal.ZERO
        val maxHistogramValue = values.lastOrNull() ?: BigDecimal.ZERO
        val activeCurrentHistogramValue = priceRange.min ?: minHistogramValue
        val activeMaxHistogramValue = priceRange.max ?: maxHistogramValue
        val activeMax: Double
        val activeCurrent = HistogramHelper.dataValueToRawSeekbarValue(
            activeCurrentHistogramValue,
            minHistogramValue,
            maxHistogramValue
        )
        activeMax = when {
            // A single selected price (min equals max, not null) reuses the min's position instead
            // of converting the max again.
            priceRange.min == priceRange.max && priceRange.min != null -> activeCurrent
            else -> HistogramHelper.dataValueToRawSeekbarValue(
                activeMaxHistogramValue,
                minHistogramValue,
                maxHistogramValue
            )
        }

        return PriceGraphController.InternalValues(
            currentMinPrice = priceRange.min,
            currentMaxPrice = priceRange.max,
            currentSeekbarMin = activeCurrent,
            currentSeekbarMax = activeMax,
            absoluteMinValue = minHistogramValue,
            absoluteMaxValue = maxHistogramValue
        )
    }
}
