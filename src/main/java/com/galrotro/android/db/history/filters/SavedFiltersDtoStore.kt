/*
 * Store contract for saved filters per event, mirroring the query set with set-prefixed names and
 * exposing the rows as an RxJava stream.
 */
package com.galrotro.android.db.history.filters

import com.galrotro.android.db.history.DbSavedFilters
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.android.listings.core.SeatTypeMeta
import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import io.reactivex.Observable

interface SavedFiltersDtoStore {

    /**
     * Cleanup entry point; the shown implementation also trims the table before deleting expired
     * rows.
     */
    fun deleteExpiredFilters()

    fun deleteFilters(
        eventId: EventId,
    )

    fun setPrice(
        eventId: EventId,
        price: CurrentMinMaxPrice?,
        expiration: Long
    )

    fun setPerks(
        eventId: EventId,
        perks: List<String?>?,
        expiration: Long
    )

    fun setSections(
        eventId: EventId,
        sections:List<String?>?,
        expiration: Long
    )

    fun setPrimaryOnly(
        eventId: EventId,
        primaryOnly: Boolean?,
        expiration: Long
    )

    fun setHideObstructed(
        eventId: EventId,
        hideObstructed: Boolean?,
        expiration: Long
    )

    /**
     * Parameter order differs from the other setters: expiration precedes eventId, and packages
     * cannot be null.
     */
    fun setPackages(
        expiration: Long,
        eventId: EventId,
        packages: ArrayList<String?>
    )

    fun setAccessible(
        eventId: EventId,
        adaSeatTypes: List<SeatTypeMeta.Accessible?>?,
        expiration: Long
    )

    /**
     * Emits the full list of saved-filter rows.
     */
    fun observeSavedFilters(): Observable<List<DbSavedFilters>>
}
