/*
 * Supplies one fixed subtitle color to the design-system typography as a custom color, and returns
 * that value on every composition.
 */
package com.galrotro.android.browse.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.galrotro.android.design.abi.theme.DesignSystemTypography

internal class OverlaySubtitleColor(private val subtitleColor: Color) : DesignSystemTypography.CustomColor {

    @Composable
    override fun composeColor(): Color = subtitleColor
}
