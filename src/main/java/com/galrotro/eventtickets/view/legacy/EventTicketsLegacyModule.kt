/*
 * Declares an empty public class with no members or behavior.
 */
package com.galrotro.eventtickets.view.legacy

public class EventTicketsLegacyModule
