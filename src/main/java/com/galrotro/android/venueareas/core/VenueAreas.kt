package com.galrotro.android.venueareas.core

/**
 * Each section code maps to at most one area through areaBySection.
 */
data class VenueAreas(
    val areas: List<VenueArea>,
    val areaBySection: Map<String, VenueArea>,
) {
    /**
     * All section codes belonging to the given area.
     */
    fun sectionsOf(areaId: Long): Set<String> = areaBySection.filterValues { it.id == areaId }.keys
}
