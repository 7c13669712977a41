package com.galrotro.android.ui.view

import android.content.res.ColorStateList
import androidx.annotation.ColorInt

/**
 * Tints the indeterminate spinner with one colour.
 */
fun GalroTroProgressBar.setIndeterminateTint(@ColorInt color: Int) {
    indeterminateTintList = ColorStateList.valueOf(color)
}
