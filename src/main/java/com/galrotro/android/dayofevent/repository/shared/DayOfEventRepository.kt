package com.galrotro.android.dayofevent.repository.shared

import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import io.reactivex.Observable
import io.reactivex.Completable

/**
 * Loads data for an event and exposes it for observation, where [T] is the consumable model.
 */
public interface DayOfEventRepository<T : Any> : DayOfEventCachePurger {

  /**
   * The Completable carries no data. Loaded values are read through observeData for the same
   * eventId.
   */
  fun loadData(
    eventId: String,
    lastEventShareMessage: Long?,
    forceRefresh: Boolean
  ): Completable

  fun observeData(eventId: String): Observable<T>
}
