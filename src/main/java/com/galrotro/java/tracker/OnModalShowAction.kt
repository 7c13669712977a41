package com.galrotro.java.tracker

/**
 * Declares no members; the show service casts it to AnalyticsActionTrackerImpl.
 */
public interface OnModalShowAction
