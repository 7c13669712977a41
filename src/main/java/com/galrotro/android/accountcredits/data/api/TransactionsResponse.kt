/*
 * Deserialized transaction history: lists of transactions grouped under string keys, plus an
 * optional total, with value-based equality, hashing and text form over both fields.
 */
package com.galrotro.android.accountcredits.data.api

import kotlinx.serialization.Serializable

@Serializable
public class TransactionsResponse(
    public val total: Int? = null,
    public val history: Map<String, List<TransactionResponse>> = emptyMap(),
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TransactionsResponse) return false

    if (total != other.total) return false
    return history == other.history
  }

  override fun hashCode(): Int {
    // A null total hashes like zero, but equals still tells the two apart.
    var result = total ?: 0
    result = 31 * result + history.hashCode()
    return result
  }

  override fun toString(): String = "TransactionsResponse(total=$total, history=$history)"
}
