/*
 * Adapts a one-argument lambda to an RxJava 2 Function and returns its result.
 */
package com.galrotro.maps.mapbox.event

class MapViewFunction(
  private val classId: Int,
  private val function: (Any) -> Any
) : io.reactivex.functions.Function<Any, Any> {
  override fun apply(t: Any): Any {
    return function.invoke(t)
  }
}
