/*
 * Shows a listing's price-type label in checkout. When the listing has a price-type description,
 * the whole row becomes a tap target that opens a more-info dialog with that label and
 * description. Each call to setListing rewires the click behaviour, sets the label and shows or
 * hides the package view.
 */
package com.galrotro.android.ui.views.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.ChangeBounds
import com.galrotro.android.R
import com.galrotro.android.ui.activities.CheckoutActivityListener
import com.galrotro.android.ui.fragments.MoreInfoDialogFragment
import com.galrotro.android.ui.util.CustomViewUtil
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.animate
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.maps.model.listing.Listing
import kotlinx.android.synthetic.main.view_checkout_listing_package.view.view_package

class CheckoutListingPackagesView(context: Context, set: AttributeSet?) : ConstraintLayout(context, set, 0) {

    init {
        CustomViewUtil.initializeCustomView(this, R.layout.view_checkout_listing_package)

        background = DrawableUtil.getDefaultRipple(context, false)
    }

    var listener: CheckoutListingPackagesView.Listener? = null

    fun setListing(listing: Listing) {
        if (listing.priceTypeDescription.isNotNullOrEmpty()) {
            // The listener is read when the row is tapped, not when setListing runs, so it may be
            // assigned later; while it is null a tap does nothing. It is cast to
            // CheckoutActivityListener to reach the host activity's fragment manager, so an
            // assigned listener must implement that too.
            setOnClickListener {
                val listener = this.listener
                if (listener != null) {
                    MoreInfoDialogFragment
                        .show(
                            title = listing.priceTypeLabel.orEmpty(),
                            body = listing.priceTypeDescription.orEmpty(),
                            fragmentManager = (listener as CheckoutActivityListener).activity.supportFragmentManager
                        )
                }
            }
        } else {
            setOnClickListener(null)
            // Android's setOnClickListener marks a view clickable even when passed null, so
            // clickability is cleared afterwards to keep the ripple background from reacting to
            // presses.
            isClickable = false
        }
        view_package.setText(listing.priceTypeLabel, context.getString(R.string.checkout_package_details_text))
        animate(transition = ChangeBounds()) {
            // The package view is hidden whenever packagePriceType is null, whether or not a label
            // or description is present.
            it.setVisibility(
                R.id.view_package,
                if (listing.packagePriceType == null) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            )
        }
    }

    interface Listener
}
