/*
 * Pairs a badge's background color with the design-system foreground color used for its text.
 */
package com.galrotro.android.browse.view

import androidx.compose.ui.graphics.Color
import com.galrotro.android.design.abi.theme.DesignSystemTypography

data class BrowseBadgeColors(
    val background: Color,
    val foreground: DesignSystemTypography.AbstractColor,
)
