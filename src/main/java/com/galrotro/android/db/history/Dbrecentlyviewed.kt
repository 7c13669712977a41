/*
 * Holds one recently viewed row: a nullable result id, payload, expiration and timestamps, plus a
 * required _id. Equality, hashing and text output all cover the six fields. The nested Adapter
 * carries the column adapter that converts the RecentsDto payload to and from its stored column
 * value.
 */
package com.galrotro.android.db.history

import com.squareup.sqldelight.ColumnAdapter

data class Dbrecentlyviewed(
  val resultId: String?,
  val result: RecentsDto<*>?,
  val expiration: Long?,
  val _id: Long,
  val createdAt: Long?,
  val updatedAt: Long?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as Dbrecentlyviewed

    if (resultId != other.resultId) return false
    if (result != other.result) return false
    if (expiration != other.expiration) return false
    if (_id != other._id) return false
    if (createdAt != other.createdAt) return false
    if (updatedAt != other.updatedAt) return false

    return true
  }

  override fun hashCode(): Int {
    // A null field adds 0. Each step multiplies by 31 before adding the next field, so field order
    // affects the hash.
    var result1 = resultId?.hashCode() ?: 0
    result1 = 31 * result1 + (result?.hashCode() ?: 0)
    result1 = 31 * result1 + (expiration?.hashCode() ?: 0)
    result1 = 31 * result1 + (_id.hashCode())
    result1 = 31 * result1 + (createdAt?.hashCode() ?: 0)
    result1 = 31 * result1 + (updatedAt?.hashCode() ?: 0)
    return result1
  }

  /**
   * trimMargin strips everything up to and including each line's leading "|".
   */
  override fun toString(): String = """
    |Dbrecentlyviewed [
    |  resultId: $resultId
    |  result: $result
    |  expiration: $expiration
    |  _id: $_id
    |  createdAt: $createdAt
    |  updatedAt: $updatedAt
    |]
  """.trimMargin()

  class Adapter(
    val resultAdapter: ColumnAdapter<RecentsDto<*>, kotlin.Any>
  )
}
