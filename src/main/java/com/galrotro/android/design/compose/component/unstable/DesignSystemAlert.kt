/*
 * Renders a themed alert banner: a clipped, padded row holding an optional leading icon and one
 * strong text label. One DesignSystemAlertStyle drives every color, which the three extension
 * functions below map to background, icon tint and text color tokens, so each style's look is
 * defined in one place.
 */
package com.galrotro.android.design.compose.component.unstable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonIconSpec
import com.galrotro.android.design.compose.component.text.DesignSystemText

@Composable
public fun DesignSystemAlert(
    modifier: Modifier,
    text: String,
    style: DesignSystemAlertStyle,
    tint: DesignSystemButtonIconSpec.DefaultTint?,
) {
    val shape = DesignSystemTheme.shapes.alert
    // The background is resolved from the style on each composition, so a theme change recolors
    // the alert without any stored state.
    val backgroundColor = style.toBackgroundColor()

    // Order matters: clip comes first so the rectangular fill is cut to the theme's alert shape,
    // and padding comes after background so the 12dp inset sits inside the colored area instead of
    // shrinking it.
    val alertModifier = modifier.clip(shape)
        .background(
            color = backgroundColor,
            shape = RectangleShape,
        )
        .padding(12.dp)

    Row(
        modifier = alertModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // With a null tint no icon is drawn and the text starts right at the inner padding; with a
        // tint, its painter is drawn with a 12dp gap before the text.
        if (tint != null) {
            Icon(
                modifier = Modifier.padding(end = 12.dp),
                painter = tint.painter,
                contentDescription = null,
                tint = style.toIconTintColor(),
            )
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DesignSystemText(
                text = text,
                style = DesignSystemTypography.Style.Text2Strong,
                color = style.toTitleTextColor(),
            )
        }
    }
}

/**
 * This is a when expression with no else branch, so a new alert style will not compile until it is
 * given a color here and in the two mappings below.
 */
@Composable
public fun DesignSystemAlertStyle.toBackgroundColor(): Color = when (this) {
    DesignSystemAlertStyle.Critical -> DesignSystemTheme.colors.backgroundCritical
    DesignSystemAlertStyle.Info -> DesignSystemTheme.colors.backgroundTertiary
    DesignSystemAlertStyle.Success -> DesignSystemTheme.colors.backgroundSuccess
    DesignSystemAlertStyle.Warning -> DesignSystemTheme.colors.backgroundWarning
}

@Composable
public fun DesignSystemAlertStyle.toIconTintColor(): Color = when (this) {
    DesignSystemAlertStyle.Critical -> DesignSystemTheme.colors.iconCritical
    DesignSystemAlertStyle.Info -> DesignSystemTheme.colors.iconPrimary
    DesignSystemAlertStyle.Success -> DesignSystemTheme.colors.iconSuccess
    DesignSystemAlertStyle.Warning -> DesignSystemTheme.colors.iconWarning
}

/**
 * Not composable, because it returns a typography color token instead of reading theme colors;
 * DesignSystemText resolves the token.
 */
public fun DesignSystemAlertStyle.toTitleTextColor(): DesignSystemTypography.Color = when (this) {
    DesignSystemAlertStyle.Critical -> DesignSystemTypography.Color.Critical
    DesignSystemAlertStyle.Info -> DesignSystemTypography.Color.Primary
    DesignSystemAlertStyle.Success -> DesignSystemTypography.Color.Success
    DesignSystemAlertStyle.Warning -> DesignSystemTypography.Color.Warning
}
