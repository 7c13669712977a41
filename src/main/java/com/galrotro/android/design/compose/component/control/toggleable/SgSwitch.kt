package com.galrotro.android.design.compose.component.control.toggleable

import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.android.design.abi.theme.DesignSystemTheme

/**
 * A controlled on/off switch in the theme's control colors: it shows [checked] and reports taps
 * through [onCheckedChange]; a null handler makes it display-only.
 */
@Composable
fun SgSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val colors = DesignSystemTheme.colors
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = SwitchDefaults.colors(
            checkedThumbColor = colors.backgroundControl,
            checkedTrackColor = colors.backgroundControlActive,
            checkedTrackAlpha = 1f,
            uncheckedThumbColor = colors.backgroundControl,
            uncheckedTrackColor = colors.backgroundControlDisabled,
            uncheckedTrackAlpha = 1f,
        ),
    )
}
