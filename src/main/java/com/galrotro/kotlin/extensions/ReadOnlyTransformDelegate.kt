/*
 * Wraps a read-only delegate and applies a transform each time the property is read. Any failure,
 * in either the upstream read or the transform, is rethrown as an IllegalStateException that names
 * the property and keeps the original cause.
 */
package com.galrotro.kotlin.extensions

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

open class ReadOnlyTransformDelegate<O, D>(
    private val upstreamDelegate: ReadOnlyProperty<Nothing?, O>,
    private val transform: (O) -> D,
): ReadOnlyProperty<Nothing?, D> {

    final override operator fun getValue(thisRef: Nothing?, property: KProperty<*>): D {
        // runCatching catches any Throwable, including errors.
        return runCatching {
          val upstreamData: O by upstreamDelegate
          transform(upstreamData)
        }.getOrElse {
          throw IllegalStateException("Exception occurred retrieving upstream delegate data for property: ${property.name}. Upstream message: ${it.message}", it)
        }
    }
}
