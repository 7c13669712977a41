/*
 * Holds no fields: equals treats any two AllTrackedEventsNoNull instances as equal, hashCode
 * returns the class object's hash, and toString always prints json and date as null and _id as 0.
 */
package com.galrotro.android.db.tracking

@Suppress("ARRAY_EQUALITY_OPERATOR_CAN_BE_REPLACED_BY_EQUALS")
public class AllTrackedEventsNoNull {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AllTrackedEventsNoNull) return false
    return true
  }

  override fun hashCode(): Int = AllTrackedEventsNoNull::class.hashCode()

  override fun toString(): String = """
    |AllTrackedEventsNoNull [
    |  json: null
    |  _id: 0
    |  date: null
    |]
    """.trimMargin()
}
