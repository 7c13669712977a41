/*
 * Adapts a fixed Compose Color to the design system's CustomColor interface, returning that same
 * color whenever composed.
 */
package com.galrotro.android.trustsignals.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.galrotro.android.design.abi.theme.DesignSystemTypography

private class ToDesignSystemColorCustomColor(
    private val color: Color,
) : DesignSystemTypography.CustomColor {
    @Composable
    override fun composeColor(): Color {
        return color
    }
}
