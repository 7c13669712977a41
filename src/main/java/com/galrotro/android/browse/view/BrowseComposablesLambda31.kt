/*
 * Sets alpha or scale on a graphics layer from a progress value, with classId choosing the curve.
 */
package com.galrotro.android.browse.view

import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.ui.graphics.GraphicsLayerScope

// Graphics layer updates driven by an animation progress value; classId selects the effect.
class BrowseComposablesLambda31(val progress: Float, val classId: Byte) : Function1<GraphicsLayerScope, Unit> {
  public override fun invoke(scope: GraphicsLayerScope): Unit {
    when (classId.toInt()) {
      // Fades out over the first 30% of progress: at 0.15 the alpha is 0.5, and from 0.3 on it is
      // 0.
      0 -> scope.alpha = (1F - progress / 0.3F).coerceIn(0F, 1F)
      1 -> scope.alpha = progress
      2 -> scope.alpha = 1F - progress
      3 -> scope.alpha = 1F - progress
      4 -> scope.alpha = progress
      // Stays hidden until 0.8, then fades in: at 0.9 the alpha is 0.5.
      5 -> scope.alpha = ((progress - 0.8F) / 0.2F).coerceIn(0F, 1F)
      6 -> scope.scaleY = progress
      else -> {
        // Shrinks to 90% on an ease-out curve; at progress 1 the scale is 0.9.
        val scale = 1F - EaseOutCubic.transform(progress) * 0.1F
        scope.scaleX = scale
        scope.scaleY = scale
      }
    }
  }
}
