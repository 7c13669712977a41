/*
 * Declares an empty class with no members or configuration of its own.
 */
package com.galrotro.android.dayofevent.eventtickets.api

class EventTicketsApiModule
