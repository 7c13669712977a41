/*
 * Linear layout that limits its width. The cap read from attributes at construction is stored in
 * maxWidth, and each measure pass swaps a wider width spec for an exact spec at the cap.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.galrotro.android.ui.R

open class MaxWidthLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, 0) {

    @JvmField
    var maxWidth = -1

    init {
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.SgMaxWidthLayout, 0, 0)
        try {
            maxWidth = Math.ceil(ta.getDimension(0, -1f).toDouble()).toInt()
        } finally {
            ta.recycle()
        }
    }

    public final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        // The replacement is EXACTLY even when the parent offered AT_MOST, so a layout wider than
        // the cap fills the cap rather than wrapping its content. A cap of 0 or less leaves
        // measuring untouched.
        if (maxWidth > 0 && w > maxWidth) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY), heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
