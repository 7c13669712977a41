/*
 * Supplies a fixed description Color through DesignSystemTypography.CustomColor; composeColor
 * returns the constructor value unchanged, independent of the current theme.
 */
package com.galrotro.android.incentiveprogram.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.galrotro.android.design.abi.theme.DesignSystemTypography

private class OfferCardDescriptionCustomColor(val  descriptionColor: Color) : DesignSystemTypography.CustomColor {
    @Composable
    override fun composeColor(): Color {
        return descriptionColor
    }
}
