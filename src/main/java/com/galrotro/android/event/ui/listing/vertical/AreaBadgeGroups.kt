/*
 * Immutable holder for optional badge groups, an optional venue-area count and a resolution flag.
 */
package com.galrotro.android.event.ui.listing.vertical

internal data class AreaBadgeGroups(
    val groups: LinkedHashMap<*, *>?,
    val numVenueAreas: Int?,
    val isResolved: Boolean,
)
