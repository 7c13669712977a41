/*
 * FrameLayout that caps its measured height at a maximum. The cap is read from the
 * SgMaxHeightFrameLayout attribute at inflation or set later through setMaxHeight. A cap of zero
 * or less leaves measuring to the plain FrameLayout.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.galrotro.android.ui.R
import kotlin.math.ceil

open class SgMaxHeightFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    /**
     * Cap in pixels; the default -1, like any value of zero or less, disables clamping.
     */
    private var maxHeight = -1

    init {
        if (attrs != null) {
            val attributesArray = context.theme.obtainStyledAttributes(
                    attrs,
                    R.styleable.SgMaxHeightFrameLayout,
                    0,
                    0
            )
            try {
                // The dimension is rounded up to whole pixels, so 10.2px becomes a cap of 11.
                maxHeight =
                        ceil(attributesArray.getDimension(0, -1f).toDouble())
                                .toInt()
            } finally {
                // Recycles the typed array even when reading the dimension throws.
                attributesArray.recycle()
            }
        }
    }

    public final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Clamps only when the offered size exceeds the cap. Children are then measured with a
        // height of at most maxHeight, or exactly maxHeight when the parent asks for an exact size.
        if (maxHeight > 0 && heightSize > maxHeight) {
            // Example: with a cap of 300 and an AT_MOST offer of 500, children are measured with
            // AT_MOST 300; super.onMeasure then sets the final measured size from that clamped
            // spec.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), maxHeight)
            val heightMode = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
                MeasureSpec.EXACTLY
            } else {
                MeasureSpec.AT_MOST
            }
            super.onMeasure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(maxHeight, heightMode)
            )
        } else {
            // Offers within the cap, or no cap at all, pass through unchanged.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        // requestLayout makes the new cap take effect on the next measure pass.
        requestLayout()
    }
}
