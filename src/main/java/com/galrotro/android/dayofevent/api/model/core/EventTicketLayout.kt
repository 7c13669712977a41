package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcelable
import com.galrotro.domain.common.model.tickets.EventTicketDisplayInfoLayout

import kotlinx.parcelize.Parcelize

/**
 * An empty or all-UNKNOWN list gives NO_IMAGE, so layout is UNKNOWN only when layouts is null.
 */
@Parcelize
data class EventTicketLayout(
    val list: List<EventTicketDisplayInfoLayout>
) : Parcelable {
    // First known layout; falls back to NO_IMAGE when none is known
    val primary: EventTicketDisplayInfoLayout
        get() = list.firstOrNull { it != EventTicketDisplayInfoLayout.UNKNOWN }
            ?: EventTicketDisplayInfoLayout.NO_IMAGE
}
