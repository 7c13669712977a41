/*
 * Bundles several Compose callbacks into one Function1 whose behaviour is chosen by classId, with
 * first, amount and second holding the values each branch casts to its own types. Branches 0, 3, 4
 * and the default branch draw or adjust graphics: they offset a sheet layer, draw a rotated handle
 * image, draw a partial-width bar, or draw an outline shifted down. Branch 1 advances a decaying
 * animation by one frame and reports how far it moved, and branch 2 feeds a scroll animation into
 * a lazy layout scroll scope. Each classId must be paired with matching argument types, because a
 * mismatched cast throws ClassCastException.
 */
package com.galrotro.android.event.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.text.CursorHandleWidth
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntSize
import com.galrotro.android.bulkticketsale.view.ugc.UgcUploadSheetComposables
import kotlin.math.roundToLong
import kotlin.jvm.internal.Ref

public class EventDrawLambda private constructor(
    public val classId: Byte,
    public val first: Any,
    public val amount: Float,
    public val second: Any,
) : Function1<Any?, Any?> {
    /**
     * The public constructors differ only in parameter order, and each forwards its values
     * unchanged to the private one.
     */
    public constructor(amount: Float, first: Any, second: Any, classId: Byte) :
        this(classId, first, amount, second)

    public constructor(first: Any, amount: Float, second: Any, classId: Byte) :
        this(classId, first, amount, second)

    /**
     * Fixes classId to 4 and stores sizeState as first and colorState as second, which is the
     * layout branch 4 reads.
     */
    public constructor(amount: Float, colorState: State<*>, sizeState: MutableState<*>) :
        this(4, sizeState, amount, colorState)

    override fun invoke(p1: Any?): Any? {
        return when (classId) {
            0.toByte() -> {
                val state = first as Animatable<Float, *>
                val sheetOffset = amount
                val sheetAlpha = second as State<Number>
                val it = p1 as GraphicsLayerScope
                // The translation is the animated value minus sheetOffset. For example, a value of
                // 400 with an offset of 150 moves the layer down 250 px. Alpha is taken directly
                // from the state.
                val offsetPx = state.value.toFloat() - sheetOffset
                it.translationY = offsetPx
                it.alpha = sheetAlpha.value.toFloat()
                kotlin.Unit
            }
            1.toByte() -> {
                val state = first as UpdatableAnimationState
                val velocityScale = amount
                val onVelocityUpdated = second as (Float) -> Unit
                val it = p1 as Long
                val oldFrameTime = state.lastFrameTime
                // Long.MIN_VALUE means no frame has been seen yet, so the first frame records its
                // own time and the elapsed time below starts at zero.
                val playTime = if (oldFrameTime == Long.MIN_VALUE) {
              state.lastFrameTime = it
              it
            } else {
              oldFrameTime
            }
            val previousValue = state.value
            val previousVelocity = AnimationVector1D(previousValue)
            val zeroVector = UpdatableAnimationState.ZeroVector
            // A zero scale uses the whole spec duration, which jumps straight to the target.
            // Otherwise the time since the previous frame is divided by the scale, so 16_000_000
            // ns at scale 2 gives 8_000_000 ns.
            val playNanos = if (velocityScale == 0f) {
              state.vectorizedSpec.getDurationNanos(
                initialValue = AnimationVector1D(previousValue),
                targetValue = zeroVector,
                initialVelocity = state.lastVelocity,
              )
            } else {
              ((it - playTime) / velocityScale).roundToLong()
            }
            // Value and velocity are sampled with the current value as the start and zero as the
            // target, so each frame restarts the spec from where the previous frame ended.
            val newValue = (state.vectorizedSpec.getValueFromNanos(
              playTimeNanos = playNanos,
              initialValue = previousVelocity,
              targetValue = zeroVector,
              initialVelocity = state.lastVelocity,
            )).value
            state.lastVelocity = state.vectorizedSpec.getVelocityFromNanos(
              playTimeNanos = playNanos,
              initialValue = previousVelocity,
              targetValue = zeroVector,
              initialVelocity = state.lastVelocity,
            )
            state.lastFrameTime = it
            // The callback receives old minus new, which is computed before state.value is
            // overwritten.
            val pixelsFractionConsumed = state.value - newValue
            state.value = newValue
            onVelocityUpdated(pixelsFractionConsumed)
            kotlin.Unit
            }
            2.toByte() -> {
                val previousValue = first as Ref.FloatRef
                val scrollState = second as LazyLayoutScrollScope
                val velocity = amount
                val it = p1 as AnimationScope<Float, *>
                // The animated value is capped at velocity in its own direction, so a velocity of
                // 100 with a value of 120 gives 100. A zero velocity always yields 0.
                val clampedVelocity = if (velocity > 0) {
              it.value.toFloat().coerceAtMost(velocity)
            } else if (velocity < 0) {
              it.value.toFloat().coerceAtLeast(velocity)
            } else {
              0f
            }
            // Only the change since the previous frame is scrolled. For example, a clamped value
            // of 100 after a stored 80 scrolls 20.
            val delta = clampedVelocity - previousValue.element
            val preConsumed = scrollState.scrollBy(delta)
            // The animation is cancelled when the scroll consumed less than delta, or when the cap
            // cut the animated value.
            if (delta != preConsumed || clampedVelocity != it.value.toFloat()) {
              it.cancelAnimation()
            }
            // The stored position advances by the requested delta, not by the consumed amount.
            previousValue.element += delta
            kotlin.Unit
            }
            3.toByte() -> {
                val arrowImage = first as ImageBitmap
                val lollipopWidth = amount
                val selectionHandleColorFilter = second as BlendModeColorFilter
                val it = p1 as ContentDrawScope
                val halfHeight = CursorHandleWidth
          // Content is drawn first so the image lands on top of it.
          it.drawContent()
          val drawContext = it.drawContext
          val size = drawContext.size
          // Saving before the transform and restoring in finally keeps the translate and rotate
          // out of later drawing even if drawImage throws. The original size is also put back.
          drawContext.canvas.save()
          try {
            with(drawContext.transform) {
              // The canvas shifts right by lollipopWidth and then turns 45 degrees around the new
              // origin, where the image is drawn.
              translate(
                lollipopWidth,
                0f,
              )
              rotate(degrees = 45f, pivot = Offset.Zero)
            }
            it.drawImage(
              image = arrowImage,
              colorFilter = selectionHandleColorFilter,
            )
          } finally {
            drawContext.canvas.restore()
            drawContext.size = size
          }
          kotlin.Unit
            }
            4.toByte() -> {
                val barSizeState = first as MutableState<*>
                val maxWidthPercent = amount
                val barColorState = second as State<*>
                val it = p1 as ContentDrawScope
                val barColor = barColorState.value as Color
          // Width is the measured width times maxWidthPercent, so an IntSize of 200 by 10 with 0.5
          // gives a 100 by 10 rect drawn from the top-left.
          val size = Size(
              width = (barSizeState.value as IntSize).width * maxWidthPercent,
              height = (barSizeState.value as IntSize).height.toFloat(),
          )
          it.drawRect(
              color = barColor,
              size = size,
          )
          kotlin.Unit
            }
            else -> {
                val outline = first as Outline
                val paint = second as AndroidPaint
                val it = p1 as DrawScope
                val composables = UgcUploadSheetComposables
                val canvas = it.drawContext.canvas
                // The save and restore confine the vertical shift by amount to this outline draw.
                canvas.save()
            canvas.translate(0f, amount)
            canvas.drawOutline(outline, paint)
            canvas.restore()
            kotlin.Unit
}
        }
    }
}
