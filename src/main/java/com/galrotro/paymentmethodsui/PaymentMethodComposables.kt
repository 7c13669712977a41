/*
 * Supplies a popup position provider that puts a tooltip above its anchor and keeps it inside the
 * window.
 */
package com.galrotro.paymentmethodsui

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

// Places the popup horizontally centered directly above the anchor, clamped to the window bounds.
internal val TooltipAbovePositionProvider = object : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // Centers the popup on the anchor; for example, with anchor left 100, anchor width 40 and
        // popup width 100, x is 100 + (40 - 100) / 2 = 70.
        val centeredX = anchorBounds.left + (anchorBounds.width - popupContentSize.width) / 2
        // The upper bound is floored at 0 so that coerceIn does not get a range whose maximum is
        // below its minimum when the popup is wider than the window; in that case x becomes 0.
        val x = centeredX.coerceIn(0, (windowSize.width - popupContentSize.width).coerceAtLeast(0))
        val desiredY = anchorBounds.top - popupContentSize.height
        // If the anchor is too close to the top, desiredY is negative and is clamped to 0, so the
        // popup can overlap the anchor rather than move below it.
        val y = desiredY.coerceIn(0, (windowSize.height - popupContentSize.height).coerceAtLeast(0))
        return IntOffset(x, y)
    }
}
