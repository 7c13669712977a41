/*
 * Composable with a BoxScope receiver that draws the success sprint feedback icon at its default
 * size, tinted with the theme's primary icon color.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.galrotro.android.design.abi.theme.DesignSystemTheme

/**
 * A null contentDescription leaves the icon decorative to accessibility services.
 */
val topHalfIcon: @Composable (BoxScope.() -> Unit) = {
    Icon(
        painter = painterResource(id = R.drawable.galrotro_feedback_ic_success_sprint),
        contentDescription = null,
        tint = DesignSystemTheme.colors.iconPrimary,
    )
}
