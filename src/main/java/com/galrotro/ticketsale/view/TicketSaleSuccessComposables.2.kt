package com.galrotro.ticketsale.view

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.domain.common.model.core.Currency
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.listing.MarketplaceListing
import com.galrotro.domain.common.model.listing.MarketplaceListingResponse
import com.galrotro.domain.common.model.tickets.Marketplace
import com.galrotro.domain.common.model.tickets.MarketplaceDisplayMode
import com.galrotro.domain.common.model.tickets.MarketplaceId

/**
 * Sets no eligibleMarketplaceIds, which is the only difference from mockNflMarketplaceListing;
 * both use quantity 2 and USD.
 */
internal val mockStandardMarketplaceListing = MarketplaceListingResponse(
    externalListingDetailApiModel = null,
    marketplaceListing = MarketplaceListing(
        quantity = 2,
        currency = Currency(currencyCode = CurrencyCode.USD),
    ),
)

/**
 * Mock NFL marketplaces
 */
internal val mockNflMarketplaces: List<Marketplace> = listOf(
    Marketplace(
        id = MarketplaceId.NFL_TICKET_EXCHANGE,
        displayName = "NFL Ticket Exchange",
        infoText = null,
        displayMode = MarketplaceDisplayMode.REQUIRED_FIRST,
    ),
    Marketplace(
        id = MarketplaceId.GALROTRO_OPEN,
        displayName = "GalroTro Marketplace",
        infoText = null,
        displayMode = MarketplaceDisplayMode.REQUIRED_FIRST,
    ),
)

/**
 * Mock NFL marketplace listing
 * independent and separate from @see [mockStandardMarketplaceListing]
 */
internal val mockNflMarketplaceListing = MarketplaceListingResponse(
    externalListingDetailApiModel = null,
    marketplaceListing = MarketplaceListing(
        quantity = 2,
        currency = Currency(currencyCode = CurrencyCode.USD),
        eligibleMarketplaceIds = mockNflMarketplaces.map { it.id },
    ),
)

@ThemePreview
@Composable
private fun PreviewStandardListingCreatedSuccessScreen() = SgPreview {
    // All callbacks are no-ops because previews only render and take no action.
    ListingCreatedSuccessScreen(
        marketplaceListing = mockStandardMarketplaceListing,
        onContinue = {},
        onViewListingDetails = {},
    )
}

@ThemePreview
@Composable
private fun PreviewNflListingCreatedSuccessScreen() = SgPreview {
    // Only this preview passes onRegisterTicketsOnNflTransfer, and it pairs it with the listing
    // whose eligible ids come from mockNflMarketplaces.
    ListingCreatedSuccessScreen(
        marketplaceListing = mockNflMarketplaceListing,
        onContinue = {},
        onViewListingDetails = {},
        onRegisterTicketsOnNflTransfer = {},
    )
}

@ThemePreview
@Composable
private fun PreviewListingUpdatedSuccessScreen() = SgPreview {
    // eventDate goes in as ready-formatted text, so it is shown as written and never parsed.
    ListingUpdatedSuccessScreen(
        onReturnToMyListings = {},
        eventTitle = "Sting",
        eventDate = "Sep 15, 2022",
    )
}
