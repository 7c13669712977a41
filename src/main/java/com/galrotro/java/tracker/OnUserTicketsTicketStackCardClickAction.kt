/*
 * Empty marker interface, used as the injected callback type below.
 */
package com.galrotro.java.tracker

public interface OnUserTicketsTicketStackCardClickAction
