/*
 * Shows a modal sheet of seat perks and reports back through the callbacks in Props. The caller's
 * isVisible flag decides whether the sheet should be shown. PerksFilterBottomSheet keeps one sheet
 * state shared by two effects. One effect moves the sheet when isVisible changes, and the other
 * reports the settled state through onShown or onHidden. The content builds its button label from
 * the listing count and the filter flags.
 */
package com.galrotro.android.event.ui.listing.filters

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.domain.common.model.listings.SeatFeature
import kotlinx.collections.immutable.PersistentList

object ComposePerksFilterBottomSheet {
    data class PerkProps(val seatFeature: SeatFeature, val selected: Boolean)

    data class Props(
        val isVisible: Boolean,
        val perkProps: PersistentList<PerkProps>,
        val filteredListingCount: Int?,
        val isFiltersApplied: Boolean,
        val isGalroTroOpenEvent: Boolean,
        val onSelectPerk: (PerkProps) -> Unit,
        val onClear: () -> Unit,
        val onShown: () -> Unit,
        val onHidden: () -> Unit,
        val onViewListings: () -> Unit,
    )

    @Composable
    fun PerksFilterBottomSheet(props: Props) {
        /**
         * With skipHalfExpanded set, show() goes straight to Expanded, which is the only value the
         * next effect treats as shown.
         */
        val modalBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )

        /**
         * Keyed on the settled value, so it runs once per change, and the initial Hidden value
         * already fires onHidden on first composition.
         */
        LaunchedEffect(modalBottomSheetState.currentValue) {
            if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Expanded) {
                props.onShown()
            } else if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
                props.onHidden()
            }
        }

        // handle visibility changes here
        LaunchedEffect(props.isVisible) { // only run on showing changes
            if (props.isVisible) {
                // show and hide suspend until the animation ends, and a new isVisible value
                // cancels the running call and restarts the effect.
                modalBottomSheetState.show()
            } else {
                modalBottomSheetState.hide()
            }
        }

        DesignSystemModalBottomSheetLayout(
            state = modalBottomSheetState,
            sheetContent = {
                PerksFilterContent(props = props)
            }
        )
    }

    /**
     * The sheet's list of perks with the view-listings and clear buttons. A tapped perk is handed
     * back as its props, so the caller sees whether it was selected.
     */
    @Composable
    private fun PerksFilterContent(props: Props) {
        // A seat feature with no match in perkProps is dropped, because firstOrNull returns null
        // and let is skipped.
        PerksFilterBottomSheetComposables.SheetContent(
            modifier = Modifier.systemBarsPadding(),
            perks = props.perkProps,
            applyLabel = ComposeListingFilters.getViewListingsButtonText(
                props.filteredListingCount,
                props.isFiltersApplied,
                props.isGalroTroOpenEvent,
            ),
            onApply = props.onViewListings,
            onClear = props.onClear,
            onSelectPerk = { seatFeature ->
                props.perkProps.firstOrNull { it.seatFeature == seatFeature }?.let(props.onSelectPerk)
            },
        )
    }
}
