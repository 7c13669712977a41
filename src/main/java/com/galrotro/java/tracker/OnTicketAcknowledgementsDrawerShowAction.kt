package com.galrotro.java.tracker

/**
 * Fired when a user views the drawer.
 */
public interface OnTicketAcknowledgementsDrawerShowAction
