/*
 * Adapts a plain Color to the design system's CustomColor interface for ticket seat attribute
 * text, returning it unchanged.
 */
package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.galrotro.android.design.abi.theme.DesignSystemTypography

private class TicketSeatAttributesColor(
    private val textColor: Color,
) : DesignSystemTypography.CustomColor {
    @Composable
    override fun composeColor(): Color = textColor
}
