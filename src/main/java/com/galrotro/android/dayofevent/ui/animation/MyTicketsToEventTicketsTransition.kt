/*
 * Builds transition names by joining a fixed prefix, a per-view name (optionally indexed) and the
 * event id.
 */
package com.galrotro.android.dayofevent.ui.animation

internal object MyTicketsToEventTicketsTransition {

    /*
     * Transition names for the My Tickets to Event Tickets transition
     */

    fun backgroundChildView(index: Int, eventId: String) = transitionName(eventId, "backgroundChildView$index")
    fun titleTextChildView(index: Int, eventId: String) = transitionName(eventId, "titleTextChildView$index")
    fun compactTextView(index: Int, eventId: String) = transitionName(eventId, "compactTextView$index")
    fun header(eventId: String) = transitionName(eventId, "header")

    /**
     * For example, eventId "42" with name "header" gives
     * "MyTicketsToEventTicketsTransitionheader42", with no separators.
     */
    fun transitionName(eventId: String, name: String) = "MyTicketsToEventTicketsTransition$name$eventId"
}
