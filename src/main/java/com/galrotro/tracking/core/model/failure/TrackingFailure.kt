/*
 * Wraps a Performer entity as a tracking failure whose intended status is fixed to
 * TrackingStatus.TRACKED. Equality compares only the entity, and since all Performer instances are
 * equal, all TrackingFailure instances are equal too.
 */
package com.galrotro.tracking.core.model.failure

import com.galrotro.tracking.core.model.TrackingEntity
import com.galrotro.tracking.core.model.TrackingStatus

// The intended status of a failure is always TRACKED
@Suppress("RedundantVisibilityModifier")
public class TrackingFailure internal constructor(
  public val trackingEntity: TrackingEntity.Performer,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TrackingFailure) return false
    return trackingEntity == other.trackingEntity
  }

  /**
   * Performer always hashes to 1, so every instance gives 1 times 31 plus the hash of TRACKED, the
   * same value each time.
   */
  override fun hashCode(): Int = trackingEntity.hashCode() * 31 + TrackingStatus.TRACKED.hashCode()

  override fun toString(): String =
    "TrackingFailure(trackingEntity=$trackingEntity, intendedStatus=${TrackingStatus.TRACKED})"
}
