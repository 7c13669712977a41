/*
 * Per-event disk cache contract: store responses when cacheable, delete everything except
 * preserved event ids, list the ids on disk, and relay stored responses keyed by id.
 */
package com.galrotro.android.dayofevent.repository.shared

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single

interface DayOfEventDiskCache<Response> {
    fun storeIfCacheable(response: Response): Single<Response>
    fun deleteAll(eventIdsToPreserve: Set<String>): Single<Boolean>
    fun eventIdsOnDisk(): Single<Set<String>>
    val updates: BehaviorRelay<Map<String, Response>>
}
