/*
 * Shows the header bar above the listings. init inflates the layout, binds the views and sends
 * clicks to the optional listener: the title, help icon and deal label all call onScoreHelpClick.
 * It then sets the primary theme color as the background and reads two strings once. The public
 * title setters build a string and pass it to one of two private setters. Each skips everything
 * when the text is unchanged; otherwise it animates the change, shows the title, hides the deal
 * label and makes the help icon invisible. Only setTitlePriv also shows the filter button.
 */
package com.galrotro.android.event.ui.hybrid.listing

import android.content.Context
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.maps.helper.LegacyListingHelper
import com.galrotro.maps.model.listing.LegacyDealQualityBucket
import com.galrotro.maps.model.listing.LegacyListing

@Suppress("DEPRECATION")
open class ListingHeaderView constructor(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs) {

    lateinit var title: TextView
    lateinit var scoreHelp: ImageView
    lateinit var filter: View
    lateinit var close: View
    lateinit var listingDeal: TextView

    /**
     * While this is null, header clicks do nothing. It can be set through setOnHeaderClickListener
     * or assigned directly.
     */
    var listener: OnHeaderClickListener? = null

    val noDeals: String
    val best: String

    init {
        inflate(context, R.layout.view_listing_header, this)

        title = findViewById<TextView>(R.id.listing_title)!!
        title.setOnClickListener { listener?.onScoreHelpClick() }

        scoreHelp = findViewById<ImageView>(R.id.score_help)!!
        scoreHelp.setOnClickListener { listener?.onScoreHelpClick() }

        listingDeal = findViewById<TextView>(R.id.listing_deal_quality)!!
        listingDeal.setOnClickListener { listener?.onScoreHelpClick() }

        filter = findViewById<View>(R.id.filter_btn)!!
        filter.setOnClickListener { listener?.onFilterClick() }

        close = findViewById<View>(R.id.close_btn)!!
        close.setOnClickListener { listener?.onCloseClick() }

        setBackgroundColor(getThemeColorCompat(androidx.appcompat.R.attr.colorPrimary, this))

        noDeals = resources.getString(R.string.listings_deal_problems)
        best = resources.getString(R.string.listing_subtitle_best)
    }

    private fun setTitlePriv(titleText: String) {
        // Equal text returns early, so no transition runs and no visibility is reset, even if
        // those views were changed elsewhere.
        if (title.text == titleText) {
            return
        }

        // The transition starts before the changes below so that they are animated together.
        TransitionManager.beginDelayedTransition(this)

        title.text = titleText
        title.isVisible = true

        listingDeal.isVisible = false
        // isInvisible keeps the icon's space in the layout, so the title does not shift.
        scoreHelp.isInvisible = true

        filter.isVisible = true
    }

    private fun setTitleText(titleText: String) {
        if (title.text == titleText) {
            return
        }

        TransitionManager.beginDelayedTransition(this)

        title.text = titleText
        title.isVisible = true

        listingDeal.isVisible = false
        scoreHelp.isInvisible = true
    }

    fun setOnHeaderClickListener(listener: OnHeaderClickListener?) {
        this.listener = listener
    }

    fun setTitleForDealQualityABTest(
        listing: LegacyListing,
        dealBuckets: Map<Int, String>,
        sortMethod: ListingSortMethod?,
        quantity: Int,
    ) {
        val defaultTitle = context.getString(R.string.listing_title_count, quantity)

        // Any sort other than SORT_BY_BEST_SEAT, including null, counts as best deals.
        val isBestDeals = sortMethod != ListingSortMethod.SORT_BY_BEST_SEAT
        val isDealQualityBucketToShow = when (listing.dealQualityBucket) {
            LegacyDealQualityBucket.PACKAGE, LegacyDealQualityBucket.PRIME -> true
            else -> false
        }

        // A null sort with a PRIME bucket shows the deal label. SORT_BY_BEST_SEAT, or a bucket
        // outside PACKAGE and PRIME, shows the count title, e.g. listing_title_count formatted
        // with 3.
        val title = when {
            isBestDeals && isDealQualityBucketToShow -> {
                LegacyListingHelper.getDealQualityLabel(context, listing, dealBuckets)
            }

            else -> {
                defaultTitle
            }
        }

        setTitlePriv(title)
    }

    fun setTitleForListing(listing: LegacyListing, abbreviated: Boolean) {
        val context = context

        // A null title from the helper becomes an empty string, which is then set like any other
        // text.
        val title = LegacyListingHelper.getListingTitle(
            context,
            abbreviated,
            true,
            listing.normalizedRowName,
            listing.formattedRowName,
            listing.normalizedSectionName,
            listing.formattedSectionName,
            null,
        ).orEmpty()

        setTitleText(title)
    }

    /**
     * Receives header clicks, where all three score-related views share onScoreHelpClick.
     */
    interface OnHeaderClickListener {
        fun onFilterClick()
        fun onCloseClick()
        fun onScoreHelpClick()
    }
}
