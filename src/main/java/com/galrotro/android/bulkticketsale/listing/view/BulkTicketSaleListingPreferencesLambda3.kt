/*
 * Holds a composable lambda that draws the ic_22 icon, labelled with the listing preference title
 * string.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.galrotro.android.design.abi.theme.DesignSystemTheme

/**
 * The tint is read from DesignSystemTheme, so the icon takes the active theme's primary icon
 * color.
 */
internal val preferencesLambda3: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_22),
        contentDescription = stringResource(id = R.string.listing_preference_title),
        tint = DesignSystemTheme.colors.iconPrimary,
    )
}
