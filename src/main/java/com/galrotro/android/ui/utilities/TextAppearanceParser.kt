/*
 * Builds an anti-aliased TextPaint from the text size and colour of the style that a theme
 * attribute points to. toTextPaint resolves the attribute to a style resource and reads the two
 * values from it. When either value is absent, the paint keeps its own default. The class also
 * holds two private font callbacks, and each of their four methods throws NullPointerException.
 */
package com.galrotro.android.ui.utilities

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.res.ResourcesCompat

@SuppressLint ("PrivateResource", "RestrictedApi", "Recycle", "ResourceType")
class TextAppearanceParser(private val context: Context, @AttrRes private val textAppearanceAttr: Int) {
    // Empty companion object with no members.
    companion object

    /**
     * A paint with the text size and colour of the theme's text appearance [textAppearanceAttr].
     */
    fun toTextPaint(): TextPaint {
        val typedValue = TypedValue()
        // With resolveRefs true, references are followed so resourceId names the final style
        // resource.
        context.theme.resolveAttribute(textAppearanceAttr, typedValue, true)
        // Attributes in ascending id order, as obtainStyledAttributes expects.
        val attrs = context.obtainStyledAttributes(
            typedValue.resourceId,
            intArrayOf(android.R.attr.textSize, android.R.attr.textColor),
        )
        return TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            // Index 0 is textSize and index 1 is textColor, matching the array order. The paint's
            // current values serve as the fallbacks.
            textSize = attrs.getDimension(0, textSize)
            color = attrs.getColor(1, color)
            // Recycled only after both reads, because a TypedArray must not be read once recycled.
            attrs.recycle()
        }
    }


    private class GetFontAsyncCallback1 : ResourcesCompat.FontCallback() {
        override fun onFontRetrieved(typeface: Typeface) {
            throw NullPointerException()
        }

        override fun onFontRetrievalFailed(reason: Int) {
            throw NullPointerException()
        }
    }

    private class GetFontAsyncCallback2 : ResourcesCompat.FontCallback() {
        override fun onFontRetrieved(typeface: Typeface) {
            throw NullPointerException()
        }

        override fun onFontRetrievalFailed(reason: Int) {
            throw NullPointerException()
        }
    }


}
