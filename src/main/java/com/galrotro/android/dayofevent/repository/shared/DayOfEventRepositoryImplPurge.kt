/*
 * Purges cached data for each finalized event id and totals what was removed into one
 * PurgeResultEntity. The purge results from all ids are gathered into a list, then summed and
 * counted, with the work subscribed on the persistence write scheduler.
 */
package com.galrotro.android.dayofevent.repository.shared

import io.reactivex.Observable
import io.reactivex.Single

private fun DayOfEventPersistenceImpl.purgeCachedEventsIfNecessary(
  finalizedEventIds: Set<String>,
): Single<PurgeResultEntity> {
  // defer builds the id stream anew for each subscription. flatMap runs at most 5 purges at once
  // and, because delayErrors is true, lets the others finish before it reports an error. An empty
  // id set yields an empty list, so every count is 0.
  return Observable
    .defer { Observable.fromIterable(finalizedEventIds) }
    .flatMap({ id -> purgeCachedEventEntityFlowable(id).toObservable() }, true, 5)
    .toList()
    .map { entityList ->
      val stampsPurgedCount = entityList.foldRight(initial = 0L) { eventData, total ->
        total + eventData.purgeEventDataResult.stubsPurgedCount
      }

      // These are Long sums over every result, for example stamp progress counts of 2 and 3 give
      // 5.
      val entryProgressPurgedCount = entityList.foldRight(initial = 0L) { eventData, total ->
        total + eventData.purgeEventDataResult.eventStampProgressPurgedCount
      }

      // These count true flags and give Int values, for example deleted flags true and false give
      // 1.
      val eventTicketsPurgedCount = entityList.count { eventData ->
        eventData.purgeEventDataResult.eventTicketDeleted
      }

      val eventPurgedCount = entityList.count { eventData ->
        eventData.purgeEventDataResult.eventDeleted
      }

      PurgeResultEntity(
        stampsPurgedCount = stampsPurgedCount,
        entryProgressPurgedCount = entryProgressPurgedCount,
        eventTicketsPurgedCount = eventTicketsPurgedCount,
        eventPurgedCount = eventPurgedCount,
      )
    }
    .subscribeOn(writeScheduler)
}
