/*
 * Unwraps an Arrow Some and returns the value it holds, which may be null.
 */
package com.galrotro.maps.mapbox.hybrid

import arrow.core.Some

private object SomeValueGetter: (Some<Any?>) -> Any? {
  override fun invoke(some: Some<Any?>) =
    some.t
}
