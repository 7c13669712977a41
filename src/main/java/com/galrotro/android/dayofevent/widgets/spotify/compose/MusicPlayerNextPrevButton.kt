/*
 * Draws one tinted, clickable player icon that points left or right, with its size, rotation and
 * opacity taken from the parameters. The two previews render it disabled pointing left and enabled
 * pointing right, inside padded surfaces.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * isEnabled changes only the opacity; the click handler stays attached either way, and isEnabled
 * defaults to false.
 */
@Composable
fun MusicPlayerNextPrevButton(
    isEnabled: Boolean = false,
    direction: PlayButtonDirection,
    iconSize: Dp,
    onClick: () -> Unit,
) {
    // The same icon serves both directions; "previous" is the "next" icon turned around.
    val rotationDegrees = when (direction) {
        // LEFT draws the drawable as it is, while RIGHT turns it a half turn about the centre of
        // the sized icon.
        PlayButtonDirection.LEFT -> 0f
        PlayButtonDirection.RIGHT -> 180f
    }

    // A disabled button is drawn at 20% opacity.
    val alpha = if (isEnabled) 1f else 0.2f

    // Remembered so each recomposition reuses the same source, and it is paired with a null
    // indication so no ripple shows on tap.
    val interactionSource = remember { MutableInteractionSource() }

    // With a null contentDescription, accessibility services get no label for this control.
    Icon(
        painter = painterResource(id = R.drawable.spotify_player_icon_next_prev),
        contentDescription = null,
        modifier = Modifier
            .size(iconSize)
            .rotate(rotationDegrees)
            .alpha(alpha)
            .clickable(interactionSource = interactionSource, indication = null, onClick = { onClick() }),
        tint = DesignSystemTheme.colors.backgroundPrimary
    )
}

/**
 * Relies on the default isEnabled, so it shows the dimmed state.
 */
@Composable
@SgDayOfEventPreview
private fun NextSongButtonDisabledPreview() {
    SgPreview {
        Surface {
            Row(
                modifier = Modifier.padding(24.dp),
            ) {
                MusicPlayerNextPrevButton(direction = PlayButtonDirection.LEFT, iconSize = 24.dp) { }
            }
        }
    }
}

@Composable
@SgDayOfEventPreview
private fun PrevSongButtonEnabledPreview() {
    SgPreview {
        Surface {
            Row(
                modifier = Modifier.padding(24.dp),
            ) {
                MusicPlayerNextPrevButton(
                    isEnabled = true,
                    direction = PlayButtonDirection.RIGHT,
                    iconSize = 24.dp
                ) {}
            }
        }
    }
}
