package com.galrotro.java.tracker

/**
 * Tracks when a user removes a more public signal about an event they care about.
 *
 */
interface OnUserEventUntrackAction
