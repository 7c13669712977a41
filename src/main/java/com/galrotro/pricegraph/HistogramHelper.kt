package com.galrotro.pricegraph

import java.math.BigDecimal
import kotlin.math.log10
import kotlin.math.pow

object HistogramHelper {

    /**
     * Used for a logarithmic scale
     *
     * Convert a value into a normalized value between 0 and 1
     */
    @JvmStatic
    fun dataValueToRawSeekbarValue(value: BigDecimal, min: BigDecimal, max: BigDecimal): Double {
        // Exact ends return 0.0 and 1.0 directly, so log rounding cannot move them.
        return when {
            value.compareTo(min) == 0 -> 0.0
            value.compareTo(max) == 0 -> 1.0
            else -> {
                // Min must be above zero: log10 of zero gives negative infinity, and below zero
                // gives NaN.
                val logMin = log10(min.toDouble())
                val logMax = log10(max.toDouble())
                val logValue = log10(value.toDouble())
                // With min 10, max 1000 and value 100: (2 - 1) / (3 - 1) = 0.5.
                val scaledLogValue = (logValue - logMin) / (logMax - logMin)
                // Clamps values outside min..max to the seekbar ends.
                scaledLogValue.coerceIn(0.0, 1.0)
            }
        }
    }


    /**
     * Used for a logarithmic scale
     *
     * @param rawSeekbarValue: A value between 0 and 1
     * @param min: The minimum value
     * @param max: The maximum value
     *
     * Convert a raw seekbar value back into a data value, or null at either end of the seekbar
     */
    @JvmStatic
    fun rawSeekbarValueToDataValue(rawSeekbarValue: Double, min: BigDecimal, max: BigDecimal): BigDecimal? {
        // Null at either end means that side has no price bound.
        return when (rawSeekbarValue) {
            0.0 -> null
            1.0 -> null
            else -> {
                val logMin = log10(min.toDouble())
                val logMax = log10(max.toDouble())
                val logValue = rawSeekbarValue * (logMax - logMin) + logMin
                // Built from a Double, so the value carries floating-point rounding.
                BigDecimal.valueOf(10.0.pow(logValue))
            }
        }
    }




    /**
     * X is set once; y starts at zero and is adjusted afterwards.
     */
    class MutableBin(var x: Float) {
        var y = 0F
    }
}
