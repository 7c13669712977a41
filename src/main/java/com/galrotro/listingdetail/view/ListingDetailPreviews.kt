/*
 * Builds six full listing-detail screens for preview, each starting from the shared successful
 * props in PreviewData and overriding a few sections to show a different combination. Every
 * preview casts the loaded data to ListingDetailProps.Initialized, copies it with some section
 * props replaced, and passes the result to ListingDetailComposables.ListingDetail with an
 * interaction callback that ignores every event. Sections not named in a copy keep whatever
 * PreviewData.successProps holds, so a change there shifts all six previews.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.listingdetail.presentation.props.ListingDetailMarketProps
import com.galrotro.listingdetail.presentation.props.ListingDetailPackageProps
import com.galrotro.listingdetail.presentation.props.ListingDetailPriceProps
import com.galrotro.listingdetail.presentation.props.ListingDetailProps
import com.galrotro.listingdetail.presentation.props.ListingDetailSeatFeaturesProps
import com.galrotro.listingdetail.presentation.props.ListingDetailSeatInfoProps

/**
 * Baseline screen: only seat features are hidden, and every other section comes straight from the
 * shared props.
 */
val listingDetailPreview1 = @Composable {
    val props =
        PreviewData.successProps.data.run {
            // Inside run, this cast smart-casts the receiver so copy is available; if
            // successProps.data is any other ListingDetailProps state, the cast throws
            // ClassCastException when the preview composes.
            this as ListingDetailProps.Initialized
            copy(
                seatFeatures = ListingDetailSeatFeaturesProps.Hidden,
            )
        }

    ListingDetailComposables.ListingDetail(
        props = props,
        uiInteractionCallback = {},
    )
}

/**
 * Shows a VIP package: the package type in the price props and the packageProps variant are both
 * Vip, so the price section and the package description agree.
 */
val listingDetailPreview2 = @Composable {
    val props =
        PreviewData.successProps.data.run {
            this as ListingDetailProps.Initialized
            copy(
                price = ListingDetailPriceComposables.mockProps.copy(
                    listingsPackage = ListingsPackage(
                        name = "Yummy Dummy VIP Super Duper Fan",
                        description = "All the details that won't show up in this view",
                        type = ListingsPackage.PackagePriceType.Vip,
                    ),
                ),
                seatFeatures = ListingDetailSeatFeaturesProps.Hidden,
                packageProps = ListingDetailPackageProps.WithDescription.Vip(
                    "All you can eat hot dogs and nachos will be brought to your seat" +
                        " and shoved down your throat!",
                ),
            )
        }

    ListingDetailComposables.ListingDetail(
        props = props,
        uiInteractionCallback = {},
    )
}

/**
 * Differs from the baseline only by showing the seat features from PreviewData instead of hiding
 * them.
 */
val listingDetailPreview3 = @Composable {
    val props =
        PreviewData.successProps.data.run {
            this as ListingDetailProps.Initialized
            copy(
                seatFeatures = PreviewData.previewSeatFeaturesProps,
            )
        }

    ListingDetailComposables.ListingDetail(
        props = props,
        uiInteractionCallback = {},
    )
}

/**
 * Fills the text and market sections (seat info, seller notes, the second notes block, and an
 * expanded, selected market with its selector shown) while keeping seat features hidden.
 */
val listingDetailPreview4 = @Composable {
    val props =
        PreviewData.successProps.data.run {
            this as ListingDetailProps.Initialized

            copy(
                seatInfo = ListingDetailSeatInfoProps.Displayed(
                    "These are VIP seats. " +
                        "Access to Qatar Airways Club is included with these seats",
                ),
                seatFeatures = ListingDetailSeatFeaturesProps.Hidden,
                sellerNotes = PreviewData.previewSellerNotesProps,
                galroTroNotes = PreviewData.previewGalroTroNotesProps,
                market = ListingDetailMarketProps.Displayed(
                    marketName = "GalroTro",
                    marketSelected = true,
                    marketSectionExpanded = true,
                    showMarketSelector = true,
                ),
            )
        }

    ListingDetailComposables.ListingDetail(
        props = props,
        uiInteractionCallback = {},
    )
}

/**
 * Uses the same overrides as the fourth preview except that seatFeatures is not set, so seat
 * features come from successProps and the two previews differ only in that section.
 */
val listingDetailPreview5 = @Composable {
    val props =
        PreviewData.successProps.data.run {
            this as ListingDetailProps.Initialized

            copy(
                seatInfo = ListingDetailSeatInfoProps.Displayed(
                    "These are VIP seats. " +
                        "Access to Qatar Airways Club is included with these seats",
                ),
                sellerNotes = PreviewData.previewSellerNotesProps,
                galroTroNotes = PreviewData.previewGalroTroNotesProps,
                market = ListingDetailMarketProps.Displayed(
                    marketName = "GalroTro",
                    marketSelected = true,
                    marketSectionExpanded = true,
                    showMarketSelector = true,
                ),
            )
        }

    ListingDetailComposables.ListingDetail(
        props = props,
        uiInteractionCallback = {},
    )
}

/**
 * Sets every overridden section at once, combining the Prime package with seat info, seat
 * features, both notes blocks and the expanded market.
 */
val listingDetailPreview6 = @Composable {
    val props =
        PreviewData.successProps.data.run {
            this as ListingDetailProps.Initialized

            copy(
                price = ListingDetailPriceComposables.mockProps.copy(
                    listingsPackage = ListingsPackage(
                        name = "Yummy Dummy VIP Super Duper Fan",
                        description = "All the details that won't show up in this view",
                        type = ListingsPackage.PackagePriceType.Prime,
                    ),
                ),
                seatInfo = ListingDetailSeatInfoProps.Displayed(
                    "These are VIP seats. " +
                        "Access to Qatar Airways Club is included with these seats",
                ),
                seatFeatures = PreviewData.previewSeatFeaturesProps,
                packageProps = ListingDetailPackageProps.WithDescription.Prime(
                    "All you can eat hot dogs and nachos will be brought to your seat" +
                        " and shoved down your throat!",
                ),
                sellerNotes = PreviewData.previewSellerNotesProps,
                galroTroNotes = PreviewData.previewGalroTroNotesProps,
                market = ListingDetailMarketProps.Displayed(
                    marketName = "GalroTro",
                    marketSelected = true,
                    marketSectionExpanded = true,
                    showMarketSelector = true,
                ),
            )
        }

    ListingDetailComposables.ListingDetail(
        props = props,
        uiInteractionCallback = {},
    )
}
