/*
 * Paints a partial fill over an indicator, using the size measured into shared state and a fixed
 * fraction of progress.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.IntSize

private class PageIndicatorDraw(
    private val specialColor: Color,
    private val progressPercent: Float,
    private val size: MutableState<IntSize>,
) : Function1<ContentDrawScope, Unit> {
    // Fills the indicator from the left up to the current progress.
    override fun invoke(scope: ContentDrawScope) {
        scope.drawRect(
            color = specialColor,
            Offset.Zero,
            size = Size(
                width = size.value.width * progressPercent,
                height = size.value.height.toFloat(),
            )
        )
    }
}
