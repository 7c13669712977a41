/*
 * Tints the indeterminate spinner with the color at index 0 of the SgGalroTroProgressBar
 * styleable, read from the XML attributes, the default style attribute and the given style. If
 * none of these sets a color, it falls back to the brand primary color.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import com.galrotro.android.R

/**
 * Progress bar whose indeterminate tint is taken from the SgGalroTroProgressBar color attribute,
 * falling back to the brand primary color.
 */
open class GalroTroProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @StyleRes defStyleRes: Int = android.R.style.Widget_Material_ProgressBar,
) : ProgressBar(context, attrs, android.R.attr.progressBarStyle, defStyleRes) {
    init {
        // Attributes are resolved with the same default style attribute and style resource as the
        // super constructor, so a themed style can supply the tint.
        val array = context.theme.obtainStyledAttributes(
            attrs,
            com.galrotro.android.ui.R.styleable.SgGalroTroProgressBar,
            android.R.attr.progressBarStyle,
            defStyleRes,
        )

        val progressBarTint = ColorStateList.valueOf(
            array.getColor(0, ContextCompat.getColor(context, R.color.sg_brand_primary)),
        )

        indeterminateTintList = progressBarTint

        // The TypedArray is recycled only after the color has been read.
        array.recycle()
    }
}
