package com.galrotro.android.event.ui.hybrid

import com.galrotro.domain.common.model.event.Event

/**
 * Sets up the price display of the hybrid event page for the event it shows; the fragment hands it
 * every event it accepts.
 */
interface EventPriceController {
    fun init(event: Event)
}
