/*
 * Draws a listing row marked with a star icon, a fixed deal color and a best-seat subtitle prefix,
 * on the same layout as the lowest-price row. initialize caches two brand text colors.
 * setHighlighted later tints the star with one of them, after the base class has handled its own
 * highlight state.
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

class BestSeatListingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractListingView(context, attrs = null, defStyleAttr) {

    @ColorInt
    private var brandTextPrimary: Int = 0

    @ColorInt
    private var brandTextInverse: Int = 0

    /**
     * Both colors are resolved once here, so each highlight toggle only picks between cached ints.
     */
    override fun initialize(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) {
        inflate(context, R.layout.view_listing_best_deal_lowest_price, this)
        brandTextPrimary = ContextCompat.getColor(context, R.color.sg_brand_text_primary)
        brandTextInverse = ContextCompat.getColor(context, R.color.sg_brand_text_inverse)
    }

    override fun setData(listing: Listing, listingViewData: ListingViewData) {
        super.setData(listing, listingViewData)
        dealQualityCircle.setVectorDrawable(R.drawable.ic_star_black_24dp)
    }

    /**
     * The listing argument is ignored; every row of this kind gets the same color, whatever its
     * deal quality.
     */
    override fun getDealQualityColor(listing: Listing): Int {
        return ContextCompat.getColor(context, R.color.best_deal_lowest_price)
    }

    override fun setHighlighted(highlighted: Boolean) {
        super.setHighlighted(highlighted)
        val color = if (highlighted) brandTextInverse else brandTextPrimary
        // SRC_IN keeps the star's shape and paints it in the chosen color: inverse while
        // highlighted, primary otherwise.
        dealQualityCircle.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    override fun getSubtitlePrefixText(): String {
        return context.getString(R.string.best_seat)
    }
}
