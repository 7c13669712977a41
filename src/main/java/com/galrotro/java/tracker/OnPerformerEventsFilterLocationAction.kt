package com.galrotro.java.tracker

/**
 * Callback for the `performer:events:filter:location` tracking action
 */
public interface OnPerformerEventsFilterLocationAction
