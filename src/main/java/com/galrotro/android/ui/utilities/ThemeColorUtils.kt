package com.galrotro.android.ui.utilities

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/**
 * Resolves the color the theme of this context gives [attr]. An attr that points at a color
 * resource is read through that resource; a literal color is returned as is.
 */
@ColorInt
fun Context.getThemeColorCompat(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return if (typedValue.resourceId != 0) {
        ContextCompat.getColor(this, typedValue.resourceId)
    } else {
        typedValue.data
    }
}

@ColorInt
fun View.getThemeColorCompat(@AttrRes attr: Int): Int = context.getThemeColorCompat(attr)

@ColorInt
fun getThemeColorCompat(@AttrRes attr: Int, view: View): Int = view.context.getThemeColorCompat(attr)

@ColorInt
fun getThemeColorCompat(@AttrRes attr: Int, context: Context): Int = context.getThemeColorCompat(attr)
