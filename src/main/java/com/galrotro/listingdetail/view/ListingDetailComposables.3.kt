package com.galrotro.listingdetail.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.galrotro.android.design.compose.preview.SgPreview

@PreviewLightDark
@Composable
fun PreviewListingDetail() {
    // The background is a fixed Color.White, so the dark variant also sits on white rather than on
    // a theme color.
    SgPreview(
        modifier = Modifier.background(color = Color.White, shape = RectangleShape),
    ) {
        ListingDetailView(
            modifier = Modifier
                .fillMaxWidth(),
            listing = sampleListing(hasPassInformation = false)
        )
    }
}

@PreviewLightDark
@Composable
fun PreviewListingDetailWithPackage() {
    SgPreview(
        modifier = Modifier.background(color = Color.White, shape = RectangleShape),
    ) {
        ListingDetailView(
            modifier = Modifier
                .fillMaxWidth(),
            listing = sampleListing(hasPassInformation = false, packageInfo = PackageInfo.StandardNoTicketDelivery)
        )
    }
}

/**
 * The seat-feature previews are the ones passing hasPassInformation = true; the others pass false.
 */
@PreviewLightDark
@Composable
fun PreviewListingDetailWithSeatFeatures() {
    SgPreview(
        modifier = Modifier.background(color = Color.White, shape = RectangleShape),
    ) {
        ListingDetailView(
            modifier = Modifier
                .fillMaxWidth(),
            listing = sampleListing(hasPassInformation = true)
        )
    }
}

@PreviewLightDark
@Composable
fun PreviewListingDetailWithSeatFeaturesAndOptionalInfo() {
    SgPreview(
        modifier = Modifier.background(color = Color.White, shape = RectangleShape),
    ) {
        ListingDetailView(
            modifier = Modifier
                .fillMaxWidth(),
            listing = sampleListing(hasPassInformation = true, listingInfo = sampleListingInfo())
        )
    }
}

@PreviewLightDark
@Composable
fun PreviewListingDetailWithOptionalInfo() {
    SgPreview(
        modifier = Modifier.background(color = Color.White, shape = RectangleShape),
    ) {
        ListingDetailView(
            modifier = Modifier
                .fillMaxWidth(),
            listing = sampleListing(hasPassInformation = false, listingInfo = sampleListingInfo())
        )
    }
}

/**
 * This preview combines every variation at once: pass information, the prime package with ticket
 * delivery, and sample listing info.
 */
@PreviewLightDark
@Composable
fun PreviewListingDetailWithPrimePackageSeatFeaturesAndOptionalInfo() {
    SgPreview(
        modifier = Modifier.background(color = Color.White, shape = RectangleShape),
    ) {
        ListingDetailView(
            modifier = Modifier
                .fillMaxWidth(),
            listing = sampleListing(
                hasPassInformation = true,
                packageInfo = PackageInfo.PrimeWithTicketDelivery,
                listingInfo = sampleListingInfo()
            )
        )
    }
}
