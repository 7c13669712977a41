/*
 * Preview composable for the event info line item with a venue name but a null venue location.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.EventInfoProps
import java.util.Date

@Composable
internal fun CheckoutEventInfoPreview2() {
    // All other props match the first preview, so any difference in output comes from the null
    // location alone.
    ComposeCheckoutEventInfoView.EventInfoLineItem(
        props =
            EventInfoProps(
                iconName = "Rent",
                title = "Rent: The Musical",
                eventDate = Date(2_209_080_600_000L),
                hideTime = false,
                cancelledEvent = false,
                exitLowered = false,
                venueName = "Barclays Center",
                venueLocation = null,
            ),
    )
}
