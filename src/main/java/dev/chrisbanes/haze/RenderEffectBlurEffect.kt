/*
 * Draws a HazeEffectNode's blur by rendering its content into a scaled graphics layer and drawing
 * that layer through a RenderEffect, which case 0 of RenderEffectBlurEffectLambda0 builds, caches
 * in renderEffect and applies.
 */
package dev.chrisbanes.haze

import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalGraphicsContext

internal class RenderEffectBlurEffect(
    @JvmField val node: HazeEffectNode,
) : BlurEffect {
    // Cached effect, rebuilt when missing or when the node's blur inputs change.
    @JvmField
    var renderEffect: RenderEffect? = null

    override fun cleanup() = Unit

    override fun ContentDrawScope.drawEffect() {
        val applyBlur = RenderEffectBlurEffectLambda0(this@RenderEffectBlurEffect, 0)
        val inputScale: Float = node.calculateInputScaleFactor()
        val shouldClip: Boolean = node.shouldClip()
        val graphicsContext = node.currentValueOf(LocalGraphicsContext)

        // When no layer is returned, nothing is drawn for this frame.
        createScaledContentLayer(node, inputScale, node.layerSize, node.layerOffset)?.also { contentLayer ->
            contentLayer.clip = shouldClip

            drawScaledContent(
                negativeOffset = -node.layerOffset,
                scaledLayerSize = size * inputScale,
                shouldClip = shouldClip,
            ) { applyBlur(this, contentLayer) }

            // Released after drawing, so no content layer outlives the call that made it.
            graphicsContext.releaseGraphicsLayer(contentLayer)
        }
    }
}
