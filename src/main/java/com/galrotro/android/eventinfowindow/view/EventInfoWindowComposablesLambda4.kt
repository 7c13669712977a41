/*
 * Derives toolbar measurements from EventInfoWindowToolbarState: classId 0 gives the collapsed
 * fraction, and any other value gives the height still showing.
 */
package com.galrotro.android.eventinfowindow.view

import kotlin.ranges.coerceIn

internal class EventInfoWindowComposablesLambda4(
    internal val toolbarData: EventInfoWindowToolbarState,
    val classId: Byte,
) : () -> Float {
    override fun invoke(): Float {
        when (classId.toInt()) {
            0 -> {
                // Guards the division, because 0/0 would give NaN and coerceIn does not clamp NaN.
                // Example: 30 out of 120 gives 0.25, and 150 clamps to 1.
                if (toolbarData.maxCollapsedAmount != 0) {
                    return (toolbarData.collapsedAmount.toFloat().div(toolbarData.maxCollapsedAmount)).coerceIn(0.0f, 1.0f)
                }
                return 0.0f
            }
            else -> return (toolbarData.totalHeight - toolbarData.collapsedAmount).toFloat()
        }
    }
}
