/*
 * Starts and stops tracked views by a caller-chosen key, with a no-op implementation that ignores
 * every call.
 */
package com.galrotro.android.contract

interface RumViewTracker {
    fun startView(key: Any?, name: RumViewName?)
    fun stopView(key: Any?, asError: Boolean)

    object NoOp : RumViewTracker {
        override fun startView(key: Any?, name: RumViewName?) = Unit
        override fun stopView(key: Any?, asError: Boolean) = Unit
    }
}
