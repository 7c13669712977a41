package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.galrotro.android.ui.R
import com.galrotro.android.ui.animation.AnimationUtils

/**
 * A view that draws a filled shape with a slanted top edge.
 */
class SlantView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
            invalidate()
        }

    private val paint = Paint()
        .apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.WHITE
        }

    private val path = Path()

    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * Progress of the left edge of the slant, interpolated between the top of the
     * shape ([extentFromTopRight] of the height) and the bottom of the view.
     */
    internal var progressLeft = 1f

    /**
     * @see [progressLeft]
     */
    internal var progressRight = 0f

    /**
     * Fraction of the view height at which the top of the slant lies.
     */
    private val extentFromTopRight: Float

    init {
        // Without this the view may skip draw(), and the path would never render.
        setWillNotDraw(false)

        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.SgSlantView, 0, 0)
        // Indices follow SgSlantView: 0 colour, 1 extent, 2 left, 3 right. The defaults put the
        // left edge at the bottom and the right edge at the slant top.
        progressLeft = array.getFloat(2, 1.0f)
        progressRight = array.getFloat(3, 0.0f)
        extentFromTopRight = array.getFloat(1, 0f)
        val color = array.getColor(0, Color.WHITE)
        array.recycle()

        // The size is still zero here, so the path stays degenerate until onSizeChanged.
        syncPath()
        this.color = color
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        canvas.drawPath(path, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        syncPath()
    }

    /**
     * Moves both edges of the slant and redraws it.
     */
    fun setProgress(progressLeft: Float, progressRight: Float) {
        this.progressLeft = progressLeft
        this.progressRight = progressRight
        syncPath()
    }

    internal fun syncPath() {
        val height = viewHeight.toFloat()
        val width = viewWidth.toFloat()

        val top = height * extentFromTopRight
        val left = progressLeft
        val right = progressRight

        path.run {
            reset()
            moveTo(0f, height)
            // With height 100 and extent 0.2, the top is 20. Left 1 gives y 100 and right 0 gives
            // y 20, so the edge rises to the right.
            lineTo(0f, AnimationUtils.lerp(top, height, left))
            lineTo(width, AnimationUtils.lerp(top, height, right))
            lineTo(width, height)
            close()
        }

        invalidate()
    }
}
