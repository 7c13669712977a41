package com.galrotro.android.dayofevent.eventtickets

interface EventTicketsSupportsNotifications {
    /**
     * Returns Unit, so callers get no flag back from it.
     */
    fun getSupportsNotifications()
}
