/*
 * Shows which market sells a listing, as a formatted sold-by line.
 */
package com.galrotro.android.ui.views.checkout

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.galrotro.android.R
import com.galrotro.android.databinding.ViewCheckoutListingMarketInfoBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.maps.model.listing.Listing

class CheckoutListingMarketInfoView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding: ViewCheckoutListingMarketInfoBinding

    init {
        this.binding = ViewCheckoutListingMarketInfoBinding.inflate(layoutInflater(), this)
    }

    fun setListing(listing: Listing) {
        val market = listing.market

        // Prefers prettySellerName, then displayName, and falls back to an empty string when the
        // market or both names are null.
        val sellerName = market?.prettySellerName ?: market?.displayName ?: ""

        // The chosen name is substituted into checkout_sold_by_market.
        binding.viewMarketInfo.setText(context.getString(R.string.checkout_sold_by_market, sellerName), null)
    }
}
