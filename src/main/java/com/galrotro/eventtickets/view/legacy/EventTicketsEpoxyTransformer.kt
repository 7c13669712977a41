/*
 * Declares an empty class with a no-argument constructor and no members.
 */
package com.galrotro.eventtickets.view.legacy

class EventTicketsEpoxyTransformer(
)
