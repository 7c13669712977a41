package com.galrotro.android.event.ui.hybrid

import com.galrotro.domain.common.model.event.Event

/**
 * An activity hosting the hybrid event fragment that is told of the shown event when the fragment
 * stops.
 */
interface HybridHost {
    fun receiveMapEvent(event: Event)
}
