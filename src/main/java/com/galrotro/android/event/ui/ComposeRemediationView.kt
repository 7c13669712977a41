/*
 * Renders RemediationView in an IDE preview using a hand-built Event whose score is
 * RemediationParams.LOW_SCORE. The preview hides the gallery, passes no return policy, factory or
 * broker listings, and uses a no-op banner dismissal.
 */
package com.galrotro.android.event.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.Venue
import java.time.OffsetDateTime

/**
 * Only the values passed below reach RemediationView, so changing the score or venue here is how
 * other remediation states can be previewed.
 */
@Preview
@Composable
fun PreviewRemediationView() {
    SgPreview {
        // Event and Venue are built with every argument named. Empty strings, ids of 1 and null
        // optionals keep the fixture small. Adding a constructor parameter without a default to
        // either model means adding it here too, or this file stops compiling. Every date field
        // reads OffsetDateTime.now() each time the preview composes.
        RemediationView(
            Event(
                albumArt = AlbumArtAttributes(listOf()),
                accessMethod = null,
                id = 1,
                viewerId = null,
                title = "Test Event",
                datetimeUtc = OffsetDateTime.now(),
                datetimeLocal = OffsetDateTime.now(),
                timeTbd = false,
                dateTbd = false,
                isOpen = true,
                isSoldOut = false,
                isListingExpected = false,
                isLauncherListing = false,
                score = RemediationParams.LOW_SCORE,
                announceForever = false,
                creationDateUtc = OffsetDateTime.now(),
                distributionDateUtc = OffsetDateTime.now(),
                forwardingNumber = "",
                performers = listOf(),
                vendor = "",
                type = null,
                performerTypes = null,
                venue = Venue(
                    id = 1,
                    url = "",
                    slug = "",
                    name = "",
                    address = "",
                    address2 = "",
                    city = "",
                    state = "",
                    country = "",
                    postalCode = "",
                    onsaleRegionId = "",
                    isMultiEvent = false,
                    isSmallMarket = false,
                    eventSearchRadius = 1.0,
                    timezone = "",
                    location = VenueLocation(1.distance, 1.0, 1.0)
                ),
                metadata = emptyList(),
                bool_metadata = null,
                taxonomies = emptyList(),
                myLists = null,
                promotion = null,
                url = "",
                goodToPay = false,
            ),
            galleryVisible = false,
            pdpProviderFactory = null,
            returnPolicy = null,
            brokersListings = emptyList(),
            onDismissBrokersBanner = {}
        )
    }
}
