package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf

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

}
