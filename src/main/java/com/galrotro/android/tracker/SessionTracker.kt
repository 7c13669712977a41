package com.galrotro.android.tracker

/**
 * Marker interface with no members.
 */
public interface SessionTracker
