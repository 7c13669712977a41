/*
 * Draws a shape with a solid or blurred paint through a Compose draw cache. The shape's outline is
 * built for the current size and layout direction, a paint is set up with the given color and an
 * optional blur, and the result asks to draw content through a lambda that gets the scaled radius,
 * the outline and the paint.
 */
package com.galrotro.android.bulkticketsale.view.ugc

import android.graphics.BlurMaskFilter
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.`CacheDrawScope$$ExternalSyntheticLambda0`
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.asFrameworkPaint
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galrotro.android.event.ui.EventComposablesKtLambda29

class UgcUploadSheetComposablesLambda17(
  val `$shape`: RoundedCornerShape,
  val `$radius`: Float,
  val `$color`: Color,
  val `$blurRadius`: Dp
) : Function1<CacheDrawScope, DrawResult> {
  override operator fun invoke(p0: CacheDrawScope): DrawResult {
    val size: Size = p0.size
    val outline: Outline = `$shape`.createOutline(size, p0.layoutDirection, p0)
    val androidPaint: Paint = Paint()
      androidPaint.color = `$color`
      // Blur the paint only when a positive blur radius is given
      if (`$blurRadius` > 0.dp) {
        // Dp is turned into pixels by multiplying its value by density, e.g. 4.dp at density 2.5
        // gives a 10 px blur.
        androidPaint.asFrameworkPaint().maskFilter =
            BlurMaskFilter(p0.density * `$blurRadius`.value,
              BlurMaskFilter.Blur.NORMAL)
      }

    // `$radius` is a plain Float but is scaled by density like a dp value, e.g. 8 at density 2
    // gives 16.
    return p0.onDrawWithContent(`CacheDrawScope$$ExternalSyntheticLambda0`(
        EventComposablesKtLambda29(p0.density * `$radius`, outline, androidPaint, 5), 0))
  }
}
