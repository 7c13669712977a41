/*
 * Shows a listing's obstructed-view caption and animates the caption row in or out depending on
 * whether the caption has content.
 */
package com.galrotro.android.ui.views.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.ChangeBounds

import com.galrotro.android.R
import com.galrotro.android.ui.util.CustomViewUtil
import com.galrotro.android.ui.utilities.animate
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.ui.views.FirstLineCenteredIconTextView
import com.galrotro.maps.model.listing.Listing

/**
 * A layout that displays information about obstructed views.
 *
 */
class CheckoutListingObstructedView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Resolved lazily on first use, which comes after init has inflated the layout.
     */
    private val obstructedViewText: FirstLineCenteredIconTextView by findViewLazy(R.id.view_obstructed_view)

    init {
        CustomViewUtil.initializeCustomView(this, R.layout.view_checkout_listing_obstructed_view)
    }

    fun setListing(listing: Listing) {
        // The caption is set before the animated visibility change, so a hidden row still holds
        // the latest text.
        obstructedViewText.setText(listing.obstructedViewCaption, null)

        // animate the visibility change
        animate(ChangeBounds()) {
            val obstructedViewCaption = listing.obstructedViewCaption
            // Null, empty or whitespace-only captions give GONE and anything else gives VISIBLE;
            // the view is addressed by its id.
            it.setVisibility(
                obstructedViewText.id,
                if (obstructedViewCaption.isNullOrBlank()) View.GONE else View.VISIBLE
            )
        }
    }

}
