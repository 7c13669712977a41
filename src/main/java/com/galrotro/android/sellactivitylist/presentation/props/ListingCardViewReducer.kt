/*
 * Turns one activity listing transaction into the props of its card, for a given tab filter. The
 * listing's secondary status picks the badge, and its primary status tag picks the bottom state.
 * Separate reducers supply the header image and the deal score warning. The card, edit and share
 * actions all send their messages through the dispatch function passed in.
 */
package com.galrotro.android.sellactivitylist.presentation.props

import com.galrotro.android.sellactivitylist.core.logic.IsListingEditableInAppLogic
import com.galrotro.android.sellactivitylist.core.model.ActivityListingFilter
import com.galrotro.android.sellactivitylist.core.model.BottomState
import com.galrotro.android.sellactivitylist.core.model.EventStatusBadge
import com.galrotro.android.sellactivitylist.presentation.SellActivityListMessage
import com.galrotro.android.sellactivitylist.presentation.viewreducers.DealScoreWarningViewReducer
import com.galrotro.android.sellactivitylist.presentation.viewreducers.EventImageViewReducer
import com.galrotro.domain.common.model.sales.ActivityListingTransaction
import com.galrotro.domain.common.model.sales.PricingStrategyType
import com.galrotro.domain.common.model.sales.PrimaryStatusTag
import com.galrotro.domain.common.model.sales.SecondaryStatus
import dev.zacsweers.metro.Inject

public interface ListingCardViewReducer {

    /**
     * One card of the tab [filter]: the listing's event, seats and price, its status badge and
     * bottom state, and the card, edit and share actions sending their messages to [dispatch].
     */
    public fun ActivityListingTransaction.toListingCardProps(
        filter: ActivityListingFilter,
        dispatch: (SellActivityListMessage) -> Unit,
    ): ListingCardProps

    /**
     * Injected implementation whose image and deal score reducers are called once for each card
     * built.
     */
    @Inject
    public class Impl(
        private val isListingEditableInAppLogic: IsListingEditableInAppLogic,
        private val eventImageViewReducer: EventImageViewReducer,
        private val dealScoreWarningViewReducer: DealScoreWarningViewReducer,
    ) : ListingCardViewReducer {

        /**
         * The result depends only on the transaction, the filter and the injected reducers. It
         * keeps no state between calls.
         */
        override fun ActivityListingTransaction.toListingCardProps(
            filter: ActivityListingFilter,
            dispatch: (SellActivityListMessage) -> Unit,
        ): ListingCardProps {
            // The transaction's data is the listing that every card field is read from.
            val listing = data
            // This one edit action is used both as the card's edit handler and inside the deal
            // score warning, so both send the same EditListing message.
            val onEditClick = ListingCardAction(dispatch, this, listing, this@Impl)
            return ListingCardProps(
                listingId = listing.id,
                eventTitle = listing.event.title,
                eventDateTime = listing.event.dateTimeLocal,
                eventStatusBadge = when (listing.secondaryStatus) {
                    // Only an expiring or expired listing gets a badge, and every other secondary
                    // status shows none.
                    SecondaryStatus.EXPIRING -> EventStatusBadge.Soon
                    SecondaryStatus.EXPIRED -> EventStatusBadge.Expired
                    else -> EventStatusBadge.None
                },
                ticketGroup = listing.ticketGroup,
                headerImage = eventImageViewReducer(listing.event),
                pricePerTicket = listing.pricePerTicket,
                currency = listing.currency,
                quantity = listing.quantity,
                totalIfSold = listing.totalPayoutIfRemainingSold,
                payoutAmount = listing.totalPayoutFromAlreadySold,
                bottomState = when (listing.primaryStatusTag) {
                    // Both pending tags show the same pending bottom state.
                    PrimaryStatusTag.PENDING, PrimaryStatusTag.LISTING_PENDING -> BottomState.PENDING
                    // A smart-priced listing waits for its price to be calculated.
                    PrimaryStatusTag.PENDING_SMART_PRICING -> BottomState.CALCULATING
                    // Active, inactive and partially sold listings all share the active bottom
                    // state.
                    PrimaryStatusTag.ACTIVE, PrimaryStatusTag.INACTIVE, PrimaryStatusTag.PARTIALLY_SOLD -> BottomState.ACTIVE
                    PrimaryStatusTag.PAYOUT_PENDING -> BottomState.PAYOUT_PENDING
                    // A sold listing shows that the payout has been sent, while a pending payout
                    // has its own state.
                    PrimaryStatusTag.SOLD -> BottomState.PAYOUT_SENT
                    // Any tag not listed here, including future ones, falls through to NONE.
                    PrimaryStatusTag.PENDING_FULFILLMENT -> BottomState.FULFILLMENT_REQUIRED
                    else -> BottomState.NONE
                },
                isSmartPricingEnabled = listing.pricingStrategy.pricingStrategyType == PricingStrategyType.SMART_PRICING,
                isInactive = filter == ActivityListingFilter.INACTIVE,
                isActive = filter == ActivityListingFilter.ACTIVE,
                dealScoreWarning = dealScoreWarningViewReducer(listing, filter, onEditClick),
                onCardClick = ListingCardAction(dispatch, this, listing, 0),
                onEditClick = onEditClick,
                onShareClick = ListingCardAction(dispatch, this, listing, 2),
            )
        }
    }
}
