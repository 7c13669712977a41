/*
 * Draws the same success icon with the same theme tint as topHalfIcon, but a size modifier fixes
 * it at 24 dp.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme

/**
 * Modifier.size(24.dp) limits both width and height to 24 dp. The null contentDescription keeps
 * the icon decorative.
 */
val topHalfIconSized: @Composable (BoxScope.() -> Unit) = {
    Icon(
        painter = painterResource(id = R.drawable.galrotro_feedback_ic_success_sprint),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = DesignSystemTheme.colors.iconPrimary,
    )
}
