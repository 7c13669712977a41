package com.galrotro.android.design.compose.component.control.toggleable

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * A check mark drawn as one stroked path inside a square of [size]: a short stroke down to the
 * lower middle, then a long one up to the right.
 */
@Composable
public fun Checkmark(
  modifier: Modifier = Modifier,
  color: Color,
  size: Dp,
  stroke: Dp,
) {
  Canvas(modifier = modifier.size(size)) {
    val width = this.size.width
    val height = this.size.height
    val path = Path().apply {
      moveTo(width * 0.2f, height * 0.52f)
      lineTo(width * 0.42f, height * 0.72f)
      lineTo(width * 0.8f, height * 0.3f)
    }
    drawPath(
      path = path,
      color = color,
      style = Stroke(width = stroke.toPx(), cap = StrokeCap.Round, join = StrokeJoin.Round),
    )
  }
}
