/*
 * Streams the unexpired autocomplete results from the local history database, newest first,
 * re-emitting whenever the query's tables change.
 */
package com.galrotro.android.db.history.search

import app.cash.sqldelight.rx2.asObservable
import com.galrotro.android.db.history.LocalHistoryDB
import com.galrotro.android.db.history.RecentsDto
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

class RecentsDtoStoreSqldelightImpl(
  val localHistoryDb: LocalHistoryDB,
  private val rxSchedulerFactory: RxSchedulerFactory2,
) : RecentsDtoStore {

  /**
   * Pairs a row's timestamp with its result so the list can be sorted before the results are
   * unwrapped.
   */
  data class TempResult(val updatedAt: Long, val result: RecentsDto<*>?)

  fun observeNonExpiredRecents() =
    localHistoryDb.local_history_databaseQueries
      .validAutocompleteResults()
      .asObservable(rxSchedulerFactory.io())
      .map { query ->
        query.executeAsList()
          .mapNotNull {
            // Rows with a null updatedAt are dropped before sorting. Rows with a null result
            // survive the sort and are removed by the last map.
            it.updatedAt
              ?.let { createdAt ->
                TempResult(
                  updatedAt = createdAt,
                  result = it.result
                )
              }
          }
          // newest first
          .sortedByDescending { it.updatedAt }
      }
      .map { list -> list.mapNotNull { it.result } }
}
