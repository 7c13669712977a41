/*
 * Copies a text style onto a TextView by reading theme attributes one by one. applyTypestyle
 * layers the style over the view's context in a ContextThemeWrapper. It then reads font, color,
 * size, spacing and caps values through the private extension getters, which are built on
 * resolveReferenceIfNecessary and resolveFloat, and sets them on the view. Missing optional values
 * fall back to defaults, but a missing textSize throws.
 */
@file:JvmName("Typestyles")

package com.galrotro.android.design.legacy.typography

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.color.MaterialColors
import com.galrotro.android.R

@SuppressLint("RestrictedApi")
fun applyTypestyle(view: TextView, @StyleRes styleResId: Int) {
    val context = view.context

    // styleResId may be a theme attribute. When it resolves in the view's theme, its resourceId
    // becomes the overlay style; when it does not resolve, the id itself is used as the style.
    val themeWrapper = ContextThemeWrapper(
        context,
        resolveReferenceIfNecessary(styleResId, context) ?: styleResId
    )

    val customFontFamily = themeWrapper.com_galrotro_android_design_legacy_applyTypestyle_fontFamily
    // The third argument is the message MaterialColors reports when textColor cannot be resolved.
    // It names the referenced resource when textColor points at one, and otherwise names the
    // attribute itself.
    val textColor = MaterialColors.getColor(
        themeWrapper,
        android.R.attr.textColor,
        context.resources.getResourceName(
            resolveReferenceIfNecessary(android.R.attr.textColor, themeWrapper)?.takeIf { it != 0 }
                ?: android.R.attr.textColor
        ) + " not available in theme."
    )

    // textSize is the only required attribute, so a style without it fails here before the view is
    // changed.
    val textSize = themeWrapper.android_textSize ?: error("textSize must not be null for this context.")
    val letterSpacing = themeWrapper.android_letterSpacing ?: 0f
    val lineSpacingExtra = themeWrapper.android_lineSpacingExtra ?: 0f
    val textAllCaps = themeWrapper.android_textAllCaps

    // `paddingTop` and `paddingBottom` are resolved but not applied to the TextView
    val paddingTop = themeWrapper.android_paddingTop
    val paddingBottom = themeWrapper.android_paddingBottom

    // Without a fontFamily attribute, the typeface is set to null, which resets any typeface the
    // view already had.
    view.typeface = customFontFamily?.let { ResourcesCompat.getFont(view.context, it) }
    view.setTextColor(textColor)
    // textSize is already in pixels because resolveFloat converts dimensions, so PX avoids scaling
    // it a second time.
    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    view.letterSpacing = letterSpacing

    // Adds lineSpacingExtra pixels to each line with a multiplier of 1, so the line height itself
    // is not scaled.
    view.setLineSpacing(lineSpacingExtra, 1f)

    view.isAllCaps = textAllCaps
}

/**
 * Returns null when the theme has no value for attrId. When the value is inline rather than a
 * reference, resourceId is 0, which is why the textColor lookup filters out 0.
 */
fun resolveReferenceIfNecessary(attrId: Int, context: Context): Int? {
    val typedValueAttr = TypedValue()
    context.theme.resolveAttribute(attrId, typedValueAttr, true)
    if (typedValueAttr.type == TypedValue.TYPE_NULL) {
        return null
    }
    return typedValueAttr.resourceId
}

private val Context.com_galrotro_android_design_legacy_applyTypestyle_fontFamily: Int?
    get() = resolveReferenceIfNecessary(R.attr.fontFamily, this)

private val ContextThemeWrapper.android_textSize: Float?
    get() = resolveFloat(android.R.attr.textSize)

private val ContextThemeWrapper.android_letterSpacing: Float?
    get() = resolveFloat(android.R.attr.letterSpacing)

private val ContextThemeWrapper.android_lineSpacingExtra: Float?
    get() = resolveFloat(android.R.attr.lineSpacingExtra)

private val ContextThemeWrapper.android_textAllCaps: Boolean
    get() {
        val typedValue = TypedValue()
        theme.resolveAttribute(android.R.attr.textAllCaps, typedValue, true)
        // Only an explicit boolean true counts; any other type, including an unresolved attribute,
        // gives false.
        return typedValue.type == TypedValue.TYPE_INT_BOOLEAN && typedValue.data != 0
    }

private val ContextThemeWrapper.android_paddingTop: Float?
    get() = resolveFloat(android.R.attr.paddingTop)

private val ContextThemeWrapper.android_paddingBottom: Float?
    get() = resolveFloat(android.R.attr.paddingBottom)

/**
 * Dimensions are converted to pixels with the display metrics; for example, 14sp with a font scale
 * of 2 gives 28f. Raw floats pass through unchanged, and every other type, such as an integer,
 * gives null.
 */
fun ContextThemeWrapper.resolveFloat(attrId: Int): Float? {
    val typedValue = TypedValue()
    theme.resolveAttribute(attrId, typedValue, true)
    return when (typedValue.type) {
        TypedValue.TYPE_NULL -> null
        TypedValue.TYPE_FLOAT -> typedValue.float
        TypedValue.TYPE_DIMENSION -> typedValue.getDimension(this.resources.displayMetrics)
        else -> null
    }
}
