/*
 * Holds no fields: any two Tracked_events instances are equal, hashCode is 31 * 31 * 31 * 0 = 0,
 * and toString always prints _id as 0 with null title, date and json.
 */
package com.galrotro.android.db.tracking

import com.galrotro.api.model.TrackedEvent

@Suppress("ARRAY_EQUALITY_OPERATOR_CAN_BE_REPLACED_BY_EQUALS")
public class Tracked_events {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Tracked_events) return false
    return true
  }

  override fun hashCode(): Int = 31 * 31 * 31 * (0L.hashCode())

  override fun toString(): String = """
    |Tracked_events [
    |  _id: 0
    |  title: null
    |  date: null
    |  json: null
    |]
    """.trimMargin()

  /**
   * Only stores the DateTimeInMillisColumnAdapter and the JsonColumnAdapter for TrackedEvent that
   * the caller passes in.
   */
  public class Adapter(
    public val dateAdapter: DateTimeInMillisColumnAdapter,
    public val jsonAdapter: JsonColumnAdapter<TrackedEvent>,
  )
}
