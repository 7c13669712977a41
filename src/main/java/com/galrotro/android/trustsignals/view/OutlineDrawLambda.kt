/*
 * Builds draw-with-content callbacks that draw the composable's own content first and then a
 * gradient outline over it; only the first also tints the whole area.
 */
package com.galrotro.android.trustsignals.view

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Takes gradient before outline, the reverse of OutlineStrokeDrawLambda's parameter order.
 */
internal fun OutlineDrawLambda(gradient: LinearGradient, outline: Outline, stroke: Stroke): (ContentDrawScope) -> Unit {
    return { scope ->
        with(scope) {
            // draw existing content
            drawContent()
            // draw over the content with a translucent gradient
            drawRect(brush = gradient, alpha = 0.1f, blendMode = BlendMode.SrcOver)
            // Drawn after the tint at half opacity, so the outline sits above both content and
            // tint.
            drawOutline(outline, brush = gradient, alpha = 0.5f, style = stroke)
        }
    }
}

internal fun OutlineStrokeDrawLambda(outline: Outline, gradient: LinearGradient, stroke: Stroke): (ContentDrawScope) -> Unit {
    return { scope ->
        with(scope) {
            // draw existing content, then the gradient outline on top
            drawContent()
            // Drawn at full opacity with no tint, so only the stroke changes the content's look.
            drawOutline(outline, brush = gradient, style = stroke)
        }
    }
}
