/*
 * Wraps a Kotlin lambda as an RxJava 2 Consumer that forwards every value, null included.
 */
package com.galrotro.maps.mapbox.event

class MapViewConsumer(
  private val classId: Int,
  private val function: (Any?) -> Unit
) : io.reactivex.functions.Consumer<Any?> {
  override fun accept(value: Any?) {
    function.invoke(value)
  }
}
