package com.galrotro.android.utilities

import android.app.Application
import android.content.Context
import android.util.TypedValue
import com.galrotro.android.common.ResourcesHelper

class ResourcesHelperImpl(private val context: Application): ResourcesHelper {
    override fun getActionBarSize(context: Context): Int {
        val styledAttributes = context.theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        // Falls back to 48dp when the theme has no actionBarSize, e.g. 144px at density 3.
        val actionBarSize = styledAttributes.getDimensionPixelSize(
            0,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                48f,
                this.context.resources.displayMetrics
            ).toInt()
        )
        // The typed array must be recycled once the value is read.
        styledAttributes.recycle()
        return actionBarSize
    }
}
