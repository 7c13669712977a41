package com.galrotro.android.listings.core.repository

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import kotlinx.coroutines.flow.Flow

/**
 * Each save method takes a nullable value for its filter, and the perks, packages and accessible
 * saves also accept a null event.
 */
interface ListingsFilterRepository {
    fun observeSavedFilters(): Flow<SavedFilters?>
    fun savePriceFilter(
        event: Event,
        prices: CurrentMinMaxPrice?,
    )

    fun savePerksFilter(
        event: Event?,
        perks: List<Perk?>?,
    )

    fun saveSectionsFilter(
        event: Event,
        sections: List<Section?>?,
    )

    fun savePackagesFilter(
        event: Event?,
        packages: ArrayList<PackageFilter?>?,
    )

    fun savePrimaryOnlyFilter(
        event: Event,
        primaryOnly: Boolean?,
    )

    fun saveHideObstructedFilter(
        event: Event,
        hideObstructed: Boolean?,
    )

    fun saveAccessibleFilter(
        event: Event?,
        accessible: List<AdaFilter?>?,
    )

    /**
     * Deletes by event id, unlike the save methods, which take the whole Event.
     */
    fun deleteFilters(eventId: String)
}
