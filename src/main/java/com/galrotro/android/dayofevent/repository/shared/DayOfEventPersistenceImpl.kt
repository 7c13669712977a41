package com.galrotro.android.dayofevent.repository.shared

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.json.GalroTroJson
import io.reactivex.Observable
import io.reactivex.Scheduler
import kotlinx.serialization.json.okio.decodeFromBufferedSource
import kotlinx.serialization.serializer
import okio.buffer
import okio.source

abstract class DayOfEventPersistenceImpl<Response>(
  val identifier: (Any?) -> String,
  val cache: FileCache<Response>,
  val shouldCache: (Any?) -> Boolean,
  val writeScheduler: Scheduler,
  val logger: Logger,
  val crashReporter: CrashReporter
) : DayOfEventPersistence<Response> {

  /**
   * Replays the latest map to new subscribers; it holds no value until hydration from disk emits.
   */
  val updates: BehaviorRelay<Map<String, Any?>> = BehaviorRelay.create()

  /**
   * Only one file per identifier survives associateBy; a null listFiles gives an empty map.
   */
  init {
    // Hydrate the in-memory state from the files already cached on disk
    Observable
      .fromCallable {
        (cache.cacheDir().listFiles()?.mapNotNull { file ->
          if (!file.isFile || file.length() <= 0) {
            // Directories and zero-length files are skipped rather than failing the read.
            return@mapNotNull null
          }

          // One unreadable file aborts the whole read, so onErrorReturn publishes an empty map,
          // not a partial one.
          runCatching {
            file.source().buffer().use { bufferedSource ->
              cache.json.decodeFromBufferedSource(
                GalroTroJson.serializer.serializersModule.serializer(cache.type),
                bufferedSource
              )
            }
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
}
