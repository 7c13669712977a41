package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.ui.graphics.Color
import com.galrotro.android.design.abi.theme.DesignSystemTypography

/**
 * Returns the given color as is; instances compare by identity.
 */
private class TicketFaceHeaderColor(
    private val textColor: Color,
) : DesignSystemTypography.CustomColor {
    override fun composeColor(): Color = textColor
}
