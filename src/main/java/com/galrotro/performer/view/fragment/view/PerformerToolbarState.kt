package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/**
 * Each Delegate holds Compose state, so composition that reads one of these values is redrawn when
 * it changes.
 */
public class PerformerToolbarState {
    public val collapsedAmountDelegate: MutableIntState = mutableIntStateOf(0)

    public val collapsedAmount: Int
        get() = collapsedAmountDelegate.intValue

    /**
     * Set by updatePerformerToolbarHeights, and can be negative.
     */
    public val maxCollapsedAmountDelegate: MutableIntState = mutableIntStateOf(0)

    public val maxCollapsedAmount: Int
        get() = maxCollapsedAmountDelegate.intValue

    public val totalHeightDelegate: MutableIntState = mutableIntStateOf(0)

    public val titleAlphaDelegate: MutableFloatState = mutableFloatStateOf(0f)

    public val titleAlpha: Float
        get() = titleAlphaDelegate.floatValue

    /**
     * Height of the collapsed toolbar row, written by the toolbar when it is measured.
     */
    public var collapsedToolbarHeightPx: Int by mutableIntStateOf(0)

    /**
     * How far the toolbar has collapsed: 0f expanded, 1f fully collapsed. 0f while no scroll range
     * is known.
     */
    public val collapseFraction: Float
        get() = if (maxCollapsedAmount == 0) 0f else (collapsedAmount.toFloat() / maxCollapsedAmount).coerceIn(0f, 1f)

    /**
     * The scroll offset past which the title has scrolled out of the expanded header.
     */
    public var titleDisappearScrollThresholdPx: Float by mutableFloatStateOf(0f)

    /**
     * The toolbar can collapse by its measured scroll range.
     */
    public fun updateScrollRange(scrollRangePx: Int, titleDisappearScrollThresholdPx: Float) {
        maxCollapsedAmountDelegate.intValue = scrollRangePx
        this.titleDisappearScrollThresholdPx = titleDisappearScrollThresholdPx
    }
}
