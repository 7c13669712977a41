/*
 * Applies a text appearance held in a theme style attribute to a TextView. applyTypestyle resolves
 * the attribute to a style, builds a ContextThemeWrapper from it, reads font, color, size, spacing
 * and caps through the private resolve helpers, then sets them on the view. setTextColorAttr does
 * only the color step, against the view's own theme.
 */
package com.galrotro.android.design.typography

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.FontRes
import androidx.annotation.Px
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.color.MaterialColors
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Utility class for resolving and applying GalroTro text styles to a TextView.
 */
object Typestyles {

    @JvmStatic
    @JvmOverloads
    fun TextView.applyTypestyle(@AttrRes style: Int, @AttrRes textColorAttr: Int? = null) {
        val context = this.context
        // When the theme doesn't define style, style itself is used as the style resource id.
        val typestyle = resolveReferenceIfNecessary(style, context) ?: style
        // Attributes the style doesn't set fall back to the view's current theme.
        val typestyleContext = ContextThemeWrapper(context, typestyle)

        val typestyleTypefaceInt = resolveReferenceIfNecessary(android.R.attr.fontFamily, typestyleContext)
        // Uses textColorAttr when given, else textColor; the message, built first, names the
        // resolved textColor resource and is reported when the color can't be resolved.
        val typestyleTextColorInt = MaterialColors.getColor(
            typestyleContext,
            textColorAttr ?: android.R.attr.textColor,
            "${context.resources.getResourceName(resolveReferenceIfNecessary(android.R.attr.textColor, typestyleContext)?.takeIf { it != 0 } ?: android.R.attr.textColor)} not available in theme."
        )

        // There is no default size, so a textSize that is missing or neither float nor dimension
        // throws.
        val typestyleTextSizeFloat = resolveFloat(android.R.attr.textSize, typestyleContext) ?: kotlin.run {
            throw IllegalArgumentException("textSize must not be null for this context.")
        }

        val typestyleLetterSpacingFloat = resolveFloat(android.R.attr.letterSpacing, typestyleContext) ?: 0f
        val typestyleLineSpacingExtraFloat = resolveFloat(android.R.attr.lineSpacingExtra, typestyleContext) ?: 0f
        val typestyleAllCapsBoolean = booleanFromAttribute(android.R.attr.textAllCaps, typestyleContext) ?: false
        val typestylePaddingTopFloat = resolveFloat(android.R.attr.paddingTop, typestyleContext)
        val typestylePaddingBottomFloat = resolveFloat(android.R.attr.paddingBottom, typestyleContext)

        val typeface = if (typestyleTypefaceInt != null) {
            ResourcesCompat.getFont(this.context, typestyleTypefaceInt)
        } else {
            null
        }
        // A null typeface still replaces whatever typeface the view had.
        this.typeface = typeface
        setTextColor(typestyleTextColorInt)
        // resolveFloat already gives pixels, so PX avoids scaling twice: 16sp at scaled density 2
        // arrives as 32.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, typestyleTextSizeFloat)
        letterSpacing = typestyleLetterSpacingFloat
        setLineSpacing(typestyleLineSpacingExtraFloat, 1f)
        isAllCaps = typestyleAllCapsBoolean
    }

    private fun resolveFloat(@AttrRes attr: Int, context: ContextThemeWrapper): Float? {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        // A dimension such as 4dp at density 3 becomes 12f; integers and other types give null.
        return when (value.type) {
            TypedValue.TYPE_NULL -> null
            TypedValue.TYPE_FLOAT -> value.float
            TypedValue.TYPE_DIMENSION -> {
                value.getDimension(context.resources.displayMetrics)
            }
            else -> null
        }
    }

    private fun booleanFromAttribute(@AttrRes attr: Int, context: ContextThemeWrapper): Boolean? {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        // Only a boolean-typed value counts; anything else gives null, which applyTypestyle turns
        // into false.
        return when (value.type) {
            TypedValue.TYPE_NULL -> null
            TypedValue.TYPE_INT_BOOLEAN -> value.data != 0
            else -> null
        }
    }

    /**
     * One resolved typestyle, sizes in pixels and the font as a resource id or null.
     */
    data class Typestyle(
        @FontRes val typefaceInt: Int?,
        @ColorInt val textColorInt: Int,
        @Px val textSize: Float,
        @Px val letterSpacing: Float,
        @Px val lineSpacing: Float,
        val isAllCaps: Boolean,
        @Px val paddingTop: Float,
        @Px val paddingBottom: Float
    )

    /**
     * Resolves the attribute to the resource it references, or null if the theme doesn't define it.
     */
    private fun resolveReferenceIfNecessary(@AttrRes originalResourceId: Int, context: Context): Int? {
        val value = TypedValue()
        /**
         * True follows references, so resourceId is where the chain ends, such as the style an
         * attribute points to.
         */
        context.theme.resolveAttribute(originalResourceId, value, true)
        return when (value.type) {
            TypedValue.TYPE_NULL -> null
            else -> value.resourceId
        }
    }

    @JvmStatic
    fun TextView.setTextColorAttr(@AttrRes attr: Int) {
        // The message names the attribute and is reported when the view's theme can't resolve it.
        val colorInt = MaterialColors.getColor(
            context,
            attr,
            "${context.resources.getResourceName(attr)} not available in this context."
        )
        setTextColor(colorInt)
    }
}
