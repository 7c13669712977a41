/*
 * Describes what a ticket view needs about an event: its id plus an optional venue, schedule and
 * display info.
 */
package com.galrotro.android.dayofevent.api.model.core

public interface EventTicketContent {
  public val eventId: String
  public val venue: Venue?
  public val schedule: Schedule?
  public val displayInfo: EventTicketDisplayInfoProvider?

  override fun equals(other: Any?): Boolean

  override fun hashCode(): Int
}
