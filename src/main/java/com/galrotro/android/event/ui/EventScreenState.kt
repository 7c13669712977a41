/*
 * Holds the event screen's toolbar and map state, plus a Compose-observed flag that tracks whether
 * the listing list is expanded. The list starts collapsed.
 */
package com.galrotro.android.event.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.galrotro.android.event.ui.listing.toolbar.EventUiToolbarState
import com.galrotro.android.maps.view.GalroTroMapState

class EventScreenState(
    val uiToolbarState: EventUiToolbarState,
    val mapState: GalroTroMapState,
) {
    var isListingListExpanded by mutableStateOf(false)
}
