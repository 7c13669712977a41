/*
 * Declares an empty public class with no members.
 */
package com.galrotro.eventtickets.view.legacy.mvp

public class EventTicketsMvpModule
