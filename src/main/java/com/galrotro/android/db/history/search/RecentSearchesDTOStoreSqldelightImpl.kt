/*
 * Keeps recent search records in a SQLDelight database and exposes them as RxJava 2 types. Adding
 * writes in a transaction on the calling thread, then returns the live query from
 * observeNonExpiredSearches. Deleting all defers its work to the io scheduler. Deleting one runs
 * at once and only wraps its count.
 */
package com.galrotro.android.db.history.search

import com.galrotro.android.db.history.LocalHistoryDB
import com.galrotro.android.db.history.RecentsDto
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.search.core.model.ApiSearchResult
import app.cash.sqldelight.rx2.asObservable
import io.reactivex.Observable
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleSubscribeOn
import java.util.concurrent.Callable

class RecentSearchesDTOStoreSqldelightImpl(
    val localHistoryDB: LocalHistoryDB,
    val rxSchedulerFactory: RxSchedulerFactory2,
) : RecentSearchesDTOStore {
    @Suppress("UNCHECKED_CAST")
    override fun addSearchResultAndTrimExpired(dto: RecentsDto<*>): Observable<List<RecentsDto<*>>> {
        // Runs at call time, not on subscription; the existence check, the write and the trim
        // commit together.
        localHistoryDB.local_history_databaseQueries.transaction(noEnclosing = false) {
            if (localHistoryDB.local_history_databaseQueries.hasSearch(dto.id).executeAsOne() == 0L) {
                localHistoryDB.local_history_databaseQueries.addSearch(dto.id, dto as RecentsDto<ApiSearchResult>, dto.expiration?.time)
            } else {
                // A nonzero count from hasSearch leads here instead of an insert, and only the id
                // is passed, not the dto.
                localHistoryDB.local_history_databaseQueries.updateSearch(dto.id)
            }

            localHistoryDB.local_history_databaseQueries.trimExpiredSearches()
        }

        return observeNonExpiredSearches()
    }

    @Suppress("UNCHECKED_CAST")
    override fun deleteAllSearchResults(): SingleSubscribeOn<Int> {
        return SingleFromCallable(Callable {
            localHistoryDB.local_history_databaseQueries.truncateSearches()
            // Read inside the same deferred callable right after the truncate, so the count
            // belongs to that truncate.
            localHistoryDB.local_history_databaseQueries
                .selectChanges()
                .executeAsOne()
                .toInt()
        })
            .subscribeOn(rxSchedulerFactory.io()) as SingleSubscribeOn<Int>
    }

    @Suppress("UNCHECKED_CAST")
    override fun deleteSearchResult(dto: RecentsDto<*>): SingleSubscribeOn<Int> {
        // This delete runs immediately on the calling thread. Its change count is read right after
        // it, on the same thread.
        localHistoryDB.local_history_databaseQueries.deleteSearch(dto.id)
        // The count is taken before the Single is built, so the row is deleted even if nobody
        // subscribes, and subscribing again never repeats the delete.
        val deletedCount = localHistoryDB.local_history_databaseQueries
            .selectChanges()
            .executeAsOne()
            .toInt()

        // Reports how many rows the delete above changed
        return SingleFromCallable(Callable {
            deletedCount
        })
            .subscribeOn(rxSchedulerFactory.io()) as SingleSubscribeOn<Int>
    }

    override fun observeNonExpiredSearches(): Observable<List<RecentsDto<*>>> {
        return localHistoryDB.local_history_databaseQueries
            .validAutocompleteResults()
            .asObservable(rxSchedulerFactory.io())
            .map {
                // Each database change re-runs the query on the io scheduler; rows whose result is
                // null are dropped.
                it.executeAsList()
                    .mapNotNull { validAutocompleteResults -> validAutocompleteResults.result }
            }
    }
}
