/*
 * Previews the same listing-created success screen for two tickets to the "Bucks vs. Bulls" event.
 * Here the listing comes from the NFL marketplace mock, and a mock list of NFL marketplaces is
 * supplied. The screen sits on the theme's primary background colour, aligned to the top start.
 */
package com.galrotro.ticketsale.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.domain.common.model.rally.TitleMetadata
import com.galrotro.ticketsale.presentation.TicketSaleNavigationProps

@Composable
internal fun TicketSaleSuccessPreviewLambda3() {
    Box(
        modifier = Modifier.background(DesignSystemTheme.colors.backgroundPrimary, RectangleShape),
        contentAlignment = Alignment.TopStart,
    ) {
        // Unlike the standard preview, this one passes a non-null marketplaces list. The two
        // previews therefore show the screen with and without marketplace data.
        TicketSaleSuccessComposables.SuccessScreen(
            props = TicketSaleNavigationProps.ListingCreatedSuccessfully(
                onNavigationIconTapped = {},
                ticketQuantity = 2,
                eventTitle = TitleMetadata(
                    primary = "Bucks",
                    secondary = "Bulls",
                    secondaryPrefix = "vs."
                ),
                listingUpdateType = TicketSaleNavigationProps.ListingCreatedSuccessfully.ListingUpdateType.Create(
                    mockNflMarketplaceListing
                ),
                marketplaces = mockNflMarketplaces,
            )
        )
    }
}
