/*
 * Used as the deferred source of a guarded read. At subscription time it stamps the current count
 * of completed writes under the guard's lock. `Lambda9` then stores the result, and yields true,
 * only if that count is unchanged and no write is in flight.
 */
package com.galrotro.android.tracking

import com.galrotro.android.dayofevent.tracking.EntityType
import io.reactivex.Single
import java.util.concurrent.Callable

class TrackingSyncGuardLambda6(
    val guard: TrackingSyncGuard,
    val type: EntityType,
    val single: Single<Any>,
    val function: (Any) -> Unit,
) : Callable<Single<*>> {
    override fun call(): Single<*> {
        // Remembers how many writes had completed when the sync started.
        val stamp = synchronized(guard) {
            TrackingSyncGuard.SyncStamp(guard.completedWrites[type] ?: 0L, type)
        }
        return single.map { TrackingSyncGuardLambda9(guard, stamp, function)(it) }
    }
}
