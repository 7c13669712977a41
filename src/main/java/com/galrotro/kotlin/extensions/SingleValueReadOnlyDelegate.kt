/*
 * Gives a nullable delegate whose getValue is final and returns null for every property.
 */
package com.galrotro.kotlin.extensions

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

open class SingleValueReadOnlyDelegate<Element>: ReadOnlyProperty<Nothing?, Element?> {
    final override operator fun getValue(thisRef: Nothing?, property: KProperty<*>): Element? {
        return null
    }
}
