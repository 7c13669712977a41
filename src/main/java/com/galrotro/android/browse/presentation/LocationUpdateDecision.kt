package com.galrotro.android.browse.presentation

/**
 * Four flags describing how a location update should be handled.
 */
public data class LocationUpdateDecision(
  val isInitialLoad: Boolean,
  val locationChanged: Boolean,
  val shouldLoad: Boolean,
  val wasLocationAlreadySet: Boolean,
)
