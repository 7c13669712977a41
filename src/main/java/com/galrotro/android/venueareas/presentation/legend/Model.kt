/*
 * Holds the legend state for one event and page view: the area assignment, the selected area,
 * whether the legend is expanded, and the observed listing sections.
 */
package com.galrotro.android.venueareas.presentation.legend

import com.galrotro.android.venueareas.core.VenueAreasAssignment
import kotlinx.collections.immutable.ImmutableSet

internal data class Model(
    val eventId: Long,
    val pageViewId: String,
    val assignment: VenueAreasAssignment,
    val selectedAreaId: Long?,
    val isExpanded: Boolean,
    /** Section codes observed from the current listings. */
    val listingSections: ImmutableSet<String>?,
)
