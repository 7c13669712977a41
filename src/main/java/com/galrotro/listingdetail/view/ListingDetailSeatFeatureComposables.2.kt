package com.galrotro.listingdetail.view

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.api.listings.model.SeatFeature
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.listingdetail.presentation.props.ListingDetailSeatFeatureProps
import kotlinx.collections.immutable.persistentListOf

/**
 * Sample data mixes empty and non-empty details and one long details string, so the list is seen
 * with uneven item heights. "$30" stays literal, since a Kotlin template needs a name after "$",
 * not a digit.
 */
private val previewSeatFeatures = persistentListOf(
    SeatFeature(title = "Front Row", details = "Front row of section", "https://example.com/icon.png"),
    SeatFeature(title = "Wait Service", details = "", "https://example.com/icon.png"),
    SeatFeature(
        title = "Aisle",
        details = "Aisle only guaranteed when purchasing the entire set of seats shown on map",
        "https://example.com/icon.png",
    ),
    SeatFeature(title = "Padded seats", details = "", "https://example.com/icon.png"),
    SeatFeature(title = "Private entry", details = "", "https://example.com/icon.png"),
    SeatFeature(title = "Exclusive Dining", details = "Access to the CP Rankin Club menu which includes high end food options.", "https://example.com/icon.png"),
    SeatFeature(title = "$30 Loaded Value", details = "$30 loaded value to be able to spend on food and beverage.", "https://example.com/icon.png"),
)

@Composable
@Preview(showBackground = true)
private fun PreviewSeatFeatures() {
    // White rectangular background behind the content, so previews render on a plain light
    // surface.
    SgPreview(modifier = Modifier.background(color = Color.White, shape = RectangleShape)) {
        ListingDetailSeatFeaturesComposables.SeatFeaturesLineItem(
            props = ListingDetailSeatFeatureProps.Displayed(
                seatFeatures = previewSeatFeatures,
                onViewDetailsClick = {},
            ),
        )
    }
}

/**
 * Two features with a null onViewDetailsClick, to preview the list when no details callback is
 * supplied.
 */
@Composable
@Preview(showBackground = true)
private fun PreviewSeatFeaturesWithLimitedView() {
    SgPreview(modifier = Modifier.background(color = Color.White, shape = RectangleShape)) {
        ListingDetailSeatFeaturesComposables.SeatFeaturesLineItem(
            props = ListingDetailSeatFeatureProps.Displayed(
                seatFeatures = persistentListOf(
                    SeatFeature(title = "Front Row", details = "Front row of section", "https://example.com/icon.png"),
                    SeatFeature(title = "Limited view", details = "This seat may have some limited view", "https://example.com/icon.png"),
                ),
                onViewDetailsClick = null,
            ),
        )
    }
}

/**
 * Pairs a regular feature with an accessibility feature while a callback is still supplied.
 */
@Composable
@Preview(showBackground = true)
private fun PreviewSeatFeaturesWithAda() {
    SgPreview(modifier = Modifier.background(color = Color.White, shape = RectangleShape)) {
        ListingDetailSeatFeaturesComposables.SeatFeaturesLineItem(
            props = ListingDetailSeatFeatureProps.Displayed(
                seatFeatures = persistentListOf(
                    SeatFeature(title = "Front Row", details = "Front row of section", "https://example.com/icon.png"),
                    SeatFeature(title = "Ada accessible", details = "This seat has been labeled by the team as accessible to patrons who require accessible seating.", "https://example.com/icon.png"),
                ),
                onViewDetailsClick = {},
            ),
        )
    }
}

/**
 * Both special features together and no regular one, to preview how they sit side by side.
 */
@Composable
@Preview(showBackground = true)
private fun PreviewSeatFeaturesWithAdaAndLimitedView() {
    SgPreview(modifier = Modifier.background(color = Color.White, shape = RectangleShape)) {
        ListingDetailSeatFeaturesComposables.SeatFeaturesLineItem(
            props = ListingDetailSeatFeatureProps.Displayed(
                seatFeatures = persistentListOf(
                    SeatFeature(title = "Limited view", details = "This seat may have some limited view", "https://example.com/icon.png"),
                    SeatFeature(title = "Ada accessible", details = "This seat has been labeled by the team as accessible to patrons who require accessible seating.", "https://example.com/icon.png"),
                ),
                onViewDetailsClick = {},
            ),
        )
    }
}

/**
 * A single feature with a non-null callback, covering the one-item list.
 */
@Composable
@Preview(showBackground = true)
private fun PreviewSeatFeaturesWithoutViewAll() {
    SgPreview(modifier = Modifier.background(color = Color.White, shape = RectangleShape)) {
        ListingDetailSeatFeaturesComposables.SeatFeaturesLineItem(
            props = ListingDetailSeatFeatureProps.Displayed(
                seatFeatures = persistentListOf(
                    SeatFeature(title = "Front Row", details = "Front row of section", "https://example.com/icon.png"),
                ),
                onViewDetailsClick = {},
            ),
        )
    }
}
