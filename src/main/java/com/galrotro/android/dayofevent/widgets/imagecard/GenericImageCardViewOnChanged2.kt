package com.galrotro.android.dayofevent.widgets.imagecard

import android.view.ViewGroup

/**
 * Resets the height of the card's layoutConstraint container to wrap its content.
 */
private class GenericImageCardViewOnChanged2(private val view: GenericImageCardView) : () -> Unit {
    override fun invoke() = with(view.binding) {
        val layoutParams = layoutConstraint.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The params are assigned back so that the view requests a new layout.
        layoutConstraint.layoutParams = layoutParams
    }
}
