/*
 * Binds one legacy listing to a horizontal row. initialize inflates the layout and binds the three
 * lateinit views, so it must run before setData. setData first lets the base class fill the row,
 * then stores the bucket color. Next it picks a badge: a tinted deal-quality label when the
 * listing has no package price type, otherwise a prime or flex icon. Title and subtitle are filled
 * in posted runnables that run after layout, and the subtitle runnable reads the color stored
 * earlier in the same call.
 */
package com.galrotro.android.event.ui.hybrid.listing

import android.content.Context
import android.os.Build
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.galrotro.android.event.utilities.DealQualityABTestUtils
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.android.ui.utilities.willWrapThisText
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.maps.helper.LegacyListingHelper
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.listing.LegacyListing.LegacyPackagePriceType.PRIME

// This class is for displaying Legacy Listing, so use the helpers that were created for Legacy Listings.
@Suppress("DEPRECATION")
class LegacyListingView constructor(context: Context) :
    BaseListingView(context, null, 0) {

    /**
     * Resolved ARGB color from the listing's deal-quality bucket. It is 0 until the first setData
     * and is overwritten on each call, and the posted subtitle runnable reads it when it runs.
     */
    @ColorInt
    var dealQualityColor: Int = 0

    lateinit var dealQualityBackground: ImageView
    lateinit var alternateImage: ImageView
    lateinit var dealQualityText: TextView

    override fun afterViewsBound() {
        // Hyphenation is turned off on all versions, while balanced line breaking is applied only
        // on API 29 and later.
        listingTitle.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            listingTitle.breakStrategy = Layout.BREAK_STRATEGY_BALANCED
        }
    }

    override fun initialize(context: Context) {
        inflate(context, R.layout.listing_item_horizontal, this)
        // Each !! throws if the inflated layout lacks the id, so the layout and these ids must
        // stay in step.
        dealQualityBackground = findViewById<ImageView>(R.id.view_listing_deal_quality_background)!!
        alternateImage = findViewById<ImageView>(R.id.alternate_image)!!
        dealQualityText = findViewById<TextView>(R.id.view_listing_deal_quality_text)!!
    }

    override fun setData(listing: LegacyListing, data: ListingViewData, venue: Venue?) {
        super.setData(listing, data, venue)

        val context = context
        dealQualityColor = ContextCompat.getColor(
            context,
            listing.dealQualityBucket.rgbColorRes
        )

        // A null price type shows the deal score, PRIME shows the prime icon, and any other
        // non-null type shows the flex icon.
        when (val packagePriceType = listing.packagePriceType) {
            null -> {
                // When the score is disabled or missing, only the container is hidden, and the
                // inner views keep whatever visibility they had before.
                if (data.dealScoreEnabled && listing.hasDealQuality()) {
                    dealQualityText.text = listing.dealQuality.displayString
                    dealQualityBackground.setColorFilter(dealQualityColor)
                    dealQualityText.isVisible = true
                    dealQualityBackground.isVisible = true
                    dealQualityContainer?.isVisible = true
                    alternateImage.isVisible = false
                } else {
                    dealQualityContainer?.isVisible = false
                }
            }

            PRIME -> {
                alternateImage.setVectorDrawable(R.drawable.ic_primeflex)
                alternateImage.isVisible = true
                dealQualityText.isVisible = false
                dealQualityBackground.isVisible = false
                dealQualityContainer?.isVisible = true
            }

            else -> {
                alternateImage.setVectorDrawable(R.drawable.ic_flex)
                alternateImage.isVisible = true
                dealQualityText.isVisible = false
                dealQualityBackground.isVisible = false
                dealQualityContainer?.isVisible = true
            }
        }

        // Posting waits for the pending layout so willWrapThisText can measure against the title's
        // real width. The false variant is tried first, and the true variant replaces it only if
        // the first would wrap.
        listingTitle.post {
            var title = DealQualityABTestUtils.getTitle(context, listing, false)
            if (listingTitle.willWrapThisText(title)) {
                title = DealQualityABTestUtils.getTitle(context, listing, true)
            }

            listingTitle.text = title
        }

        listingSubtitle.post {
            val dealQuality = LegacyListingHelper.getDealQualityLabel(context, listing, data.dealScoreBuckets)
            // A filter quantity of 4 is shown as 4. The default 0, or 12, falls back to the
            // listing's own quantity.
            val quantityFilter = when {
                data.filterQuantity in 1..9 -> data.filterQuantity
                else -> listing.quantity
            }

            // The one quantity both selects the plural form and fills its placeholder.
            val quantityString = context.resources.getQuantityString(
                if (listing.isEticket) {
                    R.plurals.listing_quantity_eticket
                } else {
                    R.plurals.listing_quantity
                },
                quantityFilter,
                quantityFilter
            )

            listingSubtitle.text = if (data.dealScoreEnabled) {
                SpannableStringBuilder(context.getString(R.string.deal_quality_listing_subtitle, dealQuality, quantityString)).apply {
                    // The span colors characters 0 to dealQuality.length of the formatted
                    // subtitle, which is the leading stretch of the text.
                    setSpan(ForegroundColorSpan(dealQualityColor), 0, dealQuality.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                SpannableStringBuilder(quantityString)
            }
        }
    }
}
