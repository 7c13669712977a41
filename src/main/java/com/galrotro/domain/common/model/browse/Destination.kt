/*
 * Models navigation targets as a sealed set, so an exhaustive when over a Destination must cover
 * every case, including Unknown.
 */
package com.galrotro.domain.common.model.browse

import com.galrotro.domain.common.identifier.EventId

/**
 * Represents a destination in the app that can be navigated to.
 */
sealed interface Destination {
    data class Event(val id: EventId) : Destination
    data class Performer(val id: Long) : Destination
    data class Venue(val id: Long) : Destination
    data class Url(val url: String) : Destination
    /**
     * toListQuery returns null unless arguments holds a tag entry.
     */
    data class BrowseList(
        val id: String?,
        val name: String?,
        val arguments: List<ListArgument>,
        val requiresLogin: Boolean,
    ) : Destination
    data object Unknown : Destination
}
