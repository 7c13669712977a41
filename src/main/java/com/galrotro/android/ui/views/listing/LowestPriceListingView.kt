/*
 * Draws a listing row marked with a money icon, a fixed deal color and a lowest-price subtitle
 * prefix, on the same layout as the best-seat row. initialize resolves the primary and inverse
 * brand text colors. setHighlighted then uses them to tint the icon, after the base class applies
 * its own highlight state.
 */
package com.galrotro.android.ui.views.listing

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.galrotro.android.R
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.maps.model.listing.Listing

class LowestPriceListingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractListingView(context, attrs, defStyleAttr) {

    @ColorInt private var brandTextPrimary: Int = 0
    @ColorInt private var brandTextInverse: Int = 0

    /**
     * The colors are read once here, so highlight changes never look up resources again.
     */
    override fun initialize(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) {
        inflate(context, R.layout.view_listing_best_deal_lowest_price, this)
        brandTextPrimary = ContextCompat.getColor(context, R.color.sg_brand_text_primary)
        brandTextInverse = ContextCompat.getColor(context, R.color.sg_brand_text_inverse)
    }

    override fun setData(listing: Listing, listingViewData: ListingViewData) {
        super.setData(listing, listingViewData)
        dealQualityCircle.setVectorDrawable(R.drawable.ic_attach_money_black_24dp)
    }

    /**
     * Every listing gets the same color here; its own deal quality does not affect it.
     */
    override fun getDealQualityColor(listing: Listing): Int {
        return ContextCompat.getColor(context, R.color.best_deal_lowest_price)
    }

    override fun setHighlighted(highlighted: Boolean) {
        super.setHighlighted(highlighted)
        val color = if (highlighted) brandTextInverse else brandTextPrimary
        // SRC_IN recolors the icon's pixels while keeping its shape: inverse text color when
        // highlighted, primary otherwise.
        dealQualityCircle.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    override fun getSubtitlePrefixText(): String {
        return context.getString(R.string.listings_lowest_price)
    }
}
