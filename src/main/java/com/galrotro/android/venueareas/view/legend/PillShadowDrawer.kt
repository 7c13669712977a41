/*
 * Prepares the geometry and paints for a pill with stacked blurred shadows and a thin border, then
 * returns the draw step built from them. The cache draw scope keeps this setup between frames
 * until the size or the state it reads changes, so each frame reuses the same path and paints
 * instead of rebuilding them.
 */
package com.galrotro.android.venueareas.view.legend

import android.graphics.BlurMaskFilter
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * Builds the circle-shaped outline path, the border stroke and one blurred paint per shadow
 * layer (paired with its vertical offset), then hands them to the content drawer.
 */
class PillShadowDrawer(
    private val colors: List<Color>,
    private val fillColor: Long,
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(drawScope: CacheDrawScope): DrawResult = with(drawScope) {
        // This is 4.dp halved, so strokeWidth is 2.dp in pixels; at density 2 it is 4 px.
        val strokeWidth = 4.dp.toPx() / 2f

        // Same width, height reduced by the stroke on top and bottom.
        val outline = CircleShape.createOutline(
            Size(drawScope.size.width, drawScope.size.height - 2f * strokeWidth),
            drawScope.layoutDirection,
            drawScope,
        )

        val roundedPolygonPath = Path().apply {
            when (outline) {
                is Outline.Rectangle -> addRect(outline.rect)
                is Outline.Rounded -> addRoundRect(outline.roundRect)
                is Outline.Generic -> addPath(outline.path)
            }
        }

        // The border is a quarter of strokeWidth, which is 1 px at density 2.
        val border = Stroke(width = strokeWidth * 0.25f)

        // zip stops at the shorter list, so any extra layers or colors are dropped without an
        // error.
        val shadowLayers = VenueAreaLegendComposables.SHADOW_LAYERS
            .zip(colors) { shadowLayer, color ->
                val shadowColorPaint = Paint().apply {
                    this.color = color
                    this.asFrameworkPaint().apply {
                        // Blur radius and offset are converted from dp by multiplying by density;
                        // for example, 8.dp at density 2 gives 16 px.
                        this.maskFilter = BlurMaskFilter(
                            shadowLayer.blurRadius.value * drawScope.density,
                            BlurMaskFilter.Blur.NORMAL,
                        )
                    }
                }
                Pair(shadowColorPaint, shadowLayer.offsetY.value * drawScope.density)
            }

        onDrawWithContent(
            ShadowContentDrawer(
                strokeWidth,
                roundedPolygonPath,
                outline,
                fillColor,
                border,
                shadowLayers,
            )
        )
    }
}
