package com.galrotro.android.listings.core

import kotlinx.collections.immutable.ImmutableSet

/**
 * A venue area and the keys of its sections, held in an immutable set.
 */
public data class VenueAreaFilter(
    val areaId: Long,
    val sections: ImmutableSet<String>,
)
