package com.galrotro.android.ui.utilities

import android.text.Layout
import android.text.StaticLayout
import android.widget.TextView

/**
 * Whether text, laid out in this view's paint at the width left inside its padding, takes more
 * than one line. Before layout the width is unknown and this is false.
 */
@Suppress("DEPRECATION")
fun TextView.willWrapThisText(text: CharSequence): Boolean {
    val availableWidth = width - totalPaddingLeft - totalPaddingRight
    if (availableWidth <= 0) return false
    val layout = StaticLayout(text, paint, availableWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
    return layout.lineCount > 1
}
