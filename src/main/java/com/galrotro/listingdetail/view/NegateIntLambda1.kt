/*
 * Negates an int, e.g. 40 becomes -40; Int.MIN_VALUE overflows back to itself.
 */
package com.galrotro.listingdetail.view

internal object NegateIntLambda1 : (Int) -> Int {
  override fun invoke(value: Int): Int = -value
}
