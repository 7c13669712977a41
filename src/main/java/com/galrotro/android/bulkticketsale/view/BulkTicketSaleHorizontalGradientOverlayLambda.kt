/*
 * Holds a modifier and two colours packed into Long values and, when invoked in composition, draws
 * HorizontalGradientOverlay with Color values rebuilt from them through toULong.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class HorizontalGradientOverlayLambda(
    private val composables: BulkTicketSaleEventSheetBodyComposables,
    private val modifier: Modifier,
    private val startColour: Long,
    private val endColour: Long,
    changed: Int,
) {
    private val changed: Short = changed.toShort()

    @Composable
    operator fun invoke() {
        // The colours are held as their packed colour values.
        composables.HorizontalGradientOverlay(
            modifier,
            Color(startColour.toULong()),
            Color(endColour.toULong()),
        )
    }
}
