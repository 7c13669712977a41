/*
 * Keeps the stored responses in memory as a map keyed by identifier, published through a
 * BehaviorRelay, and writes them to a FileCache. Construction reads the cache directory on
 * writeScheduler to seed that map, and a failed read seeds an empty one. insertOrUpdate and
 * deleteAll then publish a new copy of the whole map each time.
 */
package com.galrotro.android.dayofevent.repository.shared

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.io.File

abstract class DayOfEventPersistenceImpl<Response>(
  val identifier: (Any?) -> String,
  val cache: FileCache<Response>,
  val shouldCache: (Any?) -> Boolean,
  override val writeScheduler: Scheduler,
  val logger: Logger,
  val crashReporter: CrashReporter
) : DayOfEventPersistence<Response> {

  override val updates: BehaviorRelay<Map<String, Response>> = BehaviorRelay.create()

  init {
    // Hydrate the in-memory state from the files already cached on disk
    Observable
      .fromCallable {
        (cache.cacheDir.listFiles()?.mapNotNull { file ->
          if (!file.isFile || file.length() <= 0) {
            // Directories and zero-length files are skipped.
            return@mapNotNull null
          }

          // One unreadable file fails the whole read, which is logged and becomes an empty map.
          runCatching {
            cache.read(file)
          }.getOrElse { throwable ->
            throw MyTicketsMemoryCacheReadFailure("Failed to read file $file", throwable)
          }
        }?: emptyList()).associateBy { identifier(it) }
      }
      .doOnError { logger.e("DayOfEventPersistenceImpl", "Failed to read cache", it) }
      .onErrorReturn { emptyMap() }
      .subscribeOn(writeScheduler)
      .observeOn(writeScheduler)
      .map { it.toMap() }
      .subscribe(updates, crashReporter::failsafe)
  }

  /**
   * Stored on the write scheduler's thread; responses that shouldCache refuses only reach memory.
   */
  override fun insertOrUpdate(response: Response) {
    if (shouldCache(response)) {
      cache.put(response)
    }
    // The entry is added or replaced even when it was not written to disk; with no value yet, the
    // map counts as empty.
    updates.accept(updates.value.orEmpty() + (identifier(response) to response))
  }

  override fun cachedFiles(): Observable<Set<File>> =
    Observable
      .fromCallable { cache.cacheDir.listFiles()?.filter { it.isFile }?.toSet() ?: emptySet() }
      .subscribeOn(writeScheduler)

  override fun deleteAll(files: List<File>): Single<Set<String>> =
    Single
      .fromCallable {
        // Only files actually deleted count, and their names are removed from the map as keys.
        val deleted = files.filter { it.delete() }.map { it.name }.toSet()
        updates.accept(updates.value.orEmpty() - deleted)
        deleted
      }
      .subscribeOn(writeScheduler)
}
