package com.galrotro.android.dayofevent.eventtickets

/**
 * The same flag as the event tickets screen's: one interface under both names, so the day-of-event module's binding
 * fills the screen's LegacyDependencies.
 */
typealias EventTicketsSupportsNotifications = com.galrotro.eventtickets.view.EventTicketsSupportsNotifications
