package com.galrotro.android.browse.core.repository

import com.galrotro.domain.common.model.BrowseCityLocation
import kotlinx.coroutines.flow.Flow

/**
 * Browse's marker holder for the currently selected city.
 */
interface BrowseCityLocationRepository {
    fun observeLocation(): Flow<BrowseCityLocation?>

    fun updateLocation(location: BrowseCityLocation?)
}
