/*
 * Renders a listing row whose price type is a Bundle package with a long multi-item description,
 * drawn with both flags false and a no-op click handler.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.galrotro.android.api.listings.model.ListingsPackage

@Composable
internal fun MappedVerticalListRowBody12() {
    val context = LocalContext.current
    // The description packs several dash-separated items into one string rather than a list, so
    // the row receives it as a single block of text.
    val listingProps = previewProps(context).copy(
        priceType = ListingsPackage(
            priceTypeLabel = "Family Fun Night",
            priceTypeDescription = "Bundle includes: - Player Meet And Greet Pre Game - All You Can Eat (AYCE) Buffet served at Halftime in the Banze Plumbing Lounge - Two (2) drink tickets valid for the bourbon of your choice - A helluva good time",
            packagePriceType = ListingsPackage.PackagePriceType.Bundle
        )
    )
    MappedVerticalListRowComposables.MappedVerticalListItem(listingProps, false, false) {}
}
