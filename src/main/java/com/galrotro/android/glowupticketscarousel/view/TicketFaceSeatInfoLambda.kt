/*
 * Chooses a layout mode for a row of seat location fields, then renders SeatInfoRow with it. The
 * available width comes from the enclosing BoxWithConstraints scope. Only the first seat value is
 * measured, against an equal share of that width. The chosen mode is remembered until the list,
 * width, style or density changes.
 */
package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.domain.common.model.tickets.TicketFaceFieldMeta

private class TicketFaceSeatInfoLambda(
    private val list: List<TicketFaceFieldMeta.SeatLocation>,
    private val color: Color,
) {
    @Composable
    operator fun invoke(
        scope: BoxWithConstraintsScope,
    ) {
        // maxWidth here is in Dp; pixels are computed only for the cell width.
        val maxWidthPx = with(scope) { maxWidth }
        val textMeasurer = rememberTextMeasurer()
        val density = LocalDensity.current
        val textStyle = DesignSystemTheme.typography.text1Strong.textStyle
        val horizontalGap = 8.dp
        // Extended layout when the first seat value overflows an equal share of the row width
        val mode = remember(list, maxWidthPx, textStyle, density, horizontalGap) {
            // A single entry always gets Even; measuring happens only when entries share the row.
            if (list.size != 1) {
                val value = list.first().value
                val hasOverflow = if (value != null) {
                    // There are n-1 gaps between n cells. For example, a 328dp row with three
                    // entries gives (328 - 16) / 3 = 104dp per cell, or 208px at density 2.
                    val cellWidthPx = with(density) {
                        ((maxWidthPx - horizontalGap * (list.size - 1)) / list.size).roundToPx()
                    }
                    // Overflow means the value does not fit within two lines at the cell width.
                    textMeasurer.measure(
                        text = value,
                        style = textStyle,
                        maxLines = 2,
                        constraints = Constraints(maxWidth = cellWidthPx.coerceAtLeast(0)),
                    ).hasVisualOverflow
                } else {
                    false
                }
                if (hasOverflow) SeatInfoLayoutMode.Extended else SeatInfoLayoutMode.Even
            } else {
                SeatInfoLayoutMode.Even
            }
        }

        SeatInfoRow(
            list,
            mode,
            color,
        )
    }
}
