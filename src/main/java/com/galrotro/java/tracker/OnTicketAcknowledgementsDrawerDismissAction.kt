package com.galrotro.java.tracker

/**
 * Fired when a user dismisses the drawer.
 */
public interface OnTicketAcknowledgementsDrawerDismissAction
