/*
 * Caps the card's measured width. A width read from layout attributes at construction is kept in
 * maxWidth, and onMeasure replaces any wider width spec with an exact one before measuring as
 * usual.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.galrotro.android.ui.R

class MaxWidthCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, 0) {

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

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        // With no attribute, maxWidth stays -1, so no cap applies. Example: with maxWidth 600 and
        // 900 offered, the card is measured at exactly 600. With 400 offered, the spec passes
        // through unchanged.
        if (maxWidth > 0 && w > maxWidth) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY), heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
