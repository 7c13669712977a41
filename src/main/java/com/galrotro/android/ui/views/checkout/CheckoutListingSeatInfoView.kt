/*
 * Shows a listing's seat-info caption in checkout and collapses the caption view when there is
 * nothing to show, applying the visibility change through animate with a ChangeBounds transition.
 */
package com.galrotro.android.ui.views.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.ChangeBounds
import com.galrotro.android.R
import com.galrotro.android.ui.utilities.animate
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.ui.util.CustomViewUtil
import com.galrotro.android.ui.views.FirstLineCenteredIconTextView
import com.galrotro.maps.model.listing.Listing

class CheckoutListingSeatInfoView(context: Context, set: AttributeSet?) : ConstraintLayout(context, set, 0) {

    /**
     * Resolved lazily on first use, which comes only after init has inflated the layout into this
     * view.
     */
    private val seatInfoText: FirstLineCenteredIconTextView by findViewLazy(R.id.view_seat_info)

    init {
        CustomViewUtil.initializeCustomView(this, R.layout.view_checkout_listing_seat_info)
    }

    fun setListing(listing: Listing) {
        seatInfoText.setText(listing.seatInfoCaption, null)
        animate(transition = ChangeBounds()) {
            // A null, empty or whitespace-only caption sets the view to GONE.
            it.setVisibility(
                seatInfoText.id,
                if (listing.seatInfoCaption.isNullOrBlank()) View.GONE else View.VISIBLE
            )
        }
    }
}
