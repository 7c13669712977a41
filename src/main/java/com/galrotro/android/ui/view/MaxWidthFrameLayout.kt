/*
 * Frame layout that caps its measured width. The limit comes from layout attributes at
 * construction, and onMeasure narrows any larger width spec to an exact one of that size before
 * the usual frame measuring.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.galrotro.android.ui.R

open class MaxWidthFrameLayout @JvmOverloads constructor(
    context : Context,
    attrs : AttributeSet? = null,
    defStyleAttr : Int = 0
) : FrameLayout(context, attrs, 0) {

    @JvmField
    var maxWidth = -1

    init {
        // Built from code without attributes, maxWidth stays -1, which disables the cap until a
        // caller assigns it.
        if( attrs != null )
        {
            val ta = context.theme.obtainStyledAttributes( attrs, R.styleable.SgMaxWidthLayout, 0, 0 )
            try
            {
                // Rounding up means a fractional dimension such as 320.4px becomes a 321px cap
                // rather than 320.
                maxWidth = Math.ceil( ta.getDimension( 0, -1f ).toDouble() ).toInt()
            }
            finally
            {
                ta.recycle()
            }
        }
    }

    /**
     * Final, so subclasses cannot bypass the width cap.
     */
    public final override fun onMeasure( widthMeasureSpec : Int, heightMeasureSpec : Int )
    {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        if (maxWidth > 0 && w > maxWidth) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY), heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
