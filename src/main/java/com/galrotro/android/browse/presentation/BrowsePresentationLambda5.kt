/*
 * Builds the update transforms for a track toggle and for a date filter choice; both take the
 * handled model as well as the message.
 */
package com.galrotro.android.browse.presentation

import com.galrotro.domain.common.model.browse.TrackTarget
import com.galrotro.presentation.Async

// Reads from the model the message was handled with and applies the change to the model passed in
internal fun trackingToggledUpdate(model: Model, message: Message.OnTrackingToggled): (Model) -> Model = { current ->
    val target = message.target
    val itemId = message.itemId
    val feed = model.browseContent.successOrNull()
    val isTrackedCurrently = when (target) {
        is TrackTarget.Event -> model.trackedEventIds.contains(target.id.toLegacyEventIdOrDefault())
        is TrackTarget.Performer -> model.trackedPerformerIds.contains(target.id)
    }
    current.copy(
        pendingTrackingWrite = pendingTrackingWrite(feed, target, itemId, isTrackedCurrently),
    )
}

/**
 * The filter wait starts if the panel was open when the filter arrived, and once set it stays true
 * until a load result clears it. The content goes to Loading either way.
 */
internal fun dateFilterSelectedUpdate(model: Model, message: Message.OnDateFilterSelected): (Model) -> Model = { current ->
    current.copy(
        browseContent = Async.Loading,
        dateFilter = message.dateFilter,
        isAwaitingFilterResults = model.isAwaitingFilterResults || model.showFilterPanel,
    )
}
