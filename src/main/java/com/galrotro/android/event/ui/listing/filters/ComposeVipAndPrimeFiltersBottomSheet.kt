package com.galrotro.android.event.ui.listing.filters

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.listings.core.PackageViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * The packages filter sheet of the event screen (VIP, prime and bundle packages).
 */
object ComposeVipAndPrimeFiltersBottomSheet {

    /**
     * Which packages the sheet offers: bundles only, VIP only, or VIP and prime together.
     */
    enum class PackagesBottomSheetType {
        BUNDLE,
        VIP,
        VIP_AND_PRIME,
    }

    data class Props(
        val isVisible: Boolean,
        val packageViewModels: ImmutableList<PackageViewModel>,
        val primeFilterProps: PackagesBottomSheetComposables.PrimeFilterProps?,
        val isGalroTroOpenEvent: Boolean,
        val isInSingleBundleMode: Boolean,
        val filteredListingCount: Int?,
        val isFiltersApplied: Boolean,
        val onSelectPackage: (PackageViewModel) -> Unit,
        val onSelectAllPackages: (Boolean) -> Unit,
        val onShown: () -> Unit,
        val onClear: () -> Unit,
        val onHidden: () -> Unit,
    )

    @Composable
    fun VipAndPrimeFilterBottomSheet(props: Props) {
        // Skipping the half-expanded stop leaves the sheet settling only at Hidden or Expanded.
        val modalBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )

        // Reports the settled state back; onHidden also fires on first composition, while the
        // sheet starts Hidden, and after a swipe dismissal.
        LaunchedEffect(modalBottomSheetState.currentValue) {
            if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Expanded) {
                props.onShown()
            } else if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
                props.onHidden()
            }
        }

        LaunchedEffect(props.isVisible) {
            if (props.isVisible) {
                modalBottomSheetState.show()
            } else {
                modalBottomSheetState.hide()
            }
        }

        DesignSystemModalBottomSheetLayout(
            state = modalBottomSheetState,
            sheetContent = {
                // The view-listings button closes the sheet, the filters being applied as they are picked.
                PackagesBottomSheetComposables.SheetContent(
                    modifier = Modifier.systemBarsPadding(),
                    list = props.packageViewModels
                        .map { PackagesBottomSheetComposables.PackageProps(it, props.onSelectPackage) }
                        .toImmutableList(),
                    props = props.primeFilterProps,
                    bundledOfferSelected = props.isInSingleBundleMode,
                    filterButtonCopy = ComposeListingFilters.getViewListingsButtonText(
                        props.filteredListingCount,
                        props.isFiltersApplied,
                        props.isGalroTroOpenEvent,
                    ),
                    onSelectAllClicked = props.onSelectAllPackages,
                    onClearClicked = props.onClear,
                    onFilterButtonClicked = props.onHidden,
                )
            }
        )
    }
}
