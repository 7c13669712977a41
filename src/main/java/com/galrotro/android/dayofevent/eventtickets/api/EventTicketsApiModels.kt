/*
 * Picks a numeric parent event id, the group's first, then the argument.
 */
package com.galrotro.android.dayofevent.eventtickets.api

fun EventTicketGroup?.parentIdOrFallback(
  eventId: String?,
): Long {
  val eventTicketGroupParent = this?.eventId?.toLongOrNull()

  if (eventTicketGroupParent != null) {
    return eventTicketGroupParent
  }

  // If neither parses as a Long, for example both null, the result is -1.
  return eventId?.toLongOrNull() ?: -1
}
