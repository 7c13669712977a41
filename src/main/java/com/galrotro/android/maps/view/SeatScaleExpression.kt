/*
 * Supplies a zoom interpolation for seat size, exponential with base 2, from zoom 3 to zoom 10,
 * with both stop values multiplied by scale.
 */
package com.galrotro.android.maps.view

import com.mapbox.maps.extension.style.expressions.generated.Expression

private class SeatScaleExpression(
    private val scale: Double,
) : (Expression.InterpolatorBuilder) -> Unit {
    override fun invoke(ib: Expression.InterpolatorBuilder) {
        ib.exponential { literal(2) }

        ib.zoom()

        ib.literal(3)
        ib.literal(scale * 0.9722222222222222)

        ib.literal(10)
        ib.literal(scale * 65.0)
    }
}
