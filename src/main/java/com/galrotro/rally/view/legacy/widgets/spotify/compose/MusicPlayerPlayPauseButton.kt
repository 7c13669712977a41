/*
 * Draws a play/pause control as an icon centred over a circular progress ring, both tinted with
 * the theme's primary background colour. The PlayPause value drives everything: its state picks
 * the icon and the ring's start and target fractions, duration, easing and whether the ring runs,
 * while its two millisecond counts give the filled fraction. Taps report the shown state to the
 * single onPlayButtonClicked lambda, and in PLAYING so does the ring's finish callback.
 */
package com.galrotro.rally.view.legacy.widgets.spotify.compose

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

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme

import kotlin.math.roundToInt

/**
 * Starting value for a button that has not played yet: the INITIAL state with zero counts, so the
 * ring falls through to the INITIAL case below and is drawn full.
 */
public val DEFAULT_PLAY_PAUSE_STATE: PlayPause = PlayPause(0, 0, PlayPause.State.INITIAL)

@Composable
public fun MusicPlayerPlayButtonView(
    playButtonData: PlayPause,
    buttonSize: Dp,
    modifier: Modifier,
    onPlayButtonClicked: (state: PlayPause.State) -> Unit
) {
    val playButtonState = playButtonData.state

    // Play icon while nothing runs (INITIAL, PAUSED, RESUMING) and pause icon while playing or
    // completing; this when has no else branch, so a new state must be handled here before the
    // code compiles.
    val imageId = when (playButtonState) {
        PlayPause.State.INITIAL,
        PlayPause.State.PAUSED,
        PlayPause.State.RESUMING -> R.drawable.ic_play_button
        PlayPause.State.PLAYING,
        PlayPause.State.PLAYING_COMPLETE -> R.drawable.ic_pause_button
    }

    val interactionSource = remember { MutableInteractionSource() }

    // The click shows no ripple because indication is null, and the remembered interaction source
    // survives recomposition. The lambda reports the state the button shows and leaves the caller
    // to decide whether that means play or pause.
    val overlayModifier = modifier.clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = { onPlayButtonClicked(playButtonData.state) }
    )

    Box(
        modifier = overlayModifier,
        contentAlignment = Alignment.TopStart
    ) {
        val backgroundColor = DesignSystemTheme.colors.backgroundPrimary
        val thickness = dimensionResource(R.dimen.sg_circular_progress_bar_thickness)
        val circularRadius = dimensionResource(R.dimen.sg_spotify_progress_bar_diameter)

        val totalMsForPlaceholderProgressInInt = playButtonData.msLeftInProgress
        val totalMsCompletedInInt = playButtonData.msCompletedAmount
        // A fraction is used only when both counts are positive: 30_000 ms completed and 10_000 ms
        // left gives 30000f / 40000 = 0.75. Otherwise INITIAL shows a full ring and every other
        // state shows an empty one.
        val circularProgressInPercentage = when {
            totalMsForPlaceholderProgressInInt > 0 && totalMsCompletedInInt > 0 ->
                totalMsCompletedInInt.toFloat() /
                    (totalMsCompletedInInt + totalMsForPlaceholderProgressInInt)
            playButtonState == PlayPause.State.INITIAL -> 1f
            else -> 0f
        }

        val scaleToCircularDuration = when (playButtonState) {
            PlayPause.State.PLAYING -> PlayPause.State.PLAYING
            else -> null
        }

        // Only PLAYING gets a real finish callback, which reports PLAYING back through
        // onPlayButtonClicked; every other state passes a no-op lambda as animationCallback.
        val onProgressFinish = scaleToCircularDuration?.let { animationEndState ->
            { onPlayButtonClicked(animationEndState) }
        } ?: {}

        // Non-playing states hold the ring still at the computed fraction with zero duration. The
        // animation is sequential only in INITIAL.
        val circularProgressData = when (playButtonState) {
            PlayPause.State.INITIAL,
            PlayPause.State.PAUSED,
            PlayPause.State.RESUMING ->
                AnimationData(
                    startProgressAmount = circularProgressInPercentage,
                    targetProgressAmount = circularProgressInPercentage,
                    remainingAnimationMs = 0,
                    isSequentialAnimation = playButtonState == PlayPause.State.INITIAL,
                    animationCallback = onProgressFinish
                )
            // Runs from the current fraction to full over exactly the milliseconds left; from 0.75
            // with 10_000 ms left, it fills the last quarter over ten seconds.
            PlayPause.State.PLAYING ->
                AnimationData(
                    startProgressAmount = circularProgressInPercentage,
                    targetProgressAmount = 1f,
                    remainingAnimationMs = playButtonData.msLeftInProgress,
                    isSequentialAnimation = false,
                    animationCallback = onProgressFinish
                )
            // Winds the ring back to empty at one second per full ring: from 0.75 the duration is
            // (0.75 * 1_000).roundToInt() = 750 ms, with LinearOutSlowInEasing.
            PlayPause.State.PLAYING_COMPLETE ->
                AnimationData(
                    startProgressAmount = circularProgressInPercentage,
                    targetProgressAmount = 0f,
                    remainingAnimationMs = (circularProgressInPercentage * 1_000).roundToInt(),
                    isSequentialAnimation = false,
                    animationEasingType = LinearOutSlowInEasing,
                    animationCallback = onProgressFinish
                )
        }

        // Passed as shouldRunAnimation: false for INITIAL and PAUSED, and true for PLAYING,
        // PLAYING_COMPLETE and RESUMING.
        val isIndeterminateProgress = when (playButtonState) {
            PlayPause.State.INITIAL,
            PlayPause.State.PAUSED -> false
            else -> true
        }

        // The diameter dimension is passed as size. The ring is emitted before the icon, so the
        // Box draws the icon on top of it.
        AnimatedCircularProgressIndicator(
            color = backgroundColor,
            strokeWidth = thickness,
            size = circularRadius,
            data = circularProgressData,
            shouldRunAnimation = isIndeterminateProgress
        )

        // Tinted with the same colour as the ring. It is centred in the Box through its own align
        // modifier, while the ring stays at the TopStart content alignment.
        Icon(
            painter = painterResource(imageId),
            contentDescription = null,
            tint = DesignSystemTheme.colors.backgroundPrimary,
            modifier = Modifier
                .size(buttonSize)
                .align(Alignment.Center)
        )
    }
}
