package com.galrotro.android.compose.view.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity

/**
 * The strip a bottom sheet draws under the status bar while it is dragged up beneath it (the
 * compose counterpart of the scrim view that BottomSheetStatusBarScrim sizes and clips).
 *
 * @param statusBarHeightPx full height of the status bar
 * @param statusBarTopPaddingPx how much of the status bar the sheet covers now; nothing is drawn at 0
 * @param cornerRadiusPx the sheet's current top corner radius, so the scrim follows its rounding
 * @param scrimColor color of the strip
 */
@Composable
fun StatusBarScrim(
    statusBarHeightPx: Int,
    statusBarTopPaddingPx: Int,
    cornerRadiusPx: Float,
    scrimColor: Color,
    modifier: Modifier = Modifier,
) {
    // Only the covered part of the status bar is drawn, never more than the bar itself.
    val visibleHeightPx = statusBarTopPaddingPx.coerceAtMost(statusBarHeightPx)
    if (visibleHeightPx <= 0) return

    val visibleHeight = with(LocalDensity.current) { visibleHeightPx.toDp() }
    val radius = cornerRadiusPx.coerceAtLeast(0f)

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(visibleHeight)
            .background(
                color = scrimColor,
                shape = RoundedCornerShape(
                    topStart = radius,
                    topEnd = radius,
                    bottomEnd = 0f,
                    bottomStart = 0f,
                ),
            ),
    )
}
