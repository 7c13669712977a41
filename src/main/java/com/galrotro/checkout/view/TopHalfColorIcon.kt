/*
 * Composable with a BoxScope receiver that draws the borderless Affirm shortcut icon, tinted from
 * a color resource rather than from the theme.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

/**
 * Because contentDescription is null, accessibility services treat this icon as decorative.
 */
val topHalfColorIcon: @Composable (BoxScope.() -> Unit) = {
    Icon(
        painter = painterResource(id = R.drawable.ic_affirm_shortcut_borderless),
        contentDescription = null,
        tint = colorResource(id = R.color.icon_affirm_shortcut_borderless),
    )
}
