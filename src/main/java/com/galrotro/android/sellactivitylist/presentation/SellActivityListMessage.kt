/*
 * Defines the messages the sell activity list screen dispatches: screen and tab events, listing
 * actions, and the arrival of the three paging flows. Most are data classes compared by their
 * fields, while ScreenShown spells out its equality by hand over the same two fields.
 */
package com.galrotro.android.sellactivitylist.presentation

import com.galrotro.android.sellactivitylist.core.model.ActivityListingFilter
import kotlinx.coroutines.flow.Flow

sealed interface SellActivityListMessage {
    class ScreenShown(
        val itemCount: Int,
        val filter: ActivityListingFilter,
    ) : SellActivityListMessage {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ScreenShown) return false
            return filter == other.filter && itemCount == other.itemCount
        }

        /**
         * Combines the same two fields that equals compares, so equal messages share a hash; a
         * filter hash of 7 with itemCount 3 gives 7 * 31 + 3 = 220.
         */
        override fun hashCode(): Int = filter.hashCode() * 31 + itemCount.hashCode()

        override fun toString(): String = "ScreenShown(filter=$filter, itemCount=$itemCount)"
    }

    data class TabSelected(
        val filter: ActivityListingFilter,
    ) : SellActivityListMessage

    data class ScreenError(
        val filter: ActivityListingFilter,
    ) : SellActivityListMessage

    data class ListingClicked(
        val transactionId: String,
        val eventId: Long,
    ) : SellActivityListMessage

    /**
     * Holds one paging flow per filter tab: active, sold and inactive.
     */
    data class PagingFlowsLoaded(
        val activeListingsPagingFlow: Flow<@JvmSuppressWildcards Any>,
        val soldListingsPagingFlow: Flow<@JvmSuppressWildcards Any>,
        val inactiveListingsPagingFlow: Flow<@JvmSuppressWildcards Any>,
    ) : SellActivityListMessage

    data class EditListing(
        val listingId: String,
        val eventId: Long,
        val isF2fMarketplace: Boolean,
    ) : SellActivityListMessage

    data class ShareListing(
        val listingId: String,
        val eventId: Long,
    ) : SellActivityListMessage
}
