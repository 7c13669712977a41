/*
 * Holds no fields, so any two Saved_calendar_events instances are equal, and hashCode is always 0
 * because 0L.hashCode() is 0 and 31 * 31 * 0 = 0.
 */
package com.galrotro.android.db.tracking

@Suppress("ARRAY_EQUALITY_OPERATOR_CAN_BE_REPLACED_BY_EQUALS")
public class Saved_calendar_events {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Saved_calendar_events) return false
    return true
  }

  override fun hashCode(): Int = 31 * 31 * (0L.hashCode())

  override fun toString(): String = """
    |Saved_calendar_events [
    |  _id: 0
    |  calendar_event_id: null
    |  calendar_id: null
    |]
    """.trimMargin()
}
