/*
 * Declares a store for listing filters, with one save method per filter kind, each taking the
 * event and that filter's nullable value, a Flow to read the saved set back, and removal by event
 * id.
 */
package com.galrotro.android.listings.core.repository

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import kotlinx.coroutines.flow.Flow

interface ListingsFilterRepository {
    /**
     * The element type is nullable, so collectors must handle a null SavedFilters as well as one
     * whose fields are all null.
     */
    fun observeSavedFilters(): Flow<SavedFilters?>
    fun savePriceFilter(
        event: Event,
        prices: CurrentMinMaxPrice?,
    )

    fun savePerksFilter(
        event: Event?,
        perks: List<String?>?,
    )

    fun saveSectionsFilter(
        event: Event,
        sections: List<String?>?,
    )

    fun savePackagesFilter(
        event: Event?,
        packages: ArrayList<String?>?,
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
        accessible: List<String?>?,
    )

    /**
     * Keys on a plain event id string rather than the Event the save methods take.
     */
    fun deleteFilters(eventId: String)
}
