/*
 * Draws a horizontal divider in the theme's divider color, with optional blank space above and
 * below.
 */
package com.galrotro.android.design.compose.component.unstable

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme

@Composable
public fun DesignSystemDivider(
    modifier: Modifier = Modifier,
    top: Dp = 0.dp,
    bottom: Dp = 0.dp,
    thickness: Dp = 0.dp,
) {
    Divider(
        modifier = modifier.then(Modifier.padding(top = top, bottom = bottom)),
        color = DesignSystemTheme.colors.divider,
        thickness = thickness,
    )
}
