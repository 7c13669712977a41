/*
 * Declares an empty interface, which AnalyticsActionTrackerImpl implements.
 */
package com.galrotro.java.tracker

interface OnBrowseFilterApplyAction
