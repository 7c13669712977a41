package com.galrotro.android.db.history.location

import app.cash.sqldelight.rx2.asObservable
import com.galrotro.android.db.history.LocalHistoryDB
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

class RecentLocationsDtoStoreSqldelightImpl(
  private val localHistoryDB: LocalHistoryDB,
  private val rxSchedulerFactory: RxSchedulerFactory2,
) : RecentLocationsDtoStore {

    /**
     * Emits the whole location list again each time the query reports a change, reading it on the
     * io scheduler.
     */
    fun observerRecentLocations() =
      localHistoryDB.local_history_databaseQueries
        .allLocations()
        .asObservable(rxSchedulerFactory.io())
        .map { query -> query.executeAsList() }
}
