/*
 * Wraps a fixed Color as a DesignSystemTypography.CustomColor whose composeColor returns the
 * constructor value unchanged on every composition.
 */
package com.galrotro.android.incentiveprogram.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.galrotro.android.design.abi.theme.DesignSystemTypography

private class BadgeCustomColor(val  badgeColor: Color) : DesignSystemTypography.CustomColor {
    @Composable
    override fun composeColor(): Color {
        return badgeColor
    }
}
