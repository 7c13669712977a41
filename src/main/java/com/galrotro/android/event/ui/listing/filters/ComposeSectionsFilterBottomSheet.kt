/*
 * Shows a modal bottom sheet of pill sections as selectable rows. It has a title, an optional
 * clear or reset action and a footer with a ticket count and a view button. The caller drives
 * visibility through isVisible. The sheet reports where it settles through onShown and onHidden,
 * so the caller's flag and the sheet's real position can be matched. The sheet's position is held
 * in state remembered here, and everything else arrives through Props on each recomposition.
 */
package com.galrotro.android.event.ui.listing.filters

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetContent
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetStandardFooter
import com.galrotro.android.design.compose.component.bottomsheet.ModalBottomSheetContentProps
import com.galrotro.android.design.compose.component.bottomsheet.ModalBottomSheetFooterProps
import com.galrotro.android.design.compose.component.control.list.DesignSystemDetailedListItem
import com.galrotro.domain.common.model.listings.PillSection

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

object ComposeSectionsFilterBottomSheet {
    /**
     * Pairs a domain section with whether its row is drawn as selected; selection is decided by
     * the caller, not tracked here.
     */
    data class SectionProps(
        val section: PillSection,
        val selected: Boolean,
    )

    /**
     * A null filteredListingCount means the count is unknown. It removes the footer's detail text
     * and does not by itself disable the view button.
     */
    data class Props(
        val isVisible: Boolean,
        val title: String,
        val sectionProps: ImmutableList<SectionProps>,
        val filteredListingCount: Int?,
        val isFiltersApplied: Boolean,
        val isGalroTroOpenEvent: Boolean,
        val onSelectSection: (PillSection) -> Unit,
        val onClear: () -> Unit,
        val onShown: () -> Unit,
        val onHidden: () -> Unit,
        val onViewListings: () -> Unit,
    )

    @Composable
    fun SectionsFilterBottomSheet(
        props: Props,
    ) {
        /**
         * skipHalfExpanded keeps the sheet to Hidden and Expanded only, so the settle effect below
         * needs no half-expanded case.
         */
        val modalBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )

        // Reports the sheet's settled state back to the caller
        LaunchedEffect(modalBottomSheetState.currentValue) {
            // The effect restarts each time currentValue changes. On first composition the value
            // is Hidden, so onHidden fires once before any show is requested.
            if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Expanded) {
                props.onShown()
            } else if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
                props.onHidden()
            }
        }

        // Drives the sheet from the requested visibility
        LaunchedEffect(props.isVisible) {
            if (props.isVisible) {
                // show and hide suspend while the sheet animates. If isVisible flips
                // mid-animation, this keyed effect is cancelled and restarted toward the new
                // target.
                modalBottomSheetState.show()
            } else {
                modalBottomSheetState.hide()
            }
        }

        DesignSystemModalBottomSheetLayout(
            modalBottomSheetState,
            {
                DesignSystemModalBottomSheetContent(
                    props = ModalBottomSheetContentProps(
                        title = props.title,
                        onCloseClick = props.onClear,
                        rightAction = if (props.isFiltersApplied) {
                            // This button appears only while filters are applied, and its label
                            // depends on isGalroTroOpenEvent. Both this button and the close
                            // control call onClear.
                            ModalBottomSheetContentProps.RightAction.ClearFilterButton(
                                text = if (props.isGalroTroOpenEvent) {
                                    "Clear filters"
                                } else {
                                    "Reset"
                                },
                                onClick = props.onClear
                            )
                        } else {
                            // With no right action, the header shows only the title and the close
                            // control.
                            null
                        },
                        body = props.sectionProps.toImmutableList(),
                        bodyItemContent = { index, sectionProps ->
                            DesignSystemDetailedListItem(
                                // The domain section carries only its display label.
                                title = sectionProps.section.label,
                                selected = sectionProps.selected,
                                onItemClick = {
                                    props.onSelectSection(sectionProps.section)
                                },
                            )
                        },
                        footer = {
                            DesignSystemModalBottomSheetStandardFooter(
                                props = ModalBottomSheetFooterProps(
                                    detailText = if (props.filteredListingCount != null) {
                                        "${props.filteredListingCount} tickets available"
                                    } else {
                                        // The view button is always enabled when no filters are
                                        // applied. With filters applied, a count of 0 disables it,
                                        // while a null or positive count enables it. For example,
                                        // with filters applied, a count of 0 gives false and a
                                        // count of 4 gives true.
                                        null
                                    },
                                    buttonText = "View tickets",
                                    onClick = props.onViewListings,
                                    enabled = !props.isFiltersApplied || props.filteredListingCount?.let { it > 0 } ?: true
                                )
                            )
                        }
                    )
                )
            },
        )

    }
}
