/*
 * Holds a value and pushes it to listeners. A new listener gets the current non-null value, and
 * each set sends the value, null included, to all listeners.
 */
package com.aldabex.mobile.common

import com.aldabex.mobile.shared.Listener

class MutableListenable<T>(value: T) {

    var value: T = value
        private set

    @JvmField
    val listeners = HashSet<Listener>()

    @Synchronized
    fun register(listener: Listener) {
        if (listeners.add(listener)) {
            value?.let { declaredValue ->
                listener.onDataReceived(declaredValue)
            }
        }
    }

    @Synchronized
    fun setValue(value: T) {
        this.value = value
        // Iterating a copy lets callbacks change the set mid-loop.
        this.listeners.toList().forEach { listener ->
            listener.onDataReceived(this.value)
        }
    }
}
