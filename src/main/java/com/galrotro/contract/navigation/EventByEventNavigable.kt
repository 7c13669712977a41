package com.galrotro.contract.navigation

import com.galrotro.domain.common.model.event.Event

/**
 * Opens the event screen for an event the caller already holds.
 */
interface EventByEventNavigable {
    fun navigateToEvent(event: Event)
}
