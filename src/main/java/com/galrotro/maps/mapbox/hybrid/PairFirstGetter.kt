/*
 * Returns the first element of any Pair, typed as Any?, for use as a function value.
 */
package com.galrotro.maps.mapbox.hybrid

private object PairFirstGetter: (Pair<*, *>) -> Any? {
  override fun invoke(input: Pair<*, *>) =
    input.first
}
