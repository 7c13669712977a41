/*
 * Extension that cancels the scheduled work for one event by passing its id to
 * cancelScheduledWork.
 */
package com.galrotro.android.dayofevent.repository.shared

private suspend fun DayOfEventRepositoryImpl<*>.cancelScheduledWorkForEvent(eventId: String) {
  cancelScheduledWork(eventId)
}
