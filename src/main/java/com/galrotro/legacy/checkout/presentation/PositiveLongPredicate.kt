/*
 * Shared predicate that is true only for Longs above zero; zero and negatives give false.
 */
package com.galrotro.legacy.checkout.presentation

internal object PositiveLongPredicate : (Long) -> Boolean {
  override fun invoke(p1: Long): Boolean {
    return p1 > 0L
  }
}
