/*
 * A close button that inflates its own layout, draws a ripple foreground, and once attached widens
 * its tappable area by 10 dp on every side through a TouchDelegate set on its parent; detaching
 * clears the parent's delegate again.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.TouchDelegate
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.galrotro.android.R
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getAdaptiveRippleDrawableWithColorInt

class CloseButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ForegroundConstraintLayout(context, attrs, 0) {

    init {
        inflate(context, R.layout.sg_close_button, this)

        val ripple = getAdaptiveRippleDrawableWithColorInt(
            ContextCompat.getColor(context, R.color.sg_ripple_highlight),
            AppCompatResources.getDrawable(context, R.drawable.sg_sixteen_dp_radius_mask),
        )

        setForegroundCompat(ripple)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val parentView = parent as? View ?: return

        // Posted so the parent has laid this view out first, letting getHitRect return its real
        // bounds in the parent's coordinates.
        parentView.post {
            val itemView = this@CloseButton
            val ctx = itemView.context

            val extraSpace = dpToPx(10, ctx)
            val touchable = Rect().apply {
                itemView.getHitRect(this)
                top -= extraSpace
                left -= extraSpace
                bottom += extraSpace
                right += extraSpace
            }

            // A view holds a single TouchDelegate, so this replaces any delegate already set on
            // the parent.
            parentView.setTouchDelegate(TouchDelegate(touchable, itemView))
        }
    }

    override fun onDetachedFromWindow() {
        (parent as? View)?.touchDelegate = null
        super.onDetachedFromWindow()
    }
}
