package com.galrotro.pricegraph

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Determines the number of bins for the histogram by using a fixed number for the number of bins.
 */
internal object FixedNumberBinDeterminationDelegate {
    @JvmStatic
    fun getOptimalBinInformation(prices: List<BigDecimal>, range: BigDecimal, log: (String) -> Unit): Pair<Int, BigDecimal> {
        // With a zero range every price is the same, so a single bin is enough.
        return if (range == BigDecimal.ZERO) {
            // Prices must be non-empty on this path, or indexing throws.
            val singletonPrice = prices[0]
            1 to singletonPrice
        } else {
            // Bin width is range / 9 at 2 places, HALF_DOWN: a range of 100.00 gives 11.11.
            10 to range.divide(FIXED_BIN_COUNT.toBigDecimal(), 2, RoundingMode.HALF_DOWN)
        }
    }

    private const val FIXED_BIN_COUNT = 9L
}
