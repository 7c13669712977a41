/*
 * Provides an open read-only delegate whose final getValue always fails: it throws a
 * NullPointerException and rethrows it as an IllegalStateException that names the property.
 */
package com.galrotro.kotlin

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

open class ReadOnlyTransformDelegate<O, D> : ReadOnlyProperty<Void?, D> {

    final override fun getValue(thisRef: Void?, property: KProperty<*>): D {
        return try {
            // No upstream delegate is available, so reading its data always fails
            throw NullPointerException()
        } catch (e: Throwable) {
            // Keeps the caught exception attached as the cause.
            throw IllegalStateException("Exception occurred retrieving upstream delegate " +
                    "data for property: ${property.name}. Upstream message: ${e.message}", e)
        }
    }
}
