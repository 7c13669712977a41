package com.dalrira.ballpark.tickets.ui

/**
 * Lambda wrapper for click action.
 */
internal class ClickActionWrapper(private val onClick: () -> Unit) : () -> Unit {
    /**
     * Forwards each call unchanged to the wrapped onClick and keeps no state.
     */
    override fun invoke() {
        onClick()
    }
}
