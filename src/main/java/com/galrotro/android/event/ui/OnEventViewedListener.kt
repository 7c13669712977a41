package com.galrotro.android.event.ui

import com.galrotro.domain.common.model.event.Event

/**
 * Listener after an event is viewed
 */
fun interface OnEventViewedListener {
    /**
     * As an operator, the listener is called like a function: listener(event).
     */
    operator fun invoke(event: Event)
}
