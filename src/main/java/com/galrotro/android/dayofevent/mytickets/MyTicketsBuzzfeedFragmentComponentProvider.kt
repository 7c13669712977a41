package com.galrotro.android.dayofevent.mytickets

/**
 * The day-of-event components implement the My Tickets provider; this name points at it.
 */
typealias MyTicketsBuzzfeedFragmentComponentProvider = com.galrotro.mytickets.legacy.MyTicketsBuzzfeedFragmentComponentProvider
