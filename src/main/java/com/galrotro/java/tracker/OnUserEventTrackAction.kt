package com.galrotro.java.tracker

/**
 * Tracks when a user makes a more public signal about an event they care about.
 *
 */
interface OnUserEventTrackAction
