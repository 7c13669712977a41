package com.galrotro.android.eventinfowindow.view

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

internal class EventInfoWindowToolbarState {
    /**
     * Backed by Compose state, so composables reading these recompose on change; all start at
     * zero.
     */
    var collapsedAmount: Int by mutableIntStateOf(0)

    var maxCollapsedAmount: Int by mutableIntStateOf(0)
    var totalHeight: Int by mutableIntStateOf(0)

    /**
     * How far the header may collapse, in pixels; kept in whole pixels in maxCollapsedAmount.
     */
    var maxCollapseOffset: Float
        get() = maxCollapsedAmount.toFloat()
        set(value) {
            maxCollapsedAmount = value.toInt()
            // A smaller limit pulls an already collapsed header back within it.
            collapsedAmount = collapsedAmount.coerceIn(0, maxCollapsedAmount)
        }

    /**
     * 0 while fully expanded, 1 once collapsed to the limit; 0 when the header cannot collapse.
     */
    val collapsedFraction: Float
        get() = if (maxCollapsedAmount > 0) collapsedAmount.toFloat() / maxCollapsedAmount else 0f

    /**
     * Collapses the header by an upward scroll (negative [deltaY]) and expands it by a downward one,
     * within 0..maxCollapsedAmount, in whole pixels. Returns the part of [deltaY] taken, so the rest
     * scrolls the content.
     */
    fun consumeScroll(deltaY: Float): Float {
        val previous = collapsedAmount
        collapsedAmount = (previous - deltaY.toInt()).coerceIn(0, maxCollapsedAmount)
        return (previous - collapsedAmount).toFloat()
    }
}
