/*
 * Previews the listing-created success screen for a new listing of two tickets to the "Bucks vs.
 * Bulls" event. The screen is drawn on the theme's primary background colour, with content aligned
 * to the top start. It uses the standard marketplace mock listing.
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
internal fun TicketSaleSuccessPreviewLambda2() {
    // The Box paints a rectangular primary-colour background behind the screen, so the preview
    // shows the theme background.
    Box(
        modifier = Modifier.background(DesignSystemTheme.colors.backgroundPrimary, RectangleShape),
        contentAlignment = Alignment.TopStart,
    ) {
        // The navigation callback is a no-op, and marketplaces is null. Apart from the mock
        // listing, this is the only difference from the NFL preview.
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
                    mockStandardMarketplaceListing
                ),
                marketplaces = null,
            )
        )
    }
}
