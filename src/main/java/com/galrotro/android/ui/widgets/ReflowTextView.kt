/*
 * Text view that, while reflow drawing is disabled and switch drawables exist, replaces its own
 * drawing with those drawables. onDraw and dispatchDraw both check the same two conditions.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet

class ReflowTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : GalroTroTextView(context, attrs) {

    /**
     * Drawn in list order by dispatchDraw, so later entries paint over earlier ones.
     */
    val switchDrawables = mutableListOf<SwitchDrawable>()

    /**
     * Set to true to turn off drawing for this view. While there are switch
     * drawables, only those are drawn instead of the view's own content.
     */
    var disableDrawForReflow = false

    /**
     * With the flag set but no drawables, normal text drawing still happens.
     */
    override fun onDraw(canvas: Canvas) {
        if (disableDrawForReflow) {
            if (switchDrawables.isNotEmpty()) {
                return
            }
        }
        super.onDraw(canvas)
    }

    private val switchCallback = object : Drawable.Callback {
        override fun invalidateDrawable(who: Drawable)  {
            invalidate()
        }
        override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
            invalidate()
        }
        override fun unscheduleDrawable(who: Drawable, what: Runnable) {
            invalidate()
        }
    }

    /**
     * Returns after drawing the drawables, so children are not dispatched in that state.
     */
    override fun dispatchDraw(canvas: Canvas) {
        if (disableDrawForReflow) {
            if (switchDrawables.isNotEmpty()) {
                switchDrawables.forEach {
                    it.draw(canvas)
                }
                return
            }
        }
        super.dispatchDraw(canvas)
    }
}
