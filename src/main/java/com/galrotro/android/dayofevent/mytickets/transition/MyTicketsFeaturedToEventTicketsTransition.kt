/*
 * Declares an empty singleton object that holds no state or behaviour.
 */
package com.galrotro.android.dayofevent.mytickets.transition

internal object MyTicketsFeaturedToEventTicketsTransition
