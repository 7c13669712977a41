/*
 * Declares an interface with no members, usable only as a type tag.
 */
package com.galrotro.android.dayofevent.eventtickets.view

public interface EventTicketEpoxyView
