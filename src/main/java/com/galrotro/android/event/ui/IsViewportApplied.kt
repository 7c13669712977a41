/*
 * The list is limited to the map viewport only when a listing has a mapKey and the event type
 * enables viewport filtering.
 */
package com.galrotro.android.event.ui

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.Listing

internal fun isViewportApplied(event: Event, filteredOrSorted: List<Listing>): Boolean =
    filteredOrSorted.any { it.mapKey != null } && event.taxonomyType.viewportFilteringEnabled
