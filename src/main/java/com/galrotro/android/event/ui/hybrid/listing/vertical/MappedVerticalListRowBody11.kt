/*
 * Renders a listing row whose price type is a Prime package, with both flags false and a no-op
 * click handler.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.galrotro.android.api.listings.model.ListingsPackage

@Composable
internal fun MappedVerticalListRowBody11() {
    val context = LocalContext.current
    // Only priceType differs from the default preview props; the short label and description keep
    // the text simple.
    val listingProps = previewProps(context).copy(
        priceType = ListingsPackage(
            priceTypeLabel = "Prime",
            priceTypeDescription = "Prime listing!",
            packagePriceType = ListingsPackage.PackagePriceType.Prime
        )
    )
    MappedVerticalListRowComposables.MappedVerticalListItem(listingProps, false, false) {}
}
