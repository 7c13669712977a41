package com.galrotro.java.tracker

/**
 * Callback for the `performer:click` tracking action
 */
public interface OnPerformerClickAction
