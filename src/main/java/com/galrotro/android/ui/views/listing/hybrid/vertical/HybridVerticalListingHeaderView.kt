package com.galrotro.android.ui.views.listing.hybrid.vertical

import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.R
import com.galrotro.android.databinding.ViewHybridListingHeaderBinding
import com.galrotro.android.ui.preferredLocale
import com.galrotro.android.ui.getThemeAttributeValue
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.maps.helper.ListingSortMethod
import java.text.NumberFormat

internal class HybridVerticalListingHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Counts are grouped for the user's preferred locale, e.g. 1234 becomes "1,234" in US English.
     */
    private val listingCountNumberFormat: NumberFormat = NumberFormat.getIntegerInstance(
        context.resources.configuration.preferredLocale
    )

    private val binding: ViewHybridListingHeaderBinding = ViewHybridListingHeaderBinding.inflate(layoutInflater(), this)

    init {
        // Header is clickable as a whole, so the themed selectable background gives it touch
        // feedback.
        background = context.resources.getDrawable(
            getThemeAttributeValue(R.attr.selectableItemBackground),
            context.theme
        )
    }

    public data class Model(
        public val onHeaderClicked: () -> Unit,
        public val listingsProps: ListingsProps,
    ) {
        public sealed class ListingsProps {
            public object Loading : ListingsProps()
            public object Error : ListingsProps()

            /**
             * Each Loaded case names a distinct empty state; only ListingsAvailable carries counts
             * and sort info.
             */
            public sealed class Loaded : ListingsProps() {
                public object EventHasNoListings : Loaded()

                public object ViewportHasNoListings : Loaded()
                public object FiltersHasNoListings : Loaded()
                public object Expired : Loaded()

                public sealed class ListingsAvailable(public open val listingsInfo: ListingsInfo) : Loaded() {

                    public data class Untitled(
                        override val listingsInfo: ListingsInfo,
                    ) : ListingsAvailable(listingsInfo)

                    public data class Titled(
                        public val title: String,
                        override val listingsInfo: ListingsInfo,
                    ) : ListingsAvailable(listingsInfo)
                }
            }
        }
    }

    public data class ListingsInfo(
        public val listingCount: Int,
        public val currentSort: ListingSortMethod,
        public val onChangeSortClicked: () -> Unit,
    )

    /**
     * listingCount picks the plural form; the formatted copy fills the placeholder.
     */
    private fun buildListingCountString(
        resources: Resources,
        listingCount: Int,
    ) = resources.getQuantityString(
        R.plurals.hybrid_listings_title_listing_count,
        listingCount,
        listingCountNumberFormat.format(listingCount)
    )

    private fun formatSubtitleStringForSortMethod(baseString: String, onChangeSortClicked: () -> Unit): SpannableString {
        // In the base string the subheader string we want to insert a click target on a certain part of the string which
        // denotes the current sort method that the listings are being sorted by.
        //
        // Something like: `3 listings found, sorted by {Deal Quality}`

        val firstCurlySpan = baseString.indexOfFirst { it == '{' }
        /**
         * Search starts at the opening brace so an earlier '}' is not matched; if '{' is missing,
         * the first require fails before the second.
         */
        val secondCurlySpan = baseString.indexOf('}', firstCurlySpan)

        require(firstCurlySpan != -1) { "Missing start curly brace (`{`) in `$baseString`" }
        require(secondCurlySpan != -1) { "Missing end curly brace (`}`) in `$baseString`" }

        // To make it easier to work with we need a string with the curly braces removed so that we end up with the original
        // string but with some parts we can use for inserting a click event.
        val strippedString = buildString {
            // Every brace is dropped, so braces must appear only around the sort label.
            baseString.forEach { character ->
                when (character) {
                    '{', '}' -> {
                        // Don't include curly braces in this new string
                    }

                    else -> append(character)
                }
            }
        }

        return SpannableString(strippedString).apply {
            // Example: "3 listings found, sorted by {Deal Quality}" has '{' at 28 and '}' at 41;
            // after stripping, "Deal Quality" spans 28 to 40 (end exclusive).
            setSpan(
                SortClickSpan(onChangeSortClicked, firstCurlySpan, secondCurlySpan),
                firstCurlySpan,
                secondCurlySpan - 1, // Shift to account for the removed start curly brace
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun getSortString(
        resources: Resources,
        currentSort: ListingSortMethod,
    ): String {
        // Used as an expression, so a new ListingSortMethod value will not compile until it is
        // mapped here.
        return when (currentSort) {
            ListingSortMethod.SORT_BY_DEAL_SCORE -> resources.getString(R.string.hybrid_listings_subtitle_sort_deal_quality)
            ListingSortMethod.SORT_BY_PRICE -> resources.getString(R.string.hybrid_listings_subtitle_sort_price)
            ListingSortMethod.SORT_BY_BEST_SEAT -> resources.getString(R.string.hybrid_listings_subtitle_sort_seat)
        }
    }
}
