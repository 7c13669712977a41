/*
 * Captures the inputs for a listing's image area and hands them to composables.ImageContainer when
 * invoked. These are the section-selected flag, the view-from-seat and map strings, the mark and
 * the package price type.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composable
import com.galrotro.android.event.ui.listing.ListingListItemViewModel
import com.galrotro.domain.common.model.listings.ListingsPackage

internal class ImageContainerContent(
    private val composables: MappedVerticalListRowComposables,
    private val sectionSelected: Boolean,
    private val viewFromSeat: String,
    private val sectionLevelMap: String,
    private val rowLevelMap: String,
    private val mark: ListingListItemViewModel.Mark,
    private val priceType: ListingsPackage.PackagePriceType
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, so their order must match ImageContainer's parameters. The
        // three String fields would still compile if swapped.
        composables.ImageContainer(
            sectionSelected,
            viewFromSeat,
            sectionLevelMap,
            rowLevelMap,
            mark,
            priceType
        )
    }
}
