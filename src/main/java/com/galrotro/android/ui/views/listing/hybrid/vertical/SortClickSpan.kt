/*
 * Turns a text range into a tap target that runs the sort-change callback.
 */
package com.galrotro.android.ui.views.listing.hybrid.vertical

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class SortClickSpan(
    private val onChangeSortClicked: () -> Unit,
    start: Int,
    end: Int,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        onChangeSortClicked()
    }

    /**
     * Skipping super leaves the text colour unchanged rather than link-coloured; only underlining
     * is added.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = true
    }
}
