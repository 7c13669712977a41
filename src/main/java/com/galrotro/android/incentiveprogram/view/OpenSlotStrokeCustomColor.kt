package com.galrotro.android.incentiveprogram.view

import androidx.compose.ui.graphics.Color
import com.galrotro.android.design.abi.theme.DesignSystemTypography

/**
 * Supplies strokeColor unchanged as a fixed typography color.
 */
private class OpenSlotStrokeCustomColor(val  strokeColor: Color) : DesignSystemTypography.CustomColor {
    override fun composeColor(): Color {
        return strokeColor
    }
}
