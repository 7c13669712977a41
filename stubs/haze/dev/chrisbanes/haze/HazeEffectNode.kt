// Stand-in for Haze (dev.chrisbanes.haze), which no registry here serves: only what the app calls.
package dev.chrisbanes.haze

import android.os.Build
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.node.requireGraphicsContext
import androidx.compose.ui.node.requireLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import kotlin.math.ceil
import androidx.compose.ui.graphics.BlurEffect as RenderBlurEffect

/**
 * The node behind [hazeEffect]. Java reads its plain fields: [size] and [layerOffset] are packed
 * Size and Offset values, [dirtyTracker] has a bit set for each input changed since the last draw.
 */
internal class HazeEffectNode(
    var state: HazeState?,
    style: HazeStyle,
    private var block: (HazeEffectScope.() -> Unit)?,
) : Modifier.Node(),
    HazeEffectScope,
    DrawModifierNode,
    GlobalPositionAwareModifierNode,
    CompositionLocalConsumerModifierNode,
    ObserverModifierNode {

    var style: HazeStyle = style
        private set

    @JvmField
    var dirtyTracker: Int = DIRTY_ALL

    @JvmField
    var size: Long = Size.Zero.packedValue

    @JvmField
    var layerOffset: Long = Offset.Zero.packedValue

    /** How the blur treats the edges: null for none (transparent outside), else clamped and clipped to this shape. */
    @JvmField
    var blurredEdgeTreatment: Shape? = RectangleShape

    @JvmField
    var alpha: Float = 1f

    var positionInWindow: Offset = Offset.Unspecified
        private set

    /** The size of the backdrop layer: the node's own size. */
    val layerSize: Size
        get() = Size(size)

    override var blurEnabled: Boolean = Build.VERSION.SDK_INT >= 31
        set(value) = setInput(field != value, DIRTY_BLUR_ENABLED) { field = value }

    override var blurRadius: Dp = Dp.Unspecified
        set(value) = setInput(field != value, DIRTY_BLUR_RADIUS) { field = value }

    override var noiseFactor: Float = -1f
        set(value) = setInput(field != value, DIRTY_NOISE) { field = value }

    override var tints: List<HazeTint> = emptyList()
        set(value) = setInput(field != value, DIRTY_TINTS) { field = value }

    override fun onAttach() {
        runBlock()
    }

    override fun onObservedReadsChanged() {
        runBlock()
    }

    fun update(state: HazeState?, style: HazeStyle, block: (HazeEffectScope.() -> Unit)?) {
        this.state = state
        if (this.style != style) {
            this.style = style
            markDirty(DIRTY_STYLE)
        }
        this.block = block
        runBlock()
    }

    private fun runBlock() {
        val block = block ?: return
        if (isAttached) observeReads { block(this) } else block(this)
    }

    private inline fun setInput(changed: Boolean, bit: Int, assign: () -> Unit) {
        if (!changed) return
        assign()
        markDirty(bit)
    }

    private fun markDirty(bit: Int) {
        dirtyTracker = dirtyTracker or bit
        if (isAttached) invalidateDraw()
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        val newPosition = coordinates.positionInWindow()
        val newSize = coordinates.size.toSize().packedValue
        if (newPosition != positionInWindow) {
            positionInWindow = newPosition
            markDirty(DIRTY_POSITION)
        }
        if (newSize != size) {
            size = newSize
            markDirty(DIRTY_SIZE)
        }
    }

    /** The factor the backdrop is scaled by before blurring: none here. */
    fun calculateInputScaleFactor(): Float = 1f

    /** Whether the backdrop layer is clipped to the node's bounds. */
    fun shouldClip(): Boolean = blurredEdgeTreatment != null

    override fun ContentDrawScope.draw() {
        if (blurEnabled && Build.VERSION.SDK_INT >= 31) {
            drawBlurredBackdrop()
        }
        for (tint in resolveTints()) {
            drawRect(color = tint.color)
        }
        dirtyTracker = 0
        drawContent()
    }

    private fun DrawScope.drawBlurredBackdrop() {
        val inputScale = calculateInputScaleFactor()
        val contentLayer = createScaledContentLayer(this@HazeEffectNode, inputScale, layerSize, layerOffset) ?: return
        val background = style.backgroundColor
        if (background.isSpecified) drawRect(color = background)
        contentLayer.clip = shouldClip()
        contentLayer.renderEffect = getOrCreateRenderEffect(
            RenderEffectParams(
                blurRadius = resolveBlurRadius().let { if (it.isNaN()) 0f else it },
                noiseFactor = resolveNoiseFactor(),
                scale = inputScale,
                contentSize = this@HazeEffectNode.size,
                contentOffset = layerOffset,
                tints = resolveTints(),
                tintAlphaModulate = 1f,
                mask = null,
                progressive = null,
                blurTileMode = if (blurredEdgeTreatment == null) TILE_MODE_DECAL else TILE_MODE_CLAMP,
            ),
        )
        contentLayer.alpha = alpha
        drawScaledContent(-layerOffset, layerSize * inputScale, shouldClip()) { drawLayer(contentLayer) }
        requireGraphicsContext().releaseGraphicsLayer(contentLayer)
    }

    private val Color.isSpecified: Boolean get() = this != Color.Unspecified

    internal companion object {
        const val DIRTY_BLUR_ENABLED = 1
        const val DIRTY_BLUR_RADIUS = 1 shl 1
        const val DIRTY_NOISE = 1 shl 4
        const val DIRTY_TINTS = 1 shl 5
        const val DIRTY_STYLE = 1 shl 7
        const val DIRTY_POSITION = 1 shl 8
        const val DIRTY_SIZE = 1 shl 9
        const val DIRTY_ALL = DIRTY_BLUR_ENABLED or DIRTY_BLUR_RADIUS or DIRTY_NOISE or DIRTY_TINTS or
            DIRTY_STYLE or DIRTY_POSITION or DIRTY_SIZE

        const val TILE_MODE_CLAMP = 0
        const val TILE_MODE_DECAL = 3

        val DEFAULT_BLUR_RADIUS: Dp = 20.dp
    }
}

/** [HazeEffectNode.calculateInputScaleFactor] under the name Java callers use. */
@JvmName("calculateInputScaleFactor_3ABfNKs\$default")
internal fun calculateInputScaleFactor(node: HazeEffectNode): Float = node.calculateInputScaleFactor()

/** The blur radius in dp: the block's, else the style's, else the default (NaN never comes back). */
internal fun HazeEffectNode.resolveBlurRadius(): Float = when {
    blurRadius != Dp.Unspecified -> blurRadius.value
    style.blurRadius != Dp.Unspecified -> style.blurRadius.value
    else -> HazeEffectNode.DEFAULT_BLUR_RADIUS.value
}

/** The noise factor: the block's, else the style's, else HazeDefaults.noiseFactor. */
internal fun HazeEffectNode.resolveNoiseFactor(): Float = when {
    noiseFactor >= 0f -> noiseFactor
    style.noiseFactor >= 0f -> style.noiseFactor
    else -> HazeDefaults.noiseFactor
}

/** The tints with a specified colour: the block's if any, else the style's. */
internal fun HazeEffectNode.resolveTints(): List<HazeTint> =
    tints.ifEmpty { style.tints }.filter { it.color != Color.Unspecified }

private val renderEffectCache = SimpleLruCache<Pair<RenderEffectParams, Float>, RenderEffect>(50)

/**
 * The blur render effect for [params] at this node's density, or null where there is nothing to
 * blur or the platform cannot (below API 31). Tints and noise are drawn by the caller, not here.
 */
internal fun HazeEffectNode.getOrCreateRenderEffect(params: RenderEffectParams): RenderEffect? {
    if (Build.VERSION.SDK_INT < 31) return null
    val density = requireDensity()
    val radiusPx = with(density) { params.blurRadius.dp.toPx() } * params.scale
    if (radiusPx <= 0f) return null
    return renderEffectCache.getOrPut(params to density.density) {
        val tileMode = when (params.blurTileMode) {
            1 -> TileMode.Repeated
            2 -> TileMode.Mirror
            3 -> TileMode.Decal
            else -> TileMode.Clamp
        }
        RenderBlurEffect(radiusPx, radiusPx, tileMode)
    }
}

/**
 * A new layer holding, scaled by [scaleFactor], the recorded content of every source area of the
 * node's state that overlaps the node, placed where it sits relative to the node and shifted by
 * the packed [layerOffset]. Null when nothing is to be drawn. The caller releases the layer.
 */
internal fun createScaledContentLayer(
    node: HazeEffectNode,
    scaleFactor: Float,
    layerSize: Size,
    layerOffset: Long,
): GraphicsLayer? {
    val state = node.state ?: return null
    val nodePosition = node.positionInWindow
    if (nodePosition == Offset.Unspecified || layerSize.isEmpty()) return null
    val nodeBounds = Rect(nodePosition, layerSize)
    // A source still recording is an ancestor of this effect; drawing it here would draw it into itself.
    val areas = state.areas.filter { area ->
        val bounds = area.bounds
        area.contentLayer != null && !area.isRecording && bounds != null && bounds.overlaps(nodeBounds)
    }
    if (areas.isEmpty()) return null
    val offset = Offset(layerOffset)
    val layer = node.requireGraphicsContext().createGraphicsLayer()
    val scaledSize = IntSize(ceil(layerSize.width * scaleFactor).toInt(), ceil(layerSize.height * scaleFactor).toInt())
    layer.record(node.requireDensity(), node.requireLayoutDirection(), scaledSize) {
        scale(scaleFactor, pivot = Offset.Zero) {
            translate(offset.x, offset.y) {
                for (area in areas) {
                    val delta = area.positionInWindow - nodePosition
                    translate(delta.x, delta.y) { drawLayer(area.contentLayer ?: return@translate) }
                }
            }
        }
    }
    return layer
}

/**
 * Draws [block] (a layer of [scaledLayerSize]) stretched back over this scope's size, moved by the
 * layer offset. [negativeOffset] is the packed layer offset negated as a Long, as callers pass
 * -node.layerOffset; [shouldClip] clips the drawing to this scope's bounds.
 */
internal fun DrawScope.drawScaledContent(
    negativeOffset: Long,
    scaledLayerSize: Size,
    shouldClip: Boolean,
    block: DrawScope.() -> Unit,
) {
    val layerOffset = Offset(-negativeOffset)
    val scaleX = if (scaledLayerSize.width > 0f) size.width / scaledLayerSize.width else 1f
    val scaleY = if (scaledLayerSize.height > 0f) size.height / scaledLayerSize.height else 1f
    val draw: DrawScope.() -> Unit = {
        translate(-layerOffset.x, -layerOffset.y) {
            scale(scaleX, scaleY, pivot = Offset.Zero) { block() }
        }
    }
    if (shouldClip) clipRect { draw() } else draw()
}
