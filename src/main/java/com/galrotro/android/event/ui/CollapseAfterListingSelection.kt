/*
 * Moves a minimized listings sheet to the collapsed anchor after a marker selection, tagging the
 * move as a listing interaction only when a marker is selected and lists are not locked to
 * collapsed.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.event.ui.internal.AnchoredConsumer
import com.galrotro.event.presentation.props.ListingsSheetAnchor
import com.galrotro.event.presentation.props.ListingsSheetAnchorTrigger

internal fun collapseAfterListingSelection(
    nestedScroll: AnchoredConsumer<ListingsSheetAnchor>,
    isMinimizeEnabled: Boolean,
    selectedMarkerKey: String?,
    isShowingSelectedMarkerListings: Boolean,
    moveToAnchor: (ListingsSheetAnchor, ListingsSheetAnchorTrigger?) -> Unit,
    lockListsToCollapsed: Boolean,
) {
    // Any anchor other than MINIMIZED leaves the sheet untouched.
    if (nestedScroll.currentValue != ListingsSheetAnchor.MINIMIZED) return
    val isCurrentMarkerListing = selectedMarkerKey != null && isShowingSelectedMarkerListings
    val userSelectedListing = selectedMarkerKey != null

    // when minimizing is enabled, only collapse if the selected marker's listings are showing
    if (isMinimizeEnabled && !isCurrentMarkerListing) return

    // For example, a set key with the lock off gives LISTING_INTERACTION, while a null key gives a
    // null trigger.
    moveToAnchor(
        ListingsSheetAnchor.COLLAPSED,
        if (userSelectedListing && !lockListsToCollapsed) ListingsSheetAnchorTrigger.LISTING_INTERACTION else null
    )
}
