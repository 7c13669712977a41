/*
 * Turns a read-only property delegate into the plain value it yields.
 */
package com.galrotro.kotlin.extensions

import kotlin.properties.ReadOnlyProperty

private class UpstreamMergeLambda<T>: (ReadOnlyProperty<Any?, T>) -> T {
    override operator fun invoke(upstreamDelegate: ReadOnlyProperty<Any?, T>): T {
      // Each read of this local calls the upstream getValue with a null receiver.
      val result: T by upstreamDelegate
      return result
    }
}
