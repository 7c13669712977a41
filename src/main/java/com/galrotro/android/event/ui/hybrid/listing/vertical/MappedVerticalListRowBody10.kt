package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.galrotro.android.api.listings.model.ListingsPackage

@Composable
internal fun MappedVerticalListRowBody10() {
    val context = LocalContext.current
    // A long VIP package name exercises how the row lays out text that may not fit on one line.
    val listingProps = previewProps(context).copy(
        listingsPackage = ListingsPackage(
            name = "Bad Bunny OMG VIP what if this text is really long?",
            description = "This is a package",
            platformPackageType = ListingsPackage.PackagePriceType.Vip
        )
    )
    MappedVerticalListRowComposables.MappedVerticalListItem(listingProps, false, false) {}
}
