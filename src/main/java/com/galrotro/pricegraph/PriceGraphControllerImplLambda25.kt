package com.galrotro.pricegraph

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Optional

/**
 * Maps a raw seekbar value to a whole-number price kept within the absolute bounds.
 * [classId] 0 clamps against the minimum, anything else against the maximum.
 */
internal class PriceGraphControllerImplLambda25(
    controller: PriceGraphControllerImpl,
    val absoluteMinValue: BigDecimal,
    val absoluteMaxValue: BigDecimal,
    val classId: Byte
) : Function1<Double, Optional<BigDecimal>> {
  override fun invoke(rawValue: Double): Optional<BigDecimal> {
    // When the helper returns null, a raw value at or below zero maps to the minimum and anything
    // else to the maximum.
    val dataValue = HistogramHelper.rawSeekbarValueToDataValue(
        rawValue,
        absoluteMinValue,
        absoluteMaxValue
    ) ?: if (rawValue <= 0.0) absoluteMinValue else absoluteMaxValue
    return when (classId.toInt()) {
      0 -> {
        // DOWN truncates toward zero, e.g. 12.7 to 12. If the minimum is 12.5, the result is
        // raised back to 12.5.
        val snappedMinPrice = dataValue.setScale(0, RoundingMode.DOWN)
        Optional.ofNullable(if (snappedMinPrice.compareTo(absoluteMinValue) < 0) absoluteMinValue else snappedMinPrice)
      }
      else -> {
        // CEILING rounds up, e.g. 99.2 becomes 100. The clamp caps results above the
        // maximum.
        val snappedMaxPrice = dataValue.setScale(0, RoundingMode.CEILING)
        Optional.ofNullable(if (snappedMaxPrice.compareTo(absoluteMaxValue) > 0) absoluteMaxValue else snappedMaxPrice)
      }
    }
  }
}
