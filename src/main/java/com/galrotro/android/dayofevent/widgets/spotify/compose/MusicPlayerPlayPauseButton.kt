/*
 * Draws a tappable play/pause control: a circular progress ring with a play or pause icon centred
 * over it. The playback state decides three things: the icon, the next state reported on tap, and
 * an AnimationData giving the ring's start, end and duration. A tap in INITIAL requests
 * REWIND_TO_START. That state's animation runs the ring back to zero and carries a completion
 * callback that calls onClick with PLAYING. The caller must pass each reported state back in as
 * data for the sequence to move on.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import kotlin.math.roundToInt

@Composable
fun MusicPlayerPlayButtonView(
    data: PlayPause,
    iconSize: Dp,
    modifier: Modifier = Modifier,
    onClick: (state: PlayPause.State) -> Unit,
) {
    // The pause icon shows while playing or rewinding. Every other state shows the play triangle.
    val iconRes = when (data.state) {
        PlayPause.State.INITIAL -> R.drawable.ic_play_triangle_fill_white_24
        PlayPause.State.REWIND_TO_START -> R.drawable.ic_pause_fill_white_24
        PlayPause.State.PLAYING -> R.drawable.ic_pause_fill_white_24
        PlayPause.State.PAUSED -> R.drawable.ic_play_triangle_fill_white_24
        PlayPause.State.PLAYING_END -> R.drawable.ic_play_triangle_fill_white_24
    }

    // The interaction source is remembered so it survives recomposition. Passing a null indication
    // gives the click no visual feedback.
    val source = remember { MutableInteractionSource() }

    Box(
        modifier = modifier
            .clickable(interactionSource = source, indication = null) {
                val clickState = when (data.state) {
                    PlayPause.State.INITIAL -> PlayPause.State.REWIND_TO_START
                    // Taps during the rewind map to null and are dropped by the check below, so
                    // the rewind cannot be interrupted.
                    PlayPause.State.REWIND_TO_START -> null
                    PlayPause.State.PLAYING -> PlayPause.State.PAUSED
                    PlayPause.State.PAUSED -> PlayPause.State.PLAYING
                    PlayPause.State.PLAYING_END -> PlayPause.State.PLAYING
                }

                if (clickState != null) {
                    onClick(clickState)
                }
            },
        contentAlignment = Alignment.TopStart,
    ) {
        val color = DesignSystemTheme.colors.backgroundPrimary
        val circleSize = dimensionResource(id = R.dimen.recirculation_video_circle)
        val padding = 0.4f
        val strokeSize = dimensionResource(id = R.dimen.recirculation_video_indicated_stroke)

        // Progress is the completed share of the total, e.g. 10000 ms done and 3000 ms left gives
        // 10000/13000 ≈ 0.77. If either amount is zero or negative, progress falls back to a full
        // ring for INITIAL and an empty ring otherwise.
        val progress = if (data.msLeftInProgress > 0 && data.msCompletedAmount > 0) {
            data.msCompletedAmount.toFloat() / (data.msCompletedAmount + data.msLeftInProgress).toFloat()
        } else {
            if (data.state == PlayPause.State.INITIAL) 1f else 0f
        }

        // Once the rewind animation finishes, playback starts again
        val endCallback = if (data.state == PlayPause.State.REWIND_TO_START) {
            {
                onClick(PlayPause.State.PLAYING)
            }
        } else {
            {}
        }

        val animationData = when (data.state) {
            // In these states the ring stays still at the current progress: start equals end and
            // the duration is zero.
            PlayPause.State.INITIAL, PlayPause.State.PAUSED, PlayPause.State.PLAYING_END ->
                AnimationData(
                    endValue = progress,
                    startValue = progress,
                    animIn = data.state == PlayPause.State.INITIAL,
                    durationMs = 0,
                    onCompleteCallback = endCallback,
                )

            // Fills from the current progress to full over the time left, e.g. from 4/7 ≈ 0.57 to
            // 1 over 3000 ms.
            PlayPause.State.PLAYING ->
                AnimationData(
                    endValue = 1f,
                    startValue = progress,
                    durationMs = data.msLeftInProgress,
                    animIn = false,
                    onCompleteCallback = endCallback,
                )

            // The rewind duration scales with how full the ring is, e.g. progress 0.77 gives
            // round(770) = 770 ms back to zero.
            PlayPause.State.REWIND_TO_START ->
                AnimationData(
                    endValue = 0f,
                    startValue = progress,
                    durationMs = (1000 * progress).roundToInt(),
                    animIn = false,
                    animationInterpolator = LinearOutSlowInEasing,
                    onCompleteCallback = endCallback,
                )
        }

        // stopAnimation is false only for INITIAL and PAUSED.
        AnimatedCircularProgressIndicator(
            paintColor = color,
            backgroundAlpha = padding,
            strokeWidth = strokeSize,
            radius = circleSize,
            animationData = animationData,
            stopAnimation = data.state != PlayPause.State.INITIAL && data.state != PlayPause.State.PAUSED,
        )

        // The icon is decorative, so it has no content description. Its size is set by the caller,
        // separately from the box.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(iconSize)
                .align(Alignment.Center),
            tint = DesignSystemTheme.colors.backgroundPrimary,
        )
    }
}
