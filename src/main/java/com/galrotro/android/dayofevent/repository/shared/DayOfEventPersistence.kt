package com.galrotro.android.dayofevent.repository.shared

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.io.File

/**
 * Implemented by DayOfEventPersistenceImpl: the responses stored on disk, keyed by their cache key.
 */
interface DayOfEventPersistence<Response> {
  /** The stored responses by key; replays the latest map once the disk has been read. */
  val updates: Observable<Map<String, Response>>

  /** Disk reads and writes run here. */
  val writeScheduler: Scheduler

  fun insertOrUpdate(response: Response)

  /** The files currently stored, for purging. */
  fun cachedFiles(): Observable<Set<File>>

  /** Deletes the given files and emits the keys removed. */
  fun deleteAll(files: List<File>): Single<Set<String>>
}
