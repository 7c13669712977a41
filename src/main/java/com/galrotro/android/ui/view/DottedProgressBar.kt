/*
 * An indeterminate loading indicator: three dots in a row drawn at 25% alpha, with one active dot
 * that pulses brighter. A repeating, reversing animator sweeps 0 to 1000 and back each second;
 * every update picks the active dot and its alpha, then redraws. onSizeChanged sets the circle
 * size, whose observer derives the radius and dot centers that onDraw reads, and the animator is
 * paused on detach and resumed on reattach.
 */
package com.galrotro.android.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.ColorInt
import com.galrotro.android.ui.R
import com.galrotro.android.ui.utilities.getThemeColorCompat
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.properties.Delegates

class DottedProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs, 0) {
    @get:ColorInt
    private var dotColor: Int by Delegates.notNull()

    /**
     * Lazy so dotColor is read only after init assigns it; reading the notNull delegate earlier
     * would throw.
     */
    private val inactiveDotPaint by lazy {
        Paint().apply {
            color = dotColor
            alpha = (0.25 * 0xFF).roundToInt()
            isAntiAlias = true
        }
    }

    private val activeDotPaint by lazy {
        // Starts as a copy of the inactive paint's color and alpha; onDraw overwrites the alpha on
        // every frame.
        Paint(inactiveDotPaint).apply { isAntiAlias = true }
    }

    /**
     * Setting the circle size also recomputes the radius and the dots' center points.
     */
    private var circleSize: Float by Delegates.observable(0f) { _, _, new ->
        radius = new / 2

        // Integer division splits the width into three slots; a width of 300 gives slots of 100
        // and centers at 50, 150 and 250.
        val spaceBetweenCenters = width / DOT_COUNT
        centerXs = (0 until DOT_COUNT).map { spaceBetweenCenters * (it + 1) - spaceBetweenCenters / 2f }
    }

    private var radius: Float = 0f

    private var centerY: Float = 0f

    private var centerXs: List<Float> = emptyList()

    private var activeIndex: Int = 0

    private var currentAlpha: Float = 0f

    private val animatorEnd = 1000f

    private val animator = ValueAnimator.ofFloat(0f, animatorEnd).apply {
        duration = 1000
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        val animationInterpolator = AccelerateDecelerateInterpolator()

        addUpdateListener {
            val currentValue = it.animatedValue as Float
            // change active index
            activeIndex = floor(DOT_COUNT * (currentValue / animatorEnd)).toInt()
            // change alpha
            val cycleEnd: Float = animatorEnd / DOT_COUNT
            // Each dot owns a third of the range: a value of 500 gives index floor(1.5) = 1 and
            // cycleValue 166.7 / 333.3 = 0.5, the middle of that dot's cycle.
            val cycleValue = (currentValue % cycleEnd) / cycleEnd
            // Rises from 0 to 0.5 and falls back within each cycle, so doubled it is 0 at the
            // cycle edges and 1 at the middle.
            val distanceToHalf = 0.5f - abs(cycleValue - 0.5f)

            // Eased so the pulse lingers near its ends; invalidate schedules onDraw with the new
            // index and alpha.
            currentAlpha = animationInterpolator.getInterpolation(2 * distanceToHalf)
            invalidate()
        }
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.DottedProgressBar, 0, 0).let {
            dotColor = it.getColor(0, getThemeColorCompat(android.R.attr.colorPrimary))
            it.recycle()
        }
    }

    override fun onAttachedToWindow() {
        // start runs only the first time; later attaches resume the animator that
        // onDetachedFromWindow paused.
        if (!animator.isStarted) {
            animator.start()
        } else {
            animator.resume()
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        animator.pause()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        centerXs.forEachIndexed { i, centerX ->
            val dotPaint: Paint = if (i == activeIndex) {
                activeDotPaint.apply {
                    // the active dot's alpha ranges from 25% to 100%
                    val calculatedAlpha: Int = (currentAlpha * (0.75 * 0xFF) + 0.25 * 0xFF).toInt()
                    alpha = if (calculatedAlpha > 0xFF) 0xFF else calculatedAlpha
                }
            } else {
                inactiveDotPaint
            }
            canvas.drawCircle(centerX, centerY, radius, dotPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Diameter is the height capped at a third of the width so three dots fit: a 300x40 view
        // gets 40, a 300x200 view gets 100.
        val theSmallestSize = when {
            h > w / 3 -> w / 3
            else -> h
        }

        circleSize = theSmallestSize.toFloat()
        centerY = (h / 2).toFloat()
    }

    companion object {
        private const val DOT_COUNT = 3
    }
}
