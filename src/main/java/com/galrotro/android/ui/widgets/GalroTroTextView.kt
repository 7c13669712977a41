/*
 * Material text view whose XML attributes can set a text alpha and toggle underlining, while
 * setTextAppearance is deprecated so that text styling comes from the theme.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.withStyledAttributes
import androidx.core.graphics.ColorUtils
import com.google.android.material.textview.MaterialTextView
import com.galrotro.android.ui.R

open class GalroTroTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MaterialTextView(
    context,
    attrs,
    android.R.attr.textViewStyle,
) {
    /**
     * Scales an alpha from 0 to 1 onto the 0 to 255 range of the current colour, so 0.5 gives 127
     * after truncation.
     */
    fun setTextAlpha(textAlpha: Float) {
        setTextColor(ColorUtils.setAlphaComponent(currentTextColor, (textAlpha * 255f).toInt()))
    }

    @Deprecated("This method is intentionally deprecated to ensure all custom text appearances come from the theme without exception")
    override fun setTextAppearance(resId: Int) {
        super.setTextAppearance(resId)
    }

    init {
        context.withStyledAttributes(
            attrs,
            R.styleable.GalroTroTextView,
            android.R.attr.textViewStyle,
            0
        ) {
            // -1 marks the attribute as absent, which leaves the colour's alpha untouched.
            val textAlpha = getFloat(0, -1f)
            if (textAlpha != -1f)
                setTextAlpha(textAlpha)

            // Underline defaults to off, so the flag is cleared unless the attribute sets it.
            paintFlags = if (getBoolean(1, false)) paintFlags or Paint.UNDERLINE_TEXT_FLAG else paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }
    }
}
