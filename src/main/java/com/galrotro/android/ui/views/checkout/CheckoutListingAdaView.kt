/*
 * Shows a listing's ADA description and animates the row in or out depending on whether that
 * description has content.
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
import com.galrotro.maps.model.listing.Listing
import com.galrotro.android.ui.views.FirstLineCenteredIconTextView

/**
 * A layout that displays information about ADA.
 *
 */
class CheckoutListingAdaView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    init {
        CustomViewUtil.initializeCustomView(this, R.layout.view_checkout_listing_ada)
    }

    fun setListing(listing: Listing) {
        val adaDescription = listing.adaDescription
        // The text is set even when the row will be hidden; the non-null assertion fails if the
        // layout has no view_ada.
        findViewById<FirstLineCenteredIconTextView>(R.id.view_ada)!!.setText(adaDescription, null)

        // animate the visibility change
        animate(ChangeBounds()) {
            // Null, empty or whitespace-only descriptions make the row GONE, and the ChangeBounds
            // transition animates that change.
            it.setVisibility(R.id.view_ada, if (adaDescription.isNullOrBlank()) View.GONE else View.VISIBLE)
        }
    }
}
