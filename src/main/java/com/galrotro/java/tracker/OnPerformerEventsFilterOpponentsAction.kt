package com.galrotro.java.tracker

/**
 * Callback for the `performer:events:filter:opponents` tracking action
 */
public interface OnPerformerEventsFilterOpponentsAction
