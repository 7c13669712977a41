/*
 * Adapts a fixed muted Color to DesignSystemTypography.CustomColor; composeColor reads no theme
 * state and returns the constructor value.
 */
package com.galrotro.android.incentiveprogram.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.galrotro.android.design.abi.theme.DesignSystemTypography

private class DescriptionMutedCustomColor(val  mutedColor: Color) : DesignSystemTypography.CustomColor {
    @Composable
    override fun composeColor(): Color {
        return mutedColor
    }
}
