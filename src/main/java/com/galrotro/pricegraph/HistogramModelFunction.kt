/*
 * Turns an ascending list of prices into a histogram model: chart points, the average price, and
 * the first and last prices as minimum and maximum. Bin count and width come from the
 * Freedman-Diaconis rule, or from FixedNumberBinDeterminationDelegate under FIXED_NUMBER or when
 * the rule gives zero width, a negative count or over 500 bins. Equal nonzero prices get one bin
 * as wide as the price. Each point's x is a log10 price position normalized to 0..1, and its y
 * counts the prices in that bin.
 */
package com.galrotro.pricegraph

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.cbrt
import kotlin.math.log10
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

internal class HistogramModelFunction(
    val binStrategy: HistogramDebugController.BinDeterminationStrategy,
    val logInvalidBinCalculation: (String) -> Unit,
) : (List<BigDecimal>) -> PriceGraphController.HistogramModel {
    /**
     * Defaults to Freedman-Diaconis and sends each invalid bin calculation to the receiver's crash
     * reporter, wrapped in a RuntimeException.
     */
    constructor(receiver: PriceGraphControllerImpl) : this(HistogramDebugController.BinDeterminationStrategy.FREEDMAN_DIACONIS, { message ->
        receiver.crashReporter.logException(RuntimeException("Histogram Model: logInvalidBinCalculation: $message"))
    })

    override fun invoke(values: List<BigDecimal>): PriceGraphController.HistogramModel {
        // Both bounds depend on ascending input; an empty list gives zero for both, hence no
        // points and a zero average.
        val minValue = values.firstOrNull() ?: BigDecimal.ZERO
        val maxValue = values.lastOrNull() ?: minValue

        val points: ImmutableList<HistogramPoint>
        if (BigDecimal.ZERO.compareTo(minValue) == 0 && BigDecimal.ZERO.compareTo(maxValue) == 0) {
            points = persistentListOf()
        } else {
            val log: (String) -> Unit = logInvalidBinCalculation
            val dataRange = maxValue - minValue
            val (numberOfBins, width) = if (BigDecimal.ZERO.compareTo(dataRange) == 0) {
                // One bin as wide as the price itself, so five prices of 20 give a single bin
                // spanning 20 to 40.
                Pair(1, values[0])
            } else if (binStrategy == HistogramDebugController.BinDeterminationStrategy.FIXED_NUMBER) {
                FixedNumberBinDeterminationDelegate.getOptimalBinInformation(values, dataRange, log)
            } else {
                // Freedman-Diaconis rule: bin width = 2 * IQR / cbrt(n)
                val interquartileRange = if (values.size % 2 == 0) {
                    // Quartiles are medians of the lower and upper halves: 8 prices give avg(v5,
                    // v6) - avg(v1, v2), while 6 prices, whose half is odd, give v4 - v1.
                    val half = values.size / 2
                    if (half % 2 == 0) {
                        val quarter = half / 2
                        val lowerIndex = quarter - 1
                        val lowerQuartile = (values[lowerIndex] + values[quarter])
                            .divide(BigDecimal.valueOf(2L), 2, RoundingMode.HALF_DOWN)
                        val upperIndex = lowerIndex + half
                        (values[upperIndex] + values[upperIndex + 1])
                            .divide(BigDecimal.valueOf(2L), 2, RoundingMode.HALF_DOWN) - lowerQuartile
                    } else {
                        val quarter = half / 2
                        values[half + quarter] - values[quarter]
                    }
                } else {
                    // Odd counts use v[half + quarter] - v[quarter], so 7 prices give v5 - v2 and
                    // 3 prices give v2 - v1.
                    val half = (values.size - 1) / 2
                    val quarter = (half + 1) / 2
                    values[half + quarter] - values[quarter]
                }
                // IQR 10 over 8 prices gives 10 / cbrt(8) = 5.00, doubled to 10.00; because of the
                // two-decimal scale, a tiny IQR can round to a zero width.
                val optimalBinWidth = interquartileRange
                    .divide(BigDecimal.valueOf(cbrt(values.size.toDouble())), 2, RoundingMode.HALF_DOWN) *
                    BigDecimal.valueOf(2L)
                if (BigDecimal.ZERO.compareTo(optimalBinWidth) == 0) {
                    log("Freedman invalid optimalBinWidth: $optimalBinWidth")
                    FixedNumberBinDeterminationDelegate.getOptimalBinInformation(values, dataRange, log)
                } else {
                    // Whole widths in the range plus one: range 35 with width 10 gives 3 + 1 = 4
                    // bins, so the maximum lands in the last bin.
                    val binCount = dataRange.divideToIntegralValue(optimalBinWidth).toInt() + 1
                    if (binCount < 0) {
                        log("Freedman invalid numberOfBins:$binCount for dataRange=$dataRange, optimalBinWidth=$optimalBinWidth")
                        FixedNumberBinDeterminationDelegate.getOptimalBinInformation(values, dataRange, log)
                    } else if (binCount > 500) {
                        // Over 500 bins also falls back, without logging.
                        FixedNumberBinDeterminationDelegate.getOptimalBinInformation(values, dataRange, log)
                    } else {
                        Pair(binCount, optimalBinWidth)
                    }
                }
            }
            val halfWidth = width.divide(BigDecimal.valueOf(2L), 2, RoundingMode.HALF_DOWN)
            // numberOfBins + 2 points: a start at the minimum, one per bin centre, and an end at
            // min + numberOfBins * width; min 10, width 10 and 4 bins give prices 10, 15, 25, 35,
            // 45, 50 before log10.
            val bins = ArrayList<HistogramHelper.MutableBin>(numberOfBins + 2).apply {
                add(HistogramHelper.MutableBin(log10(minValue.toDouble()).toFloat())) // starting point
                var rollingValue = minValue + halfWidth // first new point starts in the middle of the first range
                repeat(numberOfBins) {
                    // create new point
                    this.add(HistogramHelper.MutableBin(log10(rollingValue.toDouble()).toFloat()))
                    // increment to next point
                    rollingValue += width
                }
                // add onto the end
                rollingValue -= halfWidth
                this.add(HistogramHelper.MutableBin(log10(rollingValue.toDouble()).toFloat()))
            }
            // normalize the values
            val xMin = bins.first().x
            val xMax = bins.last().x
            val xRange = xMax - xMin
            // Rescales so the start point is 0 and the end point is 1; a non-finite result, as
            // when every x is equal or a price is zero, becomes 0.
            bins.forEach { bin ->
                bin.x = ((bin.x - xMin) / xRange).takeIf { it.isFinite() } ?: 0f
            }

            // count each item in the bin its distance from the minimum falls into; index 0 is the starting point
            for (item in values) {
                // Whole widths from the minimum plus one to skip the start point: with min 10 and
                // width 10, price 10 goes to index 1 and price 45 to index 4.
                val binPlacementIndex = (item - minValue).divideToIntegralValue(width).toInt() + 1
                bins[binPlacementIndex].y += 1f
            }

            points = bins.map { HistogramPoint(it.x, it.y) }.toImmutableList()
        }

        val averagePrice = when {
            // Sum over count, rounded up at the sum's scale: 10.00 + 20.01 = 30.01 over 2 gives
            // 15.01.
            values.isNotEmpty() -> values.reduce { acc, next -> acc + next }
                .divide(values.size.toBigDecimal(), RoundingMode.UP)
            else -> BigDecimal.ZERO
        }

        return PriceGraphController.HistogramModel(
            points,
            averagePrice,
            minValue,
            maxValue
        )
    }
}
