package com.galrotro.android.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import kotlin.math.min

/**
 * A [ViewPager] whose height wraps its tallest page.
 */
class WrapContentViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    // the right edge fades with the same strength as the left edge
    public override fun getRightFadingEdgeStrength(): Float = getLeftFadingEdgeStrength()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // finds the maximum height out of all pages
        val maxHeight = 0.until(childCount)
            .map { getChildAt(it) }
            .map { view ->
                view.measure(widthMeasureSpec, heightMeasureSpec)

                // Each page height is clamped by the height mode. With AT_MOST 500, a page
                // measuring 620 gives 500; EXACTLY always gives the spec size.
                when (val heightMode = MeasureSpec.getMode(heightMeasureSpec)) {
                    MeasureSpec.UNSPECIFIED -> view.measuredHeight
                    MeasureSpec.AT_MOST -> min(view.measuredHeight, MeasureSpec.getSize(heightMeasureSpec))
                    MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
                    else -> view.measuredHeight
                }
            }
            .maxOrNull() ?: 0

        // The width stays as measured by super.onMeasure.
        setMeasuredDimension(measuredWidth, maxHeight)
    }
}
