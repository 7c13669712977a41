/*
 * Best-deal variant of the listing row: it inflates its own layout, uses the best-deal string as
 * the subtitle prefix and fixes the circle color to the best-deal color whatever the listing. Each
 * bind draws a star in the circle, and setHighlighted tints that star with one of two stored
 * colors depending on the highlight.
 */
package com.galrotro.android.ui.views.listing

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.galrotro.android.R
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.maps.model.listing.Listing

class BestDealListingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractListingView(context, null, defStyleAttr) {

    private var brandTextPrimary: Int = 0
    private var brandTextInverse: Int = 0

    /**
     * Runs from BaseListingView's init before any view lookup, so this inflate is what makes the
     * shared view ids findable.
     */
    override fun initialize(context: Context, attrs: AttributeSet?, defStyle: Int) {
        inflate(context, R.layout.view_listing_best_deal_lowest_price, this)

        brandTextPrimary = ContextCompat.getColor(context, R.color.sg_brand_text_primary)
        brandTextInverse = ContextCompat.getColor(context, R.color.sg_brand_text_inverse)
    }

    override fun getSubtitlePrefixText(): String {
        return context.getString(R.string.best_deal)
    }

    override fun getDealQualityColor(listing: Listing): Int {
        return ContextCompat.getColor(context, R.color.best_deal_lowest_price)
    }

    override fun setData(listing: Listing, listingViewData: ListingViewData) {
        super.setData(listing, listingViewData)
        // Reapplied on every bind; its tint is set separately by setHighlighted.
        dealQualityCircle.setVectorDrawable(R.drawable.ic_star_black_24dp)
    }

    override fun setHighlighted(highlighted: Boolean) {
        super.setHighlighted(highlighted)
        dealQualityCircle.setColorFilter(
            if (highlighted) brandTextInverse else brandTextPrimary,
            PorterDuff.Mode.SRC_IN
        )
    }
}
