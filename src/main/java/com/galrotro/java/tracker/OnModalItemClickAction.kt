package com.galrotro.java.tracker

/**
 * Declares no members; the item-click service casts it to AnalyticsActionTrackerImpl.
 */
public interface OnModalItemClickAction
