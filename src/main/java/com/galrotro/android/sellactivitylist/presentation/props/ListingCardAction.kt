/*
 * Provides the click handlers of a listing card as plain no-argument functions. Each handler keeps
 * the dispatch function, the transaction and its listing. When invoked, it sends one message built
 * from the transaction id and the event id, and the kind byte decides which message.
 */
package com.galrotro.android.sellactivitylist.presentation.props

import com.galrotro.android.sellactivitylist.presentation.SellActivityListMessage
import com.galrotro.domain.common.model.sales.ActivityListing
import com.galrotro.domain.common.model.sales.ActivityListingTransaction
import com.galrotro.domain.common.model.tickets.MarketplaceId

// kind: 0 = card click, 1 = edit, anything else = share.
public class ListingCardAction(
    private val dispatch: (SellActivityListMessage) -> Unit,
    private val transaction: ActivityListingTransaction,
    private val listing: ActivityListing,
    private val kind: Byte,
) : Function0<Unit> {

    // Edit action; the reducer argument is not used.
    public constructor(
        dispatch: (SellActivityListMessage) -> Unit,
        transaction: ActivityListingTransaction,
        listing: ActivityListing,
        impl: ListingCardViewReducer.Impl,
    ) : this(dispatch, transaction, listing, 1.toByte())

    /**
     * Picks the message from kind. For example, 0 sends ListingClicked, 1 sends EditListing, and 2
     * or any other value sends ShareListing.
     */
    override fun invoke() {
        when (kind.toInt()) {
            0 -> dispatch(
                SellActivityListMessage.ListingClicked(
                    transaction.id,
                    listing.event.id,
                ),
            )
            // The edit message also carries a flag that is true only when the listing's
            // marketplace ids are present and contain the fan-to-fan api name. A null list gives
            // false.
            1 -> {
                // Reading the property into a local value once lets the null check and the
                // contains call work on the same list.
                val userMarketplaceIds = listing.userMarketplaceIds
                dispatch(
                    SellActivityListMessage.EditListing(
                        transaction.id,
                        listing.event.id,
                        userMarketplaceIds != null &&
                            userMarketplaceIds.contains(MarketplaceId.FAN_TO_FAN.apiName),
                    ),
                )
            }
            else -> dispatch(
                SellActivityListMessage.ShareListing(
                    transaction.id,
                    listing.event.id,
                ),
            )
        }
    }
}
