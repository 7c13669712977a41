/*
 * Renders a single skip icon that acts as either the next or the previous button, depending on
 * direction. Direction chooses the rotation, enabled only sets the opacity, and taps go straight
 * to onClick with no ripple.
 */
package com.galrotro.rally.view.legacy.widgets.spotify.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.galrotro.android.R
import com.galrotro.android.dayofevent.widgets.spotify.compose.PlayButtonDirection
import com.galrotro.android.design.abi.theme.DesignSystemTheme

@Composable
fun MusicPlayerNextPrevButton(
    enabled: Boolean,
    direction: PlayButtonDirection,
    size: Dp,
    onClick: ()-> Unit
) {
    // Backward (RIGHT, the rewind button) reuses the ic_next icon rotated half a turn.
    val rotation = when (direction) {
        PlayButtonDirection.LEFT -> 0f
        PlayButtonDirection.RIGHT -> 180f
    }

    // A disabled button is only dimmed, because clickable keeps its default enabled state and
    // still calls onClick.
    val buttonAlpha = if (enabled) 1f else 0.2f

    // Remembered so the same source survives recomposition, with indication null so presses show
    // no visual feedback.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    Icon(
        painter = painterResource(R.drawable.ic_next),
        contentDescription = null,
        modifier = Modifier
            .size(size)
            .rotate(rotation)
            .alpha(buttonAlpha)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        tint = DesignSystemTheme.colors.backgroundPrimary

    )
}
