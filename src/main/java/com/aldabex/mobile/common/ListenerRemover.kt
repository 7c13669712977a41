/*
 * When invoked, detaches one listener from a listenable while holding the listenable's own
 * monitor.
 */
package com.aldabex.mobile.common

import com.aldabex.mobile.shared.Listener

class ListenerRemover<out T> internal constructor(
        private val listenable: MutableListenable<@UnsafeVariance T>,
        private val listener: Listener
) : () -> Unit {
    override fun invoke() = synchronized(listenable) {
        listenable.listeners -= listener
    }
}
