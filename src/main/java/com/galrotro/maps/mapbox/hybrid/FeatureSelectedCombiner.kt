/*
 * Turns a combined array into a Pair of its first element as a String and its second as a nullable
 * Map.
 */
package com.galrotro.maps.mapbox.hybrid

import io.reactivex.functions.Function

private object FeatureSelectedCombiner: Function<Array<Any?>, Pair<String, Map<*, *>?>> {
  override fun apply(t: Array<Any?>): Pair<String, Map<*, *>?> {
    // A null or non-String first element makes the cast throw; elements after index 1 are ignored.
    return Pair((t[0] as String), t[1] as Map<*, *>?)
  }
}
