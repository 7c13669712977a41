/*
 * Draws a Material circular progress indicator coloured from the design system theme by the chosen
 * style, passing the modifier and stroke width through unchanged.
 */
package com.galrotro.android.design.compose.component.control

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme

/**
 * Design System Circular Progress Indicator
 */
@Composable
fun DesignSystemCircularProgressIndicator(
    modifier: Modifier = Modifier,
    style: DesignSystemCircularProgressIndicatorStyle = DesignSystemCircularProgressIndicatorStyle.Default,
    strokeWidth: Dp = 4.dp,
) {
    // Each style picks one theme icon colour; the when has no else branch, so any added style
    // needs its own branch here.
    val color = when (style) {
        DesignSystemCircularProgressIndicatorStyle.Default -> DesignSystemTheme.colors.iconSpecial
        DesignSystemCircularProgressIndicatorStyle.Disabled -> DesignSystemTheme.colors.iconDisabled
        DesignSystemCircularProgressIndicatorStyle.Neutral -> DesignSystemTheme.colors.iconPrimaryAlt
    }

    // No progress value is given, so this is the indeterminate, continuously spinning indicator.
    CircularProgressIndicator(
        modifier = modifier,
        color = color,
        strokeWidth = strokeWidth,
    )
}
