package com.galrotro.android.ui.utilities

import android.widget.TextView

/**
 * Once the text is laid out, tells [callback] whether its last line was cut with an ellipsis.
 */
fun TextView.onEllipsesCalculated(callback: (isEllipsed: Boolean) -> Unit) {
    post {
        val textLayout = layout
        callback(textLayout != null && textLayout.lineCount > 0 && textLayout.getEllipsisCount(textLayout.lineCount - 1) > 0)
    }
}
