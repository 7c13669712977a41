/*
 * Models the ticket sale flow's navigation bar as one sealed subtype per screen phase. Each
 * subtype supplies the icon tap handler, whether back navigation is enabled, and the icon's
 * accessibility label. Data collection, a created listing and a failed prelist load show a close
 * icon with back navigation off. A listing request in progress and a failed listing creation show
 * a back icon with it on. Callers only pass in the tap handler, so the flag and the label always
 * stay matched for each phase.
 */
package com.galrotro.ticketsale.presentation

import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.listing.MarketplaceListingResponse
import com.galrotro.domain.common.model.rally.TitleMetadata
import com.galrotro.domain.common.model.tickets.Marketplace

internal sealed class TicketSaleNavigationProps {
    abstract val onNavigationIconTapped: () -> Unit
    abstract val backNavigationEnabled: Boolean
    abstract val navigationIconContentDescriptionRes: Int

    data class DataCollection(
        override val onNavigationIconTapped: () -> Unit
    ) : TicketSaleNavigationProps() {
        override val backNavigationEnabled: Boolean = false
        override val navigationIconContentDescriptionRes: Int = R.string.accessibility_navigate_close
    }

    data class CreateListingRequestInProgress(
        override val onNavigationIconTapped: () -> Unit
    ) : TicketSaleNavigationProps() {
        override val backNavigationEnabled: Boolean = true
        override val navigationIconContentDescriptionRes: Int = R.string.accessibility_navigate_back
    }

    data class ListingCreatedSuccessfully(
        override val onNavigationIconTapped: () -> Unit,
        val ticketQuantity: Int,
        val eventTitle: TitleMetadata?,
        val listingUpdateType: ListingUpdateType,
        val marketplaces: List<Marketplace>?
    ) : TicketSaleNavigationProps() {
        /**
         * Create carries the marketplace response for a new listing, while Update has no payload,
         * so the success screen can tell the two cases apart.
         */
        sealed interface ListingUpdateType {
            object Update : ListingUpdateType
            data class Create(val response: MarketplaceListingResponse) : ListingUpdateType
        }

        override val backNavigationEnabled: Boolean = false
        override val navigationIconContentDescriptionRes: Int = R.string.accessibility_navigate_close
    }

    /**
     * onLoadPrelistInfo is a retry callback kept separate from the navigation icon tap.
     */
    data class FailedToLoadPrelistInfo(
        val failure: GalroTroRestrictedApiFailureDomain.Failure,
        val onLoadPrelistInfo: () -> Unit,
        override val onNavigationIconTapped: () -> Unit
    ) : TicketSaleNavigationProps() {
        override val backNavigationEnabled: Boolean = false
        override val navigationIconContentDescriptionRes: Int = R.string.accessibility_navigate_close
    }

    data class FailedToCreateListing(
        val failure: GalroTroRestrictedApiFailureDomain.Failure,
        override val onNavigationIconTapped: () -> Unit
    ) : TicketSaleNavigationProps() {
        override val backNavigationEnabled: Boolean = true

        override val navigationIconContentDescriptionRes: Int = R.string.accessibility_navigate_back
    }

    /**
     * An empty companion lets extension functions be declared on
     * TicketSaleNavigationProps.Companion.
     */
    companion object
}
