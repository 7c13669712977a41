package com.galrotro.performer.presentation

/**
 * The agenda's tabs, each with its own paged list of events: the performer's events, parking and
 * premium. The presentation picks the paged list by declaration order.
 */
enum class AgendaViewTabType {
    EVENTS,
    PARKING,
    PREMIUM,
}
