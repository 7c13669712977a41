package com.galrotro.android.ui.utilities

import android.view.View
import android.view.ViewGroup

/**
 * Sizes the view to [dimensions] from a [ScalableViewDelegate]. A MATCH constraint makes that side
 * match its parent and a KEEP constraint leaves that side as it is; null sets both sides.
 */
fun View.scaleForTablet(dimensions: ViewDimensions, constraint: Constraint? = null) {
    val params = layoutParams ?: ViewGroup.LayoutParams(dimensions.width, dimensions.height)
    if (constraint != Constraint.KEEP_WIDTH) {
        params.width = if (constraint == Constraint.MATCH_WIDTH_CONSTRAINT) ViewGroup.LayoutParams.MATCH_PARENT else dimensions.width
    }
    if (constraint != Constraint.KEEP_HEIGHT) {
        params.height = if (constraint == Constraint.MATCH_HEIGHT_CONSTRAINT) ViewGroup.LayoutParams.MATCH_PARENT else dimensions.height
    }
    layoutParams = params
}
