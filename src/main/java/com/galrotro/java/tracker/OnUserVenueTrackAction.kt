/*
 * Declares an empty marker interface; its effect service casts implementations to
 * AnalyticsActionTrackerImpl.
 */
package com.galrotro.java.tracker

public interface OnUserVenueTrackAction
