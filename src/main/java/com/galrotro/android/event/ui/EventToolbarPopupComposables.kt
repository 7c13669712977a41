/*
 * Draws a small card-style popup that shows the all-in pricing message. AllInPricingPopup passes
 * one themed text into PopupContainer. PopupContainer draws the shadow, card shape, background and
 * padding, and lays its children out in a row, centered vertically and 12dp apart. The caller
 * supplies the elevation.
 */
package com.galrotro.android.event.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme

object EventToolbarPopupComposables {
    @Composable
    internal fun AllInPricingPopup(modifier: Modifier = Modifier, elevation: Dp) {
        // Elevation has no default, so every caller picks the shadow depth. It is passed on
        // unchanged to the container's shadow.
        PopupContainer(modifier = modifier, elevation = elevation) {
            Text(
                text = stringResource(R.string.all_in_pricing_popup),
                style = DesignSystemTheme.typography.text4.textStyle,
                color = DesignSystemTheme.colors.textPrimary
            )
        }
    }

    @Composable
    private fun PopupContainer(
        modifier: Modifier,
        elevation: Dp,
        content: @Composable RowScope.() -> Unit
    ) {
        Row(
            modifier = modifier
                .shadow(elevation = elevation, shape = DesignSystemTheme.shapes.card)
                .clip(DesignSystemTheme.shapes.card)
                .background(color = DesignSystemTheme.colors.backgroundPrimary, shape = RectangleShape)
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = content
        )
    }
}
