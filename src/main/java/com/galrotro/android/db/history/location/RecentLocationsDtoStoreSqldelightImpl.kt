/*
 * Keeps recent city locations in the local history database and exposes them as Rx streams that
 * re-emit whenever the query's tables change. addLocation runs its write in one transaction, then
 * switches to the same stream that observerRecentLocations returns. A subscriber therefore first
 * sees the list after its write.
 */
package com.galrotro.android.db.history.location

import app.cash.sqldelight.rx2.asObservable
import com.galrotro.android.db.history.LocalHistoryDB
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.domain.common.model.CityLocation
import io.reactivex.Observable

class RecentLocationsDtoStoreSqldelightImpl(
  private val localHistoryDB: LocalHistoryDB,
  private val rxSchedulerFactory: RxSchedulerFactory2,
) : RecentLocationsDtoStore {

    /**
     * A location already stored only moves to the front; only the newest five are kept. The write
     * runs on subscription.
     */
    override fun addLocation(location: CityLocation): Observable<List<CityLocation>> =
      Observable
        .fromCallable {
          localHistoryDB.transaction {
            val queries = localHistoryDB.local_history_databaseQueries
            // hasLocation yields a count; above zero means the id is stored, so the row is updated
            // rather than duplicated.
            if (queries.hasLocation(location.id).executeAsOne() > 0L) {
              queries.updateLocation(location.id)
            } else {
              queries.addLocation(location.id, location)
            }
            // Trimming inside the same transaction means no observer sees the list between the
            // insert and the trim.
            queries.trimLocations()
          }
        }
        .flatMap { observerRecentLocations() }

    override fun observerRecentLocations(): Observable<List<CityLocation>> =
      localHistoryDB.local_history_databaseQueries
        .allLocations()
        .asObservable(rxSchedulerFactory.io())
        .map { query -> query.executeAsList().mapNotNull { it.location } }
}
