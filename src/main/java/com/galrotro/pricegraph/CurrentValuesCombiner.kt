/*
 * Rebuilds InternalValues from four combined inputs, turning empty Optionals into null prices and
 * carrying over the absolute bounds of the InternalValues given at construction.
 */
package com.galrotro.pricegraph

import io.reactivex.functions.Function4
import java.math.BigDecimal
import java.util.Optional

internal class CurrentValuesCombiner(
    private val currentValues: PriceGraphController.InternalValues
) : Function4<Optional<BigDecimal>, Optional<BigDecimal>, Double, Double, PriceGraphController.InternalValues> {
    /**
     * Arguments fill InternalValues by position: selected prices, then seekbar positions, then the
     * carried-over absolute bounds.
     */
    override fun apply(
        minValue: Optional<BigDecimal>,
        maxValue: Optional<BigDecimal>,
        minHistogramNormalizedValue: Double,
        maxHistogramNormalizedValue: Double
    ): PriceGraphController.InternalValues = PriceGraphController.InternalValues(
        minValue.orElse(null),
        maxValue.orElse(null),
        minHistogramNormalizedValue,
        maxHistogramNormalizedValue,
        currentValues.absoluteMinValue,
        currentValues.absoluteMaxValue
    )
}
