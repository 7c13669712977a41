/*
 * Renders a listing row whose price type is a VIP package with a long label, using both flags
 * false and a no-op click handler.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.galrotro.android.api.listings.model.ListingsPackage

@Composable
internal fun MappedVerticalListRowBody10() {
    val context = LocalContext.current
    // copy keeps every other sample field from previewProps and replaces only priceType, so any
    // difference from the plain row comes from the package.
    val listingProps = previewProps(context).copy(
        priceType = ListingsPackage(
            priceTypeLabel = "Bad Bunny OMG VIP what if this text is really long?",
            priceTypeDescription = "This is a package",
            packagePriceType = ListingsPackage.PackagePriceType.Vip
        )
    )
    MappedVerticalListRowComposables.MappedVerticalListItem(listingProps, false, false) {}
}
