/*
 * Draws a filled back-arrow icon with a localized content description for screen readers, tinted
 * with a color from the design-system theme.
 */
package com.galrotro.checkoutdeeplink.view

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.checkoutdeeplink.R

/**
 * Takes no parameters, so its size, placement and click handling are left to whatever container
 * places it.
 */
@Composable
internal fun CheckoutDeeplinkBackIcon() {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = stringResource(R.string.back),
        tint = DesignSystemTheme.colors.backgroundPrimaryAlt,
    )
}
