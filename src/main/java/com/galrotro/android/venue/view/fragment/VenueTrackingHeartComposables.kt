/*
 * Draws a 48dp tappable heart that shows a filled red icon when isTracked is true and an outlined
 * icon tinted with trackedColor when it is false, crossfading whenever that choice changes. The
 * caller owns the tracked state and gets taps through onClick.
 */
package com.galrotro.android.venue.view.fragment

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme

@Composable
fun TrackingHeartButton(
    modifier: Modifier = Modifier,
    isTracked: Boolean,
    trackedColor: Color,
    onClick: () -> Unit
) {
    // determine icon and color based on state
    val (iconRes, iconColor) = if (isTracked) {
        R.drawable.sg_ic_tracking_heart_center to DesignSystemTheme.colors.palette.red
    } else {
        R.drawable.sg_ic_tracking_heart_outline to trackedColor
    }

    Box(
        modifier = modifier
            .size(48.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true), onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // The crossfade target is the painter and color pair, so a change in either one starts a
        // fade. The content draws from target rather than the outer values, so the outgoing icon
        // keeps its own painter and tint while it fades out.
        Crossfade(
            targetState = painterResource(id = iconRes) to iconColor,
            label = "tracking heart icon"
        ) { target ->
            Icon(
                painter = target.first,
                contentDescription = null,
                tint = target.second
            )
        }
    }
}
