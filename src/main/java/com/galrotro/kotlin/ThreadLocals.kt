/*
 * Builds a read-only property delegate that keeps one value per thread in a ThreadLocal; each call
 * creates a new holder object.
 */
package com.galrotro.kotlin

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <T : Any?> readonlyThreadLocal(initialValue: () -> T): ReadOnlyProperty<Any?, T> {
    return object : ReadOnlyProperty<Any?, T> {
        val threadLocal: ThreadLocal<T> = object : ThreadLocal<T>() {
            override fun initialValue(): T {
                return initialValue()
            }
        }

        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            // ThreadLocal.get runs the overridden initialValue only on a thread's first read, then
            // returns that thread's stored value.
            return threadLocal.get()
        }
    }
}
