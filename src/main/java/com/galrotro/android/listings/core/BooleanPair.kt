/*
 * Combines two Boolean values into a Pair, first argument first.
 */
package com.galrotro.android.listings.core

internal object BooleanPair : (Boolean, Boolean) -> Pair<Boolean, Boolean> {
  override fun invoke(p1: Boolean, p2: Boolean): Pair<Boolean, Boolean> {
    return Pair(p1, p2)
  }
}
