package com.galrotro.java.tracker

/**
 * Tracks when someone views the ticket group notes.
 */
public interface OnUserTicketsTicketGroupNotesShowAction
