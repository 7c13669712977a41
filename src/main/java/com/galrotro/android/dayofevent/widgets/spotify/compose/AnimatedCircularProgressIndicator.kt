package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.compose.preview.SgPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A spotify player style circular progress bar indicator. This is an extension of Material's
 * [CircularProgressIndicator] to make start and target animation [Float] values easier to calculate.
 *
 * @param progressBarColor - The color of the progress bar and the progress bar shadow
 * @param shadowAlpha - The alpha channel for the circular shadow
 * @param indicatorThickness - The thickness of the progress bar and its shadow (defaults to Material's stroke width)
 * @param progressBarDiameter - The diameter of the circular progress bar
 * @param data - The animation data needed to animate the progress bar
 * @param shouldRunAnimation - Whether the progress should animate towards the target amount or not.
 *   When false the progress stays at the start amount.
 */
@Composable
fun AnimatedCircularProgressIndicator(
  progressBarColor: Color,
  shadowAlpha: Float,
  indicatorThickness: Dp = ProgressIndicatorDefaults.StrokeWidth,
  progressBarDiameter: Dp,
  data: AnimationData,
  shouldRunAnimation: Boolean = false
) {
  // The state that handles the progress animation
  val progress = remember(data.startProgressAmount) {
    // Recreated when data.startProgressAmount changes, so the progress restarts from the new
    // start amount; otherwise only animateTo moves it.
    AnimationState(
      initialValue = data.startProgressAmount
    )
  }

  // A zero or negative alpha skips the shadow ring entirely.
  if (shadowAlpha > 0) {
    // ShadowProgressBar
    val stroke = with(LocalDensity.current) {
      Stroke(
        width = indicatorThickness.toPx(),
        cap = StrokeCap.Round
      )
    }

    Canvas(
      Modifier.size(progressBarDiameter)
    ) {
      // Insets the circle by half the stroke so the stroke stays inside the canvas, e.g. 300px
      // wide with a 4px stroke gives radius 148, painting 146 to 150.
      val diameterOffset = stroke.width / 2
      val arcDimen = size.minDimension - 2.0f * diameterOffset

      drawCircle(
        color = progressBarColor,
        alpha = shadowAlpha,
        radius = arcDimen / 2.0f,
        style = stroke
      )
    }
  }

  CircularProgressIndicator(
    progress = progress.value,
    modifier = Modifier
      .clip(CircleShape)
      .size(progressBarDiameter),
    strokeWidth = indicatorThickness,
    color = progressBarColor
  )

  // animates the progress to the target amount, then invokes the callback once the remaining time has passed
  LaunchedEffect(data, shouldRunAnimation) {
    // Keyed on data and shouldRunAnimation, so toggling shouldRunAnimation restarts this effect.
    if (shouldRunAnimation) {
      // Starts from the current value, not necessarily data.startProgressAmount, when an earlier
      // animation was interrupted.
      launch {
      progress.animateTo(
        targetValue = data.targetProgressAmount,
        animationSpec = tween(
          durationMillis = data.remainingAnimationMs,
          easing = data.animationEasingType
        ),
        sequentialAnimation = data.isSequentialAnimation
      )
      }

      if (data.animationCallback != {}) {
        // The delay runs alongside the animation, so the callback fires about
        // remainingAnimationMs after launch, e.g. 5 s for 5,000.
        delay(data.remainingAnimationMs.toLong())
        data.animationCallback()
      }
    }
  }
}

/**
 * Start equals target and shouldRunAnimation defaults to false, so the bar stays at 0.44.
 */
@Preview
@Composable
fun StaticCircularProgressBarPreview() {
  SgPreview {
    AnimatedCircularProgressIndicator(
      progressBarColor = Color.Red,
      shadowAlpha = 0.0f,
      progressBarDiameter = 300.dp,
      data = AnimationData(
        startProgressAmount = 0.44f,
        targetProgressAmount = 0.44f,
        remainingAnimationMs = 1_000,
        isSequentialAnimation = false,
        animationCallback = {}
      )
    )
  }
}

@Preview
@Composable
fun RunningCircularProgressBarPreview() {
  SgPreview {
    AnimatedCircularProgressIndicator(
      progressBarColor = Color.Red,
      shadowAlpha = 0.40f,
      progressBarDiameter = 300.dp,
      data = AnimationData(
        startProgressAmount = 0.7f,
        targetProgressAmount = 1f,
        remainingAnimationMs = 5_000,
        isSequentialAnimation = true,
        animationCallback = {}
      ),
      shouldRunAnimation = true
    )
  }
}

@Preview
@Composable
fun CircularProgressBarNoShadowPreview() {
  SgPreview {
    AnimatedCircularProgressIndicator(
      progressBarColor = Color.Red,
      shadowAlpha = 0.0f,
      progressBarDiameter = 300.dp,
      data = AnimationData(
        startProgressAmount = 0.8f,
        targetProgressAmount = 0.8f,
        remainingAnimationMs = 1_000,
        isSequentialAnimation = false,
        animationCallback = {}
      )
    )
  }
}
