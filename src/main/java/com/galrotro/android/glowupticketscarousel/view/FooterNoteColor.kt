/*
 * Gives design-system typography a fixed color, returning the value captured at construction on
 * every composition.
 */
package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.galrotro.android.design.abi.theme.DesignSystemTypography

internal class FooterNoteColor(
    private val whiteAlpha64: Color
) : DesignSystemTypography.CustomColor {
    @Composable
    override fun composeColor(): Color = whiteAlpha64
}
