/*
 * Fills the view with a two-color linear gradient whose direction is read from XML attributes when
 * the view is constructed. Setting the direction or either color clears the cached shader and
 * calls invalidate. On the next draw, onDraw rebuilds the shader from the current width and height
 * and paints the whole canvas with it.
 */
package com.galrotro.android.ui.views.onboarding

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.galrotro.android.R

class GradientView constructor(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    /**
     * Cached gradient; null means it must be rebuilt on the next onDraw.
     */
    private var shader: Shader? = null
    /**
     * Index 0 is startColor and index 1 is endColor; both hold 0 until they are set.
     */
    private var gradientColors = IntArray(2)
    /**
     * Places the two colors exactly at the start and end points of the gradient axis.
     */
    private var gradientPositions = floatArrayOf(0f, 1f)
    private val paint = Paint()

    /**
     * Changes go through the setter, so the cached shader is always cleared and the view redrawn.
     */
    var gradientDirection: Int = -1
        set(value) {
            field = value
            shader = null
            invalidate()
        }
    var endColor: Int
        get() = gradientColors[1]
        set(value) {
            gradientColors[1] = value
            shader = null
            invalidate()
        }
    var startColor: Int
        get() = gradientColors[0]
        set(value) {
            gradientColors[0] = value
            shader = null
            invalidate()
        }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.GradientView, 0, 0).apply {
            try {
                // An unset attribute yields -1, and the next step turns that into 0, left to
                // right.
                gradientDirection = getInt(1, -1)
                if (gradientDirection == -1) {
                    gradientDirection = 0
                }
            } finally {
                // The typed array must be recycled even if reading fails.
                recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The shader is built lazily because width and height are only known once layout has
        // happened.
        if (shader == null) {
            shader = getShader()
        }

        paint.shader = shader
        // drawPaint covers the whole canvas clip, so the gradient fills the view regardless of its
        // bounds.
        canvas.drawPaint(paint)
    }

    // 0: left to right, 1: right to left, 2: top to bottom, anything else: bottom to top
    private fun getShader(): Shader {
        val shader = when (gradientDirection) {
            0, 1 -> {
                // Swapping the endpoints reverses the gradient: with width 200 and direction 1, it
                // runs from x=200 to x=0, so startColor ends up on the right edge.
                val (start, end) = if (gradientDirection == 0) {
                    0 to width
                } else {
                    width to 0
                }
                // CLAMP extends the end colors past the endpoints instead of repeating the
                // gradient.
                LinearGradient(start.toFloat(), 0f, end.toFloat(), 0f, gradientColors, gradientPositions, Shader.TileMode.CLAMP)
            }
            else -> {
                // Direction 2 goes from y=0 down to the height; every other value, including 3,
                // goes from the bottom up.
                val (start, end) = if (gradientDirection == 2) {
                    0 to height
                } else {
                    height to 0
                }
                LinearGradient(0f, start.toFloat(), 0f, end.toFloat(), gradientColors, gradientPositions, Shader.TileMode.CLAMP)
            }
        }
        return shader
    }
}
