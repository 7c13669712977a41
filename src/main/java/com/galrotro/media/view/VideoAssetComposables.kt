/*
 * Draws a play icon centred over the area the modifier describes. Behind it sits a small
 * translucent black disc sized from the design system, and the icon is tinted and labelled for
 * accessibility by a string resource.
 */
package com.galrotro.media.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme

@Composable
public fun VideoPlayIconOverlay(modifier: Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The clip to CircleShape is what makes the backdrop round; the background's
        // RectangleShape only fills the already clipped area.
        Box(
            modifier = Modifier
                .size(DesignSystemTheme.dimensions.iconButtonSizeSmall)
                .clip(CircleShape)
                .background(
                    color = DesignSystemTheme.colors.palette.blackAlpha48,
                    shape = RectangleShape
                )
        )

        // Declared after the backdrop inside the same centred Box, so the icon is drawn above the
        // disc.
        Icon(
            painter = painterResource(R.drawable.sg_ic_play),
            contentDescription = stringResource(R.string.sg_media_play),
            tint = DesignSystemTheme.colors.iconPrimaryAlt
        )
    }
}
