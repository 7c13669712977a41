/*
 * Adds deal colour and title text on top of the base listing row. setData lets the base class bind
 * price and icons, stores a colour from the subclass, then fills the title and subtitle from the
 * listing's row and section names. The subtitle layout tweaks run once from the base constructor
 * through afterViewsBound, before any data is bound.
 */
package com.galrotro.android.event.ui.hybrid.listing

import android.content.Context
import android.os.Build
import android.text.Layout
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.compose.runtime.internal.StabilityInferred
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.maps.helper.LegacyListingHelper
import com.galrotro.maps.model.listing.LegacyListing

@StabilityInferred(parameters = 0)
abstract class AbstractListingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseListingView(context, attrs, defStyleAttr) {

    @ColorInt
    var dealQualityColor: Int = 0

    @ColorInt
    abstract fun getDealQualityColor(listing: LegacyListing): Int

    open fun setDealScoreShownInSubtitle(show: Boolean) {}

    final override fun afterViewsBound() {
        listingSubtitle.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE
        // Balanced line breaking is applied only on Android 10 and above; older versions keep the
        // default strategy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            listingSubtitle.breakStrategy = Layout.BREAK_STRATEGY_BALANCED
        }
    }

    /**
     * The result is never null, because a null from the helper becomes an empty string.
     * showCategory only switches which format string resource is passed to the helper.
     */
    fun getTitle(listing: LegacyListing, showCategory: Boolean): String {
        return LegacyListingHelper.getListingTitle(
            context,
            false,
            true,
            listing.normalizedRowName,
            listing.formattedRowName,
            listing.normalizedSectionName,
            listing.formattedSectionName,
            getContext().getString(
                if (showCategory) R.string.listing_title_section_with_category else R.string.listing_title_section
            )
        ).orEmpty()
    }

    final override fun setData(listing: LegacyListing, listingViewData: ListingViewData, venue: Venue?) {
        super.setData(listing, listingViewData, venue)
        dealQualityColor = getDealQualityColor(listing)

        // Texts are applied once the views have been laid out
        listingTitle.post {
            listingTitle.text = getTitle(listing, false)
        }

        listingSubtitle.post {
            listingSubtitle.text = getTitle(listing, true)
        }
    }

}
