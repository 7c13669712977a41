package com.galrotro.android.dayofevent.repository.shared

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleSubscribeOn

/**
 * Disk cache of responses keyed by event id; eventIdsOnDisk reports which ids currently have
 * stored data.
 */
interface DayOfEventDiskCache<Response> {
    fun storeIfCacheable(response: Response): SingleSubscribeOn<*>
    /**
     * Ids in eventIdsToPreserve are kept; other cached events are removed.
     */
    fun deleteAll(eventIdsToPreserve: Set<String>): SingleSubscribeOn<*>
    fun eventIdsOnDisk(): SingleMap<*, Set<String>>
    val updates: BehaviorRelay<String>
}
