package com.galrotro.android.db.tracking

import app.cash.sqldelight.Query
import com.galrotro.api.model.TrackedCounts
import com.galrotro.api.model.TrackedEvent
import com.galrotro.api.model.TrackedPerformer
import com.galrotro.api.model.TrackedVenue
import io.reactivex.Observable

/**
 * Turns tracking rows into the API models; a row without stored JSON maps to null.
 */
object DbMappers {
    fun TrackedEvent(row: AllTrackedEvents): TrackedEvent? = row.json

    fun TrackedPerformer(row: AllTrackedPerformers): TrackedPerformer? = row.json

    fun TrackedVenue(row: AllTrackedVenues): TrackedVenue? = row.json

    fun TrackedCounts(query: Query<QueryTrackedCount>): TrackedCounts = query.executeAsOne().let { counts ->
        com.galrotro.api.model.TrackedCounts(
            trackedPerformersCount = counts.performersCount,
            trackedEventsCount = counts.eventsCount,
            trackedVenuesCount = counts.venuesCount,
        )
    }
}

/**
 * Runs the query on each emission and maps its rows, leaving out rows the mapper turns into null.
 */
internal fun <T : Any, R : Any> Observable<Query<T>>.mapToList(mapper: (T) -> R?): Observable<List<R>> =
    map { query -> query.executeAsList().mapNotNull(mapper) }
