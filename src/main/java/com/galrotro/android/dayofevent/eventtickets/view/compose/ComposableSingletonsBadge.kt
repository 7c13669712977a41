/*
 * Exposes a composable lambda that draws a Badge with a fixed "Wallet Required" label, warning
 * text color, the theme's warning background and layout-margin padding.
 */
package com.galrotro.android.dayofevent.eventtickets.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins

/**
 * A getter, so each read returns a new lambda, and the theme color is looked up only when that
 * lambda runs.
 */
val walletRequiredBadge: @Composable () -> Unit
    get() = {
        Badge(
            text = "Wallet Required",
            textColor = DesignSystemTypography.Color.Warning,
            backgroundColor = DesignSystemTheme.colors.backgroundWarning,
            modifier = Modifier.paddingLayoutMargins()
        )
    }
