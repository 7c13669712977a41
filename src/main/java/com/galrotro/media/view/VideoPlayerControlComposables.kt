/*
 * Draws the overlay controls for a video player in Compose: a round play/pause button in the
 * middle and a bottom row with mute, a seek slider and an optional fullscreen toggle.
 * VideoPlayerControls reads the player state, mute flag and props. It decides which pieces to show
 * and passes each tap to the caller's callbacks, and it keeps no player state of its own.
 * VideoSeekBar keeps a local drag flag and slider value so the thumb follows the finger, and it
 * reports a seek only when a drag ends.
 */
package com.galrotro.media.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.media.core.VideoPlayerState
import com.galrotro.media.presentation.VideoPlayerProps
import kotlin.math.roundToLong

/**
 * Round translucent button that shows pause while the state is Playing and play in every other
 * state, so the icon and its spoken label always name the action a tap offers.
 */
@Composable
internal fun CenteredPlayPauseButton(
    state: VideoPlayerState,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val isPlaying = state == VideoPlayerState.Playing
    val iconRes = if (isPlaying) R.drawable.sg_ic_pause else R.drawable.sg_ic_play
    val description = if (isPlaying) {
        R.string.sg_media_pause
    } else {
        R.string.sg_media_play
    }

    // Clip comes before background so the translucent fill is drawn as a circle, and clickable
    // comes after clip so the touch ripple stays inside that circle.
    Box(
        modifier = modifier
            .size(DesignSystemTheme.dimensions.iconButtonSizeSmall)
            .clip(CircleShape)
            .background(DesignSystemTheme.colors.palette.blackAlpha48)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = stringResource(description),
            tint = DesignSystemTheme.colors.iconPrimaryAlt,
        )
    }
}

/**
 * Fills its parent and stacks the centered play/pause button over a bottom control row, with all
 * callbacks supplied by the caller.
 */
@Composable
internal fun VideoPlayerControls(
    modifier: Modifier,
    props: VideoPlayerProps,
    state: VideoPlayerState,
    isMuted: Boolean,
    onPlayPauseClick: () -> Unit,
    onMuteClick: () -> Unit,
    onSeek: (Long) -> Unit,
    onFullscreenClick: (() -> Unit)?,
    isFullscreen: Boolean,
) {
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val safeDrawingInsets = WindowInsets.safeDrawing
    // Both sides of the safe drawing insets are read in pixels, resolved for the current layout
    // direction.
    val start = safeDrawingInsets.getLeft(density, layoutDirection)
    val end = safeDrawingInsets.getRight(density, layoutDirection)
    // The larger side is used as padding on both sides to keep the overlay symmetric. For example,
    // a 48 px cutout on one side and 0 px on the other at density 2 gives 24 dp on each side. The
    // value is recomputed only when either inset changes.
    val horizontalPadding = remember(start, end) {
        with(density) {
            max(start.toDp(), end.toDp())
        }
    }

    val contentVerticalSpacingLarge = DesignSystemTheme.dimensions.contentVerticalSpacingLarge
    // Fullscreen uses the theme's large vertical spacing under the row, and the inline player uses
    // a fixed 8 dp.
    val bottomPadding = remember(isFullscreen, contentVerticalSpacingLarge) {
        if (isFullscreen) {
            contentVerticalSpacingLarge
        } else {
            8.dp
        }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = horizontalPadding),
        contentAlignment = Alignment.TopStart,
    ) {
        // Only these four states show the center button, and any other state hides it. Buffering
        // is included, so the button can still be tapped while loading.
        val showCenteredPlayPause = state == VideoPlayerState.Playing ||
                state == VideoPlayerState.Paused ||
                state == VideoPlayerState.Idle ||
                state == VideoPlayerState.Buffering

        if (showCenteredPlayPause) {
            CenteredPlayPauseButton(
                state = state,
                onClick = onPlayPauseClick,
                modifier = Modifier.align(Alignment.Center),
            )
        }

        // Fixed-size buttons sit at each end, and the weighted middle item takes the remaining
        // width, with 8 dp between items.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(
                    start = 8.dp,
                    top = 8.dp,
                    end = 8.dp,
                    bottom = bottomPadding,
                ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Mute button
            Box(
                modifier = Modifier
                    .size(DesignSystemTheme.dimensions.iconButtonSizeSmall)
                    .clip(CircleShape)
                    .background(DesignSystemTheme.colors.palette.blackAlpha48)
                    .clickable(onClick = onMuteClick),
                contentAlignment = Alignment.Center,
            ) {
                // The mute icon and label show the current state, while the spoken label names the
                // action a tap will take.
                Icon(
                    painter = painterResource(
                        if (isMuted) R.drawable.sg_ic_volume_off else R.drawable.sg_ic_volume_on,
                    ),
                    contentDescription = stringResource(
                        if (isMuted) R.string.sg_media_unmute else R.string.sg_media_mute,
                    ),
                    modifier = Modifier.size(20.dp),
                    tint = DesignSystemTheme.colors.iconPrimaryAlt,
                )
            }

            // Seek bar
            if (props.duration > 0) {
                // The slider is drawn only for a positive duration, because its range runs from 0
                // to duration.
                VideoSeekBar(
                    position = props.currentPosition,
                    duration = props.duration,
                    onSeek = onSeek,
                    modifier = Modifier.weight(1f),
                )
            } else {
                // With a zero or negative duration, an empty spacer with the same weight keeps the
                // fullscreen button at the far end.
                Spacer(modifier = Modifier.weight(1f))
            }

            // Fullscreen button (optional)
            if (onFullscreenClick != null) {
                // The fullscreen button appears only when a callback is given. Its icon and label
                // switch between enter and exit based on isFullscreen.
                Box(
                    modifier = Modifier
                        .size(DesignSystemTheme.dimensions.iconButtonSizeSmall)
                        .clip(CircleShape)
                        .background(DesignSystemTheme.colors.palette.blackAlpha48)
                        .clickable(onClick = onFullscreenClick),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(
                            if (isFullscreen) R.drawable.sg_ic_fullscreen_exit else R.drawable.sg_ic_fullscreen_open,
                        ),
                        contentDescription = if (isFullscreen) {
                            stringResource(R.string.sg_media_exit_fullscreen)
                        } else {
                            stringResource(R.string.sg_media_fullscreen)
                        },
                        modifier = Modifier.size(20.dp),
                        tint = DesignSystemTheme.colors.iconPrimaryAlt,
                    )
                }
            }
        }
    }
}

/**
 * Slider over 0..duration in the same units as position. It hands the chosen position to onSeek
 * once, when a drag or tap finishes.
 */
@Composable
internal fun VideoSeekBar(
    position: Long,
    duration: Long,
    onSeek: (Long) -> Unit,
    modifier: Modifier,
) {
    val isDragging = remember { mutableStateOf(false) }
    // Seeded from position only on first composition, because remember has no key. It is read only
    // while dragging, after onValueChange has already set it.
    val sliderPosition = remember { mutableFloatStateOf(position.toFloat()) }

    // While dragging, show the slider's own position instead of the player's
    val displayPosition = if (isDragging.value) {
        // The value is rounded to a whole unit so the thumb matches the value that will be sent,
        // for example 1234.6 is shown as 1235.
        sliderPosition.floatValue.roundToLong().toFloat()
    } else {
        position.toFloat()
    }

    // onValueChange marks the drag and stores the raw value. onValueChangeFinished sends the
    // rounded value through onSeek first and then clears the flag, so the bar goes back to showing
    // the player's position.
    Slider(
        value = displayPosition,
        modifier = modifier.fillMaxWidth(),
        onValueChange = {
            isDragging.value = true
            sliderPosition.floatValue = it
        },
        onValueChangeFinished = {
            onSeek(sliderPosition.floatValue.roundToLong())
            isDragging.value = false
        },
        valueRange = 0f..duration.toFloat(),
        enabled = true,
        colors = SliderDefaults.colors(
            thumbColor = DesignSystemTheme.colors.iconPrimaryAlt,
            activeTrackColor = DesignSystemTheme.colors.iconPrimaryAlt,
            inactiveTrackColor = DesignSystemTheme.colors.palette.whiteAlpha48,
        ),
    )
}
