/*
 * Holds no fields: any two Tracked_performers instances are equal, hashCode is 31 * 31 * 0 = 0,
 * and toString always prints id as 0 with null name and json.
 */
package com.galrotro.android.db.tracking

import com.galrotro.api.model.TrackedPerformer

@Suppress("ARRAY_EQUALITY_OPERATOR_CAN_BE_REPLACED_BY_EQUALS")
public class Tracked_performers {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Tracked_performers) return false
    return true
  }

  override fun hashCode(): Int = 31 * 31 * (0L.hashCode())

  override fun toString(): String = """
    |Tracked_performers [
    |  id: 0
    |  name: null
    |  json: null
    |]
    """.trimMargin()

  /**
   * Only stores the JsonColumnAdapter for TrackedPerformer that the caller passes in.
   */
  public class Adapter(
    public val jsonAdapter: JsonColumnAdapter<TrackedPerformer>,
  )
}
