/*
 * Draws a price histogram as a smoothed filled curve over a two-thumb range seekbar, both using
 * one 0..1 horizontal scale inset 16dp on each side. PriceHistogram owns a PriceRangeSeekbarState;
 * props flow into it only while no drag is active. RangeSeekbar turns touches into 0..1 values and
 * passes them to onDragStart, onDrag and onDragEnd, which pick and move a thumb and report the
 * range through onRangeChanged. A new point list animates up from the baseline over 300ms, and the
 * curve between the thumbs is redrawn in the stronger brand colour.
 */
package com.galrotro.pricegraph

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min

/**
 * Computes (1 - cos(pi * f)) / 2, so 0 maps to 0, 0.5 to 0.5 and 1 to 1, changing slowly at both
 * ends.
 */
val SineInOutEasing = Easing { fraction -> -(cos(PI * fraction).toFloat() - 1f) / 2f }

/**
 * With width 300 and padding 16, value 0 maps to x 16, 0.5 to 150 and 1 to 284.
 */
fun valueToThumbX(value: Float, width: Float, padding: Float): Float = ((width - (2 * padding)) * value) + padding

object PriceHistogramComposables {

  @Composable
  fun PriceHistogram(
    props: PriceHistogramProps,
    modifier: Modifier,
    onRangeChanged: (Double, Double) -> Unit,
  ) {
    // Created once from the first props; later props reach it only through the effect below, which
    // also clamps them to 0..1.
    val state = remember {
      PriceRangeSeekbarState(
        min = props.activeMin,
        max = props.activeMax,
      )
    }

    // Skipped during a drag so incoming props cannot move thumbs under the finger; keying on
    // isDragging reapplies the current props once the drag ends.
    LaunchedEffect(props.activeMin, props.activeMax, state.isDragging) {
      if (state.isDragging) {
        return@LaunchedEffect
      }

      state.min = props.activeMin.coerceIn(0.0, 1.0)
      state.max = props.activeMax.coerceIn(0.0, 1.0)
    }

    // Starts at 1, so the first points draw at full height without animating.
    val progress = remember {
      Animatable(1f)
    }

    // Holds the last list animated, so a rerun caused only by isDragging changing does not replay
    // the animation for the same points.
    val lastAnimatedPoints = remember {
      mutableStateOf(props.points)
    }

    LaunchedEffect(props.points, state.isDragging) {
      if (state.isDragging) {
        return@LaunchedEffect
      }

      if (props.points == lastAnimatedPoints.value) {
        return@LaunchedEffect
      }

      lastAnimatedPoints.value = props.points

      // Animate the points growing from the baseline
      progress.snapTo(0f)
      progress.animateTo(1f, animationSpec = tween(300, easing = SineInOutEasing))
    }

    val fillColor = DesignSystemTheme.colors.palette.brandPrimaryLight24
    val strokeColor = DesignSystemTheme.colors.palette.brandPrimary

    val seekbarThumbColor = DesignSystemTheme.colors.backgroundPrimaryAlt
    val seekbarThumbPainter = painterResource(id = R.drawable.ic_thumb)

    // Takes the thumb nearest the touch, with ties going to MIN, so thumbs at 0.2 and 0.6 touched
    // at 0.4 pick MIN; coinciding thumbs leave the choice to onDrag.
    val onDragStart: (Double) -> Unit = {
      state.isDragging = true
      state.activeThumb = when {
        state.min == state.max -> null
        abs(it - state.min) <= abs(it - state.max) -> PriceRangeSeekbarState.Thumb.MIN
        else -> PriceRangeSeekbarState.Thumb.MAX
      }
    }

    val onDrag: (Double) -> Unit = {
      val value = it.coerceIn(0.0, 1.0)
      val beforeMin = state.min
      val beforeMax = state.max

      if (state.activeThumb == null) {
        // With coinciding thumbs, moving below them takes MIN and anything else takes MAX, and
        // that choice holds until onDragEnd.
        state.activeThumb = when {
          value < state.min -> PriceRangeSeekbarState.Thumb.MIN
          else -> PriceRangeSeekbarState.Thumb.MAX
        }
      }

      when (state.activeThumb) {
        PriceRangeSeekbarState.Thumb.MIN -> {
          // Each thumb is clamped against the other, so min never exceeds max and the thumbs
          // cannot cross.
          state.min = value.coerceAtMost(state.max)
        }
        PriceRangeSeekbarState.Thumb.MAX -> {
          state.max = value.coerceAtLeast(state.min)
        }
        null -> Unit
      }

      if (state.min != beforeMin || state.max != beforeMax) {
        // Reported only when a value changed, so dragging a thumb against the other one sends
        // nothing.
        onRangeChanged(state.min, state.max)
      }
    }

    // Clearing isDragging restarts both effects above, syncing thumbs to props and animating any
    // point list that arrived during the drag.
    val onDragEnd: () -> Unit = {
      state.isDragging = false
      state.activeThumb = null
    }

    // Frame is currently always 100 [points] high to support rendering graph values
    // Seekbar is always 32 [points] high no matter what this can mean that the graph
    // is shorter in height than the seekbar (because the ratio of seekbar height to total height changes)
    Box(
      modifier = modifier
        .fillMaxWidth()
        .height(116.dp),
    ) {
      Canvas(
        modifier = Modifier
          .fillMaxWidth()
          .height(100.dp)
          .align(Alignment.TopCenter),
      ) {
        // Same inset as RangeSeekbar, so curve x positions line up with thumb positions.
        val horizontalSidePaddingPx = 16.dp.toPx()

        // Missing points renders nothing
        if (props.points.size < 2) {
          return@Canvas
        }

        // Exaggerate the max size to make small histograms more visible
        val maxY = ((props.points.maxOfOrNull { it.y } ?: 0f)
          .takeIf { it > 0 }
          ?: 1f) * 1.3f

        // On a canvas 100 high, a tallest y of 10 gives maxY 13, placing that point about 23 from
        // the top at full progress; progress 0 puts every point on the bottom edge.
        val offsetPoints = props.points.map {
          Offset(
            x = valueToThumbX(it.x, size.width, horizontalSidePaddingPx),
            y = size.height - (size.height * (it.y * progress.value / maxY)),
          )
        }

        val spline = Path().apply {
          // Initial moveTo
          if (offsetPoints.isNotEmpty()) {
            moveTo(offsetPoints.first().x, offsetPoints.first().y)
          }

          // Rest are cubicTo - not needed if only one point
          if (offsetPoints.size >= 2) {
            // Control points are kept within the lowest and highest plotted y, so each segment
            // stays inside the data's vertical range.
            val yMin = offsetPoints.minOf { it.y }
            val yMax = offsetPoints.maxOf { it.y }

            for (i in 1 until offsetPoints.size) {
              // Neighbours clamp to the list ends: at i = 1 before2 is the first point, and at the
              // last point after1 is the point itself.
              val before2 = offsetPoints[max(i - 2, 0)]
              val before1 = offsetPoints[i - 1]
              val current = offsetPoints[i]
              val after1 = offsetPoints[min(i + 1, offsetPoints.size - 1)]

              // NOTE: The following code is to create a
              // smooth spline, the tension is how sharp the spline is
              val tension = 0.2f

              // With tension 0.2 and points at x 0, 10 and 20, the first control x is 10 + (20 -
              // 0) * 0.2 = 14.
              val controlPoint1 = Offset(
                x = before1.x + ((current.x - before2.x) * tension),
                y = before1.y + ((current.y - before2.y) * tension),
              )

              val controlPoint2 = Offset(
                x = current.x - ((after1.x - before1.x) * tension),
                y = current.y - ((after1.y - before1.y) * tension),
              )

              // Constrain Controls to graph values and clip within previous and current
              val clampedControlPoint1 = Offset(
                x = controlPoint1.x.coerceIn(before1.x, current.x),
                y = controlPoint1.y.coerceIn(yMin, yMax),
              )

              val clampedControlPoint2 = Offset(
                x = controlPoint2.x.coerceIn(before1.x, current.x),
                y = controlPoint2.y.coerceIn(yMin, yMax),
              )

              cubicTo(
                clampedControlPoint1.x,
                clampedControlPoint1.y,
                clampedControlPoint2.x,
                clampedControlPoint2.y,
                current.x,
                current.y,
              )
            }
          }

          // Dropping to the bottom edge at both ends and closing makes the curve a filled area.
          lineTo(offsetPoints.last().x, size.height)
          lineTo(offsetPoints.first().x, size.height)
          close()
        }

        drawPath(
          path = spline,
          color = fillColor,
        )

        val minX = valueToThumbX(state.min.toFloat(), size.width, horizontalSidePaddingPx)
        val maxX = valueToThumbX(state.max.toFloat(), size.width, horizontalSidePaddingPx)

        // The same filled shape is drawn again in strokeColor, clipped to the span between the
        // thumbs, to mark the selected range.
        clipRect(
          left = minX,
          right = maxX,
          top = 0f,
          bottom = size.height,
        ) {
          drawPath(
            path = spline,
            color = strokeColor,
          )
        }
      }

      RangeSeekbar(
        min = state.min,
        max = state.max,
        color = seekbarThumbColor,
        painter = seekbarThumbPainter,
        onDragStart = onDragStart,
        onDrag = onDrag,
        onDragEnd = onDragEnd,
        modifier = Modifier
          .fillMaxWidth()
          .height(32.dp)
          .align(Alignment.BottomCenter),
      )
    }
  }

  @Composable
  fun RangeSeekbar(
    min: Double,
    max: Double,
    color: Color,
    painter: Painter,
    onDragStart: (Double) -> Unit,
    onDrag: (Double) -> Unit,
    onDragEnd: () -> Unit,
    modifier: Modifier,
  ) {
    // pointerInput(Unit) never restarts its block, so the gesture loop reads the callbacks through
    // these states to reach the latest ones.
    val onDragStartState by rememberUpdatedState(onDragStart)
    val onDragState by rememberUpdatedState(onDrag)
    val onDragEndState by rememberUpdatedState(onDragEnd)

    Canvas(
      modifier = modifier
        .pointerInput(Unit) {
          val horizontalSidePaddingPx = 16.dp.toPx()

          awaitEachGesture {
            val down = awaitFirstDown()

            // Inverse of valueToThumbX: width 300 and a touch at x 150 give (150 - 16) / 268 =
            // 0.5, clamped to 0..1 for touches in the padding.
            val startValue = ((down.position.x - horizontalSidePaddingPx) / (size.width - 2 * horizontalSidePaddingPx))
              .coerceIn(0f, 1f)

            onDragStartState(startValue.toDouble())

            down.consume()

            var event = awaitPointerEvent()

            // Follows only the first pointer by id; the loop ends once it lifts, after reporting
            // its last position, or leaves the event, and onDragEnd then runs.
            while (event.changes.any { it.id == down.id }) {
              val change = event.changes.first { it.id == down.id }

              val currentValue = ((change.position.x - horizontalSidePaddingPx) / (size.width - 2 * horizontalSidePaddingPx))
                .coerceIn(0f, 1f)

              onDragState(currentValue.toDouble())

              change.consume()

              if (!change.pressed) {
                break
              }

              event = awaitPointerEvent()
            }

            onDragEndState()
          }
        },
    ) {
      val horizontalSidePaddingPx = 16.dp.toPx()
      val halfHeight = size.height / 2

      val minX = valueToThumbX(min.toFloat(), size.width, horizontalSidePaddingPx)
      val maxX = valueToThumbX(max.toFloat(), size.width, horizontalSidePaddingPx)

      drawLine(
        color = color,
        start = Offset(minX, halfHeight),
        end = Offset(maxX, halfHeight),
        strokeWidth = 4.dp.toPx(),
      )

      val thumbSize = 32.dp.toPx()

      // Each thumb is drawn 32dp square, centred on its x; the max thumb is drawn second, so it
      // covers the min thumb when they overlap.
      listOf(minX, maxX).forEach { x ->
        translate(
          left = x - (thumbSize / 2),
          top = halfHeight - (thumbSize / 2),
        ) {
          with(painter) {
            draw(Size(thumbSize, thumbSize))
          }
        }
      }
    }
  }
}
