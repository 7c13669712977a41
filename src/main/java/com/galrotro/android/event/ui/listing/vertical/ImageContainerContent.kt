package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galrotro.android.event.ui.listing.ListingListItemViewModel
import com.galrotro.domain.common.model.listings.ListingsPackage

internal class ImageContainerContent(
    private val composables: MappedVerticalListRowComposables,
    private val sectionSelected: Boolean,
    private val viewFromSeat: String,
    private val sectionLevelMap: String,
    private val rowLevelMap: String,
    private val mark: ListingListItemViewModel.Mark,
    private val priceType: ListingsPackage.PackagePriceType,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * Arguments are positional, so their order must match ImageContainer's parameters. The
     * captured flags with bit 0 set replace the ignored changed value.
     */
    override fun invoke(composer: Composer, changed: Int) {
        composables.ImageContainer(
            sectionSelected,
            viewFromSeat,
            sectionLevelMap,
            rowLevelMap,
            mark,
            priceType,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
