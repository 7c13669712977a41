/*
 * Implements the saved-filter store on the SQLDelight database by forwarding each call to the
 * matching saved_filtersQueries method, with each setX going to updateX. Writes run directly on
 * the caller's thread, while the read side turns the query into an Observable whose emissions come
 * on the io scheduler from the injected factory. No state is held beyond the two constructor
 * dependencies.
 */
package com.galrotro.android.db.history.filters

import com.galrotro.android.db.history.DbSavedFilters
import com.galrotro.android.db.history.LocalHistoryDB
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.android.listings.core.SeatTypeMeta
import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import com.squareup.sqldelight.runtime.rx.asObservable
import io.reactivex.Observable

class SavedFiltersDtoStoreSqldelightImpl(
    private val localHistoryDB: LocalHistoryDB,
    private val rxSchedulerFactory: RxSchedulerFactory2
) : SavedFiltersDtoStore {

    /**
     * Runs trimSavedFilters before deleteExpiredFilters as two separate calls, each a statement of
     * its own.
     */
    override fun deleteExpiredFilters() {
        localHistoryDB.saved_filtersQueries.trimSavedFilters()
        localHistoryDB.saved_filtersQueries.deleteExpiredFilters()
    }

    override fun deleteFilters(eventId: EventId) {
        localHistoryDB.saved_filtersQueries.deleteFilters(eventId)
    }

    /**
     * Each setter passes its arguments unchanged; a null value is forwarded to the query as is.
     */
    override fun setPrice(eventId: EventId, price: CurrentMinMaxPrice?, expiration: Long) {
        localHistoryDB.saved_filtersQueries.updatePrice(
            eventId = eventId,
            price = price,
            expiration = expiration
        )
    }

    override fun setPerks(eventId: EventId, perks: List<String?>?, expiration: Long) {
        localHistoryDB.saved_filtersQueries.updatePerks(
            eventId = eventId,
            perks = perks,
            expiration = expiration
        )
    }

    override fun setSections(
        eventId: EventId,
        sections: List<String?>?,
        expiration: Long
    ) {
        localHistoryDB.saved_filtersQueries.updateSections(
            eventId = eventId,
            sections = sections,
            expiration = expiration
        )
    }

    override fun setPrimaryOnly(
        eventId: EventId,
        primaryOnly: Boolean?,
        expiration: Long
    ) {
        localHistoryDB.saved_filtersQueries.updatePrimaryOnly(
            eventId = eventId,
            primaryOnly = primaryOnly,
            expiration = expiration
        )
    }

    override fun setHideObstructed(
        eventId: EventId,
        hideObstructed: Boolean?,
        expiration: Long
    ) {
        // The query's parameter is named HIDE_OBSTRUCTED, so the named argument must use that
        // spelling.
        localHistoryDB.saved_filtersQueries.updateHideObstructed(
            eventId = eventId,
            HIDE_OBSTRUCTED = hideObstructed,
            expiration = expiration
        )
    }

    override fun setPackages(
        expiration: Long,
        eventId: EventId,
        packages: ArrayList<String?>
    ) {
        // Named arguments match the query's expiration-first order, so swapping positions cannot
        // mix up expiration and eventId.
        localHistoryDB.saved_filtersQueries.updatePackages(
            expiration = expiration,
            eventId = eventId,
            packages = packages
        )
    }

    override fun setAccessible(
        eventId: EventId,
        adaSeatTypes: List<SeatTypeMeta.Accessible?>?,
        expiration: Long
    ) {
        localHistoryDB.saved_filtersQueries.updateAccessible(
            eventId = eventId,
            adaSeatTypes = adaSeatTypes,
            expiration = expiration
        )
    }

    /**
     * asObservable emits the Query on subscribe and again whenever its tables change, on the io
     * scheduler; map then executes it, so every emission is a fresh full list rather than a delta.
     */
    override fun observeSavedFilters(): Observable<List<DbSavedFilters>> {
        return localHistoryDB
            .saved_filtersQueries
            .savedFilters()
            .asObservable(rxSchedulerFactory.io())
            .map { it.executeAsList() }
    }
}
