/*
 * Returns the negated int, e.g. -7 becomes 7; Int.MIN_VALUE stays unchanged by overflow.
 */
package com.galrotro.listingdetail.view

internal object NegateIntLambda2 : (Int) -> Int {
  override fun invoke(value: Int): Int = -value
}
