/*
 * Declares a RelativeLayout whose onMeasure reads the width spec's size into a local and then
 * measures with both specs unchanged.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class MaxWidthRelativeLayout(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Empty companion object with no members.
     */
    companion object
}
