/*
 * A listing row variant that inflates the best-deal layout, always shows a verified-seller label
 * and uses one fixed deal colour.
 */
package com.galrotro.android.event.ui.hybrid.listing

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.galrotro.maps.model.listing.LegacyListing

@StabilityInferred(parameters = 0)
class BestDealListingView(
    context: Context
): AbstractListingView(context, null, 0) {

    /**
     * The listing is ignored, so every row gets the same colour resource.
     */
    override fun getDealQualityColor(listing: LegacyListing): Int {
        return ContextCompat.getColor(context, R.color.gpColorPrimary)
    }

    override fun initialize(context: Context) {
        // Called from the base constructor, so this layout must contain every view id the base
        // class looks up.
        inflate(context, R.layout.listing_item_best_deal, this)
        val verifiedView = findViewById<TextView>(R.id.verifiedViewBestDeal)!!
        verifiedView.setText(R.string.seller_listing_verified)
        verifiedView.setTextColor(ContextCompat.getColor(context, R.color.gpColorSoftTextColor))
        verifiedView.visibility = View.VISIBLE
    }

    override fun setDealScoreShownInSubtitle(show: Boolean) {}

}
