/*
 * Adapts a fixed Color to the design system's CustomColor interface and returns the constructor
 * value unchanged on every composition.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.galrotro.android.design.abi.theme.DesignSystemTypography

private class WhiteAlpha80Color(private val whiteAlpha80: Color) : DesignSystemTypography.CustomColor {
    @Composable
    override fun composeColor(): Color {
        return whiteAlpha80
    }
}
