/*
 * Adapts a four-argument lambda to an RxJava 2 Function4, passing map, styleState, selectedZone
 * and styleLayerId in that order and returning the result unchanged.
 */
package com.galrotro.maps.mapbox.event

class MapViewFunction4(
  private val function: (Any, Any, Any, Any) -> Any,
  private val classId: Int
) : io.reactivex.functions.Function4<Any, Any, Any, Any, Any> {
  override fun apply(
    map: Any,
    styleState: Any,
    selectedZone: Any,
    styleLayerId: Any
  ): Any {
    return function.invoke(map, styleState, selectedZone, styleLayerId)
  }
}
