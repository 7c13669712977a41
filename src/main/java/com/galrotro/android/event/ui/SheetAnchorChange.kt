/*
 * Records a listings sheet anchor change in sheetAnchorRelay and reports it as an omnibox state
 * change event. The sheet's anchors and triggers each map one-to-one onto the tracker's enums.
 * COLLAPSED is reported as HALF and EXPANDED as FULL.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.event.ui.listing.vertical.EventUiPresentation
import com.galrotro.event.presentation.props.ListingsSheetAnchor
import com.galrotro.event.presentation.props.ListingsSheetAnchorTrigger
import com.galrotro.java.tracker.TsmEnumEventOmniboxOmniboxCurState
import com.galrotro.java.tracker.TsmEnumEventOmniboxOmniboxPrevState
import com.galrotro.java.tracker.TsmEnumEventOmniboxTrigger
import com.galrotro.java.tracker.TsmEventOmniboxStateChange

internal fun EventUiPresentation.onSheetAnchorChanged(
    anchor: ListingsSheetAnchor,
    trigger: ListingsSheetAnchorTrigger?,
) {
    val previousAnchor = sheetAnchorRelay.value

    // This function never seeds the relay. While the relay is null, every change is dropped. A
    // repeat of the current anchor neither updates the relay nor is tracked.
    if (previousAnchor == null || previousAnchor == anchor) {
        return
    }

    // The relay is updated before the trigger check. So a change made without a trigger still
    // becomes the previous anchor for the next call, but is not tracked.
    sheetAnchorRelay.accept(anchor)

    val omniboxTrigger = trigger
        ?: return

    // As with camera moves, each `?: return` ends the function after the relay update. No event is
    // tracked without both an event and a map config.
    eventAnalytics.actionTracker.track(
        TsmEventOmniboxStateChange(
            (eventRelay.value?.orNull() ?: return).id,
            (mapConfigRelay.value?.orNull() ?: return).id,
            when (anchor) {
                ListingsSheetAnchor.COLLAPSED -> TsmEnumEventOmniboxOmniboxCurState.HALF
                ListingsSheetAnchor.EXPANDED -> TsmEnumEventOmniboxOmniboxCurState.FULL
                // MINIMIZED is reported as COLLAPSED for both the current and the previous state.
                ListingsSheetAnchor.MINIMIZED -> TsmEnumEventOmniboxOmniboxCurState.COLLAPSED
            },
            when (previousAnchor) {
                ListingsSheetAnchor.COLLAPSED -> TsmEnumEventOmniboxOmniboxPrevState.HALF
                ListingsSheetAnchor.EXPANDED -> TsmEnumEventOmniboxOmniboxPrevState.FULL
                ListingsSheetAnchor.MINIMIZED -> TsmEnumEventOmniboxOmniboxPrevState.COLLAPSED
            },
            when (omniboxTrigger) {
                ListingsSheetAnchorTrigger.SWIPE_UP -> TsmEnumEventOmniboxTrigger.MANUAL_SWIPE_UP
                ListingsSheetAnchorTrigger.SWIPE_DOWN -> TsmEnumEventOmniboxTrigger.MANUAL_SWIPE_DOWN
                ListingsSheetAnchorTrigger.OMNIBOX_TITLE_TAP -> TsmEnumEventOmniboxTrigger.TITLE_TAP
                ListingsSheetAnchorTrigger.MAP_ZOOM_DETECTED -> TsmEnumEventOmniboxTrigger.ZOOM
                ListingsSheetAnchorTrigger.MAP_MODE_BUTTON_TOGGLE -> TsmEnumEventOmniboxTrigger.MAP_MODE_BUTTON
                ListingsSheetAnchorTrigger.LISTING_INTERACTION -> TsmEnumEventOmniboxTrigger.LISTING_INTERACTION
            },
        )
    )
}
