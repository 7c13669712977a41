package com.galrotro.android.ui

import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes

/**
 * The resource id the view's theme gives [attr], e.g. the drawable behind selectableItemBackground.
 */
fun View.getThemeAttributeValue(@AttrRes attr: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return value.resourceId
}
