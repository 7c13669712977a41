package com.galrotro.android.listings.core

import kotlinx.collections.immutable.ImmutableSet

/**
 * A venue area and its sections, held in an immutable set.
 */
public data class VenueAreaFilter(
    val areaId: Long,
    val sections: ImmutableSet<MapSectionMetaFilter>,
)
