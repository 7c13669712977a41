/*
 * Adapts a three-argument lambda to an RxJava 2 Function3, passing zoomEntry, zoomMode and
 * tapEntry in that order.
 */
package com.galrotro.maps.mapbox.event

class MapViewFunction3(
  private val function: (Any, Any, Any) -> Any,
  private val classId: Int
) : io.reactivex.functions.Function3<Any, Any, Any, Any> {
  override fun apply(
    zoomEntry: Any,
    zoomMode: Any,
    tapEntry: Any
  ): Any {
    return function.invoke(zoomEntry, zoomMode, tapEntry)
  }
}
