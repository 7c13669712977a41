/*
 * Draws a small text label centred in a box that is filled with the caller's colour and clipped to
 * the theme's badge shape.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

@Composable
internal fun Badge(
    backgroundColor: Color,
    modifier: Modifier,
    text: String,
) {
    // The caller's modifier comes before the background, so any size or padding it sets decides
    // the area that the badge shape fills.
    Box(
        modifier = modifier
            .background(backgroundColor, shape = DesignSystemTheme.shapes.badge),
        contentAlignment = Alignment.Center,
    ) {
        // The text colour is always the theme's warning colour, whatever backgroundColor is
        // passed; only the fill changes between calls.
        DesignSystemText(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = DesignSystemTheme.dimensions.palette.half),
            text = text,
            style = DesignSystemTypography.Style.Eyebrow,
            color = DesignSystemTypography.Color.Warning,
        )
    }
}
