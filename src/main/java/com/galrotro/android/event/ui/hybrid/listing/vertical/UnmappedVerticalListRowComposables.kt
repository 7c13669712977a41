package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * Baseline row with no description, bandage label, also-in price or urgency notice, and a pickup
 * label without bandage.
 */
@Preview
@Composable
private fun UnmappedVerticalListItemPreview() {
    SgPreview {
        UnmappedListingRow(
            listingState = ListingState.Default(),
            title = "Fixed position available (PKG)",
            description = null,
            bandageLabel = null,
            usage = UnmappedVerticalListingLabel.PickupWithoutBandage("Sector 11 B, 202301"),
            showInstantDelivery = false,
            backgroundColor = GalroTroTheme.colors.surfaceUi,
            accentColor = GalroTroTheme.colors.textPrimary,
            listingPrice = "$300 ea",
            alsoInListingPrice = null,
            onClick = {},
            onLongClick = {},
            urgencyNotice = null,
        )
    }
}

/**
 * Fills in description, bandage label and a second price, with the DoesNotFit usage label and no
 * urgency notice.
 */
@Preview
@Composable
private fun UnmappedVerticalListItemWithVerifiedResaleAndMark() {
    SgPreview {
        UnmappedListingRow(
            listingState = ListingState.Default(),
            title = "Test it out",
            description = "blah",
            bandageLabel = "Verified Resale",
            backgroundColor = GalroTroTheme.colors.surfaceUi,
            accentColor = GalroTroTheme.colors.textPrimary,
            listingPrice = "$100 / ea",
            alsoInListingPrice = "$300 / ea",
            usage = UnmappedVerticalListingLabel.DoesNotFit("Doesn't fit"),
            showInstantDelivery = false,
            urgencyNotice = null,
            onClick = {},
            onLongClick = {},
        )
    }
}

/**
 * Adds an urgency notice to a row with a description, bandage label, second price and pickup
 * label.
 */
@Preview
@Composable
private fun UnmappedVerticalListItemWithVerifiedResaleAndMarkAndFees() {
    SgPreview {
        UnmappedListingRow(
            listingState = ListingState.Default(),
            title = "This is a listing title",
            description = "Fees included",
            bandageLabel = "Verified resale",
            usage = UnmappedVerticalListingLabel.PickupWithoutBandage("Sector 11 B, 202301"),
            showInstantDelivery = false,
            backgroundColor = GalroTroTheme.colors.surfaceUi,
            accentColor = GalroTroTheme.colors.textPrimary,
            listingPrice = "$100 ea",
            alsoInListingPrice = "$300 ea",
            onClick = {},
            onLongClick = {},
            urgencyNotice = "Normally ships within 10 days",
        )
    }
}

/**
 * The longest title and description in these previews, combined with DoesNotFit and an urgency
 * notice.
 */
@Preview
@Composable
private fun UnmappedVerticalListItemWithVerifiedResaleAndMarkAndTags() {
    SgPreview {
        UnmappedListingRow(
            listingState = ListingState.Default(),
            title = "Inner Ring, One (1) Seat for Eagles and VU game",
            description = "Parking, if available, is $150",
            bandageLabel = "Verified resale",
            usage = UnmappedVerticalListingLabel.DoesNotFit("Doesn't fit"),
            showInstantDelivery = false,
            backgroundColor = GalroTroTheme.colors.surfaceUi,
            accentColor = GalroTroTheme.colors.textPrimary,
            listingPrice = "$100 ea",
            alsoInListingPrice = "$350 ea",
            onClick = {},
            onLongClick = {},
            urgencyNotice = "Normally ships within 10 days",
        )
    }
}

/**
 * Identical to the previous preview except that the usage label is HasAccessibilitySpace.
 */
@Preview
@Composable
private fun UnmappedVerticalListItemWithPackageAndTags() {
    SgPreview {
        UnmappedListingRow(
            listingState = ListingState.Default(),
            title = "Inner Ring, One (1) Seat for Eagles and VU game",
            description = "Parking, if available, is $150",
            bandageLabel = "Verified resale",
            usage = UnmappedVerticalListingLabel.HasAccessibilitySpace("Accessibility space"),
            showInstantDelivery = false,
            backgroundColor = GalroTroTheme.colors.surfaceUi,
            accentColor = GalroTroTheme.colors.textPrimary,
            listingPrice = "$100 ea",
            alsoInListingPrice = "$350 ea",
            onClick = {},
            onLongClick = {},
            urgencyNotice = "Normally ships within 10 days",
        )
    }
}
