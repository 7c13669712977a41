/*
 * Draws a placeholder row. initialize inflates the placeholder layout and shows a fixed preview
 * title in blue. The deal-quality color is always professional_default whatever the listing, and
 * requests to show the deal score in the subtitle are ignored.
 */
package com.galrotro.android.event.ui.hybrid.listing

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.galrotro.maps.model.listing.LegacyListing

@Suppress("DEPRECATION")
class LowestPriceListingView constructor(context: Context) :
    AbstractListingView(context, null, 0) {

    override fun initialize(context: Context) {
        inflate(context, R.layout.listing_item_placeholder, this)
        val title = findViewById<TextView>(R.id.listing_title)!!
        title.setText(R.string.listing_title_available_preview)
        title.setTextColor(ContextCompat.getColor(context, R.color.blue_300))
        title.isVisible = true
    }

    override fun getDealQualityColor(listing: LegacyListing): Int {
        return ContextCompat.getColor(context, R.color.professional_default)
    }

    override fun setDealScoreShownInSubtitle(shown: Boolean) {
        // no-op, no deal score here
    }
}
