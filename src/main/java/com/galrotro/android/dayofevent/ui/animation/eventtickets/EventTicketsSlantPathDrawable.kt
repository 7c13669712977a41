/*
 * Draws a filled rounded shape over a white background rectangle for one frame of the event
 * tickets animation. setValues is called per frame with start and end geometry plus separate
 * progress values for position, inset, shadow and colour. It interpolates each quantity, rebuilds
 * both reusable paths, updates its own bounds and invalidates itself and the passed RecyclerView.
 * draw then paints the background first and the shape on top, so the shape covers the rectangle
 * where they overlap.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.domain.view.extensions.setAlpha
import kotlin.math.ceil

class EventTicketsSlantPathDrawable : Drawable() {

    val path = Path()
    val paint: Paint = Paint()
    val pathBackground = Path()
    val paintBackground: Paint = Paint()

    init {
        this.paint.isAntiAlias = true
        this.paint.style = Paint.Style.FILL
        this.paintBackground.color = Color.WHITE
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(this.pathBackground, this.paintBackground)
        canvas.drawPath(this.path, this.paint)
    }

    override fun setAlpha(alpha: Int) {
        // do nothing
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // do nothing
    }

    /**
     * Reports opaque, while setAlpha and setColorFilter are ignored, so callers cannot change
     * transparency through the Drawable API.
     */
    override fun getOpacity(): Int {
        return PixelFormat.OPAQUE
    }

    internal fun setValues(
        startBoundsLeft: Int,
        endBoundsLeft: Int,
        startBoundsTop: Int,
        endBoundsTop: Int,
        startBoundsRight: Int,
        endBoundsRight: Int,
        shadowSize: Float,
        startInset: Float,
        endInset: Float,
        cardColor: Int,
        startCardAlpha: Int,
        endCardAlpha: Int,
        startShadowAlpha: Int,
        endShadowAlpha: Int,
        cornerRadius: Int,
        positionAnimProgress: Float,
        insetAnimProgress: Float,
        shadowAnimProgress: Float,
        colorAnimProgress: Float,
        backgroundAlpha: Float = 0f,
        view: RecyclerView,
        startBackgroundTop: Float = 0f,
        endBackgroundTop: Float = 0f,
        startBackgroundBottom: Float = view.height.toFloat(),
        endBackgroundBottom: Float = view.height.toFloat(),
    ) {
        // top bound, one pixel above the given top bounds
        var topBound = startBoundsTop.toFloat() - 1f
        // Each bound moves linearly from start to end by positionAnimProgress; for example, start
        // top 100 and end top 40 at progress 0.5 give 99 + (39 - 99) * 0.5 = 69.
        topBound += (endBoundsTop.toFloat() - 1f - topBound) * positionAnimProgress

        // left bound
        var leftBound = startBoundsLeft.toFloat()
        leftBound += (endBoundsLeft.toFloat() - leftBound) * positionAnimProgress

        // right bound
        var rightBound = startBoundsRight.toFloat()
        rightBound += (endBoundsRight.toFloat() - rightBound) * positionAnimProgress

        // Height grows from zero with insetAnimProgress up to cornerRadius + shadowSize; radius 16
        // and shadow 4 at progress 0.5 give a shape 10 px tall.
        val bottomBound = topBound + (cornerRadius.toFloat() + shadowSize) * insetAnimProgress

        val shadowColor = ColorUtils.setAlphaComponent(
            Color.BLACK,
            AnimationUtils.lerp(startShadowAlpha, endShadowAlpha, shadowAnimProgress)
        )
        val cardColorThisFrame =
            ColorUtils.setAlphaComponent(
                cardColor,
                AnimationUtils.lerp(
                    startCardAlpha,
                    endCardAlpha, colorAnimProgress
                )
            )
        // The black shadow tint is composited over the card colour; each takes its alpha from
        // AnimationUtils.lerp at its own progress value.
        val color = ColorUtils.compositeColors(shadowColor, cardColorThisFrame)

        val startTop = startBackgroundTop + ((endBackgroundTop - startBackgroundTop) * positionAnimProgress)
        val endBottom = startBackgroundBottom + ((endBackgroundBottom - startBackgroundBottom) * positionAnimProgress)

        // Corner insets shrink from their start values to zero as insetAnimProgress reaches 1, so
        // the corner curves flatten out.
        val topInset = startInset + (0f - startInset) * insetAnimProgress
        val bottomInset = endInset + (0f - endInset) * insetAnimProgress

        val width = view.width.toFloat()

        // Left and top are truncated and right and bottom are rounded up, so the integer bounds
        // enclose the fractional path.
        this.setBounds(
            leftBound.toInt(),
            topBound.toInt(),
            ceil(rightBound.toDouble()).toInt(),
            ceil(bottomBound.toDouble()).toInt()
        )
        this.paint.alpha = 255
        this.paint.color = color

        this.paintBackground.setAlpha(backgroundAlpha)
        val x = leftBound + topInset
        val y = topBound
        val x2 = rightBound - bottomInset
        val y2 = bottomBound
        // rewind clears the path but keeps its allocated storage, which suits rebuilding it on
        // every frame.
        path.rewind()
        // bottom left corner
        path.moveTo(leftBound, topBound - topInset)
        path.lineTo(leftBound, bottomBound - topInset)
        path.quadTo(leftBound, bottomBound, x, y2)
        // bottom right corner
        path.lineTo(x2, y2)
        path.quadTo(rightBound, bottomBound, rightBound, bottomBound - bottomInset)
        // top right corner
        path.lineTo(rightBound, topBound - bottomInset)
        path.quadTo(rightBound, topBound, x2, y)
        // top left corner
        path.lineTo(x, y)
        path.quadTo(leftBound, y, leftBound, topBound - topInset)
        path.close()

        this.pathBackground.rewind()
        // The background spans the RecyclerView's full width, with its top and bottom interpolated
        // by positionAnimProgress; with the default arguments it covers the view's whole height.
        this.pathBackground.addRect(
            0f, startTop, width,
            endBottom, Path.Direction.CW
        )

        // Requests a redraw both through the drawable's callback and on the RecyclerView passed
        // in, so the next frame shows the new paths.
        invalidateSelf()
        view.invalidate()
    }
}
