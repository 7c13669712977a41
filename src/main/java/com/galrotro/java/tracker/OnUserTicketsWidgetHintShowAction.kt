package com.galrotro.java.tracker

/**
 * Logs an event when the tickets widget hint is shown
 */
interface OnUserTicketsWidgetHintShowAction {
    fun onUserTicketsWidgetHintShowAction()
}
