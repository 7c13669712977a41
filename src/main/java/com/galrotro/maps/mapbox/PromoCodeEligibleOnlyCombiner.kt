/*
 * RxJava BiFunction that pairs two Booleans into a kotlin Pair and returns it unchecked-cast to
 * the caller's R type.
 */
package com.galrotro.maps.mapbox

import io.reactivex.functions.BiFunction
import kotlin.Pair

class PromoCodeEligibleOnlyCombiner<T1, T2, R : Any> constructor() : BiFunction<Boolean, Boolean, R> {

  @Suppress(
      names = *arrayOf("UNCHECKED_CAST"))
  override fun apply(aBoolean: Boolean, aBoolean2: Boolean): R {
    return Pair(aBoolean, aBoolean2) as R
  }
}
