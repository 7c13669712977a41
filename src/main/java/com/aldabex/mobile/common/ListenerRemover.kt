package com.aldabex.mobile.common

class ListenerRemover<out T> internal constructor(
        private val listenable: MutableListenable<@UnsafeVariance T>,
        private val listener: (T) -> Unit
) : () -> Unit {
    /**
     * Locks the listenable itself, so removal cannot interleave with other code synchronized on
     * it.
     */
    override fun invoke() = synchronized(listenable) {
        listenable.listeners -= listener
    }
}
