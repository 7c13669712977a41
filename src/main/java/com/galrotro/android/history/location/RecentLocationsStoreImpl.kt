package com.galrotro.android.history.location

import com.galrotro.android.db.history.location.RecentLocationsDtoStore

/**
 * Adds no members to the interface; it only keeps the DTO store it is given.
 */
class RecentLocationsStoreImpl constructor(
    private val recentLocationsDtoStore: RecentLocationsDtoStore
) : RecentLocationsStore
