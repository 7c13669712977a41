package com.galrotro.domain.common.model.tickets

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The list is ordered from top to bottom priority; UNKNOWN entries are ignored.
 */
@Parcelize
@Serializable(
    with = EventTicketLayoutSerializer::class,
)
public data class EventTicketLayout(val list: List<EventTicketDisplayInfoLayout>) : Parcelable {
    /**
     * Returns the first entry that is not UNKNOWN; an empty list, or one holding only UNKNOWN,
     * yields NO_IMAGE.
     */
    public fun getPrimary(): EventTicketDisplayInfoLayout {
        return list.firstOrNull { it != EventTicketDisplayInfoLayout.UNKNOWN }
            ?: EventTicketDisplayInfoLayout.NO_IMAGE
    }
}
