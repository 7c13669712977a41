package com.galrotro.kotlin

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * thisRef is Void?, so member properties of other classes cannot use this delegate.
 */
open class SingleValueReadOnlyDelegate<Element>() : ReadOnlyProperty<Void?, Element> {
    // `null` is cast to Element in order to remove the need for a default value
    @Suppress("UNCHECKED_CAST")
    final override fun getValue(thisRef: Void?, property: KProperty<*>): Element = null as Element
}
