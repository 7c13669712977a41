/*
 * Declares the saved-filter queries: trimming and expiry cleanup, deletion by event, one update
 * per filter field carrying a new expiration, and a Query reading all rows.
 */
package com.galrotro.android.db.history

import com.galrotro.domain.common.identifier.EventId
import com.galrotro.android.listings.core.SeatTypeMeta
import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

/**
 * Extends Transacter, so callers can group several of these calls in one transaction.
 */
interface Saved_filtersQueries : Transacter {
  fun trimSavedFilters()

  fun deleteExpiredFilters()

    fun deleteFilters(
        eventId: EventId,
    )

    fun updatePrice(
        eventId: EventId,
        price: CurrentMinMaxPrice?,
        expiration: Long
    )

    fun updatePerks(
        eventId: EventId,
        perks: List<String?>?,
        expiration: Long
    )

    fun updateSections(
        eventId: EventId,
        sections:List<String?>?,
        expiration: Long
    )

    fun updatePrimaryOnly(
        eventId: EventId,
        primaryOnly: Boolean?,
        expiration: Long
    )

    fun updateHideObstructed(
        eventId: EventId,
        HIDE_OBSTRUCTED: Boolean?,
        expiration: Long
    )

    /**
     * Unlike the other updates, expiration comes first and the list is a non-null ArrayList.
     */
    fun updatePackages(
        expiration: Long,
        eventId: EventId,
        packages: ArrayList<String?>
    )

    fun updateAccessible(
        eventId: EventId,
        adaSeatTypes: List<SeatTypeMeta.Accessible?>?,
        expiration: Long
    )

    /**
     * Returns a Query rather than rows; callers execute it or observe it for changes.
     */
    fun savedFilters(): Query<DbSavedFilters>
}
