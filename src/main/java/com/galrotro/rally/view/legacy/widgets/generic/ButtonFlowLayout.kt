/*
 * Measures the buttons as a wrapping flexbox, then sets every child's flex grow to 1 if they wrap
 * onto several lines or to 0 if they fit on one, measuring again only when that state flips.
 */
package com.galrotro.rally.view.legacy.widgets.generic

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.FlexboxLayout

/**
 * Lets the child buttons grow to fill their row once they wrap onto more than one line.
 */
class ButtonFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FlexboxLayout(context, attrs) {

    private var multiline = false
    private fun setFlexGrow(multiline: Boolean) {
        val grow = if (multiline) 1f else 0f
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val params = child.layoutParams as LayoutParams
            params.flexGrow = grow
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val multiline = flexLines.size > 1
        if (this.multiline != multiline) {
            this.multiline = multiline
            setFlexGrow(multiline)
            // Measures again so the new grow values take effect; because of the flag check, an
            // unchanged line count costs only one pass.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
