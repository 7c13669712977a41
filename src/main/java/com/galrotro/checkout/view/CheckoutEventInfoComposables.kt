/*
 * Previews of CheckoutEventInfoView with three Event fixtures that remove fields step by step: a
 * full venue and location, then no displayLocation, city or state, then no venue fields at all.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * This is the full fixture, with every venue and location field set while the image URL,
 * coordinates and schedule URL stay null.
 */
@Preview
@Composable
private fun CheckoutEventInfoViewPreview() {
    SgPreview {
        CheckoutEventInfoView(
            event = Event(
                performanceId = "id",
                eventName = "Nothing More",
                venueName = "The Venue",
                displayLocation = "Albuquerque, NM",
                city = "Albuquerque",
                state = "NM",
                dateDisplay = "Fri, Sep 06 7:00 PM",
                highestPrice = "$99",
                lowestPrice = "$25",
                eventImageUrl = null,
                latitude = null,
                longitude = null,
                venueScheduleUrl = null,
            )
        )
    }
}

/**
 * Leaving out displayLocation, city and state compiles only because Event gives them defaults, so
 * this renders the view with a venue name but none of those location fields.
 */
@Preview
@Composable
private fun CheckoutEventInfoViewPreviewNoDisplayLocation() {
    SgPreview {
        CheckoutEventInfoView(
            event = Event(
                performanceId = "id",
                eventName = "Nothing More",
                venueName = "The Venue",
                dateDisplay = "Fri, Sep 06 7:00 PM",
                highestPrice = "$99",
                lowestPrice = "$25",
                eventImageUrl = null,
                latitude = null,
                longitude = null,
                venueScheduleUrl = null,
            )
        )
    }
}

/**
 * Only the event name, date and prices remain, and every venue and location field is left to
 * Event's defaults.
 */
@Preview
@Composable
private fun CheckoutEventInfoViewPreviewNoVenueInfo() {
    SgPreview {
        CheckoutEventInfoView(
            event = Event(
                performanceId = "id",
                eventName = "Nothing More",
                dateDisplay = "Fri, Sep 06 7:00 PM",
                highestPrice = "$99",
                lowestPrice = "$25",
                eventImageUrl = null,
                latitude = null,
                longitude = null,
                venueScheduleUrl = null,
            )
        )
    }
}
