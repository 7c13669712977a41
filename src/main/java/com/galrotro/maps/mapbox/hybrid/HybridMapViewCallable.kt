/*
 * Creates a new empty HashMap, presized to the given list's size, on each call.
 */
package com.galrotro.maps.mapbox.hybrid

import java.util.concurrent.Callable

class HybridMapViewCallable(private val list: List<*>) :
  Callable<MutableMap<Any?, Any?>> {

  override fun call(): MutableMap<Any?, Any?> = HashMap(list.size)

}
