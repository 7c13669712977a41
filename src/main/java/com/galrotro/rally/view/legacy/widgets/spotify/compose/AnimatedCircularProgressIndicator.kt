/*
 * Draws a circular countdown ring whose filled arc animates from a start to a target progress and
 * can fire a callback afterwards. A Canvas paints a full circle in the given colour, and a
 * CircularProgressIndicator of the same size is drawn over it, reading its progress from a
 * remembered AnimationState. A LaunchedEffect keyed on the AnimationData drives that state with a
 * tween animation and then runs the callback.
 */
package com.galrotro.rally.view.legacy.widgets.spotify.compose

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.delay

/**Progress indicator to track remainingAnimationMs using the AnimationState */
@Composable
fun AnimatedCircularProgressIndicator(
    color: Color,
    strokeWidth: Dp,
    size: Dp,
    data: AnimationData,
    shouldRunAnimation: Boolean,
) {
    // Remembered without keys, so only the first AnimationData sets the starting value; later data
    // animates on from wherever the state currently is.
    val animationState = remember { AnimationState(initialValue = data.startProgressAmount) }
    val density = LocalDensity.current
    val strokeWidthPx = with(density) { strokeWidth.toPx() }

    // Built from the pixel width so the background circle matches the indicator's stroke.
    val stroke = Stroke(width = strokeWidthPx, cap = StrokeCap.Round)

    val modifier = Modifier.size(size)
    // Start angle 270 with a 360 sweep paints the whole ring, starting at the top.
    val onDraw = remember<DrawScope.() -> Unit>(stroke, color) {
        { drawArc(color, 270f, 360f, false, style = stroke) }
    }

    Canvas(modifier = modifier, onDraw = onDraw)
    CircularProgressIndicator(
        progress = animationState.value,
        modifier = Modifier
            .clip(CircleShape)
            .then(Modifier.size(size)),
        color = color,
        strokeWidth = strokeWidth,
        backgroundColor = Color.Transparent,
    )

    // The effect restarts whenever data stops being equal to the previous value, cancelling any
    // running animation and its pending callback; shouldRunAnimation is read only when the effect
    // launches.
    LaunchedEffect(data) {
        val (
            _,
            targetProgressAmount,
            remainingAnimationMs,
            isSequentialAnimation,
            animationEasingType,
            animationCallback,
        ) = data
        if (!shouldRunAnimation) return@LaunchedEffect
        // Suspends until the animation ends, e.g. start 0f, target 1f and 1000 ms fill the ring in
        // one second.
        animationState.animateTo(
            targetValue = targetProgressAmount,
            animationSpec = tween(
                durationMillis = remainingAnimationMs,
                easing = animationEasingType,
            ),
            sequentialAnimation = isSequentialAnimation,
        )

        // Run callback and delay based on the remaining animated time passed in
        if (animationCallback != {}) {
            // The delay begins after animateTo returns, so with 1000 ms the callback runs about
            // two seconds after launch.
            delay(remainingAnimationMs.toLong())
            animationCallback.invoke()
        }
    }
}
