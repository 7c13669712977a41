package com.galrotro.android.incentiveprogram.view

import androidx.compose.ui.graphics.Color
import com.galrotro.android.design.abi.theme.DesignSystemTypography

/**
 * Supplies badgeColor unchanged as a fixed typography color.
 */
private class BadgeCustomColor(val  badgeColor: Color) : DesignSystemTypography.CustomColor {
    override fun composeColor(): Color {
        return badgeColor
    }
}
