package com.galrotro.tracking.core.model

/**
 * Whether an entity is tracked by the user.
 */
public enum class TrackingStatus {
  TRACKED,
  NOT_TRACKED,
}
