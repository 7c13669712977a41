/*
 * Preview composable for the event info line item with both the venue name and the venue location
 * set to null.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.EventInfoProps
import java.util.Date

@Composable
internal fun CheckoutEventInfoPreview3() {
    // Only the venue fields differ from the other previews, and the fixed date keeps the output
    // stable.
    ComposeCheckoutEventInfoView.EventInfoLineItem(
        props =
            EventInfoProps(
                iconName = "Rent",
                title = "Rent: The Musical",
                eventDate = Date(2_209_080_600_000L),
                hideTime = false,
                cancelledEvent = false,
                exitLowered = false,
                venueName = null,
                venueLocation = null,
            ),
    )
}
