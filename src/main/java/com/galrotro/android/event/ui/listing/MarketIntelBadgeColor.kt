/*
 * Adapts a fixed Compose Color to the design system's CustomColor interface, so the same color is
 * returned on every composition.
 */
package com.galrotro.android.event.ui.listing

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.galrotro.android.design.abi.theme.DesignSystemTypography

internal class MarketIntelBadgeColor(private val color: Color) : DesignSystemTypography.CustomColor {
    @Composable
    override fun composeColor() = color
}
