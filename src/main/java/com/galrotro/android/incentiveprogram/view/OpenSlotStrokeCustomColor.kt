/*
 * Holds a stroke Color as a DesignSystemTypography.CustomColor; composeColor returns the value
 * given at construction, unchanged.
 */
package com.galrotro.android.incentiveprogram.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.galrotro.android.design.abi.theme.DesignSystemTypography

private class OpenSlotStrokeCustomColor(val  strokeColor: Color) : DesignSystemTypography.CustomColor {
    @Composable
    override fun composeColor(): Color {
        return strokeColor
    }
}
