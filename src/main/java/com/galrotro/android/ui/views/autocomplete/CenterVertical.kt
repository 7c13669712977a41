package com.galrotro.android.ui.views.autocomplete

import android.view.View

/**
 * Shifts this view vertically so its center lines up with the center of [other]. Both views must
 * be laid out in the same parent.
 */
fun View.centerVertical(other: View) {
    translationY = (other.top + other.height / 2f) - (top + height / 2f)
}
