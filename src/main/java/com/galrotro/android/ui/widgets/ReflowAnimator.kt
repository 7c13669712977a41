package com.galrotro.android.ui.widgets

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView

/**
 * Reflows the text of [source] into the place and size of [target]: both are captured as images,
 * and while animating the source draws a [SwitchDrawable] instead of its own text. The animator
 * runs over [DURATION] ms, so callers can seek it with a play time.
 */
class ReflowAnimator(
    private val source: ReflowTextView,
    private val target: TextView,
) {

    private var switchDrawable: SwitchDrawable? = null

    fun createAnimator(): ValueAnimator {
        reset()

        val sourceLocation = IntArray(2).also { source.getLocationInWindow(it) }
        val targetLocation = IntArray(2).also { target.getLocationInWindow(it) }
        val startBounds = Rect(0, 0, source.width, source.height)
        val left = targetLocation[0] - sourceLocation[0]
        val top = targetLocation[1] - sourceLocation[1]
        val endBounds = Rect(left, top, left + target.width, top + target.height)

        // Captured before the drawable is added, while the source still draws its own text.
        val drawable = SwitchDrawable(capture(source), startBounds, capture(target), endBounds)
        switchDrawable = drawable
        source.switchDrawables.add(drawable)
        source.disableDrawForReflow = true

        return ValueAnimator.ofFloat(0f, 1f).apply {
            duration = DURATION
            interpolator = LinearInterpolator()
            addUpdateListener {
                drawable.progress = it.animatedValue as Float
                source.invalidate()
            }
        }
    }

    /**
     * Removes the captured images, so the source draws its own text until the next createAnimator.
     */
    fun reset() {
        switchDrawable?.let { source.switchDrawables.remove(it) }
        switchDrawable = null
        source.disableDrawForReflow = false
        source.invalidate()
    }

    private fun capture(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    companion object {
        const val OPACITY_MID_TRANSITION = 0.5f
        const val DURATION = 10_000L
    }
}
