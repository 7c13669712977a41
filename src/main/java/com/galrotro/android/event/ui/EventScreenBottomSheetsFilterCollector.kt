/*
 * Handles each emitted Event by logging that the sort-and-filter modal was shown, then showing the
 * filters bottom sheet and clearing the fragment's pending venue-map click. It does this once per
 * emission and shares state with the fragment and the bottom-sheet state passed in.
 */
package com.galrotro.android.event.ui

import com.galrotro.domain.common.model.event.Event
import com.galrotro.java.tracker.TsmEventSortAndFilterModalShow
import kotlinx.coroutines.flow.FlowCollector

internal class EventScreenBottomSheetsFilterCollector(
  val fragment: MapboxUiEventFragment,
  val bottomSheetsState: MapboxUiEventFragment.EventScreenBottomSheetsState,
) : FlowCollector<Event> {
  override suspend fun emit(value: Event) {
    val event: Event = value
    val fragment = this.fragment
    val bottomSheetsState = this.bottomSheetsState
    fragment.eventAnalytics.actionTracker.track(
        TsmEventSortAndFilterModalShow(
            event.id,
            event.isGeneralAdmission,
            !(event.map == null)
        )
    )
    bottomSheetsState.isShowingFiltersDelegate.value = true
    // Setting onShowVenueMapClicked to null means a venue-map click left pending from before does
    // not fire once filters are opening.
    fragment.fragmentState = fragment.fragmentState.copy(onShowVenueMapClicked = null)
  }
}
