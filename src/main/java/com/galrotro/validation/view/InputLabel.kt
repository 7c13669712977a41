/*
 * Provides a row of helper-style critical text shown below an input, and a 16dp critical icon that
 * can be passed in as the row's leading content.
 */
package com.galrotro.validation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * A helper-sized critical text line shown below an input, with an optional [leadingIcon] before it.
 */
@Composable
internal fun InputLabel(
    text: String,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
) {
    // Icon and text are centered vertically and spaced by the theme's half dimension; the spacing
    // only applies between children, so it appears only when both are present.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.palette.half),
    ) {
        // With no leadingIcon the row holds only the text, so no gap appears before it.
        leadingIcon?.invoke()
        DesignSystemText(
            text = text,
            style = DesignSystemTypography.Style.Helper,
            color = DesignSystemTypography.Color.Critical,
        )
    }
}

/**
 * The critical icon that leads a validation failure label; nothing is drawn unless [isVisible].
 */
@Composable
internal fun ErrorLabelIcon(
    contentDescription: String?,
    isVisible: Boolean,
) {
    // When hidden, nothing is emitted, so the space the icon would take collapses rather than
    // staying blank.
    if (isVisible) {
        // Tinted with the theme's critical icon color, matching the critical label text.
        Icon(
            painter = painterResource(R.drawable.sg_critical_icon),
            contentDescription = contentDescription,
            modifier = Modifier.size(16.dp),
            tint = DesignSystemTheme.colors.iconCritical,
        )
    }
}
