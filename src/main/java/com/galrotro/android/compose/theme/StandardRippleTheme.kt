/*
 * Supplies a ripple theme whose color tracks the surrounding content color and whose alphas are
 * fixed per interaction state; the suppression lets the deprecated RippleTheme API compile.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.galrotro.android.compose.theme

import androidx.compose.material.LocalContentColor
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class StandardRippleTheme : RippleTheme {
    // Supplies the ripple color from the current content color
    val provideContentColor: @Composable () -> Color = { LocalContentColor.current }

    @Composable
    override fun defaultColor(): Color = provideContentColor()

    /**
     * These alphas ignore the theme: pressed and focused share 0.16, while hover is lightest at
     * 0.06.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(
        draggedAlpha = 0.12f,
        focusedAlpha = 0.16f,
        hoveredAlpha = 0.06f,
        pressedAlpha = 0.16f
    )
}
