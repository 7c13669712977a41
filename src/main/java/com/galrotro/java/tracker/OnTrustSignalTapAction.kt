/*
 * Declares no members; its effect service casts instances to AnalyticsActionTrackerImpl.
 */
package com.galrotro.java.tracker

public interface OnTrustSignalTapAction {}
