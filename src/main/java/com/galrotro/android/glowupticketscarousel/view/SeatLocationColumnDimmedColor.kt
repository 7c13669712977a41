/*
 * Wraps a Color as a dimmed CustomColor for seat location text.
 */
package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.galrotro.android.design.abi.theme.DesignSystemTypography

private class SeatLocationColumnDimmedColor(
    private val textColor: Color,
) : DesignSystemTypography.CustomColor {
    @Composable
    override fun composeColor(): Color {
        // Alpha is replaced, not scaled: both an opaque input and a half-transparent input come
        // out at 0.8.
        return textColor.copy(alpha = 0.8f)
    }
}
