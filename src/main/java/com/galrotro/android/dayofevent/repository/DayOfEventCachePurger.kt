/*
 * Declares purging of cached events that no longer have an upcoming cache key, and a shared helper
 * that decides which files go.
 */
package com.galrotro.android.dayofevent.repository

import io.reactivex.Observable
import java.io.File

interface DayOfEventCachePurger {

    fun purgeCachedEventsIfNecessary(
        upcomingCacheKeys: Set<String>
    ): Observable<Any>

    companion object {
        // Compares each file's full name, extension included, with the keys. For example, keys
        // `{a.json}` and files `a.json` and `b.json` emit `[b.json]`; an empty result is filtered
        // out, so nothing is emitted for that input.
        fun determineEventsToPurge(
            files: Observable<Set<File>>, upcomingCacheKeys: Set<String>
        ): Observable<List<File>> {
            return files
                .map { filesOnDisk -> upcomingCacheKeys to filesOnDisk }
                // Files whose names aren't among the upcoming cache keys are purged
                .map { (cacheKeys, filesOnDisk) ->
                    filesOnDisk.filterNot { file -> cacheKeys.contains(file.name) }
                }
                .filter { filesToPurge -> filesToPurge.isNotEmpty() }
        }
    }

}
