/*
 * Preview composable that renders one event info line item with every EventInfoProps field filled
 * in.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.EventInfoProps
import java.util.Date

@Composable
internal fun CheckoutEventInfoPreview1() {
    // The date is a fixed epoch-millisecond value, so the preview does not depend on the current
    // time.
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
                venueLocation = "New York, NY",
            ),
    )
}
