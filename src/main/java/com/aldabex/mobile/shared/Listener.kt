package com.aldabex.mobile.shared

/**
 * Receives each value a listenable publishes.
 */
fun interface Listener {
    fun onDataReceived(data: Any?)
}
