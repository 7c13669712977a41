/*
 * Wraps a fixed Compose Color as a design-system custom color, so a plain Color can be used where
 * DesignSystemTypography expects one.
 */
package com.galrotro.android.browse.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.galrotro.android.design.abi.theme.DesignSystemTypography

internal class BrowseBadgeForegroundColor(private val foreground: Color) : DesignSystemTypography.CustomColor {
    @Composable
    override fun composeColor(): Color = this.foreground
}
